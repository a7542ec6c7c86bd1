/*
 * Real-name dialog. It checks that name and ID number are non-empty, shows a captcha, then posts
 * them with the captcha token and the stored user's id and token. On success it reads is_adult and
 * shows a RealNameDialog with an adult or minor message that keys and outside touches cannot
 * close. The close button only reports the is_adult and status values given through setText to the
 * listener and does not dismiss this dialog.
 */
package com.sysavia.gameapp.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.sysavia.gameapp.R;

import app.base.BaseDialog;
import app.net.ApiClient;
import app.net.RequestCallback;
import app.captcha.CaptchaDialog2;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AntiAddiction2Dialog extends BaseDialog {
    public ImageView mBtnClose;
    public Button mBtnRealName;
    public RealNameDialog mRealNameDialog;
    public ClearEditText mEtAccount;
    public ClearEditText mEtIDCard;
    public CaptchaDialog2 mCaptchaUtils;
    /**
     * Set only by setText and passed unchanged to onClose. The server's is_adult result does not
     * update this field.
     */
    public int is_adult;
    public int status;
    /**
     * Captured when the button is pressed, so the captcha callback posts these values even if the
     * fields are edited while the captcha is showing.
     */
    public String name;
    public String idcard;
    public AntiAddiction2DialogListener mAntiAddiction2DialogListener;

    public AntiAddiction2Dialog(Context context) {
        super(context, R.style.dialog_tran);
    }


    @Override
    public int bindLayout() {
        return R.layout.dialog_anti_addiction2;
    }

    @Override
    public void initData() {
    }

    @Override
    public void findView(View view) {
        mBtnClose = view.findViewById(R.id.btn_close);
        mBtnRealName = view.findViewById(R.id.btn_real_name);
        mEtIDCard = view.findViewById(R.id.et_idcard);
        mEtAccount = view.findViewById(R.id.et_account);
    }
    public CaptchaDialog2 getCaptchaUtils() {
        return this.mCaptchaUtils;
    }


    public void setAntiAddiction2DialogListener(AntiAddiction2DialogListener antiAddiction2DialogListener) {
        this.mAntiAddiction2DialogListener = antiAddiction2DialogListener;
    }

    @Override
    public void setListener() {
        // A layout without these ids leaves the buttons null, and they then get no listener.
        if (mBtnClose != null) {
            mBtnClose.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (AntiAddiction2Dialog.this.mAntiAddiction2DialogListener != null) {
                        AntiAddiction2Dialog.this.mAntiAddiction2DialogListener.onClose(AntiAddiction2Dialog.this.is_adult, AntiAddiction2Dialog.this.status);
                    }
                }
            });
        }
        if (mBtnRealName != null) {
            mBtnRealName.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    AntiAddiction2Dialog.this.name = AntiAddiction2Dialog.this.mEtAccount.getText().toString().trim();
                    AntiAddiction2Dialog.this.idcard = AntiAddiction2Dialog.this.mEtIDCard.getText().toString().trim();
                    if (TextUtils.isEmpty(AntiAddiction2Dialog.this.name)) {
                        AntiAddiction2Dialog.this.BastToast("请输入真实姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(AntiAddiction2Dialog.this.idcard)) {
                        AntiAddiction2Dialog.this.BastToast("请输入有效身份证");
                        return;
                    }
                    // A new captcha dialog is made on each click. The request is posted only when
                    // its callback delivers a token, and the latest instance is kept for
                    // getCaptchaUtils.
                    CaptchaDialog2 dialog = new CaptchaDialog2();
                    dialog.show(AntiAddiction2Dialog.this.mContext, new CaptchaDialog2.CaptchaCallback() {
                        @Override
                        public void onCaptchaToken(String result) {
                            AntiAddiction2Dialog.this.postRealName(AntiAddiction2Dialog.this.name, AntiAddiction2Dialog.this.idcard, result);
                        }
                    });
                    AntiAddiction2Dialog.this.mCaptchaUtils = dialog;
                }
            });
        }
    }


    /**
     * onClose receives is_adult first, then status.
     */
    public interface AntiAddiction2DialogListener {
        void onClose(int i, int i2);
    }

    private void postRealName(String realName, String idCard, String captchaToken) {
        // With no stored user, nothing is sent and no message is shown.
        if (getUserInfo() != null) {
            // LinkedHashMap keeps the parameters in insertion order.
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("user_id", getUserInfo().getUser_id());
            params.put("user_token", getUserInfo().getUser_token());
            params.put("real_name", realName);
            params.put("id_card", idCard);
            params.put("captcha_token", captchaToken);
            // mContext must be an Activity for this cast to succeed.
            ApiClient.getInstance().post((Activity) this.mContext, "https://api.gameportal.example/v1/user/real-name", params, false, new RequestCallback() {
                @Override
                public void GyonError(String msg, String ret, int status) {
                    AntiAddiction2Dialog.this.BastToast(msg);
                }

                @Override
                public void GyonSuccess(String content, String jsonp) {
                    // An empty response body does nothing, and this dialog remains.
                    if (!TextUtils.isEmpty(content)) {
                        try {
                            // optInt gives 0 when is_adult is missing or not numeric. For example,
                            // {"is_adult":1} yields the adult message, while {} yields 0 and the
                            // minor message.
                            int isAdult = new JSONObject(content).optInt("is_adult");
                            // The result dialog is created once, and this dialog is dismissed only
                            // alongside that first creation; later successes reuse the same
                            // RealNameDialog.
                            if (AntiAddiction2Dialog.this.mRealNameDialog == null) {
                                AntiAddiction2Dialog.this.mRealNameDialog = new RealNameDialog(AntiAddiction2Dialog.this.mContext);
                                AntiAddiction2Dialog.this.dismiss();
                            }
                            if (isAdult == 1) {
                                AntiAddiction2Dialog.this.mRealNameDialog.setData(isAdult, "根据您的帐号信息识别，您已成年。");
                            } else {
                                AntiAddiction2Dialog.this.mRealNameDialog.setData(isAdult, "根据您的帐号信息识别，您未成年。");
                            }
                            // Not cancelable, so back and outside touches cannot cancel it, and
                            // the key listener consumes every key by returning true.
                            AntiAddiction2Dialog.this.mRealNameDialog.setCancelable(false);
                            AntiAddiction2Dialog.this.mRealNameDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                    return true;
                                }
                            });
                            AntiAddiction2Dialog.this.mRealNameDialog.show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Only stores the values; they are reported when the close button is pressed.
     */
    public void setText(int is_adult, int status) {
        this.is_adult = is_adult;
        this.status = status;
    }
}
