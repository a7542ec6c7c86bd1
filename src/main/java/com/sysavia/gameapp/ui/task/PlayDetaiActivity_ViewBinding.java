/*
 * Fills PlayDetaiActivity's web view wrapper, play button and loading view through a.c after the
 * base binding runs. unbind clears these three and then defers to the base unbind. The fields stay
 * set from construction until the single allowed unbind.
 */
package com.sysavia.gameapp.ui.task;

import android.view.View;
import android.widget.Button;

import com.sysavia.gameapp.R;
import com.sysavia.gameapp.base.BaseActivity_ViewBinding;
import com.sysavia.gameapp.view.LoadingLayout;
import com.sysavia.gameapp.view.WebViewWrapper;

import d.c.a;

public class PlayDetaiActivity_ViewBinding extends BaseActivity_ViewBinding {
    public PlayDetaiActivity target;

    public PlayDetaiActivity_ViewBinding(PlayDetaiActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mWebViewWrapper = a.c(source, R.id.mWebViewWrapper, "field 'mWebViewWrapper'", WebViewWrapper.class);
        // BtnPlay is requested as Button; the class passed here must match the field's declared
        // type.
        target.BtnPlay = a.c(source, R.id.BtnPlay, "field 'BtnPlay'", Button.class);
        target.loading = a.c(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        PlayDetaiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Marks the binding as spent before the fields are nulled, so a repeat call fails fast.
        this.target = null;

        target.mWebViewWrapper = null;
        target.BtnPlay = null;
        target.loading = null;

        super.unbind();
    }
}
