/*
 * Tests the Mine tab inside MainActivity, both logged in and logged out, after
 * AppRunner.afterConsent has run. openMine builds MainActivity, clicks the Mine tab, idles the
 * main looper and returns the visible CenterFragment. text reads a TextView by id, and opens
 * clicks a view and returns the class name of the activity it started, so logged-out rows leading
 * to LoginActivity and logged-in rows leading to their screens are compared the same way. Tests
 * with a login wait on the main looper until the score shows the fetched value.
 */
package com.sysavia.gameapp.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sysavia.gameapp.AppRunner;
import com.sysavia.gameapp.R;
import com.sysavia.gameapp.modle.UserInfo;
import com.sysavia.gameapp.ui.MainActivity;
import com.sysavia.gameapp.ui.center.AboutActivity;
import com.sysavia.gameapp.ui.center.AccountSecurityActivity;
import com.sysavia.gameapp.ui.center.CollectionActivity;
import com.sysavia.gameapp.ui.center.RealNameActivity;
import com.sysavia.gameapp.ui.center.RecentlyPlayActivity;
import com.sysavia.gameapp.ui.center.WalletActivity;
import com.sysavia.gameapp.ui.center.fragment.CenterFragment;
import com.sysavia.gameapp.ui.login.LoginActivity;
import com.sysavia.gameapp.ui.withdraw.WithdrawMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core.prefs.SpUtils;

/** Jobs 1-4: the Mine tab as MainActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class CenterFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        AppRunner.afterConsent();
    }

    private CenterFragment openMine() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.ll_mine).performClick();
        // A fragment commit runs later on the main looper; idling runs it so the fragment is
        // attached and visible before the search below.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only a visible CenterFragment counts, since the fragment manager also holds the
            // fragments of the other tabs.
            if (f instanceof CenterFragment && f.isVisible()) {
                return (CenterFragment) f;
            }
        }
        throw new AssertionError("Mine tab not shown");
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private String opens(int id) {
        main.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so calls in a row each see only
        // the latest click's intent.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mineTabShowsTheUserAndTheProfileFromUserInfo() {
        UserInfo user = AppRunner.login("demo", "demo123");
        openMine();
        // The score comes from a network answer, so the test waits for its value before reading
        // the other texts.
        AppRunner.idleUntil(() -> text(R.id.mTvscore).equals("60000"));
        assertEquals("6.00", text(R.id.mTvcny));
        assertEquals(user.getNickname(), text(R.id.mTvUserName));
        assertEquals("UID " + user.getUser_id(), text(R.id.mTvUserId));
    }

    @Test
    public void loggedOutShowsTheLoginPromptAndGuardedRowsAskForALogin() {
        openMine();
        assertEquals("点击登录", text(R.id.mTvUserName));
        assertEquals("0", text(R.id.mTvscore));
        assertEquals("0.00", text(R.id.mTvcny));
        // Each guarded row is clicked in turn; About is the only row here that opens its own
        // screen without a login.
        for (int id : new int[] {R.id.mRelName, R.id.mllCollection, R.id.mllRecently, R.id.mllPlayGame,
                R.id.mRelAccountSecurity, R.id.mRelUserNameView, R.id.mllWallet, R.id.mllGold}) {
            assertEquals(LoginActivity.class.getName(), opens(id));
        }
        assertEquals(AboutActivity.class.getName(), opens(R.id.mRelAbout));
    }

    @Test
    public void afterALoginTheMineTabShowsTheUser() {
        openMine();
        assertEquals(LoginActivity.class.getName(), opens(R.id.mRelName));
        // the login screen stores the user; back on MainActivity the Home tab fetches user/info for it
        UserInfo user = AppRunner.login("demo", "demo123");
        // Pausing and resuming replays the return from the login screen, which is when the newly
        // stored user is picked up.
        controller.pause().resume();
        AppRunner.idleUntil(() -> text(R.id.mTvscore).equals("60000"));
        assertEquals(user.getNickname(), text(R.id.mTvUserName));
    }

    @Test
    public void aFailedFetchDropsTheStoredLogin() {
        main = Robolectric.setupActivity(MainActivity.class);
        // the stored token stops being valid after the start (which checks it by auto-login)
        SpUtils.put(main, "userinfo", AppRunner.post(null, "/v1/auth/login", "username", "demo", "password", "demo123")
                .replaceAll("\"user_token\":\"\\w+\"", "\"user_token\":\"expired\""));
        main.findViewById(R.id.ll_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The name changes only after the failed answer is handled, so it serves as the wait
        // condition and the preference is checked afterwards.
        AppRunner.idleUntil(() -> text(R.id.mTvUserName).equals("未登录"));
        assertNull(SpUtils.getObject(main, "userinfo", UserInfo.class));
        assertEquals("0", text(R.id.mTvscore));
    }

    @Test
    public void offlineTheFetchFailsButTheLoginStays() {
        UserInfo user = AppRunner.login("demo", "demo123");
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline; unlike the expired-token case, the
        // stored user and its token remain.
        shadowOf(cm).setActiveNetworkInfo(null);
        openMine();
        assertEquals(user.getNickname(), text(R.id.mTvUserName));
        assertEquals("0", text(R.id.mTvscore));
        assertEquals(user.getUser_token(), SpUtils.getObject(main, "userinfo", UserInfo.class).getUser_token());
    }

    @Test
    public void theBannerAdFillsItsContainer() {
        openMine();
        RelativeLayout container = main.findViewById(R.id.express_container);
        // The banner view is added asynchronously, so the test waits until the container has a
        // child.
        AppRunner.idleUntil(() -> container.getChildCount() > 0);
    }

    @Test
    public void eachRowOpensItsScreenWhenLoggedIn() {
        AppRunner.login("demo", "demo123");
        openMine();
        assertEquals(RealNameActivity.class.getName(), opens(R.id.mRelName));
        assertEquals(CollectionActivity.class.getName(), opens(R.id.mllCollection));
        assertEquals(RecentlyPlayActivity.class.getName(), opens(R.id.mllRecently));
        // Two rows share a screen here, as do the security and username rows below.
        assertEquals(RecentlyPlayActivity.class.getName(), opens(R.id.mllPlayGame));
        assertEquals(AccountSecurityActivity.class.getName(), opens(R.id.mRelAccountSecurity));
        assertEquals(AccountSecurityActivity.class.getName(), opens(R.id.mRelUserNameView));
        assertEquals(WithdrawMainActivity.class.getName(), opens(R.id.mllWallet));
        assertEquals(WalletActivity.class.getName(), opens(R.id.mllGold));
        assertEquals(AboutActivity.class.getName(), opens(R.id.mRelAbout));
    }

    @Test
    public void clearCacheSaysSo() {
        openMine();
        main.findViewById(R.id.mRelClear).performClick();
        // The click gives immediate feedback through a toast.
        assertEquals("缓存已清理", AppRunner.toast());
    }
}
