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

import java.util.LinkedHashMap;

import app.core.prefs.SpUtils;
import app.net.ApiClient;
import app.net.RequestCallback;

@RunWith(RobolectricTestRunner.class)
public class BackendLoginTest {

    @Test
    public void passwordLoginStoresTheUserAndUserInfoAnswersForIt() {
        AppRunner.backend();
        AccountLoginActivity login = Robolectric.setupActivity(AccountLoginActivity.class);
        ((EditText) login.findViewById(R.id.mEtAccount)).setText("demo");
        ((EditText) login.findViewById(R.id.mEtpwd)).setText("demo123");
        login.findViewById(R.id.mBtnAccountLogin).performClick();
        AppRunner.idleUntil(login::isFinishing);

        UserInfo user = SpUtils.getObject(login, "userinfo", UserInfo.class);
        assertEquals("demo", user.getUsername());

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("user_id", user.getUser_id());
        params.put("user_token", user.getUser_token());
        String[] answer = new String[1];
        ApiClient.getInstance().get(login, "https://api.example/v1/user/info", params, false, new RequestCallback() {
            @Override
            public void GyonSuccess(String data, String msg) {
                answer[0] = data;
            }

            @Override
            public void GyonError(String msg, String data, int code) {
                answer[0] = "error " + code;
            }
        });
        AppRunner.idleUntil(() -> answer[0] != null);
        assertEquals(Integer.parseInt(user.getUser_id()), Convert.fromJson(answer[0], CenterUserInfo.class).getUser_id());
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
