/*
 * Notice dialog for the guest-mode play-time limit. The finish button dismisses it, and the
 * real-name button forwards to the listener without dismissing, leaving the next step to the
 * listener.
 */
package com.sysavia.gameapp.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sysavia.gameapp.R;

import app.base.BaseDialog;

public class AntiAddiction3Dialog extends BaseDialog {
    public AntiAddiction3DialogListener mAntiAddiction3DialogListener;
    public Button mBtnFinsh;
    public Button mBtnRealName;
    public TextView mTvText;

    public AntiAddiction3Dialog(Context context) {
        super(context, R.style.dialog_tran);
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_anti_addiction3;
    }

    /**
     * Sets the fixed notice only when tv_text was found; otherwise the layout's own text stays.
     */
    @Override
    public void initData() {
        if (mTvText != null) {
            mTvText.setText("游客模式15天内累计游戏时长不得超过60分钟。超时将不能登录游戏。");
        }
    }

    @Override
    public void findView(View view) {
        this.mBtnRealName = view.findViewById(R.id.btn_real_name);
        this.mBtnFinsh = view.findViewById(R.id.btn_finsh);
        this.mTvText = view.findViewById(R.id.tv_text);
    }

    public void setAntiAddiction3DialogListener(AntiAddiction3DialogListener antiAddiction3DialogListener) {
        this.mAntiAddiction3DialogListener = antiAddiction3DialogListener;
    }

    @Override
    public void setListener() {
        if (mBtnFinsh != null) {
            mBtnFinsh.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    AntiAddiction3Dialog.this.dismiss();
                }
            });
        }
        // With no listener set, this button does nothing and the dialog stays open.
        if (mBtnRealName != null) {
            mBtnRealName.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (AntiAddiction3Dialog.this.mAntiAddiction3DialogListener != null) {
                        AntiAddiction3Dialog.this.mAntiAddiction3DialogListener.OnRealName();
                    }
                }
            });
        }
    }

    public interface AntiAddiction3DialogListener {
        void OnRealName();
    }
}
