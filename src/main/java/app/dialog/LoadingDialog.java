/*
 * A loading dialog with a spinner and optional text. The constructor only stores the message;
 * onCreate inflates the layout, then initViews looks up the views, tints the spinner and applies
 * the message.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sysavia.gameapp.R;

/**
 * 普通加载对话框
 */
public class LoadingDialog extends Dialog {
    public ProgressBar progressBar;
    public TextView messageView;
    public String message;

    public LoadingDialog(Context context, String msg) {
        super(context, R.style.dyDialogStyle);
        message = msg;
    }

    /**
     * Must run after setContentView, since both lookups search the inflated layout. A null or
     * empty message leaves the layout's own text in place.
     */
    public final void initViews() {
        //查找控件
        progressBar = findViewById(R.id.dy_pbLarge);
        messageView = findViewById(R.id.dy_message_tv);
        try {
            // MULTIPLY blends the spinner drawable with white; a failure here is logged and does
            // not stop the message from being set.
            progressBar.getIndeterminateDrawable().setColorFilter(getContext().getResources().getColor(android.R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(message))
            messageView.setText(message);
    }

    /**
     * 关闭对话框
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dy_dialog_loading_layout);
        initViews();
    }
}
