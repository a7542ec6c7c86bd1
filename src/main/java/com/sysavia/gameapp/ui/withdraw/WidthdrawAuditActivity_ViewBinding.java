/*
 * Binds WidthdrawAuditActivity's finish button and two text views through a.c, after the base
 * binding has run. unbind nulls them and then calls the base unbind, and it throws
 * IllegalStateException if the binding was already cleared.
 */
package com.sysavia.gameapp.ui.withdraw;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sysavia.gameapp.R;
import com.sysavia.gameapp.base.BaseActivity_ViewBinding;

import d.c.a;

public class WidthdrawAuditActivity_ViewBinding extends BaseActivity_ViewBinding {
    public WidthdrawAuditActivity target;

    public WidthdrawAuditActivity_ViewBinding(WidthdrawAuditActivity target, View source) {
        super(target, source);

        this.target = target;

        // mBtnFinsh is requested as Button, unlike the two TextView fields after it.
        target.mBtnFinsh = a.c(source, R.id.mBtnFinsh, "field 'mBtnFinsh'", Button.class);
        target.mTvcny = a.c(source, R.id.mTvcny, "field 'mTvcny'", TextView.class);
        target.mTvstatus = a.c(source, R.id.mTvstatus, "field 'mTvstatus'", TextView.class);
    }

    @Override
    public void unbind() {
        WidthdrawAuditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The early null assignment makes this binding single-use for unbind.
        this.target = null;

        target.mBtnFinsh = null;
        target.mTvcny = null;
        target.mTvstatus = null;

        super.unbind();
    }
}
