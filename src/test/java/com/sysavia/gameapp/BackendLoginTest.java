/*
 * Drives the account login screen against the test backend by typing credentials into its two
 * fields, clicking the login button and then waiting on the main looper. The success case reads
 * back the user the screen stored under "userinfo" and calls the user-info endpoint with it,
 * checking that both agree on the user id. The failure case waits for a toast, then checks that
 * the screen stays open and that no user is stored.
 */
package com.sysavia.gameapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.sysavia.gameapp.gson.Convert;
import com.sysavia.gameapp.modle.CenterUserInfo;
import com.sysavia.gameapp.modle.UserInfo;
import com.sysavia.gameapp.ui.login.AccountLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.prefs.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class BackendLoginTest {

    @Test
    public void passwordLoginStoresTheUserAndUserInfoAnswersForIt() {
        AppRunner.backend();
        AccountLoginActivity login = Robolectric.setupActivity(AccountLoginActivity.class);
        ((EditText) login.findViewById(R.id.mEtAccount)).setText("demo");
        ((EditText) login.findViewById(R.id.mEtpwd)).setText("demo123");
        login.findViewById(R.id.mBtnAccountLogin).performClick();
        // The login answer arrives asynchronously; the screen finishing is the signal that it was
        // received and handled.
        AppRunner.idleUntil(login::isFinishing);

        UserInfo user = SpUtils.getObject(login, "userinfo", UserInfo.class);
        assertEquals("demo", user.getUsername());

        String answer = AppRunner.get(user, "/v1/user/info");
        // The stored user id is a String while the info answer carries a number, so one is parsed
        // before comparing.
        assertEquals(Integer.parseInt(user.getUser_id()), Convert.fromJson(answer, CenterUserInfo.class).getUser_id());
    }

    @Test
    public void wrongPasswordIsRefusedAndNothingIsStored() {
        AppRunner.backend();
        AccountLoginActivity login = Robolectric.setupActivity(AccountLoginActivity.class);
        ((EditText) login.findViewById(R.id.mEtAccount)).setText("demo");
        ((EditText) login.findViewById(R.id.mEtpwd)).setText("wrong");
        login.findViewById(R.id.mBtnAccountLogin).performClick();
        AppRunner.idleUntil(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertTrue(!login.isFinishing());
        assertEquals(null, SpUtils.getObject(login, "userinfo", UserInfo.class));
    }
}
