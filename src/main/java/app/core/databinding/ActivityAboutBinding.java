/*
 * Declares the binding for the about screen, with one final field per view and a public model
 * field that is filled in by the setModel override. The views come in through the constructor from
 * the concrete binding, and _localFieldCount is passed on to ViewDataBinding.
 */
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
    public final Button loadPluginButton;
    public final MenuItemLayout copyWeChatItem;
    public final MenuItemLayout contactQqItem;
    public final TextView agreementText;
    /**
     * Not set by the constructor, so it stays null until setModel is called.
     */
    public AboutModel mModel;
    public final LinearLayout contentLayout;
    public final TextView privacyText;
    public final Button startPluginButton;
    public final Toolbar toolbarView;

    /**
     * The arguments after _localFieldCount are assigned to the fields of the same name, and the
     * constructor does not check them for null.
     */
    public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button loadPluginButton, MenuItemLayout copyWeChatItem, MenuItemLayout contactQqItem, TextView agreementText, LinearLayout contentLayout, TextView privacyText, Button startPluginButton, Toolbar toolbarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadPluginButton = loadPluginButton;
        this.copyWeChatItem = copyWeChatItem;
        this.contactQqItem = contactQqItem;
        this.agreementText = agreementText;
        this.contentLayout = contentLayout;
        this.privacyText = privacyText;
        this.startPluginButton = startPluginButton;
        this.toolbarView = toolbarView;
    }

    public abstract void setModel(AboutModel model);
}
