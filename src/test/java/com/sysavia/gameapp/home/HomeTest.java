/*
 * Exercises the Home tab of MainActivity. open() builds and sets up the activity and takes
 * HomeFragment from R.id.content, list() forces a 1080x4000 layout so rows get view holders, and
 * next() reads the last activity the screen started. The tests cover the game list with its
 * section head and paging, the banner, the recent-games row in the header, the coins and sign-in
 * header logged in and out, offline errors and the refresh after a game closes.
 * AppRunner.afterConsent runs before each test, and tearDown takes any built activity through
 * pause, stop and destroy.
 */
package com.sysavia.gameapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sysavia.gameapp.AppRunner;
import com.sysavia.gameapp.R;
import com.sysavia.gameapp.modle.HomeGameInfo;
import com.sysavia.gameapp.modle.UserInfo;
import com.sysavia.gameapp.ui.MainActivity;
import com.sysavia.gameapp.ui.center.AccountSecurityActivity;
import com.sysavia.gameapp.ui.center.RecentlyPlayActivity;
import com.sysavia.gameapp.ui.home.HomeFragment;
import com.sysavia.gameapp.ui.login.LoginActivity;
import com.sysavia.gameapp.ui.task.PlayActivity;
import com.sysavia.gameapp.ui.task.PlayDetaiActivity;
import com.sysavia.gameapp.ui.task.TaskFragment;
import com.sysavia.gameapp.ui.withdraw.WithdrawMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;


