/*
 * Shows the signed-in user's profile (score, cny balance, online duration, avatar, name and UID)
 * and turns taps on its rows into screen launches, sending most of them to LoginActivity when no
 * one is logged in. initData builds a BannerAdLoader with this fragment as its callback target,
 * asks it for a banner and, when a stored login exists, for the server profile. The reply comes
 * back through onSuccessResult, which parses and shows it, or through onErrorResult, which resets
 * the screen. onResume fills the name and UID from the locally stored UserInfo each time the
 * screen returns, independent of the server reply.
 */
package com.sysavia.gameapp.ui.center.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysavia.gameapp.R;
import com.sysavia.gameapp.glide.GlideImageLoader;
import com.sysavia.gameapp.gson.Convert;
import com.sysavia.gameapp.modle.CenterUserInfo;
import com.sysavia.gameapp.modle.UserInfo;
import com.sysavia.gameapp.ui.center.AboutActivity;
import com.sysavia.gameapp.ui.center.AccountSecurityActivity;
import com.sysavia.gameapp.ui.center.CollectionActivity;
import com.sysavia.gameapp.ui.center.RealNameActivity;
import com.sysavia.gameapp.ui.center.RecentlyPlayActivity;
import com.sysavia.gameapp.ui.center.WalletActivity;
import com.sysavia.gameapp.ui.login.LoginActivity;
import com.sysavia.gameapp.ui.withdraw.WithdrawMainActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ad.banner.BannerAdLoader;
import app.base.BaseFragment;
import app.core.Constants;
import app.wallet.view.WalletStatusView;
import app.core.prefs.SpUtils;

/**
 * Profile screen. The fragment is its own click listener and also receives BannerAdLoader's
 * results through WalletStatusView, so both kinds of callback arrive here.
 */
public class CenterFragment extends BaseFragment implements View.OnClickListener, WalletStatusView {

    /**
     * Views are assigned by CenterFragment_ViewBinding from fragment_center and set back to null
     * by its unbind. They are public so that class can write them.
     */
    @BindView(R.id.mRelName)
    public RelativeLayout mRelName;
    @BindView(R.id.mRelAbout)
    public RelativeLayout mRelAbout;
    @BindView(R.id.mllCollection)
    public RelativeLayout mllCollection;
    @BindView(R.id.mllRecently)
    public RelativeLayout mllRecently;
    @BindView(R.id.mllPlayGame)
    public LinearLayout mllPlayGame;
    @BindView(R.id.mTvTime)
    public TextView mTvTime;
    @BindView(R.id.mRCImageView)
    public CircleImageView mRCImageView;
    @BindView(R.id.mRelClear)
    public RelativeLayout mRelClear;
    @BindView(R.id.mRelAccountSecurity)
    public RelativeLayout mRelAccountSecurity;
    @BindView(R.id.mTvUserName)
    public TextView mTvUserName;
    @BindView(R.id.mTvUserId)
    public TextView mTvUserId;
    @BindView(R.id.mTvscore)
    public TextView mTvscore;
    @BindView(R.id.mTvcny)
    public TextView mTvcny;
    /**
     * The layout id is express_container, not the field name; loadExpressAd hands this container
     * to the banner loader.
     */
    @BindView(R.id.express_container)
    public RelativeLayout mExpressContainer;
    @BindView(R.id.mRelUserNameView)
    public RelativeLayout mRelUserNameView;
    @BindView(R.id.mllWallet)
    public LinearLayout mllWallet;
    @BindView(R.id.mllGold)
    public LinearLayout mllGold;

    /**
     * Created in initData with this fragment as its WalletStatusView. It both loads the banner and
     * requests the profile, and it is destroyed in onDestroy.
     */
    public BannerAdLoader presenter;
    /**
     * Last profile parsed from the server. It stays null until onSuccessResult gets a non-empty
     * reply. Until then openAccountSecurity sends no avatar extra.
     */
    public CenterUserInfo userInfo;


    /**
     * Only displays the data. It does not store info in userInfo, so openAccountSecurity keeps
     * using the last server reply.
     */
    public void updateUserInfo(CenterUserInfo userInfo) {
        showUserInfo(userInfo);
    }

    /**
     * A null info leaves every view unchanged. Numbers become text by concatenation, so a score of
     * 120 shows "120". Name and UID are not set here; onResume fills them.
     */
    public void showUserInfo(CenterUserInfo info) {
        if (info != null) {
            mTvscore.setText(info.getScore() + "");
            mTvcny.setText(info.getCny() + "");
            mTvTime.setText(info.getGame_online_duration() + "");
            // The avatar loads asynchronously, and the callback puts the drawable into
            // mRCImageView whenever GlideImageLoader delivers it.
            GlideImageLoader.INSTANCE.displayImage(info.getAvatar_url(), new GlideImageLoader.BitmapBackCall() {
                @Override
                public void getDrawable(Drawable drawable) {
                    mRCImageView.setImageDrawable(drawable);
                }
            });
        }

    }

    @Override
    public void onSuccessResult(String resJson) {
        // A null or empty reply is ignored, leaving both userInfo and the views as they were.
        if (!TextUtils.isEmpty(resJson)) {
            userInfo = Convert.fromJson(resJson, CenterUserInfo.class);
            showUserInfo(userInfo);
        }
    }

