/*
 * Four buttons forward to one optional listener, and a click while no listener is set does
 * nothing. setText stores status and type along with the message, so the real-name button can pass
 * them back later. The other buttons pass nothing.
 */
package com.sysavia.gameapp.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sysavia.gameapp.R;

import app.base.BaseDialog;

/** The play-time notice from the online heartbeat: later, know, exit or verify the real name. */
public class AntiAddictionDialog extends BaseDialog {
    /**
     * The listener is read at click time, so replacing it takes effect on the next click.
     */
    public AntiAddictionDialogListener mAntiAddictionDialogListener;
    public Button mBtnAgainLater;
    public Button mBtnKnow;
    public Button mBtnExit;
    public Button mBtnRealName;
    public TextView mTvContent;
    public int status;
    public int type;

    public AntiAddictionDialog(Context context) {
        super(context, R.style.dialog_tran);
    }

    @Override
    public int bindLayout() {
        return R.layout.anti_addiction_dialog_layout;
    }

    @Override
    public void findView(View view) {
        mBtnAgainLater = view.findViewById(R.id.mBtnagainlater);
        mBtnKnow = view.findViewById(R.id.mBtnKnow);
        mBtnExit = view.findViewById(R.id.mBtnExit);
        mBtnRealName = view.findViewById(R.id.mBtnRealName);
        mTvContent = view.findViewById(R.id.mTvContent);
    }

    /**
     * Nothing to load: the content comes only through setText.
     */
    @Override
    public void initData() {
    }

    /**
     * Needs findView to have run, since mTvContent is only assigned there; before that, setText
     * throws NullPointerException.
     */
    public void setText(int status, int type, String text) {
        this.status = status;
        this.type = type;
        mTvContent.setText(text);
    }

    public void setAntiAddictionDialogListener(AntiAddictionDialogListener listener) {
        mAntiAddictionDialogListener = listener;
    }

    @Override
    public void setListener() {
        mBtnAgainLater.setOnClickListener(v -> {
            if (mAntiAddictionDialogListener != null) mAntiAddictionDialogListener.OnAgainlater();
        });
        mBtnKnow.setOnClickListener(v -> {
            if (mAntiAddictionDialogListener != null) mAntiAddictionDialogListener.OnKnow();
        });
        mBtnExit.setOnClickListener(v -> {
            if (mAntiAddictionDialogListener != null) mAntiAddictionDialogListener.OnExit();
        });
        mBtnRealName.setOnClickListener(v -> {
            // Passes type first, then status, matching the listener's parameter order. The values
            // come from the last setText call, or are 0 if it was never called.
            if (mAntiAddictionDialogListener != null) mAntiAddictionDialogListener.OnRealName(type, status);
        });
    }

    public interface AntiAddictionDialogListener {
        void OnAgainlater();

        void OnKnow();

        void OnExit();

        void OnRealName(int type, int statu);
    }
}
