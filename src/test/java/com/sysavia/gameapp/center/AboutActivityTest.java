/*
 * Checks the About screen's rows: the agreement and privacy rows each start PrivacyActivity, whose
 * title and loaded page are checked, the contact row depends on whether a given package is
 * installed, and the account row fills the clipboard. openPage clicks a row, builds the started
 * activity from that same intent and compares the intent's "url" extra with the URL the shadow
 * WebView loaded last. Toasts are read through AppRunner.toast.
 */
package com.sysavia.gameapp.center;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.sysavia.gameapp.AppRunner;
import com.sysavia.gameapp.R;
import com.sysavia.gameapp.ui.center.AboutActivity;
import com.sysavia.gameapp.ui.center.PrivacyActivity;
import com.sysavia.gameapp.view.WebViewWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 5-7: the About screen through its data binding. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private static PrivacyActivity openPage(AboutActivity about, int link, String title) {
        about.findViewById(link).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own intent only.
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, next).setup().get();
        assertEquals(title, page.toolbar.getTitle().toString());
        assertEquals(next.getStringExtra("url"),
                shadowOf(((WebViewWrapper) page.findViewById(R.id.mWebViewWrapper)).getWebView()).getLastLoadedUrl());
        return page;
    }

    @Test
    public void agreementAndPrivacyOpenTheirPages() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        openPage(about, R.id.agreement, "用户协议");
        openPage(about, R.id.privacy, "隐私政策");
    }

    @Test
    public void contactQqOpensTheChatOnlyWhenQqIsInstalled() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        // With the package not installed, the click only toasts and starts nothing.
        about.findViewById(R.id.mrel2).performClick();
        assertEquals("请安装QQ客户端", AppRunner.toast());
        assertEquals(null, shadowOf(about).getNextStartedActivity());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registering a PackageInfo with the shadow package manager makes the package count as
        // installed, so the next click starts an ACTION_VIEW intent instead of toasting.
        shadowOf(about.getPackageManager()).installPackage(qq);
        about.findViewById(R.id.mrel2).performClick();
        Intent chat = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa", chat.getData().getScheme());
    }

    @Test
    public void copyWechatAccountFillsTheClipboard() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        about.findViewById(R.id.mRel1).performClick();
        assertEquals("复制成功，请到微信搜索", AppRunner.toast());
        // The copied text is read back as the first item of the primary clip.
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("示例乐园", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
