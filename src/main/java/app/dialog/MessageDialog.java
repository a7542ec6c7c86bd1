/*
 * A confirm-style dialog whose message and confirm views exist only after onCreate has inflated
 * the layout.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sysavia.gameapp.R;

/**
 * 普通对话框
 */
public class MessageDialog extends Dialog {
    public TextView messageView;
    public TextView confirmView;

    public MessageDialog(Context context) {
        super(context, R.style.dyDialogStyle);
    }

    /**
     * Does nothing before onCreate, which Dialog runs on the first show() or create(), so call it
     * afterwards.
     */
    public void setMessage(String msg) {
        if (messageView != null)
            messageView.setText(msg);
    }

    /**
     * Same precondition: a listener set before the views exist is dropped.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        if (confirmView != null)
            confirmView.setOnClickListener(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dy_dialog_alert_layout);
        messageView = findViewById(R.id.dy_message_tv);
        confirmView = findViewById(R.id.dy_confirm_tv);
    }
}
