/*
 * Tests the wallet screen: its header summary, the paged coin records listed under it, recovery
 * after a refused and after an offline load-more, and the withdraw button. setUp creates a new
 * user, earns coins through 11 walk-exchange tasks and only then opens WalletActivity, so each
 * test starts with 11 coins and 11 records, one more than a page. Tests read the summary through
 * the adapter's header view and the records through the RecyclerView.
 */
package com.sysavia.gameapp.center;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sysavia.gameapp.AppRunner;
import com.sysavia.gameapp.R;
import com.sysavia.gameapp.modle.UserInfo;
import com.sysavia.gameapp.ui.center.WalletActivity;
import com.sysavia.gameapp.ui.withdraw.WithdrawMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.core.prefs.SpUtils;
import okhttp3.Dispatcher;

/** Jobs 16-18: the wallet summary, its coin records and the way to withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    /**
     * Created last in setUp, after all records exist, so its first load already sees them.
     */
    private WalletActivity wallet;
    /**
     * Kept so a test can store it again as the logged-in user after expireLogin.
     */
    private UserInfo user;

    @Before
    public void setUp() {
        AppRunner.backend();
        // 11 step exchanges of 1 coin each: 11 records, two pages of 10
        user = AppRunner.newWechatUser();
        for (int i = 1; i <= 11; i++) {
            // walk_count grows 100 per round, up to 1100 in round 11, and each round posts one
            // exchange right after it.
            AppRunner.post(user, "/v1/task/walk", "walk_count", String.valueOf(100 * i));
            AppRunner.post(user, "/v1/task/execute", "task_flag", "mini_game_app_walk_exchange", "type", "1");
        }
        wallet = Robolectric.setupActivity(WalletActivity.class);
    }

    private String header(int id) {
        // The summary lives in the adapter's header view, not in the activity layout, so the
        // lookup starts there.
        return ((TextView) wallet.getHeaderView().findViewById(id)).getText().toString();
    }

    private RecyclerView list() {
        return wallet.findViewById(R.id.mRecyclerView);
    }

    @Test
    public void summaryComesFromWalletInfo() {
        // Waits because the summary arrives asynchronously; balance, earnings and accumulated
        // earnings all read 11 after 11 one-coin exchanges.
        AppRunner.idleUntil(() -> header(R.id.MTvbalance).equals("11"));
        assertEquals("11", header(R.id.mTvearnings));
        assertEquals("11", header(R.id.mTvAccumulatedearnings));
        // 11 coins at 10000 coins per yuan is 0.0011 yuan, shown to two decimals as 0.00.
        assertEquals("≈ 0.00 元（10000金币=1元）", header(R.id.mTvcny));
    }

    @Test
    public void coinRecordsListUnderTheirSectionAndPage() {
        // summary header + "金币明细" section + 10 records
        AppRunner.idleUntil(() -> list().getAdapter().getItemCount() == 12);
        list().measure(0, 0);
        // The tall layout leaves room to bind position 2, the first record after the header and
        // the section row.
        list().layout(0, 0, 1080, 5000);
        TextView amount = list().findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_packet_record_amount);
        // Each record is a one-coin exchange, shown as +1.
        assertEquals("+1", amount.getText().toString());

        ((SmartRefreshLayout) wallet.findViewById(R.id.mSmartRefreshLayout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Page 2 adds the 11th record: 12 + 1 = 13 items.
        AppRunner.idleUntil(() -> list().getAdapter().getItemCount() == 13);
    }

    @Test
    public void aFailedLoadMoreEndsItsSpinnerAndRetryLoadsTheFirstPageAgain() {
        AppRunner.idleUntil(() -> list().getAdapter().getItemCount() == 12);
        SmartRefreshLayout layout = wallet.findViewById(R.id.mSmartRefreshLayout);
        AppRunner.expireLogin();
        layout.autoLoadMore();
        // The refused page 2 must show the login-expired toast and leave the layout in None.
        AppRunner.idleUntil(() -> "登录已失效，请重新登录".equals(AppRunner.toast()) && layout.getState() == RefreshState.None);

        // offline, page 2 fails again onto the error page; its retry replaces the list with page 1
        SpUtils.putObject(wallet, "userinfo", user);
        ConnectivityManager cm = (ConnectivityManager) wallet.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the connection can be restored after the offline step.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        layout.autoLoadMore();
        AppRunner.idleUntil(() -> wallet.findViewById(R.id.error_text).isShown());
        shadowOf(cm).setActiveNetworkInfo(online);
        wallet.findViewById(R.id.retry_button).performClick();
        Dispatcher http = OkGo.getInstance().getOkHttpClient().dispatcher();
        // The dispatcher having no running calls, as well as the None state, shows the retry's
        // request has finished, not just that the spinner stopped.
        AppRunner.idleUntil(() -> http.runningCallsCount() == 0 && layout.getState() == RefreshState.None);
        // Runs the queued main-thread callbacks so the response reaches the adapter before the
        // count is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Header, section and page 1's 10 records: the retry replaced the list rather than
        // appending to it.
        assertEquals(12, list().getAdapter().getItemCount());
        layout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A load-more after the retry still reaches page 2, giving 13 items.
        AppRunner.idleUntil(() -> list().getAdapter().getItemCount() == 13);
    }

    @Test
    public void withdrawButtonOpensWithdrawal() {
        wallet.getHeaderView().findViewById(R.id.btnWallet).performClick();
        // Withdrawal is started for a result, with request code 100.
        ShadowActivity.IntentForResult next = shadowOf(wallet).getNextStartedActivityForResult();
        assertEquals(WithdrawMainActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(100, next.requestCode);
    }
}
