package lib.statusbar.core;

import android.app.Activity;
import android.view.View;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/** The app's names for ImmersionBar's status bar calls. */
public class ActivityHelper {
    private final ImmersionBar bar;

    private ActivityHelper(Activity activity) {
        bar = ImmersionBar.with(activity);
    }

    public static ActivityHelper with(Activity activity) {
        return new ActivityHelper(activity);
    }

    public static void setTitleBar(Activity activity, View view) {
        ImmersionBar.setTitleBar(activity, view);
    }

    public ActivityHelper darkStatusBar(boolean dark, float alpha) {
        bar.statusBarDarkFont(dark, alpha);
        return this;
    }

    public ActivityHelper statusBarDarkFont(boolean dark) {
        bar.statusBarDarkFont(dark);
        return this;
    }

    public ActivityHelper setDarkFont(boolean dark) {
        return statusBarDarkFont(dark);
    }

    public ActivityHelper statusBarColor(int colorRes) {
        bar.statusBarColor(colorRes);
        return this;
    }

    public ActivityHelper fitWindows(boolean fits) {
        bar.fitsSystemWindows(fits);
        return this;
    }

    public ActivityHelper hideBar(BarHide barHide) {
        bar.hideBar(barHide);
        return this;
    }

    public void init() {
        bar.init();
    }
}
