/*
 * Sets WithdrawRecordActivity's loading view, refresh layout, list, bar and question view from a.c
 * after the base binding. unbind nulls these five fields and then runs the base unbind. The field
 * stays set until the first unbind, and a second call throws.
 */
package com.sysavia.gameapp.ui.withdraw;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavia.gameapp.R;
import com.sysavia.gameapp.base.BaseActivity_ViewBinding;
import com.sysavia.gameapp.view.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import d.c.a;

public class WithdrawRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
    public WithdrawRecordActivity target;

    public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target, View source) {
        super(target, source);

        this.target = target;

        target.loading = a.c(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.mSmartRefreshLayout = a.c(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // The field recyclerView is filled from R.id.mRecyclerView, not R.id.recyclerView, and its
        // label quotes the field name.
        target.recyclerView = a.c(source, R.id.mRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRootBar = a.c(source, R.id.mRootBar, "field 'mRootBar'", RelativeLayout.class);
        target.mBtnQuestion = a.c(source, R.id.mBtnQuestion, "field 'mBtnQuestion'", TextView.class);
    }

    @Override
    public void unbind() {
        WithdrawRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line the binding counts as spent, even if clearing the fields below were to
        // fail.
        this.target = null;

        target.loading = null;
        target.mSmartRefreshLayout = null;
        target.recyclerView = null;
        target.mRootBar = null;
        target.mBtnQuestion = null;

        // The base binding is released only after this activity's own fields are cleared.
        super.unbind();
    }
}
