/*
 * Robolectric tests of the withdrawal flow. WithdrawMainActivity shows coins, pay channels and
 * amounts; a captcha leads to WithdrawMainNextActivity for confirmation, and confirming opens
 * WidthdrawAuditActivity. Each test calls Fixture.start and then logs in one kind of account: the
 * demo account with enough coins, a low-balance one, or a brand-new QQ or phone account. The
 * server's answers therefore decide what each screen shows. Taps go through Fixture helpers, and
 * waits idle the looper until texts, dialogs or started intents appear. Started intents are
 * replayed by building the next activity with them, and results return through receiveResult.
 */
package com.sysavia.gameapp.withdraw;

import static com.sysavia.gameapp.withdraw.Fixture.row;
import static com.sysavia.gameapp.withdraw.Fixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavia.gameapp.AppRunner;
import com.sysavia.gameapp.R;
import com.sysavia.gameapp.modle.PayMethodInfo;
import com.sysavia.gameapp.modle.UserInfo;
import com.sysavia.gameapp.ui.center.RealNameActivity;
import com.sysavia.gameapp.ui.withdraw.WidthdrawAuditActivity;
import com.sysavia.gameapp.ui.withdraw.WithdrawMainActivity;
import com.sysavia.gameapp.ui.withdraw.WithdrawMainNextActivity;
import com.sysavia.gameapp.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WithdrawMainTest {

    @Before
    public void setUp() {
        // Starts the backend and a plain host Activity, which later tests use as the context for
        // hand-built intents.
        Fixture.start();
    }

    @Test
    public void homeShowsCoinsChannelAmountsAndTheFirstAmountsRules() {
        // A new QQ account has 0 coins, so the default amount's balance rule is unmet.
        AppRunner.newQqUser();
        WithdrawMainActivity main = Fixture.openMain();
        assertEquals("0", text(main, R.id.mTvscore));
        assertEquals("≈0.00元", text(main, R.id.mTVCny));
        assertEquals("微信", ((TextView) row(main, R.id.mPayrecyclerView, 0).findViewById(R.id.tv_pay_name)).getText().toString());
        // Four amounts are offered. The first, 0.30元 for 3000 coins, is selected by default and
        // its rules load without a tap.
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        TextView first = row(main, R.id.recyclerView, 0).findViewById(R.id.tv_price);
        assertEquals("0.30元", first.getText().toString());
        assertTrue(first.isSelected());
        assertEquals("3000金币", text(main, R.id.mTvsumSor));
        assertTrue(text(main, R.id.mTvcontent).contains("3000金币"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mllWithdraw).getVisibility());
        // mRecyclerView lists the selected amount's conditions; its first row is the balance
        // threshold.
        assertEquals("金币余额满3000", ((TextView) row(main, R.id.mRecyclerView, 0)).getText().toString());
        // 0 coins: the item is not allowed, so the button takes no taps.
        assertFalse(main.findViewById(R.id.mBtnTiXian).isClickable());
    }

    @Test
    public void pickingAnAmountLoadsItsRulesAndPickingTheChannelKeepsIt() {
        // The demo account holds enough for item 2 (10000 coins), so the button becomes clickable
        // once that amount is picked.
        AppRunner.login("demo", "demo123");
        WithdrawMainActivity main = Fixture.openMain();
        // pickAmount waits until the rules text names 10000金币, which means the item-info answer
        // for position 1 has arrived.
        Fixture.pickAmount(main, 1, "10000");
        assertEquals("10000金币", text(main, R.id.mTvsumSor));
        assertTrue(((TextView) row(main, R.id.recyclerView, 1).findViewById(R.id.tv_price)).isSelected());
        assertFalse(((TextView) row(main, R.id.recyclerView, 0).findViewById(R.id.tv_price)).isSelected());
        // The 10000-coin amount has a single condition row.
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        assertTrue(main.findViewById(R.id.mBtnTiXian).isClickable());
        // Tapping the already selected WeChat channel keeps it, so the started intent still
        // carries method wechat.
        row(main, R.id.mPayrecyclerView, 0).performClick();
        Fixture.withdraw(main);
        Intent next = Fixture.started(main);
        // Position 1 in the amount list maps to item_id 2, the same item Fixture.order places.
        assertEquals("2", next.getStringExtra("item_id"));
        assertEquals("wechat", next.getStringExtra("method"));
    }

    @Test
    public void withdrawPassesTheCaptchaAndOpensTheConfirmScreen() {
        AppRunner.login("demo", "demo123");
        WithdrawMainActivity main = Fixture.openMain();
        Fixture.pickAmount(main, 1, "10000");
        Fixture.withdraw(main);
        Intent intent = Fixture.started(main);
        assertEquals(WithdrawMainNextActivity.class.getName(), intent.getComponent().getClassName());
        // The captured intent is replayed to build the confirm screen that the home screen asked
        // for.
        WithdrawMainNextActivity next = Robolectric.buildActivity(WithdrawMainNextActivity.class, intent).setup().get();
        // 10000 coins convert to 1.00元 with no fee, and the demo account is already authorised
        // with WeChat.
        assertEquals("1.00元", text(next, R.id.mTvcny));
        assertEquals("0.00元", text(next, R.id.mtv_fee));
        assertEquals("已授权", text(next, R.id.mBtnstatus));
        assertEquals("微信小明", text(next, R.id.mTvnickname));
    }

    @Test
    public void withoutPhoneOrRealNameTheBindDialogLeadsToTheRightPage() {
        // New accounts have no coins; performClick passes the off button, and the server checks
        // the phone and the real name before the coins.
        String[][] cases = {{"qq", "绑定手机号", "/v1/web/bind-mobile"}, {"phone", "实名认证", "/v1/web/real-name"}};
        // Each case uses a new account that lacks one requirement: the QQ-made one has no phone,
        // and the phone-made one has no real name. The bind button then opens RealNameActivity
        // with the matching title and web path.
        for (String[] c : cases) {
            if (c[0].equals("qq")) AppRunner.newQqUser(); else AppRunner.newPhoneUser();
            WithdrawMainActivity main = Fixture.openMain();
            Fixture.withdraw(main);
            // Waits on the dialog's class because the captcha dialog is the latest one until the
            // server answers.
            AppRunner.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof com.sysavia.gameapp.view.BindPhoneDialog);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.mBtnBind).performClick();
            assertFalse(dialog.isShowing());
            // getNextStartedActivity removes the intent it returns, so each loop pass reads only
            // the page its own tap started.
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(RealNameActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(c[1], page.getStringExtra("title"));
            assertTrue(page.getStringExtra("url").endsWith(c[2]));
        }
    }

    @Test
    public void withNotEnoughCoinsTheButtonIsOffAndThePreOrderIsRefused() {
        // player2 lacks the coins for the default amount, so the button starts unclickable.
        AppRunner.login("player2", "player123");
        WithdrawMainActivity main = Fixture.openMain();
        assertFalse(main.findViewById(R.id.mBtnTiXian).isClickable());
        // performClick passes the off button: the server refuses too.
        Fixture.withdraw(main);
        // The server refuses the pre-order with a toast, and no confirm screen is started.
        AppRunner.idleUntil(() -> "金币不足".equals(AppRunner.toast()));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void authorisingWechatBindsItForThePayout() throws ReflectiveOperationException {
        UserInfo u = AppRunner.login("demo", "demo123");
        // The confirm screen is built directly from a hand-made PayMethodInfo rather than through
        // the home screen, and it starts unauthorised.
        Intent intent = new Intent(Fixture.host, WithdrawMainNextActivity.class)
                .putExtra("info", new PayMethodInfo("t", "1.00", "wechat", 0, "", "", "0.00", "1.00"))
                .putExtra("item_id", "2").putExtra("method", "wechat");
        WithdrawMainNextActivity next = Robolectric.buildActivity(WithdrawMainNextActivity.class, intent).setup().get();
        assertEquals("去授权  ", text(next, R.id.mBtnstatus));
        // Withdrawing before authorising is blocked with a toast.
        next.findViewById(R.id.mTvTixian).performClick();
        assertEquals("请先授权微信", AppRunner.toast());
        next.findViewById(R.id.mBtnstatus).performClick();
        // Without WeChat installed, the authorise button only raises a toast.
        assertEquals("您的设备未安装微信客户端", AppRunner.toast());

        AppRunner.installWechat();
        next.findViewById(R.id.mBtnstatus).performClick();
        // Hands an auth code built from the user id back to the screen. The status turns 已授权 once
        // the bind request answers.
        AppRunner.wechatAuthorises(next, "code-" + u.getUser_id());
        AppRunner.idleUntil(() -> text(next, R.id.mBtnstatus).equals("已授权"));
        assertEquals("微信小明", text(next, R.id.mTvnickname));
    }

    @Test
    public void aDeniedOrCancelledAuthorisationBindsNothingAndAShareIsToasted() {
        AppRunner.login("demo", "demo123");
        Intent intent = new Intent(Fixture.host, WithdrawMainNextActivity.class)
                .putExtra("info", new PayMethodInfo("t", "1.00", "wechat", 0, "", "", "0.00", "1.00"));
        WithdrawMainNextActivity next = Robolectric.buildActivity(WithdrawMainNextActivity.class, intent).setup().get();
        // A denied and a cancelled answer each raise their own toast and bind nothing.
        wechatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED);
        assertEquals("微信授权被拒绝", AppRunner.toast());
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("微信授权取消", AppRunner.toast());
        // Runs pending main-looper work so that any status update would have landed before the
        // button text is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("去授权  ", text(next, R.id.mBtnstatus));

        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        // A share response with ERR_OK takes a different branch of handleResp and toasts success
        // instead of binding.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().handleResp(shared);
        assertEquals("分享成功", AppRunner.toast());
    }

    @Test
    public void confirmingPlacesTheOrderOpensTheAuditAndTheHomeReloads() {
        AppRunner.login("demo", "demo123");
        WithdrawMainActivity main = Fixture.openMain();
        // The starting balance is kept so the 10000-coin deduction can be checked after the
        // reload.
        int before = Integer.parseInt(text(main, R.id.mTvscore));
        Fixture.pickAmount(main, 1, "10000");
        Fixture.withdraw(main);
        Intent intent = Fixture.started(main);
        WithdrawMainNextActivity next = Robolectric.buildActivity(WithdrawMainNextActivity.class, intent).setup().get();
        // Confirming places the order, opens the audit screen with the amount, and finishes the
        // confirm screen with result code 100.
        next.findViewById(R.id.mTvTixian).performClick();
        Intent audit = Fixture.started(next);
        assertEquals(WidthdrawAuditActivity.class.getName(), audit.getComponent().getClassName());
        assertEquals("1.00", audit.getStringExtra("cny"));
        assertTrue(next.isFinishing());
        assertEquals(100, shadowOf(next).getResultCode());

        // Hands the confirm screen's result back to the home screen, which reloads its data from
        // the server.
        shadowOf(main).receiveResult(intent, 100, shadowOf(next).getResultIntent());
        // For example, a balance of 15000 before the order must reload as 5000.
        AppRunner.idleUntil(() -> text(main, R.id.mTvscore).equals(String.valueOf(before - 10000)));
        // the reload selects the first amount again, highlighted as its coins line says
        assertTrue(((TextView) row(main, R.id.recyclerView, 0).findViewById(R.id.tv_price)).isSelected());
        assertFalse(((TextView) row(main, R.id.recyclerView, 1).findViewById(R.id.tv_price)).isSelected());
        assertEquals("3000金币", text(main, R.id.mTvsumSor));
        // The home screen also sets result 100 for whichever screen opened it.
        assertEquals(100, shadowOf(main).getResultCode());
    }

    /** WeChat hands its answer to WXEntryActivity. */
    static void wechatAnswers(int errCode) {
        // AppRunner.fromWechat wraps the auth response in an intent. Starting WXEntryActivity with
        // that intent delivers it the way WeChat would.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        Robolectric.buildActivity(WXEntryActivity.class, AppRunner.fromWechat(resp)).setup();
    }
}
