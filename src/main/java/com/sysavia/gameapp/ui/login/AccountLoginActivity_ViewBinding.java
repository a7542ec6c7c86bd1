/*
 * Attaches the sixteen view fields that AccountLoginActivity reads, and detaches them again. The
 * constructor runs the base activity binding first, then fills each field with the result of a.c.
 * Each call gets the root view, a layout id, a label naming the field and the class the field is
 * declared as. unbind undoes this in the same field order: it nulls every field it set, then hands
 * over to the base unbind, and it can succeed only once per binding.
 */
package com.sysavia.gameapp.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysavia.gameapp.R;
import com.sysavia.gameapp.base.BaseActivity_ViewBinding;
import com.sysavia.gameapp.view.ClearEditText;

import d.c.a;

public class AccountLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared by the first unbind, so a null value here means the
     * binding is already unbound.
     */
    public AccountLoginActivity target;

    public AccountLoginActivity_ViewBinding(AccountLoginActivity target, View source) {
        super(target, source);

        this.target = target;

        // The label string always quotes the field name rather than the id name; here both match,
        // but keep them in step if either is renamed.
        target.mEtAccount = a.c(source, R.id.mEtAccount, "field 'mEtAccount'", ClearEditText.class);
        target.mEtpwd = a.c(source, R.id.mEtpwd, "field 'mEtpwd'", ClearEditText.class);
        target.mTvForget = a.c(source, R.id.mTvForget, "field 'mTvForget'", TextView.class);
        target.mBtnAccountLogin = a.c(source, R.id.mBtnAccountLogin, "field 'mBtnAccountLogin'", Button.class);
        target.mTvPhoneLogin = a.c(source, R.id.mTvPhoneLogin, "field 'mTvPhoneLogin'", TextView.class);
        target.mllAccountLoginView = a.c(source, R.id.mllAccountLoginView, "field 'mllAccountLoginView'", LinearLayout.class);
        target.mEtPhone = a.c(source, R.id.mEtPhone, "field 'mEtPhone'", ClearEditText.class);
        target.mEtCode = a.c(source, R.id.mEtCode, "field 'mEtCode'", ClearEditText.class);
        target.mTvCode = a.c(source, R.id.mTvCode, "field 'mTvCode'", TextView.class);
        target.mBtnPhoneLogin = a.c(source, R.id.mBtnPhoneLogin, "field 'mBtnPhoneLogin'", Button.class);
        target.mTvAccountLogin = a.c(source, R.id.mTvAccountLogin, "field 'mTvAccountLogin'", TextView.class);
        target.mllPhoneLoginView = a.c(source, R.id.mllPhoneLoginView, "field 'mllPhoneLoginView'", LinearLayout.class);
        target.mTitle = a.c(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.mllAreaCode = a.c(source, R.id.mllAreaCode, "field 'mllAreaCode'", LinearLayout.class);
        target.mCheckBox = a.c(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
        target.mTvAreaCode = a.c(source, R.id.mTvAreaCode, "field 'mTvAreaCode'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountLoginActivity target = this.target;
        // A repeated unbind lands here and throws IllegalStateException instead of clearing an
        // already cleared activity twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so if anything after this throws, the binding still counts as
        // unbound and a retry fails at the check above.
        this.target = null;

        target.mEtAccount = null;
        target.mEtpwd = null;
        target.mTvForget = null;
        target.mBtnAccountLogin = null;
        target.mTvPhoneLogin = null;
        target.mllAccountLoginView = null;
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mTvCode = null;
        target.mBtnPhoneLogin = null;
        target.mTvAccountLogin = null;
        target.mllPhoneLoginView = null;
        target.mTitle = null;
        target.mllAreaCode = null;
        target.mCheckBox = null;
        target.mTvAreaCode = null;

        // The base unbind runs last, in reverse of the constructor, where the base binding ran
        // before these fields were set.
        super.unbind();
    }
}
