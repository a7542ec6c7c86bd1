/*
 * Robolectric tests for the withdrawal screens: the audit page, the records list, the order detail
 * in each status, the FAQ links and the success page. Each test starts the fixture, logs in as the
 * demo account, and takes an order number from Fixture.order where it needs one. It then builds
 * the activity under test with the extras its caller would pass. Screens filled from the server
 * are read only after AppRunner.idleUntil sees their loaded text; the detail helper at the end
 * does this for every detail page.
 */
package com.sysavia.gameapp.withdraw;

import static com.sysavia.gameapp.withdraw.Fixture.row;
import static com.sysavia.gameapp.withdraw.Fixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sysavia.gameapp.AppRunner;
import com.sysavia.gameapp.R;
import com.sysavia.gameapp.modle.UserInfo;
import com.sysavia.gameapp.ui.center.FeedBackActivity;
import com.sysavia.gameapp.ui.withdraw.WidthdrawAuditActivity;
import com.sysavia.gameapp.ui.withdraw.WithdrawDetailActivity;
import com.sysavia.gameapp.ui.withdraw.WithdrawOnsuccessActivity;
import com.sysavia.gameapp.ui.withdraw.WithdrawRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WithdrawOrderTest {
    private UserInfo user;

    @Before
    public void setUp() {
        Fixture.start();
        // The logged-in UserInfo is kept because Fixture.order needs it to produce an order
        // number.
        user = AppRunner.login("demo", "demo123");
    }

    @Test
    public void auditOpensTheDetailOfThatOrder() throws Exception {
        String sn = Fixture.order(user);
        // The extras WithdrawMainNextActivity puts from withdraw/order's answer.
        Intent intent = new Intent(Fixture.host, WidthdrawAuditActivity.class).putExtra("status", "0")
                .putExtra("sn", sn).putExtra("cny", "1.00").putExtra("nickname", "微信小明");
        // setup() takes the activity through create, start and resume, so its views are already
        // filled from the extras when the assertions run.
        WidthdrawAuditActivity audit = Robolectric.buildActivity(WidthdrawAuditActivity.class, intent).setup().get();
        assertEquals("1.00", text(audit, R.id.mTvcny));
        audit.findViewById(R.id.mBtnFinsh).performClick();
        // One click on the finish button must both finish the audit page and start the detail
        // page; getNextStartedActivity returns the intent that Robolectric recorded.
        assertTrue(audit.isFinishing());
        Intent opened = shadowOf(audit).getNextStartedActivity();
        assertEquals(WithdrawDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The detail is rebuilt from the exact intent the audit page sent, so this checks that the
        // sn extra survives the hand-off.
        WithdrawDetailActivity detail = detail(opened);
        assertEquals(sn, text(detail, R.id.mTvsn));
        assertEquals("审核中", text(detail, R.id.mTvstatus));
    }

    @Test
    public void recordsListTheOrdersAndATapOpensItsDetail() throws Exception {
        String sn = Fixture.order(user);
        WithdrawRecordActivity records = Robolectric.setupActivity(WithdrawRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.mRecyclerView);
        // The list fills after the activity starts, so rows exist only once the adapter reports at
        // least one item.
        AppRunner.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        View first = row(records, R.id.mRecyclerView, 0);
        assertEquals("微信提现", ((TextView) first.findViewById(R.id.tv_packet_record_intro)).getText().toString());
        // The 10000-coin order maps to 1.00, and the row appends 元 to it, unlike the audit page's
        // bare "1.00".
        assertEquals("1.00元", ((TextView) first.findViewById(R.id.tv_packet_record_amount)).getText().toString());
        assertEquals("审核中", ((TextView) first.findViewById(R.id.tv_packet_record_status)).getText().toString());
        first.performClick();
        Intent intent = shadowOf(records).getNextStartedActivity();
        assertEquals(WithdrawDetailActivity.class.getName(), intent.getComponent().getClassName());
        // A row tap must carry the order's sn, because the detail page loads the order by that
        // number.
        assertEquals(sn, intent.getStringExtra("sn"));

        // One page only (fewer than 10 orders): loading more asks nothing.
        SmartRefreshLayout layout = records.findViewById(R.id.msmartRefreshLayout);
        // The wait needs both the no-more-data toast and the layout back in RefreshState.None, so
        // a load-more left spinning keeps the condition false.
        layout.autoLoadMore();
        AppRunner.idleUntil(() -> "无更多加载数据".equals(AppRunner.toast()) && layout.getState() == RefreshState.None);

        // a refresh the server refuses ends too
        AppRunner.expireLogin();
        layout.autoRefresh();
        AppRunner.idleUntil(() -> "登录已失效，请重新登录".equals(AppRunner.toast()) && layout.getState() == RefreshState.None);
    }

    @Test
    public void detailShowsEachStatus() throws Exception {
        String sn = Fixture.order(user);
        WithdrawDetailActivity pending = detail(new Intent().putExtra("sn", sn));
        assertEquals("审核中", text(pending, R.id.mTvstatus));
        // The nickname text, including the space before the closing bracket, is compared exactly
        // as the page formats it.
        assertEquals("微信(微信小明 )", text(pending, R.id.mTvnickname));
        // Worked example: 10000 coins give 1.00, and a 0.00元 fee leaves an amount of 1.00元.
        assertEquals("10000金币", text(pending, R.id.mTvscore));
        assertEquals("1.00", text(pending, R.id.mTvCny));
        assertEquals("0.00元", text(pending, R.id.tv_fee));
        assertEquals("1.00元", text(pending, R.id.tv_amount));

        // A fresh detail is built after each audit so that the page loads the order's new status.
        AppRunner.backend().audit(sn, 1, "");
        WithdrawDetailActivity paid = detail(new Intent().putExtra("sn", sn));
        assertEquals("提现成功", text(paid, R.id.mTvstatus));
        // A paid order has no reason, so the reason view stays INVISIBLE and keeps its space.
        assertEquals(View.INVISIBLE, paid.findViewById(R.id.mTvreason).getVisibility());

        AppRunner.backend().audit(sn, 2, "微信账户异常");
        WithdrawDetailActivity refused = detail(new Intent().putExtra("sn", sn));
        assertEquals("提现失败", text(refused, R.id.mTvstatus));
        assertEquals(View.VISIBLE, refused.findViewById(R.id.mTvreason).getVisibility());
        assertEquals("失败原因：微信账户异常", text(refused, R.id.mTvreason));
    }

    @Test
    public void faqOpensFromDetailAndRecordsAndADetailWithoutOrderNumberSaysSo() {
        // Started with no sn extra, the detail page toasts during setup.
        WithdrawDetailActivity detail = Robolectric.setupActivity(WithdrawDetailActivity.class);
        assertEquals("查无订单号！！！！", AppRunner.toast());
        detail.findViewById(R.id.btn_question).performClick();
        Intent faq = shadowOf(detail).getNextStartedActivity();
        // The detail page and the records page link the FAQ on different hosts, and each URL is
        // pinned separately.
        assertEquals("https://service.example/v1/web/withdraw-faq", faq.getStringExtra("feedback_url"));
        WithdrawRecordActivity records = Robolectric.setupActivity(WithdrawRecordActivity.class);
        records.findViewById(R.id.mBtnQuestion).performClick();
        assertEquals("https://games.example/v1/web/withdraw-faq",
                shadowOf(records).getNextStartedActivity().getStringExtra("feedback_url"));

        // The intent from the detail page is replayed into FeedBackActivity to check that the page
        // is titled 常见问题.
        FeedBackActivity page = Robolectric.buildActivity(FeedBackActivity.class, faq).setup().get();
        assertEquals("常见问题", page.toolbar.getTitle().toString());
    }

    @Test
    public void successPageShowsWhatItsExtrasCarry() {
        // Here status is an int extra, unlike the string "0" that the audit page receives.
        Intent paid = new Intent().putExtra("status", 1).putExtra("nickname", "微信小明").putExtra("cny", "1.00");
        WithdrawOnsuccessActivity page = Robolectric.buildActivity(WithdrawOnsuccessActivity.class, paid).setup().get();
        assertEquals("提现成功", text(page, R.id.mTvstatus));
        assertEquals("1.00", text(page, R.id.mTvcny));
        assertEquals("已提现至您的微信账户（微信小明），请尽快领取。", text(page, R.id.mTvnickname));
        assertEquals(View.VISIBLE, page.findViewById(R.id.mTvnickname).getVisibility());

        // With no extras the page shows the pending state and removes the nickname line entirely
        // (GONE rather than INVISIBLE).
        WithdrawOnsuccessActivity pending = Robolectric.buildActivity(WithdrawOnsuccessActivity.class, new Intent()).setup().get();
        assertEquals("审核中", text(pending, R.id.mTvstatus));
        assertEquals(View.GONE, pending.findViewById(R.id.mTvnickname).getVisibility());
        pending.findViewById(R.id.mBtnFinsh).performClick();
        assertTrue(pending.isFinishing());
    }

    /**
     * Builds a detail page for the intent and returns it only once mTvstatus has text, which marks
     * the order as loaded; callers may then read any field.
     */
    private static WithdrawDetailActivity detail(Intent intent) {
        WithdrawDetailActivity d = Robolectric.buildActivity(WithdrawDetailActivity.class, intent).setup().get();
        AppRunner.idleUntil(() -> text(d, R.id.mTvstatus).length() > 0);
        return d;
    }
}
