package com.sysavia.gameapp.ui.center;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysavia.gameapp.R;
import com.sysavia.gameapp.base.BaseActivity_ViewBinding;
import com.sysavia.gameapp.view.MenuItemLayout;

import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the account rows, avatar and exit text on top of the base toolbar binding.
 */
public class AccountSecurityActivity_ViewBinding extends BaseActivity_ViewBinding {

    public AccountSecurityActivity accountSecurityActivity;

    public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target, View source) {
        // The base constructor binds the toolbar first.
        super(target, source);

        this.accountSecurityActivity = target;

        // Each lookup throws if the id is missing or the view is not of the given type. Most rows
        // must be MenuItemLayout, mTvRealName must be a TextView and mRelRealName a
        // RelativeLayout.
        target.mTvUerName = Utils.findRequiredViewAsType(source, R.id.mTvUerName, "field 'mTvUerName'", MenuItemLayout.class);
        target.mTvUserNikeName = Utils.findRequiredViewAsType(source, R.id.mTvUserNikeName, "field 'mTvUserNikeName'", MenuItemLayout.class);
        target.mRCImageView = Utils.findRequiredViewAsType(source, R.id.mRCImageView, "field 'mRCImageView'", CircleImageView.class);
        target.mRelExit = Utils.findRequiredViewAsType(source, R.id.mRelExit, "field 'mRelExit'", TextView.class);
        target.mRelCancellation = Utils.findRequiredViewAsType(source, R.id.mRelCancellation, "field 'mRelCancellation'", MenuItemLayout.class);

        target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.mTvRealName, "field 'mTvRealName'", TextView.class);
        target.mRelRealName = Utils.findRequiredViewAsType(source, R.id.mRelRealName, "field 'mRelRealName'", RelativeLayout.class);
        target.mTvBindPhone = Utils.findRequiredViewAsType(source, R.id.mTvBindPhone, "field 'mTvBindPhone'", MenuItemLayout.class);
        target.mTvWechant = Utils.findRequiredViewAsType(source, R.id.mTvWechant, "field 'mTvWechant'", MenuItemLayout.class);
        target.mTvBindQQ = Utils.findRequiredViewAsType(source, R.id.mTvBindQQ, "field 'mTvBindQQ'", MenuItemLayout.class);
    }

    @Override
    public void unbind() {
        AccountSecurityActivity target = accountSecurityActivity;
        // A repeat unbind throws here, before any field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        accountSecurityActivity = null;
        target.mTvUerName = null;
        target.mTvUserNikeName = null;
        target.mRCImageView = null;
        target.mRelExit = null;
        target.mRelCancellation = null;
        target.mTvRealName = null;
        target.mRelRealName = null;
        target.mTvBindPhone = null;
        target.mTvWechant = null;
        target.mTvBindQQ = null;
        // Runs last and clears the toolbar, matching the reverse of binding order.
        super.unbind();
    }
}
