/*
 * Base fragment that caches its Activity on attach, passes savedInstanceState to initBundle in
 * onCreate, and inflates its layout only once, reusing that root view on later view creations.
 * After the view exists it looks up R.id.toolbar, applies the immersive status bar, then calls
 * initToolbar, initView and initData in that order. The status bar setup is applied again on
 * configuration changes. Login state counts as present whenever user info is stored locally.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.sysavia.gameapp.R;
import com.sysavia.gameapp.modle.UserInfo;

import ads.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import app.core.prefs.SpUtils;

public abstract class BaseFragment extends Fragment {
    public View rootView;
    public Activity mActivity;

    public View immersiveBarView;

    public Toolbar toolbar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting assumes the fragment is attached to an Activity; any other Context throws
        // ClassCastException.
        this.mActivity = (Activity) context;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ///----处理沉浸式状态栏-----
        applyImmersiveBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBundle receives the saved instance state, not getArguments(), and it is null on
        // first creation.
        initBundle(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView survives across onDestroyView, so a recreated view keeps the old view tree and
        // its state instead of inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        } else {
            // 复用已有的根布局，先从旧父布局中移除
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                // A View can have only one parent, so the reused root must be detached before the
                // fragment manager adds it to the new container.
                viewGroup.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // toolbar is null when the layout has no R.id.toolbar view, and applyImmersiveBar then
        // passes null to setTitleBar.
        toolbar = view.findViewById(R.id.toolbar);

        /// 初始化状态栏和toolbar
        applyImmersiveBar();
        initToolbar();

        // initView runs after the toolbar and status bar setup, so subclasses see the toolbar
        // field already filled.
        initView();
        initData();

    }

    public abstract int getLayoutId();

    public void showToast(String msg) {
        // mActivity is only set in onAttach, so calling this before attach throws
        // NullPointerException.
        ToastUtil.showShort(mActivity.getApplicationContext(), msg);
    }

    /**
     * 处理沉浸式状态栏
     */
    public final void applyImmersiveBar() {
        // A subclass that sets immersiveBarView before onViewCreated gets status bar padding on
        // that view; otherwise the toolbar is used as the title bar.
        View immersiveBarView = this.immersiveBarView;
        if (immersiveBarView != null) {
            ImmersionBar.setStatusBarView(this, immersiveBarView);
        } else {
            ImmersionBar.setTitleBar(this, toolbar);
        }
    }


    public void initToolbar() {
    }

    public abstract void initView();

    public void initBundle(Bundle bundle) {
    }

    /**
     * 设置数据与View的初始化
     */
    public abstract void initData();

    /**
     * 获取保存在本地的用户信息
     */
    public UserInfo getUserInfo() {
        // Uses the cached Activity as the Context, so this needs the fragment to have been
        // attached.
        return SpUtils.getObject(mActivity, "userinfo", UserInfo.class);
    }

    /**
     * 是否登录
     */
    public boolean isLoggedIn(){
        // Any stored "userinfo" object counts as logged in; nothing about its contents is checked.
        return getUserInfo() != null;
    }


}
