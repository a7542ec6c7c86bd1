package com.sysavia.gameapp.ui.center;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sysavia.gameapp.R;
import com.sysavia.gameapp.base.BaseActivity_ViewBinding;
import com.sysavia.gameapp.view.MenuItemLayout;

import butterknife.internal.Utils;

/**
 * Adds two text links, two buttons and two MenuItemLayout rows to the base toolbar binding.
 */
public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {

    public AboutActivity aboutActivity;

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        // The base constructor binds the toolbar first.
        super(target, source);

        this.aboutActivity = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
        target.privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacy'", TextView.class);
        target.BtnPlugin = Utils.findRequiredViewAsType(source, R.id.BtnPlugin, "field 'BtnPlugin'", Button.class);
        target.startPlugin = Utils.findRequiredViewAsType(source, R.id.startPlugin, "field 'startPlugin'", Button.class);

        target.mRel1 = Utils.findRequiredViewAsType(source, R.id.mRel1, "field 'mRel1'", MenuItemLayout.class);
        target.mrel2 = Utils.findRequiredViewAsType(source, R.id.mrel2, "field 'mrel2'", MenuItemLayout.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = aboutActivity;
        // A repeat unbind throws here, before any field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        aboutActivity = null;
        target.agreement = null;
        target.privacy = null;
        target.BtnPlugin = null;
        target.startPlugin = null;
        target.mRel1 = null;
        target.mrel2 = null;
        // Runs last and clears the toolbar.
        super.unbind();
    }
}
