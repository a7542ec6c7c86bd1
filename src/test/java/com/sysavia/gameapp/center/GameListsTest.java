/*
 * Drives the favourites and recently-played list screens under Robolectric, checking that rows
 * arrive a page at a time, that load-more and pull-to-refresh change the adapter's rows, and that
 * refused or offline requests end on the error or empty view. The helpers find the list, trigger
 * the refresh layout, seed twelve played games and tap row 0. Each test logs in or creates a user
 * before it builds a screen, because the screens start loading as soon as setupActivity creates
 * them.
 */
package com.sysavia.gameapp.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sysavia.gameapp.AppRunner;
import com.sysavia.gameapp.R;
import com.sysavia.gameapp.modle.HomeGameInfo;
import com.sysavia.gameapp.modle.UserInfo;
import com.sysavia.gameapp.ui.center.CollectionActivity;
import com.sysavia.gameapp.ui.center.RecentlyPlayActivity;
import com.sysavia.gameapp.ui.task.PlayActivity;
import com.sysavia.gameapp.ui.task.PlayDetaiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.core.prefs.SpUtils;

/** Jobs 14-15: favourites and recently played, paged lists. */
@RunWith(RobolectricTestRunner.class)
public class GameListsTest {

    @Before
    public void setUp() {
        // Called before each test; the logins and posts in the tests then go to the backend
        // AppRunner sets up here.
        AppRunner.backend();
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.mRecyclerView);
    }

    /**
     * Starts a load-more when loadMore is true and a pull-to-refresh otherwise. It then advances
     * the main looper clock by two seconds so the layout's delayed auto-trigger and queued
     * main-thread work run. Callers that need the server's reply still wait with
     * AppRunner.idleUntil afterwards.
     */
    private static void pull(Activity a, boolean loadMore) {
        SmartRefreshLayout layout = a.findViewById(R.id.mSmartRefreshLayout);
        if (loadMore) {
            layout.autoLoadMore();
        } else {
            layout.autoRefresh();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Gives the list a 1080x1920 layout so RecyclerView binds view holders; unlaid,
     * findViewHolderForAdapterPosition(0) returns null. It then clicks row 0 and checks that the
     * next started activity is the detail screen with a HomeGameInfo.ListBean under the "info"
     * extra.
     */
    private static void tapFirstRowOpensItsGame(Activity a) {
        RecyclerView list = list(a);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayDetaiActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getSerializableExtra("info") instanceof HomeGameInfo.ListBean);
    }

    /** Recently played of a user who has played 12 games, showing page 1's 10 rows. */
    private static RecentlyPlayActivity twelveGamesPlayedBy(UserInfo user) {
        // Each post reports play of a distinct game id from 1 to 12, so the history holds 12
        // games: a page of 10 plus 2 left for load-more.
        for (int game = 1; game <= 12; game++) {
            AppRunner.post(user, "/v1/stats/online", "game_id", String.valueOf(game));
        }
        RecentlyPlayActivity recent = Robolectric.setupActivity(RecentlyPlayActivity.class);
        // Returns only once page 1 is shown; callers count 12 after a load-more as 10 + 2.
        AppRunner.idleUntil(() -> list(recent).getAdapter().getItemCount() == 10);
        return recent;
    }

    /**
     * isShown is true only when the view is attached and it and all its ancestors are visible, so
     * an inflated but hidden empty or error view does not count.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    @Test
    public void favouritesListRefreshesAndOpensAGame() {
        AppRunner.login("demo", "demo123");
        CollectionActivity fav = Robolectric.setupActivity(CollectionActivity.class);
        // Three rows is fewer than a page of 10.
        AppRunner.idleUntil(() -> list(fav).getAdapter().getItemCount() == 3);
        tapFirstRowOpensItsGame(fav);
        // Page 1 was short, so the test expects load-more to add nothing and report through the
        // toast that there is no more data.
        pull(fav, true);
        assertEquals("无更多加载数据", AppRunner.toast());
        // Keeps the current data list object; the refresh is detected by getData() returning a
        // different list, because the count stays at 3.
        java.util.List<?> shown = ((BaseQuickAdapter<?, ?>) list(fav).getAdapter()).getData();
        pull(fav, false);
        // a refresh asks for page 1 again and replaces the rows
        AppRunner.idleUntil(() -> ((BaseQuickAdapter<?, ?>) list(fav).getAdapter()).getData() != shown);
        assertEquals(3, list(fav).getAdapter().getItemCount());

        // a refresh the server refuses ends on the error view
        AppRunner.expireLogin();
        pull(fav, false);
        SmartRefreshLayout layout = fav.findViewById(R.id.mSmartRefreshLayout);
        // Both conditions are needed: the error view must show and the refresh header must be back
        // at None, so the failed request also ended the spinner.
        AppRunner.idleUntil(() -> shown(fav, R.id.error_text) && layout.getState() == RefreshState.None);
    }

    @Test
    public void favouritesShowTheEmptyViewAndTheErrorViewOffline() {
        AppRunner.login("player2", "player123");
        CollectionActivity fav = Robolectric.setupActivity(CollectionActivity.class);
        // player2 has no favourites, so the first load ends on the empty view.
        AppRunner.idleUntil(() -> shown(fav, R.id.empty_text));

        ConnectivityManager cm = (ConnectivityManager) fav.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a fresh screen is built because the check runs when the screen
        // starts; the error view shows at once with no idling.
        shadowOf(cm).setActiveNetworkInfo(null);
        CollectionActivity offline = Robolectric.setupActivity(CollectionActivity.class);
        assertTrue(shown(offline, R.id.error_text));
    }

    @Test
    public void recentlyPlayedPagesAndOpensAGame() {
        UserInfo user = AppRunner.newWechatUser();
        RecentlyPlayActivity recent = twelveGamesPlayedBy(user);
        // a load-more the server refuses ends and is asked again
        AppRunner.expireLogin();
        pull(recent, true);
        SmartRefreshLayout layout = recent.findViewById(R.id.mSmartRefreshLayout);
        // The refused load-more must show the login-expired toast and leave the layout in None, so
        // the footer spinner does not stay up.
        AppRunner.idleUntil(() -> "登录已失效，请重新登录".equals(AppRunner.toast()) && layout.getState() == RefreshState.None);
        // Stores the user again under the "userinfo" preference key so the repeated load-more is
        // sent as this user and accepted.
        SpUtils.putObject(recent, "userinfo", user);
        pull(recent, true);
        // 12 rows means the retry asked for page 2 again after the failure rather than skipping
        // it: 10 + 2.
        AppRunner.idleUntil(() -> list(recent).getAdapter().getItemCount() == 12);
        tapFirstRowOpensItsGame(recent);
    }

    @Test
    public void returningFromAGameAfterALoadMoreShowsPageOneAgain() {
        RecentlyPlayActivity recent = twelveGamesPlayedBy(AppRunner.newWechatUser());
        pull(recent, true);
        AppRunner.idleUntil(() -> list(recent).getAdapter().getItemCount() == 12);
        // Row 0 is handed to PlayActivity as the game it plays.
        Object game = ((BaseQuickAdapter<?, ?>) list(recent).getAdapter()).getData().get(0);
        // the play screen sends "play" when it closes
        Robolectric.buildActivity(PlayActivity.class,
                new Intent(recent, PlayActivity.class).putExtra("info", (HomeGameInfo.ListBean) game)).setup().destroy();
        // Back to 10 rows: the list reloads from page 1 and the 2 rows from page 2 are gone.
        AppRunner.idleUntil(() -> ((BaseQuickAdapter<?, ?>) list(recent).getAdapter()).getData().size() == 10);
        tapFirstRowOpensItsGame(recent);
    }

    @Test
    public void recentlyPlayedShowsTheEmptyViewAndTheErrorViewOffline() {
        AppRunner.newWechatUser();
        RecentlyPlayActivity recent = Robolectric.setupActivity(RecentlyPlayActivity.class);
        // A user with no play history gets an empty page and the empty view.
        AppRunner.idleUntil(() -> shown(recent, R.id.empty_text));

        ConnectivityManager cm = (ConnectivityManager) recent.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        RecentlyPlayActivity offline = Robolectric.setupActivity(RecentlyPlayActivity.class);
        assertTrue(shown(offline, R.id.error_text));
        // Offline, this screen is also expected to toast that the network is unavailable.
        assertEquals("网络不可用，请检查网络连接", AppRunner.toast());
    }
}
