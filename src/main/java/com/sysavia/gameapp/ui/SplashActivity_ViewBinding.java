package com.sysavia.gameapp.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sysavia.gameapp.R;
import com.sysavia.gameapp.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

/**
 * Adds the logo and container to the base toolbar binding.
 */
public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {

    public SplashActivity splashActivity;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        super(target, source);

        this.splashActivity = target;

        // The view with this id must be a LinearLayout or a subclass of it, or binding throws.
        target.IvSplashLogo = Utils.findRequiredViewAsType(source, R.id.IvSplashLogo, "field 'IvSplashLogo'", LinearLayout.class);
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = splashActivity;
        // A repeat unbind throws before any field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        splashActivity = null;
        target.IvSplashLogo = null;
        target.mSplashContainer = null;
        // Runs last and clears the toolbar.
        super.unbind();
    }
}
