package com.sysavia.gameapp.ui.center;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavia.gameapp.R;
import com.sysavia.gameapp.base.BaseActivity_ViewBinding;
import com.sysavia.gameapp.view.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

/**
 * Adds the list, refresh layout and loading view to the base toolbar binding.
 */
public class CollectionActivity_ViewBinding extends BaseActivity_ViewBinding {

    public CollectionActivity collectionActivity;

    public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
        // The base constructor binds the toolbar first.
        super(target, source);

        this.collectionActivity = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        CollectionActivity target = collectionActivity;
        // A repeat unbind throws here, before any field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        collectionActivity = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.loading = null;
        // Runs last and clears the toolbar.
        super.unbind();
    }
}
