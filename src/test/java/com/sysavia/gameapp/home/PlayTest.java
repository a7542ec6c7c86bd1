/*
 * Robolectric tests that drive the game detail screen and the play screen against the backend
 * reached through AppRunner. Each test fetches a game from game/list with game() and opens a
 * screen with that game as the "info" extra. It then inspects the screen's WebView through its
 * shadow: the URL and headers last loaded, and the JavaScript object registered as miniGameApp,
 * whose methods call() invokes by reflection. Dialogs raised by the bridge or by timed heartbeats
 * are found with shown() and clicked with tap(), which drains the main looper so each click's
 * follow-up has run before the next assertion.
 */
package com.sysavia.gameapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.sysavia.gameapp.AppRunner;
import com.sysavia.gameapp.R;
import com.sysavia.gameapp.gson.Convert;
import com.sysavia.gameapp.modle.HomeGameInfo;
import com.sysavia.gameapp.modle.UserInfo;
import com.sysavia.gameapp.ui.login.LoginActivity;
import com.sysavia.gameapp.ui.task.PlayActivity;
import com.sysavia.gameapp.ui.task.PlayDetaiActivity;
import com.sysavia.gameapp.view.AntiAddiction2Dialog;
import com.sysavia.gameapp.view.AntiAddiction3Dialog;
import com.sysavia.gameapp.view.AntiAddictionDialog;
import com.sysavia.gameapp.view.RealNameDialog;
import com.sysavia.gameapp.view.WebViewWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.Map;

import ads.AdSdkManager;

