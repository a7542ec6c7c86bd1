/*
 * Shows a sign-in reward dialog with a score, a gold-coin total, an approximate yuan amount and a
 * banner ad, plus a close button that does nothing during a short countdown. initData starts
 * loading the banner into express_container, and setData fills in the texts. startTime starts
 * updateHandler, which lowers duration once a second and sets isClose when it reaches zero. The
 * see-video row reports through mDialogListener.Onconfirm, while close() stops the handler and
 * dismisses the dialog.
 */
package com.sysavia.gameapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sysavia.gameapp.R;

import ads.BannerAdHelper;
import app.base.BaseDialog;

public class SignDialog extends BaseDialog {

    public TextView mTvTitle;
    public TextView mTvscore;
    public TextView mTvtotal_score;
    public Button jumpButton;
    public LinearLayout BtnSeeVideo;
    public RelativeLayout express_container;
    public boolean isClose=false;
    public BannerAdHelper mTTSDKConfigUtils;
    public TextView mTvcny;

    public SignDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_sign_tip;
    }

    @Override
    public void findView(View view) {
        express_container=view.findViewById(R.id.express_container);
        jumpButton=view.findViewById(R.id.jumpButton);
        BtnSeeVideo=view.findViewById(R.id.BtnSeeVideo);
        mTvscore=view.findViewById(R.id.tv_score);
        mTvtotal_score=view.findViewById(R.id.tv_total_score);
        mTvcny=view.findViewById(R.id.tv_cny);
        mTvTitle=view.findViewById(R.id.tv_content);

    }

    @Override
    public void initData() {
        mTTSDKConfigUtils=new BannerAdHelper();
        if (mTTSDKConfigUtils!=null){
            // Requests a 284 by 180 banner into the container found in findView, so findView must
            // run first.
            mTTSDKConfigUtils.loadBanner(mContext,express_container, 284,180,"YOUR_AD_CODE_ID");
        }
    }

    @Override
    public void setListener() {
        if (jumpButton!=null){
            jumpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps before the countdown finishes are ignored because isClose is still
                    // false.
                    if (isClose){
                        close();
                    }
                }
            });
        }
        BtnSeeVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogListener != null) {
                    mDialogListener.Onconfirm();
                }
            }
        });
    }
    /**
     * Every view is null-checked, so calling this before findView sets nothing. cny is shown with
     * a leading "≈" and a trailing yuan sign, e.g. "1.5" becomes "≈1.5元".
     */
    public void setData(int score, int totalscore,String cny,String str) {

        if (mTvscore!=null){
            mTvscore.setText(score+"");
        }
        if (mTvtotal_score!=null){
            mTvtotal_score.setText(totalscore+"金币");
        }
        if (mTvcny!=null){
            mTvcny.setText("≈"+cny+"元");
        }
        if (mTvTitle!=null){
            mTvTitle.setText(str);
        }

    }
    public void startTime(){
        // Sends the first tick at once; after close() the handler is null and this does nothing.
        if (updateHandler!=null){
            updateHandler.sendEmptyMessage(2);
        }
    }
    public void close() {
        if (updateHandler != null) {
            // Removing pending ticks and nulling the handler keeps the countdown from touching the
            // views after dismissal.
            updateHandler.removeCallbacksAndMessages(null);
            updateHandler = null;
        }
        dismiss();
    }
    /**
     * Seconds left on the countdown. It is never reset, so calling startTime again after it
     * reaches zero leaves the button unchanged.
     */
    public int duration = 4;
    // Counts down once per second; the close button becomes usable at zero
    @SuppressLint("HandlerLeak")
    public Handler updateHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 2:
                    // Trace from 4: the first tick shows 3, then ticks one second apart show 2, 1
                    // and finally 0. At 0, about three seconds after startTime, the button turns
                    // into the close icon and no further tick is scheduled.
                    if (duration > 0) {
                        duration--;
                        if (jumpButton != null) {
                            jumpButton.setText(duration+"");
                        }
                        if (duration == 0) {
                            isClose=true;
                            jumpButton.setBackgroundResource(R.drawable.icon_close);
                            jumpButton.setText("");
                        } else {
                            updateHandler.sendEmptyMessageDelayed(2, 1000);
                        }

                    }
                    break;
            }
        }
    };
}
