package com.sysavia.gameapp.ui.center;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavia.gameapp.R;
import com.sysavia.gameapp.base.BaseActivity_ViewBinding;
import com.sysavia.gameapp.view.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

/**
 * Adds the list, loading view and refresh layout to the base toolbar binding.
 */
public class WalletActivity_ViewBinding extends BaseActivity_ViewBinding {

    public WalletActivity walletActivity;

    public WalletActivity_ViewBinding(WalletActivity target, View source) {
        // The base constructor binds the toolbar first.
        super(target, source);

        this.walletActivity = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WalletActivity target = walletActivity;
        // A repeat unbind throws here, before any field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        walletActivity = null;
        target.mRecyclerView = null;
        target.loading = null;
        target.mSmartRefreshLayout = null;
        // Runs last and clears the toolbar.
        super.unbind();
    }
}
