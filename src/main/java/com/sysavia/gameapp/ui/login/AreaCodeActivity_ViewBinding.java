/*
 * Binds the one RecyclerView field of AreaCodeActivity and releases it, on top of the base
 * activity binding. Butterknife's Utils.findRequiredViewAsType finds R.id.mRecyclerView under
 * source and casts it to the requested class. If the view is absent, it throws and uses the label
 * in the message.
 */
package com.sysavia.gameapp.ui.login;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavia.gameapp.R;
import com.sysavia.gameapp.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class AreaCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
    public AreaCodeActivity target;

    public AreaCodeActivity_ViewBinding(AreaCodeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AreaCodeActivity target = this.target;
        // A second unbind throws here rather than nulling the field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        super.unbind();
    }
}
