/*
 * Gives LoginActivity its three view fields in the constructor, after the base activity binding,
 * and nulls them in unbind before the base unbind runs. Each field is filled by a.c from the root
 * view, an id, a label naming the field and the class the field expects.
 */
package com.sysavia.gameapp.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysavia.gameapp.R;
import com.sysavia.gameapp.base.BaseActivity_ViewBinding;

import d.c.a;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    public LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        super(target, source);

        this.target = target;

        // Both login entries are declared and requested as LinearLayout, not Button, so any change
        // to that type must match the field's declared type.
        target.mBtnQQLogin = a.c(source, R.id.mBtnQQLogin, "field 'mBtnQQLogin'", LinearLayout.class);
        target.mBtnWechatLogin = a.c(
                source, R.id.mBtnWechatLogin, "field 'mBtnWechatLogin'", LinearLayout.class);
        target.mTvOtherLoginType = a.c(
                source, R.id.mTvOtherLoginType, "field 'mTvOtherLoginType'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Calling unbind twice throws on this line; the first call has already set target to null
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnQQLogin = null;
        target.mBtnWechatLogin = null;
        target.mTvOtherLoginType = null;

        super.unbind();
    }
}