/** Jobs A1-A15: the Home tab of MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set by open(); tearDown uses it to close the activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        AppRunner.afterConsent();
    }

    @After
    public void tearDown() {
        // Null when a test ended before open() built the activity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private HomeFragment open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The cast expects HomeFragment to be the fragment in R.id.content straight after setup.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private RecyclerView list(HomeFragment home) {
        // Measures and lays out on every call, so each query sees the current rows; an unlaid
        // RecyclerView binds no view holders.
        View root = home.getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return root.findViewById(R.id.mRecyclerView);
    }

    /** The header row (banner, recent games) is row 0 of the list; null until the list has laid it out. */
    private View header(HomeFragment home) {
        RecyclerView.ViewHolder row = list(home).findViewHolderForAdapterPosition(0);
        return row == null ? null : row.itemView;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String next() {
        // getNextStartedActivity removes the intent it returns, so each start is seen once, and
        // null means nothing was started since the last read.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private boolean taskTabShown() {
        // The Task tab counts as shown when any added TaskFragment is not hidden; this observes
        // the tab switch through the fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskFragment && !f.isHidden()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void homeListsTheGamesUnderTheirSectionHeadAndARowOpensItsDetail() {
        HomeFragment home = open();
        // More than 1 item means rows beyond the header have arrived.
        AppRunner.idleUntil(() -> list(home).getAdapter().getItemCount() > 1);
        RecyclerView rv = list(home);
        // header row, section head, 10 games of page 1
        assertEquals(12, rv.getAdapter().getItemCount());
        View head = rv.findViewHolderForAdapterPosition(1).itemView;
        // Position 1 is the section head and position 2 the first game.
        assertEquals("精品推荐", text(head, R.id.mTvTitle));
        View first = rv.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("消消乐大师", text(first, R.id.tv_name));
        assertEquals("轻松消除，越玩越上瘾", text(first, R.id.tv_des));
        assertEquals("12873人在玩", text(first, R.id.tv_playNum));

        head.performClick();
        // Tapping the section head starts nothing.
        assertNull(next());
        first.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayDetaiActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the ListBean of game id 1.
        assertEquals(1, ((HomeGameInfo.ListBean) detail.getSerializableExtra("info")).getId());

        // the fragment's view made again shows its header and games again
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        // Detaching and attaching remakes the fragment's view; the wait needs both the 12 rows and
        // the header row back.
        AppRunner.idleUntil(() -> list(home).getAdapter().getItemCount() == 12 && header(home) != null);
    }

    @Test
    public void loadMoreAppendsUntilNoMoreAndRefreshReplacesTheList() throws IOException {
        HomeFragment home = open();
        AppRunner.idleUntil(() -> list(home).getAdapter().getItemCount() == 12);
        SmartRefreshLayout refresh = home.getView().findViewById(R.id.mSmartRefreshLayout);
        // a load-more that the server refuses: the next one asks for the same page
        HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers every path with HTTP 200 and a body whose code is 500, so the app gets a refused
        // reply rather than a network failure.
        busy.createContext("/", exchange -> {
            byte[] body = "{\"code\":500,\"msg\":\"服务器繁忙\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        busy.start();
        // Pointing the app.backend.url property at this server makes the next load-more go to it.
        System.setProperty("app.backend.url", "http://127.0.0.1:" + busy.getAddress().getPort());
        refresh.autoLoadMore();
        // The toast shows the msg from the refused reply.
        AppRunner.idleUntil(() -> "服务器繁忙".equals(AppRunner.toast()) && refresh.getState() == RefreshState.None);
        busy.stop(0);
        // Points the app back at AppRunner's backend.
        System.setProperty("app.backend.url", AppRunner.backend().url());
        refresh.autoLoadMore();
        // 17 = 12 + 5: after the refusal the next load-more asked for page 2 again, which holds 5
        // games.
        AppRunner.idleUntil(() -> list(home).getAdapter().getItemCount() == 17);
        AppRunner.idleUntil(() -> refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        // A third load-more finds nothing more, and the count stays 17.
        AppRunner.idleUntil(() -> "没有更多数据加载啦...".equals(AppRunner.toast()) && refresh.getState() == RefreshState.None);
        assertEquals(17, list(home).getAdapter().getItemCount());
        refresh.autoRefresh();
        // Refresh replaces the rows with header, section head and page 1: 12.
        AppRunner.idleUntil(() -> list(home).getAdapter().getItemCount() == 12);
    }

    @Test
    public void bannerTapAsksForLoginThenOpensTheTaskTab() {
        HomeFragment home = open();
        // Waits until the banner has a click listener as well as a laid-out header.
        AppRunner.idleUntil(() -> header(home) != null && header(home).findViewById(R.id.mIvBanner).hasOnClickListeners());
        header(home).findViewById(R.id.mIvBanner).performClick();
        // Logged out, a banner tap opens login.
        assertEquals(LoginActivity.class.getName(), next());

        AppRunner.newPhoneUser();
        // the seed banner is type 3: MainActivity switches to the Task tab
        header(home).findViewById(R.id.mIvBanner).performClick();
        // Runs the queued tab switch before taskTabShown looks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(taskTabShown());
    }

    @Test
    public void recentRowShowsFourGamesAndMoreOrHidesItsTitleWhenEmpty() {
        UserInfo user = AppRunner.newPhoneUser();
        HomeFragment home = open();
        AppRunner.idleUntil(() -> list(home).getAdapter().getItemCount() > 1);
        // No recent games yet, so the row's title is gone.
        assertEquals(View.GONE, header(home).findViewById(R.id.mTv_header_title).getVisibility());

        Users.play(user, 1, 2, 3, 4, 5);
        // After Users.play with games 1 to 5, pausing and resuming lets Home load its recent row
        // again.
        controller.pause().resume();
        ViewGroup row = header(home).findViewById(R.id.mll_ispaly_layout);
        // Five children: four game tiles, then the more entry at index 4.
        AppRunner.idleUntil(() -> row.getChildCount() == 5);
        assertEquals(View.VISIBLE, header(home).findViewById(R.id.mTv_header_title).getVisibility());
        ViewGroup latest = (ViewGroup) row.getChildAt(0);
        // Each tile holds its image at index 0 and its name at index 1; child 0 is the latest
        // game, id 5.
        assertEquals("2048", ((TextView) latest.getChildAt(1)).getText().toString());
        latest.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(5, ((HomeGameInfo.ListBean) detail.getSerializableExtra("info")).getId());
        ((ViewGroup) row.getChildAt(4)).getChildAt(0).performClick();
        // The more entry opens the recently played screen.
        assertEquals(RecentlyPlayActivity.class.getName(), next());
    }

    @Test
    public void loggedInHeaderShowsCoinsAndSignStateAndItsTapsOpenTheirScreens() {
        UserInfo user = AppRunner.newPhoneUser();
        // Executes the sign task once, so today counts as signed.
        AppRunner.post(user, "/v1/task/execute", "task_flag", "sign", "type", "1");
        HomeFragment home = open();
        View root = home.getView();
        // The earnings text has a leading space; the 18 coins come from that sign-in.
        AppRunner.idleUntil(() -> text(root, R.id.mTvearnings).equals(" 18"));
        // After signing, the button shows the next day's reward of 28 coins.
        assertEquals("明日+28金币", text(root, R.id.mbtn_sign));
        assertEquals(View.GONE, root.findViewById(R.id.mTvUnIsLoginView).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.mllisLoginView).getVisibility());

        // signed today: the sign button does nothing
        root.findViewById(R.id.mbtn_sign).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(next());
        // Neither an activity start nor a tab switch follows.
        assertTrue(!taskTabShown());
        root.findViewById(R.id.mRCImageView).performClick();
        Intent account = shadowOf(main).getNextStartedActivity();
        assertEquals(AccountSecurityActivity.class.getName(), account.getComponent().getClassName());
        // The avatar tap passes the avatar_url extra to the account security screen.
        assertTrue(account.hasExtra("avatar_url"));
        root.findViewById(R.id.mBtnWallet).performClick();
        assertEquals(WithdrawMainActivity.class.getName(), next());
    }

    @Test
    public void loggedOutHeaderAsksForLoginAndALoginLetsTheSignButtonOpenTheTaskTab() {
        HomeFragment home = open();
        View root = home.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.mTvUnIsLoginView).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.mllisLoginView).getVisibility());
        // Logged out, the header shows 0 coins and the 18-coin sign-in offer.
        assertEquals(" 0", text(root, R.id.mTvearnings));
        assertEquals("签到+18金币", text(root, R.id.mbtn_sign));
        root.findViewById(R.id.mRCImageView).performClick();
        // Avatar, login prompt and sign button each open login while logged out.
        assertEquals(LoginActivity.class.getName(), next());
        root.findViewById(R.id.mTvUnIsLoginView).performClick();
        assertEquals(LoginActivity.class.getName(), next());
        root.findViewById(R.id.mbtn_sign).performClick();
        assertEquals(LoginActivity.class.getName(), next());

        UserInfo user = AppRunner.newPhoneUser();
        // A reward video (type 2) earns 10 coins without signing, so the button still offers +18.
        AppRunner.post(user, "/v1/task/execute", "task_flag", "mini_game_app_watch_reward_video", "type", "2");
        // Pause and resume make Home load the header again for the user now logged in.
        controller.pause().resume();
        AppRunner.idleUntil(() -> text(root, R.id.mTvearnings).equals(" 10"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.mllisLoginView).getVisibility());
        assertEquals("签到+18金币", text(root, R.id.mbtn_sign));
        root.findViewById(R.id.mbtn_sign).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Logged in but not signed, the sign button switches to the Task tab.
        assertTrue(taskTabShown());
    }

    @Test
    public void offlineShowsTheErrorPageAndRetryLoadsTheFirstPage() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Cleared before open() so the first load fails at once.
        shadowOf(cm).setActiveNetworkInfo(null);
        HomeFragment home = open();
        View error = home.getView().findViewById(R.id.retry_button);
        assertTrue(error.isShown());
        assertEquals("网络不可用，请检查网络连接", AppRunner.toast());
        // Only the header row remains: 1 item.
        assertEquals(1, list(home).getAdapter().getItemCount());

        shadowOf(cm).setActiveNetworkInfo(online);
        error.performClick();
        AppRunner.idleUntil(() -> list(home).getAdapter().getItemCount() == 12);
        // After a successful retry the error view is hidden again.
        assertTrue(!error.isShown());

        // a load-more that fails offline empties the list; retry starts again from page 1
        shadowOf(cm).setActiveNetworkInfo(null);
        ((SmartRefreshLayout) home.getView().findViewById(R.id.mSmartRefreshLayout)).autoLoadMore();
        // An offline load-more clears the list back to the header row and shows the error view.
        AppRunner.idleUntil(() -> error.isShown() && list(home).getAdapter().getItemCount() == 1);
        shadowOf(cm).setActiveNetworkInfo(online);
        error.performClick();
        AppRunner.idleUntil(() -> list(home).getAdapter().getItemCount() == 12);
        // The section head is back at position 1 after the retry.
        assertEquals("精品推荐", text(list(home).findViewHolderForAdapterPosition(1).itemView, R.id.mTvTitle));
    }

    @Test
    public void returningFromAGameRefreshesTheRecentRow() {
        UserInfo user = AppRunner.newPhoneUser();
        HomeFragment home = open();
        AppRunner.idleUntil(() -> list(home).getAdapter().getItemCount() > 1);
        ViewGroup row = header(home).findViewById(R.id.mll_ispaly_layout);
        assertEquals(0, row.getChildCount());

        HomeGameInfo.ListBean game = new HomeGameInfo.ListBean(false, null);
        // A bare ListBean with an id and a name is enough to start the play screen.
        game.setId(7);
        game.setName("俄罗斯方块");
        ActivityController<PlayActivity> play = Robolectric.buildActivity(PlayActivity.class,
                new Intent(main, PlayActivity.class).putExtra("info", game)).setup();
        // the online heartbeat after a minute records the game as played
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Polls the server's game list, page 1 with 8 per page, until it holds this one game, so
        // the play is recorded before the screen closes.
        AppRunner.idleUntil(() -> JsonParser.parseString(AppRunner.post(user, "/v1/user/game-list", "page", "1", "pagesize", "8"))
                .getAsJsonObject().getAsJsonArray("list").size() == 1);
        // Destroying the play screen is what makes Home load its recent row again.
        play.pause().stop().destroy();
        AppRunner.idleUntil(() -> row.getChildCount() == 1);
        // The one tile shows the played game's name at child index 1.
        assertEquals("俄罗斯方块", ((TextView) ((ViewGroup) row.getChildAt(0)).getChildAt(1)).getText().toString());
    }
}
