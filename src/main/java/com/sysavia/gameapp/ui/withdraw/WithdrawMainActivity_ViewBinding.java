/*
 * Fills the eleven view fields of WithdrawMainActivity through a.c: three RecyclerViews, five text
 * views, a Button, a RelativeLayout and a LinearLayout. The base binding runs first. unbind nulls
 * the same eleven fields and then calls the base unbind. As in the other bindings, unbind works
 * once and throws IllegalStateException when repeated.
 */
package com.sysavia.gameapp.ui.withdraw;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavia.gameapp.R;
import com.sysavia.gameapp.base.BaseActivity_ViewBinding;

import d.c.a;

public class WithdrawMainActivity_ViewBinding extends BaseActivity_ViewBinding {
    public WithdrawMainActivity target;

    public WithdrawMainActivity_ViewBinding(WithdrawMainActivity target, View source) {
        super(target, source);

        this.target = target;

        // recyclerView (from R.id.recyclerView) and mRecyclerView (from R.id.mRecyclerView, set at
        // the end) are separate fields with separate ids. Mixing them up would bind the wrong
        // list.
        target.recyclerView = a.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mBtnRecord = a.c(source, R.id.mBtnRecord, "field 'mBtnRecord'", TextView.class);
        target.mRootbar = a.c(source, R.id.mRootbar, "field 'mRootbar'", RelativeLayout.class);
        target.mPayrecyclerView = a.c(source, R.id.mPayrecyclerView, "field 'mPayrecyclerView'", RecyclerView.class);
        // mBtnTiXian is the only Button here; mBtnRecord above is requested as TextView despite
        // its name.
        target.mBtnTiXian = a.c(source, R.id.mBtnTiXian, "field 'mBtnTiXian'", Button.class);
        target.mTvscore = a.c(source, R.id.mTvscore, "field 'mTvscore'", TextView.class);
        target.mTVCny = a.c(source, R.id.mTVCny, "field 'mTVCny'", TextView.class);
        target.mTvsumSor = a.c(source, R.id.mTvsumSor, "field 'mTvsumSor'", TextView.class);
        target.mTvcontent = a.c(source, R.id.mTvcontent, "field 'mTvcontent'", TextView.class);
        target.mllWithdraw = a.c(source, R.id.mllWithdraw, "field 'mllWithdraw'", LinearLayout.class);
        target.mRecyclerView = a.c(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WithdrawMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second call stops at the check above, before any field is touched.
        this.target = null;

        target.recyclerView = null;
        target.mBtnRecord = null;
        target.mRootbar = null;
        target.mPayrecyclerView = null;
        target.mBtnTiXian = null;
        target.mTvscore = null;
        target.mTVCny = null;
        target.mTvsumSor = null;
        target.mTvcontent = null;
        target.mllWithdraw = null;
        target.mRecyclerView = null;

        // The base unbind is called after this class's fields are cleared, mirroring the order in
        // the constructor.
        super.unbind();
    }
}
