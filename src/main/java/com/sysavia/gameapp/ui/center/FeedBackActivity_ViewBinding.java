package com.sysavia.gameapp.ui.center;

import android.view.View;

import com.sysavia.gameapp.R;
import com.sysavia.gameapp.base.BaseActivity_ViewBinding;
import com.sysavia.gameapp.view.WebViewWrapper;

import butterknife.internal.Utils;

/**
 * Adds the web view wrapper to the base toolbar binding.
 */
public class FeedBackActivity_ViewBinding extends BaseActivity_ViewBinding {

    public FeedBackActivity feedBackActivity;

    public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
        // The toolbar is bound first; the lookup below throws if the id is missing.
        super(target, source);

        this.feedBackActivity = target;

        target.mWebViewWrapper = Utils.findRequiredViewAsType(source, R.id.mWebViewWrapper, "field 'mWebViewWrapper'", WebViewWrapper.class);
    }

    @Override
    public void unbind() {
        FeedBackActivity target = feedBackActivity;
        // A repeat unbind throws before clearing anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        feedBackActivity = null;
        target.mWebViewWrapper = null;
        // Clears the toolbar last.
        super.unbind();
    }
}
