/*
 * Gives WithdrawOnsuccessActivity three text views and a finish button from a.c once the base
 * binding has run. unbind releases the four fields and then calls the base unbind. A repeated
 * unbind throws.
 */
package com.sysavia.gameapp.ui.withdraw;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sysavia.gameapp.R;
import com.sysavia.gameapp.base.BaseActivity_ViewBinding;

import d.c.a;

public class WithdrawOnsuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
    public WithdrawOnsuccessActivity target;

    public WithdrawOnsuccessActivity_ViewBinding(WithdrawOnsuccessActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvstatus = a.c(source, R.id.mTvstatus, "field 'mTvstatus'", TextView.class);
        target.mTvcny = a.c(source, R.id.mTvcny, "field 'mTvcny'", TextView.class);
        target.mTvnickname = a.c(source, R.id.mTvnickname, "field 'mTvnickname'", TextView.class);
        // The finish button is the only field requested as Button; the rest are TextView.
        target.mBtnFinsh = a.c(source, R.id.mBtnFinsh, "field 'mBtnFinsh'", Button.class);
    }

    @Override
    public void unbind() {
        WithdrawOnsuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target becomes null before the fields are cleared, so this binding can be unbound only
        // once.
        this.target = null;

        target.mTvstatus = null;
        target.mTvcny = null;
        target.mTvnickname = null;
        target.mBtnFinsh = null;

        super.unbind();
    }
}