    @Override
    public void onErrorResult(String msg, int errorCode) {
        // Any code other than 10000 drops the stored login and resets the view
        if(errorCode != 10000) {
            SpUtils.clear();
            SpUtils.put(mActivity, "userinfo", null);
            // These reset values match the logged-out branch of onResume, but the name label gets
            // a different text here.
            mTvscore.setText("0");
            mTvcny.setText("0.00");
            mTvTime.setText("0");
            mTvUserName.setText("未登录");
            mTvUserId.setText("");
            mRCImageView.setImageResource(R.mipmap.avatar);
        }
    }

    @Override
    public void onClick(View v) {
        // Only About and the cache row work without a login; every other row opens LoginActivity
        // when isLoggedIn is false. The recently-played and play-time rows share one target, as do
        // the name area and the account-security row.
        switch (v.getId()) {
            case R.id.mRelName://实名认证
                if (isLoggedIn()) {
                    // RealNameActivity receives its page title and web address as intent extras.
                    Intent intent = new Intent(mActivity, RealNameActivity.class);
                    intent.putExtra("title", "实名认证");
                    intent.putExtra("url", "https://games.example/v1/web/real-name");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
            case R.id.mRelAbout://关于游戏
                startActivity(new Intent(mActivity, AboutActivity.class));
                break;
            case R.id.mllCollection://我的收藏
                if (isLoggedIn()) {
                    startActivity(new Intent(mActivity, CollectionActivity.class));
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
            case R.id.mllRecently://最近游戏
            case R.id.mllPlayGame://游戏时长
                if (isLoggedIn()) {
                    startActivity(new Intent(mActivity, RecentlyPlayActivity.class));
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
            case R.id.mRelClear://缓存清理
                showToast("缓存已清理");
                break;
            case R.id.mRelUserNameView:
            case R.id.mRelAccountSecurity://账户安全
                openAccountSecurity();
                break;
            case R.id.mllWallet:
                if (isLoggedIn()) {
                    startActivity(new Intent(mActivity, WithdrawMainActivity.class));
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
            case R.id.mllGold:
                if (isLoggedIn()) {
                    startActivity(new Intent(mActivity, WalletActivity.class));
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initData created the presenter.
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_center;
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        // Views are bound before super.onViewCreated, so any base-class code run from there
        // already sees non-null fields.
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen returns. The name and UID come from the stored login, so they
        // show before any server reply.
        boolean isLogin = isLoggedIn();
        if (isLogin) {
            // A non-clickable TextView does not consume taps, so touches on the name are left to
            // its parent views.
            mTvUserName.setClickable(false);
            UserInfo info = getUserInfo();
            if (info != null) {
                // The nickname is preferred; if it is null or empty the username is shown instead.
                if (!TextUtils.isEmpty(info.getNickname())) {
                    mTvUserName.setText(info.getNickname());
                } else {
                    mTvUserName.setText(info.getUsername());
                }
                // For example, user_id 42 is shown as "UID 42".
                mTvUserId.setText("UID " + info.getUser_id());
            }
        } else {
            mTvscore.setText("0");
            mTvcny.setText("0.00");
            mTvTime.setText("0");
            mTvUserName.setText("点击登录");
            mTvUserId.setText("");
            mRCImageView.setImageResource(R.mipmap.avatar);
        }
        // The UID line is hidden entirely when logged out, not just emptied.
        mTvUserId.setVisibility(isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView() {
        mRelName.setOnClickListener(this);
        mRelAbout.setOnClickListener(this);
        mllCollection.setOnClickListener(this);
        mllRecently.setOnClickListener(this);
        mllPlayGame.setOnClickListener(this);
        mRelClear.setOnClickListener(this);
        mRelAccountSecurity.setOnClickListener(this);
        mRelUserNameView.setOnClickListener(this);
        mllWallet.setOnClickListener(this);
        mllGold.setOnClickListener(this);
    }

    /**
     * Shared by the name area and the account-security row. The avatar extra is added only after a
     * server profile has been parsed.
     */
    public void openAccountSecurity() {
        if (isLoggedIn()) {
            Intent intent = new Intent(mActivity, AccountSecurityActivity.class);
            if (userInfo != null) intent.putExtra("avatar_url", userInfo.getAvatar_url());
            startActivity(intent);
        } else {
            startActivity(new Intent(mActivity, LoginActivity.class));
        }
    }


    @Override
    public void initData() {
        // The presenter must exist before loadExpressAd, which skips the banner while presenter is
        // null.
        presenter = new BannerAdLoader(this, mActivity);
        loadExpressAd();
        // One typeface loaded from assets is applied to the three numeric fields.
        Typeface typeface = Typeface.createFromAsset(mActivity.getAssets(), "fonts/DINMedium.ttf");
        mTvscore.setTypeface(typeface);
        mTvcny.setTypeface(typeface);
        mTvTime.setTypeface(typeface);
        // Without a stored login no request is sent and no callback arrives, so the stats keep
        // whatever onResume set.
        if (presenter != null && getUserInfo() != null) {
            presenter.fetchUserInfo(getUserInfo().getUser_id(), getUserInfo().getUser_token());
        }
    }

    /**
     * Declared final so subclasses cannot override it.
     */
    public final void loadExpressAd() {
        // The ad is shown only when Constants.enabled is set and the presenter exists.
        // mExpressContainer hosts it.
        if (Constants.enabled && presenter != null) {
            presenter.loadBanner(mExpressContainer);
        }
    }
}
