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

import com.sysavia.gameapp.ui.center.model.AboutModel;
import com.sysavia.gameapp.view.MenuItemLayout;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with these ids fill slots 5 to 8 of the 9-slot bindings array; slots 0 to 4 are
        // the views whose tags are cleared in the constructor.
        sViewsWithIds.put(2131296824, 5);
        sViewsWithIds.put(2131296650, 6);
        sViewsWithIds.put(2131296264, 7);
        sViewsWithIds.put(2131296786, 8);
    }

    public long dirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 7 feedbackButton, 1 privacyItem, 2 updateItem, 3 versionText, 6 contentLayout, 4
        // serviceText, 8 logoutButton, 5 toolbarView.
        super(bindingComponent, root, 0, (Button) bindings[7], (MenuItemLayout) bindings[1]
                , (MenuItemLayout) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[6],
                (TextView) bindings[4], (Button) bindings[8], (Toolbar) bindings[5]
        );// 初始化父类构造函数
        // 获取子控件并初始化（赋值）
        this.privacyItem.setTag(null);
        this.updateItem.setTag(null);
        this.versionText.setTag(null);
        // Slot 0 is the root layout, held only in this class.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.serviceText.setTag(null);
        setRootTag(root);
        invalidateAllBindings();
    }

    public void invalidateAllBindings() {
        synchronized (this) {
            // Value 2 (bit 1) marks a full rebind; setModel sets value 1 (bit 0). The mask 3 in
            // executeBindings() covers both.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    public OnClickListenerImpl1 modelOnClickListener1;
    public OnClickListenerImpl2 modelOnClickListener2;
    public OnClickListenerImpl3 modelOnClickListener3;
    public OnClickListenerImpl4 modelOnClickListener4;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still pending.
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
            // Only the model bit is set; all flag access is synchronized on this.
            dirtyFlags |= 1L << 0;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public static class OnClickListenerImpl4 implements View.OnClickListener {
        public AboutModel model;

        public OnClickListenerImpl4 withModel(AboutModel model) {
            this.model = model;
            // A null model yields no listener rather than one that would throw on click.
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
        long dirtyFlags = 0;
        // 复制 dirtyFlags 中的状态值
        synchronized (this) {
            // Flags are read and cleared under the lock, so bits set during this pass stay for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AboutModel model = this.mModel;

        // These stay null when the model is null, so the calls below then remove any earlier click
        // handlers.
        OnClickListenerImpl4 modelOnClickListener4 = null;
        OnClickListenerImpl1 modelOnClickListener1 = null;
        OnClickListenerImpl2 modelOnClickListener2 = null;
        OnClickListenerImpl3 modelOnClickListener3 = null;

        // Listener objects are reused across passes; only their model reference is replaced.
        if ((dirtyFlags & 3L) != 0 && model != null) {
            // 复用已创建的监听器并绑定当前 model
            modelOnClickListener4 = (this.modelOnClickListener4 == null) ? (this.modelOnClickListener4 = new OnClickListenerImpl4()).withModel(model) : this.modelOnClickListener4.withModel(model);
            modelOnClickListener1 = (this.modelOnClickListener1 == null) ? (this.modelOnClickListener1 = new OnClickListenerImpl1()).withModel(model) : this.modelOnClickListener1.withModel(model);
            modelOnClickListener2 = (this.modelOnClickListener2 == null) ? (this.modelOnClickListener2 = new OnClickListenerImpl2()).withModel(model) : this.modelOnClickListener2.withModel(model);
            modelOnClickListener3 = (this.modelOnClickListener3 == null) ? (this.modelOnClickListener3 = new OnClickListenerImpl3()).withModel(model) : this.modelOnClickListener3.withModel(model);
        }

        // View 被点击 触发方法
        if ((dirtyFlags & 3L) != 0) {
            // 子控件点击事件
            this.privacyItem.setOnClickListener(modelOnClickListener4);
            // Mapping: privacyItem copies the WeChat name, updateItem opens QQ, versionText the
            // agreement, serviceText the privacy page; the two buttons get no listener here.
            this.updateItem.setOnClickListener(modelOnClickListener3);
            this.versionText.setOnClickListener(modelOnClickListener2);
            this.serviceText.setOnClickListener(modelOnClickListener1);
        }
    }
}
