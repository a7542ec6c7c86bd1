package com.sysavia.gameapp.wxapi

import android.app.Activity
import android.os.Bundle
import app.core.events.ListenerRegistry
import ads.ToastUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.UUID

class WXEntryActivity : Activity() {
    var wxAPI: IWXAPI? = null
    /**
     * This activity has no layout. It only relays one WeChat result and then finishes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        wxAPI?.registerApp("YOUR_WECHAT_APP_ID")
        // An intent the SDK does not handle reaches neither callback, so the screen closes here.
        if (wxAPI?.handleIntent(intent, object : IWXAPIEventHandler {
            override fun onResp(resp: BaseResp) {
                handleResp(resp)
            }

            // Requests coming from WeChat are ignored, and the screen closes.
            override fun onReq(req: BaseReq) {
                finish()
            }
        }) != true) finish()
    }

    fun handleResp(baseResp: BaseResp?) {
        // A null response throws here.
        val errCode = baseResp!!.errCode
        // Auth responses carry the login code, and every other response type is treated as a
        // share.
        if (baseResp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            when (errCode) {
                BaseResp.ErrCode.ERR_AUTH_DENIED -> ToastUtil.showShort(this, "微信授权被拒绝")
                BaseResp.ErrCode.ERR_USER_CANCEL -> ToastUtil.showShort(this, "微信授权取消")
                BaseResp.ErrCode.ERR_OK -> {
                    // This cast is valid only because the type was checked as COMMAND_SENDAUTH
                    // above.
                    val code = (baseResp as SendAuth.Resp).code

                    // Listeners get the raw auth code, only from the answer that carries the state
                    // of the request sent. A share success sends a fixed string through the same
                    // registry, so listeners must tell the two apart by value.
                    if (authState != null && baseResp.state == authState) ListenerRegistry.getInstance().notifyListeners(code)
                }
            }
        } else {
            when (errCode) {
                BaseResp.ErrCode.ERR_AUTH_DENIED -> ToastUtil.showShort(this, "分享拒绝")
                BaseResp.ErrCode.ERR_USER_CANCEL ->
                    ToastUtil.showShort(this, "分享取消")
                BaseResp.ErrCode.ERR_OK ->{
                    ToastUtil.showShort(this, "分享成功")
                    ListenerRegistry.getInstance().notifyListeners("mini_game_app_share_game")
                }

            }
        }
        // Runs for every error code, including unlisted ones, which show no toast.
        finish()
    }

    companion object {
        /** The random state of the latest authorization request sent to WeChat. */
        private var authState: String? = null

        /** A new random state for an authorization request; only its answer is passed on. */
        fun newAuthState(): String = UUID.randomUUID().toString().also { authState = it }
    }
}
