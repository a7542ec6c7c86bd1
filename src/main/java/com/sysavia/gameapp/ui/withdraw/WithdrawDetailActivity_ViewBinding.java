/*
 * Attaches the eleven view fields of WithdrawDetailActivity, ten text views and one
 * RelativeLayout, each filled by a.c after the base binding. unbind nulls all eleven in the same
 * order before the base unbind, and a second call throws. Two fields come from ids whose names
 * differ from the field names, so search by id, not by field name, when tracing them to the
 * layout.
 */
package com.sysavia.gameapp.ui.withdraw;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysavia.gameapp.R;
import com.sysavia.gameapp.base.BaseActivity_ViewBinding;

import d.c.a;

public class WithdrawDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    public WithdrawDetailActivity target;

    public WithdrawDetailActivity_ViewBinding(WithdrawDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Although named like a button, mBtnQuestion is requested and declared as TextView.
        target.mBtnQuestion = a.c(source, R.id.mBtnQuestion, "field 'mBtnQuestion'", TextView.class);
        target.mRootBar = a.c(source, R.id.mRootBar, "field 'mRootBar'", RelativeLayout.class);
        target.mTvreason = a.c(source, R.id.mTvreason, "field 'mTvreason'", TextView.class);
        target.mTvnickname = a.c(source, R.id.mTvnickname, "field 'mTvnickname'", TextView.class);
        target.mTvscore = a.c(source, R.id.mTvscore, "field 'mTvscore'", TextView.class);
        target.mTvtime = a.c(source, R.id.mTvtime, "field 'mTvtime'", TextView.class);
        target.mTvsn = a.c(source, R.id.mTvsn, "field 'mTvsn'", TextView.class);
        target.mTvCny = a.c(source, R.id.mTvCny, "field 'mTvCny'", TextView.class);
        target.mTvstatus = a.c(source, R.id.mTvstatus, "field 'mTvstatus'", TextView.class);
        // mTvFee comes from R.id.tv_fee and mTvAmount below from R.id.tv_amount, while each label
        // still quotes the field name.
        target.mTvFee = a.c(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
        target.mTvAmount = a.c(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        WithdrawDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null here means any exception further down still leaves the binding
        // unusable for another unbind.
        this.target = null;

        target.mBtnQuestion = null;
        target.mRootBar = null;
        target.mTvreason = null;
        target.mTvnickname = null;
        target.mTvscore = null;
        target.mTvtime = null;
        target.mTvsn = null;
        target.mTvCny = null;
        target.mTvstatus = null;
        target.mTvFee = null;
        target.mTvAmount = null;

        // The base unbind is reached only after every field of this activity is null.
        super.unbind();
    }
}
