package com.sysavia.gameapp.ui.center;

import android.view.View;

import com.sysavia.gameapp.R;
import com.sysavia.gameapp.base.BaseActivity_ViewBinding;
import com.sysavia.gameapp.view.LoadingLayout;
import com.sysavia.gameapp.view.WebViewWrapper;

import butterknife.internal.Utils;

/**
 * Adds the web view wrapper and loading view to the base toolbar binding.
 */
public class RealNameActivity_ViewBinding extends BaseActivity_ViewBinding {

    public RealNameActivity realNameActivity;

    public RealNameActivity_ViewBinding(RealNameActivity target, View source) {
        // The toolbar is bound first; each lookup below throws if its id is missing.
        super(target, source);

        this.realNameActivity = target;

        target.mWebViewWrapper = Utils.findRequiredViewAsType(source, R.id.mWebViewWrapper, "field 'mWebViewWrapper'", WebViewWrapper.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        RealNameActivity target = realNameActivity;
        // A repeat unbind throws before clearing anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        realNameActivity = null;
        target.mWebViewWrapper = null;
        target.loading = null;
        // Clears the toolbar last.
        super.unbind();
    }
}
