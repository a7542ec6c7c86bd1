package com.sysavia.gameapp.withdraw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavia.gameapp.AppRunner;
import com.sysavia.gameapp.R;
import com.sysavia.gameapp.modle.UserInfo;
import com.sysavia.gameapp.ui.withdraw.WithdrawMainActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


/** Withdrawal tests' helpers: a host screen, an order placed through the backend stand-in, and taps on the screens. */
final class Fixture {
    static Activity host;

    /** A fresh host activity. */
    static void start() {
        AppRunner.backend();
        host = Robolectric.setupActivity(Activity.class);
    }

    /** Places an order of item 2 (10000 coins) for the stored user and gives its number. */
    static String order(UserInfo u) throws Exception {
        String token = new JSONObject(AppRunner.post(u, "/v1/withdraw/pre-order",
                "item_id", "2", "method", "wechat", "captcha_token", "t")).getString("pre_order_token");
        return new JSONObject(AppRunner.post(u, "/v1/withdraw/order",
                "item_id", "2", "method", "wechat", "pre_order_token", token)).getString("sn");
    }

    /** Opens the withdraw home and waits for its rules (withdraw/info, then item-info). */
    static WithdrawMainActivity openMain() {
        WithdrawMainActivity main = Robolectric.setupActivity(WithdrawMainActivity.class);
        AppRunner.idleUntil(() -> text(main, R.id.mTvcontent).length() > 0);
        return main;
    }

    static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    static View row(Activity a, int listId, int pos) {
        RecyclerView list = a.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Taps the amount at pos and waits for its rules. */
    static void pickAmount(WithdrawMainActivity main, int pos, String score) {
        row(main, R.id.recyclerView, pos).performClick();
        AppRunner.idleUntil(() -> text(main, R.id.mTvcontent).contains(score + "金币"));
    }

    /** "立即提现", then passes the captcha stand-in. */
    static void withdraw(WithdrawMainActivity main) {
        main.findViewById(R.id.mBtnTiXian).performClick();
        ViewGroup captcha = ShadowDialog.getLatestDialog().findViewById(R.id.mRelDXCaptchaView);
        captcha.getChildAt(0).performClick();
    }

    /** The screen main started for a result once the request answered. */
    static Intent started(Activity a) {
        AppRunner.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private Fixture() {
    }
}
