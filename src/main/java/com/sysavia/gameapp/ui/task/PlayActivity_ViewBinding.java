/*
 * Supplies PlayActivity with its web view wrapper, a RelativeLayout container and a loading view,
 * each filled by a.c after the base binding is set up. unbind nulls the same three fields and then
 * calls the base unbind, and it can run only once.
 */
package com.sysavia.gameapp.ui.task;

import android.view.View;
import android.widget.RelativeLayout;

import com.sysavia.gameapp.R;
import com.sysavia.gameapp.base.BaseActivity_ViewBinding;
import com.sysavia.gameapp.view.LoadingLayout;
import com.sysavia.gameapp.view.WebViewWrapper;

import d.c.a;

public class PlayActivity_ViewBinding extends BaseActivity_ViewBinding {
    public PlayActivity target;

    public PlayActivity_ViewBinding(PlayActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mWebViewWrapper = a.c(source, R.id.mWebViewWrapper, "field 'mWebViewWrapper'", WebViewWrapper.class);
        // The field name expressContainer differs from its id express_container; the label quotes
        // the field, so renaming the id does not change this string.
        target.expressContainer = a.c(source, R.id.express_container, "field 'expressContainer'", RelativeLayout.class);
        target.loading = a.c(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        PlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw at the check above.
        this.target = null;

        target.mWebViewWrapper = null;
        target.expressContainer = null;
        target.loading = null;

        super.unbind();
    }
}
