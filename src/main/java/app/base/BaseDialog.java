/*
 * Builds the dialog's content inside the constructor: it inflates the layout id from bindLayout,
 * runs the findView, initData and setListener hooks in that order, and only then sets the window
 * to full width, content height and a transparent background. Because this runs from the Dialog
 * constructor, subclass overrides of these hooks run before the subclass's own field initializers
 * and constructor body. Touch-downs hide the soft keyboard, and helpers show toasts, hold a
 * confirm/cancel listener and read the stored user info.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.sysavia.gameapp.modle.UserInfo;

import ads.ToastUtil;
import app.core.prefs.SpUtils;

public abstract class BaseDialog extends Dialog {

    public Window window;
    public DialogListener mDialogListener;
    public Context mContext;
    public View mView;


    public BaseDialog(Context context) {
        this(context, 0);
    }

    /**
     * A theme of 0, which the one-argument constructor passes, leaves the theme choice to Dialog's
     * default handling.
     */
    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
        onCreateView(context);
    }

    public void onCreateView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent means root layout params in the XML are not applied; the
        // window sizing below sets the dialog's size.
        mView = inflater.inflate(bindLayout(), null);
        // findView runs before setContentView, so subclasses can only reach views through the
        // inflated view passed in, not through findViewById on the dialog.
        findView(mView);
        setContentView(mView);
        initData();
        setListener();
        // The attributes object is changed in place and only takes effect when written back by
        // setAttributes below.
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        window = getWindow();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A transparent window background lets the inflated layout's own background and corners
        // show instead of the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setAttributes(attr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (mContext != null) {
            InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (event.getAction() == MotionEvent.ACTION_DOWN ) {
                // Both the focused view and its window token must exist, because
                // hideSoftInputFromWindow needs a token to say which window owns the keyboard.
                if (null != this.getCurrentFocus() && this.getCurrentFocus().getWindowToken() != null) {
                    View view = this.getCurrentFocus();
                    IBinder binder = view.getWindowToken();
                    // Only a press-down hides the keyboard.
                    manager.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        // The event still reaches Dialog's own handling, so any outside-touch cancel behavior is
        // kept.
        return super.onTouchEvent(event);
    }


    /**
     * 绑定布局ID
     *
     * @return ID
     */
    public abstract int bindLayout();

    public void findView(View view) {

    }

    public void initData() {

    }

    public void setListener() {

    }

    public interface DialogListener {
        void Onconfirm();

        void OnCancel();
    }

    /**
     * Does nothing when the context given to the constructor was null.
     */
    public void BastToast(String toast) {
        if (mContext != null) {
            ToastUtil.showShort(mContext, toast);
        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public BaseDialog setDialogListener(DialogListener listener) {
        this.mDialogListener = listener;
        return this;
    }
    /**
     * 获取保存在本地的用户信息
     */
    public UserInfo getUserInfo() {
        // Reads the object stored under the "userinfo" key in local preferences as a UserInfo.
        return SpUtils.getObject(mContext, "userinfo", UserInfo.class);
    }

}
