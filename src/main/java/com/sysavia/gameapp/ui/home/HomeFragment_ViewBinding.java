/*
 * Connects HomeFragment's view fields to its layout in the same way. The constructor finds ten
 * required views by id under source, including the refresh layout, loading layout, list, avatar,
 * login-state views and wallet button, and stores them on target. unbind clears them once.
 */
package com.sysavia.gameapp.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavia.gameapp.R;
import com.sysavia.gameapp.view.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another class, so the layout must
        // contain all ten ids with these types.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRCImageView = Utils.findRequiredViewAsType(source, R.id.mRCImageView, "field 'mRCImageView'", CircleImageView.class);
        target.mllisLoginView = Utils.findRequiredViewAsType(source, R.id.mllisLoginView, "field 'mllisLoginView'", LinearLayout.class);
        target.mTvUnIsLoginView = Utils.findRequiredViewAsType(source, R.id.mTvUnIsLoginView, "field 'mTvUnIsLoginView'", TextView.class);
        target.mSignBlock = Utils.findRequiredViewAsType(source, R.id.mSignBlock, "field 'mSignBlock'", TextView.class);
        target.mBtnWallet = Utils.findRequiredViewAsType(source, R.id.mBtnWallet, "field 'mBtnWallet'", Button.class);
        target.mTvearnings = Utils.findRequiredViewAsType(source, R.id.mTvearnings, "field 'mTvearnings'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.mTvMoney, "field 'mTvMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Calling unbind twice throws rather than clearing fields on a fragment that is already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.loading = null;
        target.mRecyclerView = null;
        target.mRCImageView = null;
        target.mllisLoginView = null;
        target.mTvUnIsLoginView = null;
        target.mSignBlock = null;
        target.mBtnWallet = null;
        target.mTvearnings = null;
        target.mTvMoney = null;
    }
}
