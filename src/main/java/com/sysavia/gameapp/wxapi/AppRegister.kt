/*
 * Broadcast receiver that, for each broadcast it gets, creates a WeChat API object and registers
 * the app id with WeChat.
 */
package com.sysavia.gameapp.wxapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class AppRegister : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {

        val api = WXAPIFactory.createWXAPI(context, null, false)
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID")
    }
}
