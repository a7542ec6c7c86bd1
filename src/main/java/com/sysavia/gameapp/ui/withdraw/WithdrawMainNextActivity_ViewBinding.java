/*
 * Binds WithdrawMainNextActivity's nine fields through a.c after the base binding. These are a
 * RelativeLayout, text views, a Button and a round image view from the circleimageview library.
 * unbind clears them in the same order and then calls the base unbind, and it is allowed once.
 */
package com.sysavia.gameapp.ui.withdraw;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysavia.gameapp.R;
import com.sysavia.gameapp.base.BaseActivity_ViewBinding;

import d.c.a;

import de.hdodenhof.circleimageview.CircleImageView;

public class WithdrawMainNextActivity_ViewBinding extends BaseActivity_ViewBinding {
    public WithdrawMainNextActivity target;

    public WithdrawMainNextActivity_ViewBinding(WithdrawMainNextActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRootbar = a.c(source, R.id.mRootbar, "field 'mRootbar'", RelativeLayout.class);
        target.mBtnRecord = a.c(source, R.id.mBtnRecord, "field 'mBtnRecord'", TextView.class);
        target.mTvcny = a.c(source, R.id.mTvcny, "field 'mTvcny'", TextView.class);
        // mIvIcon is requested as CircleImageView, so the layout must declare that widget for this
        // id.
        target.mIvIcon = a.c(source, R.id.mIvIcon, "field 'mIvIcon'", CircleImageView.class);
        target.mTvnickname = a.c(source, R.id.mTvnickname, "field 'mTvnickname'", TextView.class);
        // mTvTixian is declared as a Button even though its name suggests a text view, and
        // mBtnstatus below is a TextView.
        target.mTvTixian = a.c(source, R.id.mTvTixian, "field 'mTvTixian'", Button.class);
        target.mBtnstatus = a.c(source, R.id.mBtnstatus, "field 'mBtnstatus'", TextView.class);
        // The ids here are lower-case mtv_amount and mtv_fee, while the fields are mTv_amount and
        // mTv_fee; the labels follow the field names.
        target.mTv_amount = a.c(source, R.id.mtv_amount, "field 'mTv_amount'", TextView.class);
        target.mTv_fee = a.c(source, R.id.mtv_fee, "field 'mTv_fee'", TextView.class);
    }

    @Override
    public void unbind() {
        WithdrawMainNextActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first turns any later unbind into an IllegalStateException.
        this.target = null;

        target.mRootbar = null;
        target.mBtnRecord = null;
        target.mTvcny = null;
        target.mIvIcon = null;
        target.mTvnickname = null;
        target.mTvTixian = null;
        target.mBtnstatus = null;
        target.mTv_amount = null;
        target.mTv_fee = null;

        super.unbind();
    }
}