/** Jobs A16-A21: the game's detail page and the play screen with its JS bridge and anti-addiction checks. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from a fresh AppRunner.backend() and an
        // initialised ad SDK; the returned server is not kept because these tests reach the
        // backend only through AppRunner calls.
        AppRunner.backend();
        AdSdkManager.init(RuntimeEnvironment.getApplication());
    }

    /** A game as the Home list gets it from game/list. */
    private static HomeGameInfo.ListBean game(int id) {
        // Asks for the first page of 20 games with no user and scans it in order; an id that is
        // not on that page fails the test with an AssertionError rather than returning null.
        HomeGameInfo page = Convert.fromJson(AppRunner.post(null, "/v1/game/list", "page", "1", "pagesize", "20"), HomeGameInfo.class);
        for (HomeGameInfo.ListBean g : page.getList()) {
            if (g.getId() == id) {
                return g;
            }
        }
        throw new AssertionError("no game " + id);
    }

    private static <T extends Activity> T open(Class<T> screen, HomeGameInfo.ListBean game) {
        // setup() takes the activity through create, start and resume, so its first WebView load
        // has happened before the caller reads it; the game travels as the serializable "info"
        // extra, the same key the detail screen puts on the Intent it starts for PlayActivity.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("info", game)).setup().get();
    }

    private static ShadowWebView web(Activity screen) {
        // Returns the shadow of the WebView held by the screen's WebViewWrapper, which records
        // loaded URLs, extra headers and registered JavaScript interfaces.
        return shadowOf(((WebViewWrapper) screen.findViewById(R.id.mWebViewWrapper)).getWebView());
    }

    private static Object bridge(Activity screen) {
        return web(screen).getJavascriptInterface("miniGameApp");
    }

    /**
     * Invokes the first public method with the given name, ignoring overloads. An exception thrown
     * inside the method arrives as InvocationTargetException and becomes an AssertionError, while
     * a wrong argument count or type raises IllegalArgumentException, which passes through
     * unwrapped.
     */
    private static void call(Object bridge, String method, Object... args) {
        try {
            for (java.lang.reflect.Method m : bridge.getClass().getMethods()) {
                if (m.getName().equals(method)) {
                    m.invoke(bridge, args);
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Reached only when no public method, inherited ones included, has that name.
        throw new AssertionError("no " + method);
    }

    private static Dialog shown() {
        // Only the most recently shown dialog is considered, so null comes back once it is
        // dismissed even if an older dialog is still showing.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private static void tap(Dialog d, int id) {
        d.findViewById(id).performClick();
        // idle() runs every task already due on the main looper, so anything the click posted,
        // such as opening the next dialog, has run when tap returns; delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void detailLoadsTheGamePageWithSignedHeadersAndPlayNeedsALogin() {
        // Game 2 is first opened with nobody logged in: the page headers must carry game_id and
        // nonce_str but no user_token, and Play must lead to LoginActivity instead of
        // PlayActivity.
        HomeGameInfo.ListBean game = game(2);
        PlayDetaiActivity detail = open(PlayDetaiActivity.class, game);
        assertEquals(game.getLink_gamecontent(), web(detail).getLastLoadedUrl());
        Map<String, String> headers = web(detail).getLastAdditionalHttpHeaders();
        assertEquals("2", headers.get("game_id"));
        assertTrue(headers.containsKey("nonce_str") && !headers.containsKey("user_token"));
        detail.findViewById(R.id.BtnPlay).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        UserInfo user = AppRunner.newPhoneUser();
        // A new detail screen is opened after the user exists because the first screen's only page
        // load was made without a token.
        detail = open(PlayDetaiActivity.class, game);
        assertEquals(user.getUser_token(), web(detail).getLastAdditionalHttpHeaders().get("user_token"));
        detail.findViewById(R.id.BtnPlay).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        // The game reaches PlayActivity in the same serializable extra, checked by its id.
        assertEquals(2, ((HomeGameInfo.ListBean) play.getSerializableExtra("info")).getId());
    }

    @Test
    public void detailOfflineShowsTheErrorPageAndPlayOrRetryOnceOnline() {
        AppRunner.newPhoneUser();
        HomeGameInfo.ListBean game = game(4);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the screen is created offline; the previous value is kept so the
        // connection can be restored later.
        shadowOf(cm).setActiveNetworkInfo(null);
        PlayDetaiActivity detail = open(PlayDetaiActivity.class, game);
        assertEquals("网络不可用，请检查网络连接", AppRunner.toast());
        View retry = detail.findViewById(R.id.retry_button);
        assertTrue(retry.isShown());
        // Offline, the detail screen loads no URL at all and shows the retry button instead.
        assertEquals(null, web(detail).getLastLoadedUrl());

        // With the network restored, Play still starts PlayActivity with game 4, and only the
        // retry click loads the detail page and hides the retry button.
        shadowOf(cm).setActiveNetworkInfo(online);
        detail.findViewById(R.id.BtnPlay).performClick();
        assertEquals(4, ((HomeGameInfo.ListBean) shadowOf(detail).getNextStartedActivity().getSerializableExtra("info")).getId());
        retry.performClick();
        assertEquals(game.getLink_gamecontent(), web(detail).getLastLoadedUrl());
        assertTrue(!retry.isShown());
    }

    @Test
    public void playLoadsTheGameInItsOrientation() {
        UserInfo user = AppRunner.newPhoneUser();
        HomeGameInfo.ListBean racing = game(3);
        PlayActivity play = open(PlayActivity.class, racing);
        // The play screen loads link_startgame rather than the detail page's link_gamecontent,
        // with the user's token in the headers.
        assertEquals(racing.getLink_startgame(), web(play).getLastLoadedUrl());
        assertEquals(user.getUser_token(), web(play).getLastAdditionalHttpHeaders().get("user_token"));
        // The requested orientation follows the game: landscape for id 3 and portrait for id 1 in
        // the backend's catalogue.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, open(PlayActivity.class, game(1)).getRequestedOrientation());
    }

    @Test
    public void playOfflineRetryLoadsTheGameAndKeepsOneHeartbeat() {
        UserInfo user = AppRunner.newPhoneUser();
        HomeGameInfo.ListBean game = game(5);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        PlayActivity play = open(PlayActivity.class, game);
        // Offline, the play screen also loads nothing until retry is clicked.
        assertEquals(null, web(play).getLastLoadedUrl());

        shadowOf(cm).setActiveNetworkInfo(online);
        play.findViewById(R.id.retry_button).performClick();
        assertEquals(game.getLink_startgame(), web(play).getLastLoadedUrl());
        // one minute of play is reported once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Polls the user's played-games list until one entry appears, which means the heartbeat
        // request has reached the backend.
        AppRunner.idleUntil(() -> JsonParser.parseString(AppRunner.post(user, "/v1/user/game-list", "page", "1", "pagesize", "8"))
                .getAsJsonObject().getAsJsonArray("list").size() == 1);
        // A further idle runs anything that the heartbeat's reply posted before the pause below.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(500); // a second heartbeat would be on its way now
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Each post to /v1/stats/online counts one minute, so online_time of 1 means one heartbeat
        // was sent; a second timer from the offline start would make it 2.
        assertEquals(1, JsonParser.parseString(AppRunner.post(user, "/v1/user/game-list", "page", "1", "pagesize", "8"))
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("online_time").getAsInt());
    }

    @Test
    public void realAuthAsksNameAndIdThenCaptchaAndShowsTheResult() {
        AppRunner.newPhoneUser();
        PlayActivity play = open(PlayActivity.class, game(1));
        // realAuth is called directly on the bridge object from the test thread and must open the
        // real-name form.
        call(bridge(play), "realAuth");
        Dialog form = shown();
        assertTrue(form instanceof AntiAddiction2Dialog);
        // Validation checks the name first: an empty form gets the name prompt, and a name alone
        // gets the ID prompt.
        tap(form, R.id.btn_real_name);
        assertEquals("请输入真实姓名", AppRunner.toast());
        ((EditText) form.findViewById(R.id.et_account)).setText("张三");
        tap(form, R.id.btn_real_name);
        assertEquals("请输入有效身份证", AppRunner.toast());

        // closing the form shows the guest notice, whose real-name button reopens the form
        tap(form, R.id.btn_close);
        Dialog notice = shown();
        assertTrue(notice instanceof AntiAddiction3Dialog);
        tap(notice, R.id.btn_real_name);
        // The reopened form is the same dialog instance, so the name typed earlier is still in it
        // and only the ID is added next.
        assertTrue(form.isShowing() && !notice.isShowing());

        ((EditText) form.findViewById(R.id.et_idcard)).setText("110101199001011234");
        tap(form, R.id.btn_real_name);
        // A complete form opens a captcha dialog; clicking the first child of its captcha
        // container passes it, as passCaptcha does in the login tests.
        ViewGroup captcha = shown().findViewById(R.id.mRelDXCaptchaView);
        captcha.getChildAt(0).performClick();
        // The verification finishes asynchronously, so the test polls until a RealNameDialog is
        // the latest one shown, then checks its adult result and that the form has closed.
        AppRunner.idleUntil(() -> shown() instanceof RealNameDialog);
        assertEquals("根据您的帐号信息识别，您已成年。", ((TextView) shown().findViewById(R.id.mTvContent)).getText().toString());
        assertTrue(!form.isShowing());
    }

    @Test
    public void rewardedVideoRunsTheCloseCallbackWhenTheVideoCloses() throws InterruptedException {
        AppRunner.newPhoneUser();
        PlayActivity play = open(PlayActivity.class, game(1));
        // the page calls the bridge on a thread of the WebView's own, not the UI thread
        Thread page = new Thread(() -> call(bridge(play), "rewardedVideoAd", "{\"adId\":\"945\",\"extra\":\"level3\",\"closeCallback\":\"onVideoClosed\"}"));
        page.start();
        // join() makes sure the bridge call has returned before polling; the callback still
        // arrives later, hence idleUntil.
        page.join();
        AppRunner.idleUntil(() -> "javascript:onVideoClosed()".equals(web(play).getLastLoadedUrl()));
    }

    @Test
    public void heartbeatOverTheGuestLimitShowsTheNoticeUntilExit() {
        UserInfo user = AppRunner.newPhoneUser();
        int[] hour = new int[61];
        java.util.Arrays.fill(hour, 1);
        // 61 heartbeat minutes on game 1, one more than an hour, are recorded before the screen
        // opens, so the user is already over the guest limit.
        Users.play(user, hour);
        PlayActivity play = open(PlayActivity.class, game(1));
        // The first heartbeat after 60 simulated seconds brings up the anti-addiction notice in
        // its guest-mode wording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        AppRunner.idleUntil(() -> shown() instanceof AntiAddictionDialog);
        Dialog notice = shown();
        assertTrue(((TextView) notice.findViewById(R.id.mTvContent)).getText().toString().startsWith("游客模式"));
        // Each of the "later" and "know" buttons only hides the notice; the following heartbeat
        // shows the same dialog instance again.
        tap(notice, R.id.mBtnagainlater);
        assertTrue(!notice.isShowing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        AppRunner.idleUntil(notice::isShowing);
        tap(notice, R.id.mBtnKnow);
        assertTrue(!notice.isShowing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        AppRunner.idleUntil(notice::isShowing);
        // The real-name button opens the form, and closing that form leads to the guest notice, as
        // in the realAuth test.
        tap(notice, R.id.mBtnRealName);
        Dialog form = shown();
        assertTrue(form instanceof AntiAddiction2Dialog);
        tap(form, R.id.btn_close);
        assertTrue(!form.isShowing() && shown() instanceof AntiAddiction3Dialog);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        AppRunner.idleUntil(notice::isShowing);
        // Only the exit button ends play by finishing the activity.
        tap(notice, R.id.mBtnExit);
        assertTrue(play.isFinishing());
    }
}
