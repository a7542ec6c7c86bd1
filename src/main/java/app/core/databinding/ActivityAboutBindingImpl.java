/*
 * Concrete about-screen binding that turns a view tree into a filled bindings array, casts the
 * slots into the parent's fields, then schedules a first rebind. State is kept as dirty bits
 * guarded by synchronized(this): invalidateAllBindings sets the full-rebind bit and setModel sets
 * the model bit, and both request a rebind. executeBindings takes and clears those bits and, when
 * any is set, attaches four cached click listeners that forward to the model. With a null model,
 * all four views get null listeners.
 */
package app.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.sysavia.gameapp.R;
import com.sysavia.gameapp.ui.center.model.AboutModel;
import com.sysavia.gameapp.view.MenuItemLayout;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id here maps its view to a slot of the bindings array: toolbar is 5, mllGameLogo 6,
        // BtnPlugin 7, startPlugin 8.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.mllGameLogo, 6);
        sViewsWithIds.put(R.id.BtnPlugin, 7);
        sViewsWithIds.put(R.id.startPlugin, 8);
    }

    /**
     * Starts with every bit set, but the constructor overwrites it with 2 through
     * invalidateAllBindings.
     */
    public long dirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 9 covers slots 0 through 8, the highest index being startPlugin's 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 7 loadPluginButton, 1 copyWeChatItem, 2 contactQqItem, 3 agreementText, 6
        // contentLayout, 4 privacyText, 8 startPluginButton, 5 toolbarView.
        super(bindingComponent, root, 0, (Button) bindings[7], (MenuItemLayout) bindings[1]
                , (MenuItemLayout) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[6],
                (TextView) bindings[4], (Button) bindings[8], (Toolbar) bindings[5]
        );// 初始化父类构造函数
        // 获取子控件并初始化（赋值）
        this.copyWeChatItem.setTag(null);
        // Once the views have been mapped, their tags are set to null.
        this.contactQqItem.setTag(null);
        this.agreementText.setTag(null);
        // Slot 0 holds the root RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.privacyText.setTag(null);
        // Tags the root view with this binding object.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings attaches listeners even if setModel
        // is never called.
        invalidateAllBindings();
    }

    public void invalidateAllBindings() {
        synchronized (this) {
            // Value 2 (bit 1) marks a full rebind; setModel sets value 1 (bit 0). The mask 3 in
            // executeBindings() covers both.
            dirtyFlags = 2L;
        }
        // Called outside the lock, so the pending rebind does not run while this object is held.
        requestRebind();
    }

    /**
     * These fields cache one listener of each kind so later rebinds reuse them instead of
     * allocating new ones.
     */
    public OnClickListenerImpl1 modelOnPrivacyClickListener;
    public OnClickListenerImpl2 modelOnAgreementClickListener;
    public OnClickListenerImpl3 modelOnOpenQQClickListener;
    public OnClickListenerImpl4 modelOnCopyWeChatClickListener;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from setModel or a full invalidate, means executeBindings still has
            // work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(AboutModel aboutModel) {
        this.mModel = aboutModel;
        synchronized (this) {
            // Bit 0 (value 1) records a model change and is ORed in, so a pending full-rebind bit
            // 2 is kept, giving 3.
            dirtyFlags |= 1L << 0;
        }
        // Tells registered property-change callbacks that property id 1 changed.
        notifyPropertyChanged(1);
        // The model field is written before the lock and the rebind request, so executeBindings
        // reads the new model.
        super.requestRebind();
    }

    public static class OnClickListenerImpl4 implements View.OnClickListener {
        public AboutModel model;

        public OnClickListenerImpl4 withModel(AboutModel model) {
            this.model = model;
            // Returning null for a null model lets the caller hand that null straight to
            // setOnClickListener, which clears the click handler.
            return (model == null) ? null : this;
        }

        // 重写 点击事件
        @Override
        public void onClick(View arg0) {
            // executeBindings() only builds these listeners with a non-null model, so model is set
            // whenever the listener is installed.
            model.onCopyWeChatClick(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        public AboutModel model;

        public OnClickListenerImpl1 withModel(AboutModel model) {
            this.model = model;
            return (model == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            model.onPrivacyClick(arg0);
        }
    }

    public static class OnClickListenerImpl3 implements View.OnClickListener {
        public AboutModel model;

        public OnClickListenerImpl3 withModel(AboutModel model) {
            this.model = model;
            return (model == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            model.onOpenQQClick(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        public AboutModel model;

        public OnClickListenerImpl2 withModel(AboutModel model) {
            this.model = model;
            return (model == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            model.onAgreementClick(arg0);
        }
    }

    /**
     * Executes the data binding's update process.
     */
    @Override
    public void executeBindings() {
        // The local copy shadows the field so the flags can be read and reset in one locked step.
        long dirtyFlags = 0;
        // 复制 dirtyFlags 中的状态值
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a setModel that arrives during this pass sets fresh
            // bits and triggers another pass rather than being lost.
            this.dirtyFlags = 0;
        }
        // The model is read once, so every listener in this pass is bound to the same object.
        AboutModel model = this.mModel;

        OnClickListenerImpl4 modelOnCopyWeChatClickListener = null;
        OnClickListenerImpl1 modelOnPrivacyClickListener = null;
        OnClickListenerImpl2 modelOnAgreementClickListener = null;
        OnClickListenerImpl3 modelOnOpenQQClickListener = null;

        // For example, after setModel the flags are 1, and 1 & 3 is nonzero, so listeners are
        // built if the model is not null.
        if ((dirtyFlags & 3L) != 0 && model != null) {
            // 复用已创建的监听器并绑定当前 model
            modelOnCopyWeChatClickListener = (this.modelOnCopyWeChatClickListener == null) ? (this.modelOnCopyWeChatClickListener = new OnClickListenerImpl4()).withModel(model) : this.modelOnCopyWeChatClickListener.withModel(model);
            modelOnPrivacyClickListener = (this.modelOnPrivacyClickListener == null) ? (this.modelOnPrivacyClickListener = new OnClickListenerImpl1()).withModel(model) : this.modelOnPrivacyClickListener.withModel(model);
            modelOnAgreementClickListener = (this.modelOnAgreementClickListener == null) ? (this.modelOnAgreementClickListener = new OnClickListenerImpl2()).withModel(model) : this.modelOnAgreementClickListener.withModel(model);
            modelOnOpenQQClickListener = (this.modelOnOpenQQClickListener == null) ? (this.modelOnOpenQQClickListener = new OnClickListenerImpl3()).withModel(model) : this.modelOnOpenQQClickListener.withModel(model);
        }

        // View 被点击 触发方法
        if ((dirtyFlags & 3L) != 0) {
            // 子控件点击事件
            this.copyWeChatItem.setOnClickListener(modelOnCopyWeChatClickListener);
            // The two plugin buttons get no listener here.
            this.contactQqItem.setOnClickListener(modelOnOpenQQClickListener);
            this.agreementText.setOnClickListener(modelOnAgreementClickListener);
            this.privacyText.setOnClickListener(modelOnPrivacyClickListener);
        }
    }
}
