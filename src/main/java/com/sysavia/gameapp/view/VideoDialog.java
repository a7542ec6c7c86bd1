/*
 * Shows a video-reward dialog with a score, a gold-coin total, an approximate yuan amount, a
 * caption and a banner ad, behind a close button held by the same four-step countdown as
 * SignDialog. Unlike SignDialog, the banner is requested in setData rather than initData. close()
 * does not dismiss the dialog itself but reports OnCancel to mDialogListener. startTime starts
 * updateHandler, which counts duration down once a second and sets isClose at zero.
 */
package com.sysavia.gameapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sysavia.gameapp.R;

import ads.BannerAdHelper;
import app.base.BaseDialog;

public class VideoDialog extends BaseDialog {

    public TextView mTextContent;
    public TextView mTvscore;
    public TextView mTvtotal_score;
    public TextView jumpButton;
    public RelativeLayout express_container;
    public boolean isClose=false;
    public BannerAdHelper mTTSDKConfigUtils;
    public TextView mTvcny;

    public VideoDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_video;
    }

    @Override
    public void findView(View view) {
        express_container=view.findViewById(R.id.express_container);
        jumpButton=view.findViewById(R.id.jumpButton);
        mTvscore=view.findViewById(R.id.tv_score);
        mTvtotal_score=view.findViewById(R.id.tv_total_score);
        mTvcny=view.findViewById(R.id.tv_cny);
        mTextContent=view.findViewById(R.id.text_content);

    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        if (jumpButton!=null){
            jumpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until the countdown has set isClose.
                    if (isClose){
                        close();
                    }
                }
            });
        }
    }
    public void setData(int score, int totalscore,String cny,String str) {
        // Each setData call builds a new helper and requests another 284 by 200 banner, taller
        // than SignDialog's 180.
        mTTSDKConfigUtils=new BannerAdHelper();
        if (mTTSDKConfigUtils!=null){
            mTTSDKConfigUtils.loadBanner(mContext,express_container, 284,200,"YOUR_AD_CODE_ID");
        }
        if (mTvscore!=null){
            mTvscore.setText(score+"");
        }
        if (mTvtotal_score!=null){
            mTvtotal_score.setText(totalscore+"金币");
        }
        if (mTvcny!=null){
            mTvcny.setText("≈"+cny+"元");
        }
        if (mTextContent!=null){
            mTextContent.setText(str);
        }

    }
    public void startTime(){
        if (updateHandler!=null){
            updateHandler.sendEmptyMessage(2);
        }
    }
    /**
     * Removes pending ticks and leaves dismissing to the listener's OnCancel; with no listener
     * set, the dialog stays open.
     */
    public void close() {
        if (updateHandler != null) {
            updateHandler.removeCallbacksAndMessages(null);
            updateHandler = null;
        }
        if (mDialogListener != null) {
             mDialogListener.OnCancel();
        }
    }
    public int duration = 4;
    // Counts down once per second; the close button becomes usable at zero
    @SuppressLint("HandlerLeak")
    public Handler updateHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 2:
                    // Starting at 4, ticks show 3, 2, 1 and 0 one second apart, and the final tick
                    // swaps in the close icon instead of scheduling another.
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
