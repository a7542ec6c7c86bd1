/*
 * Binds TaskFragment's recycler view, loading view and SmartRefreshLayout. It implements
 * Butterknife's Unbinder itself instead of extending the base activity binding. That is why
 * neither the constructor nor unbind makes a super call.
 */
package com.sysavia.gameapp.ui.task;

import android.view.View;

import butterknife.Unbinder;

import com.aspsine.irecyclerview.IRecyclerView;
import com.sysavia.gameapp.R;
import com.sysavia.gameapp.view.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import d.c.a;

public class TaskFragment_ViewBinding implements Unbinder {
    public TaskFragment target;

    public TaskFragment_ViewBinding(TaskFragment target, View source) {
        // There is no base binding to run first, so target is stored and the fields are set right
        // away.
        this.target = target;

        target.mRecyclerView = a.c(source, R.id.mRecyclerView, "field 'mRecyclerView'", IRecyclerView.class);
        target.loading = a.c(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.mSmartRefreshLayout = a.c(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TaskFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.loading = null;
        // Nothing follows the clearing, because this class has no parent binding to release.
        target.mSmartRefreshLayout = null;
    }
}
