/*
 * Base class for the app's screens. It stores itself in the activity field, which the helpers use
 * as their context, and builds the common request parameters. Those parameters merge app
 * constants, device data, a fresh nonce and timestamp, and the stored user's id and token when a
 * user is saved. onDestroy undoes the setup: it removes the screen from AppManager, cancels any
 * countdown and cancels OkGo requests tagged with this screen. onPause and onResume report to
 * MobclickAgent, and a touch that reaches the activity hides the soft keyboard.
 */
package com.sysavia.gameapp.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.sysavia.gameapp.R;
import com.sysavia.gameapp.modle.UserInfo;
import com.sysavia.gameapp.utils.AppManager;
import com.sysavia.gameapp.walle.ChannelUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;

import app.core.Constants;
import ads.ToastUtil;
import app.core.utils.DeviceInfo;
import app.core.util.DimenUtil;
import app.util.SignUtil;
import app.core.utils.NetworkUtils;
import lib.game.core.util.SdkConfig;
import app.core.prefs.SpUtils;
import app.core.utils.TimeFormatter;

import java.util.Map;
import java.util.TreeMap;

/**
 * Base screen. onCreate registers it with AppManager, inflates getLayoutId(), applies the status
 * bar style, makes the toolbar's navigation icon finish the screen (a screen's own listener set in
 * initView or initListener replaces this) and runs initView, initData and initListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Activity activity;
    public Toolbar toolbar;
    /**
     * Holds the countdown started by startCountDown so that onDestroy can cancel it; it stays null
     * until the first call.
     */
    public SdkConfig countDownTimer;


    /**
     * Math.random() is in [0,1), so (r*9+1)*100000 falls in [100000,1000000) and the cast gives a
     * six-digit number from 100000 to 999999. That number is appended to the timestamp and app
     * key, and the whole string is MD5-hashed into hex.
     */
    public static String generateNonceStr() {
        int randomNumber = (int)((Math.random() * 9 + 1) * 100000);
        String rawNumber = TimeFormatter.getTimestamp() + Constants.appKey + randomNumber;
        return SignUtil.md5Hex(rawNumber);
    }


    public void showToast(String message){
        ToastUtil.showShort(activity.getApplicationContext(),message);
    }

    public UserInfo getUserInfo() {
        return SpUtils.getObject(activity, "userinfo", UserInfo.class);
    }

    /**
     * Counts down 60 seconds in one-second ticks against the given TextView, using the retry
     * string resource.
     */
    public void startCountDown(TextView textView) {
        countDownTimer = new SdkConfig(60 * 1000, 1000, textView, R.string.retry_get_captcha);
        countDownTimer.start();
    }

    /**
     * 构建通用请求参数
     */
    public Map<String, String> buildRequestParams() {
        // A TreeMap iterates its keys in sorted order, so the map's order depends on key names and
        // not on the order of the put calls below.
        Map<String, String> params = new TreeMap<>();
        params.put("appkey", Constants.appKey);
        params.put("pos_id", ChannelUtils.INSTANCE.getPiciNo(activity) + "");
        params.put("device_id", Constants.deviceId);
        params.put("os", "android");
        params.put("os_version", DeviceInfo.INSTANCE.getOsVersion());
        params.put("nonce_str", generateNonceStr());
        // This timestamp is read separately from the one hashed into nonce_str, so the two can
        // differ.
        params.put("timestamp", TimeFormatter.getTimestamp() + "");
        params.put("app_version", Constants.appVersion);
        // Sent as width*height, e.g. "1080*1920".
        params.put("resolution", DimenUtil.getScreenWidth(activity) + "*" + DimenUtil.getScreenHeight(activity));
        // user_id and user_token are added only when a stored user exists. Each getUserInfo()
        // call reads storage again.
        if (getUserInfo() != null) {
            params.put("user_id", getUserInfo().getUser_id());
            params.put("user_token", getUserInfo().getUser_token());
        }
        params.put("game_id", Constants.gameId);
        return params;
    }

    /** 布局文件id */
    public abstract int getLayoutId();

    public void initComponents() {
        initView();
        initData();
        initListener();
    }

    public void initView() {}

    public void initData() {}

    public void initListener() {}

    /**
     * Dark status-bar icons, the primary-dark colour, and content padded so it starts below the
     * system bars. Subclasses can override this to change the style.
     */
    public void setStatusBar() {
        ImmersionBar
                .with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.colorPrimaryDark)
                .fitsSystemWindows(true)
                // 初始化
                .init();
    }

    /**
     * Returns false with a toast when there is no network. Otherwise it returns true only if a
     * stored user exists, and shows no message when none is saved.
     */
    public boolean isNetworkAndLogin() {
        if (!NetworkUtils.INSTANCE.isNetworkAvailable(activity)) {
            showToast("网路不可用，请检查网络设置");
            return false;
        }
        return getUserInfo() != null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.Companion.getInstance().addActivity(this);
        // Set before setContentView and the init hooks, because showToast, getUserInfo and
        // buildRequestParams all go through this field.
        activity = this;
        setContentView(getLayoutId());
        this.toolbar = findViewById(R.id.toolbar);
        setStatusBar();

        // The toolbar is null when the layout has no view with the toolbar id, and then no back
        // handling is set.
        if (this.toolbar != null) {
            this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity.this.finish();
                }
            });
        }
        initComponents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppManager.Companion.getInstance().finishActivity(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Cancels OkGo requests whose tag is this activity, so their callbacks no longer reach a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no view consumed reach the activity. On ACTION_DOWN with a focused
        // view, the keyboard is hidden. Every event is reported as handled by returning true.
        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN && getCurrentFocus() != null &&
                getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return true;
    }
}
