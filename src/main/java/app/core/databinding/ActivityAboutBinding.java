package app.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.sysavia.gameapp.ui.center.model.AboutModel;
import com.sysavia.gameapp.view.MenuItemLayout;

/**
 * 关于
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    /**
     * These view fields are fixed by the constructor; only mModel changes, through setModel.
     */
    public final Button feedbackButton;
    public final MenuItemLayout privacyItem;
    public final MenuItemLayout updateItem;
    public final TextView versionText;
    public AboutModel mModel;
    public final LinearLayout contentLayout;
    public final TextView serviceText;
    public final Button logoutButton;
    public final Toolbar toolbarView;

    /**
     * Argument order must match the bindings array slots the generated subclass passes in.
     */
    public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button feedbackButton, MenuItemLayout privacyItem, MenuItemLayout updateItem, TextView versionText, LinearLayout contentLayout, TextView serviceText, Button logoutButton, Toolbar toolbarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackButton = feedbackButton;
        this.privacyItem = privacyItem;
        this.updateItem = updateItem;
        this.versionText = versionText;
        this.contentLayout = contentLayout;
        this.serviceText = serviceText;
        this.logoutButton = logoutButton;
        this.toolbarView = toolbarView;
    }

    /**
     * Implementations store the model and mark the click listeners for rebinding.
     */
    public abstract void setModel(AboutModel model);
}
