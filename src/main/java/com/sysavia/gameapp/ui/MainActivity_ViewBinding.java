package com.sysavia.gameapp.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sysavia.gameapp.R;
import com.sysavia.gameapp.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

/**
 * Adds the content frame and three LinearLayouts to the toolbar bound by the base class.
 */
public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {

    public MainActivity mainActivity;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        // The base constructor binds the toolbar first.
        super(target, source);
        this.mainActivity = target;

        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
        target.llHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'llHome'", LinearLayout.class);
        target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
        target.llMine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = mainActivity;
        // The subclass field is checked first, so a repeat unbind throws before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mainActivity = null;
        target.content = null;
        target.llHome = null;
        target.llService = null;
        target.llMine = null;
        // The base class clears the toolbar last.
        super.unbind();
    }
}
