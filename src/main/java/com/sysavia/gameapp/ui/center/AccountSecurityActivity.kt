/*
 * Shows the logged-in user's account and security page and handles binding QQ and WeChat to the
 * account. On every resume, when online and logged in, it asks the presenter for user info, and
 * onInfoLoaded parses the JSON into the userInfo field and fills the avatar, names, real-name
 * status and bind rows. A QQ bind goes through QqAuth, whose onUserInfo callback hands the token
 * to presenter.bindQq. A WeChat bind sends a SendAuth request, and the code delivered to onResult
 * goes to presenter.bindWechat. After either bind, onQqBound or onWechatBound reloads the info so
 * the rows refresh. The click handlers read the bind flags from the shared userInfo field, so
 * their results depend on the last load.
 */
package com.sysavia.gameapp.ui.center

import android.content.Intent
import android.graphics.drawable.Drawable
import android.widget.RelativeLayout
import android.widget.TextView
import com.sysavia.gameapp.R
import com.sysavia.gameapp.ui.MainActivity
import com.sysavia.gameapp.base.BaseMvpActivity
import com.sysavia.gameapp.glide.GlideImageLoader
import com.sysavia.gameapp.gson.Convert
import com.sysavia.gameapp.modle.CenterUserInfo
import com.sysavia.gameapp.view.CancellationDialog
import com.sysavia.gameapp.view.ExitDialog
import com.sysavia.gameapp.view.MenuItemLayout
import com.sysavia.gameapp.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.UiError
import app.ad.banner.BindLoginRequester
import app.base.BaseDialog
import app.core.Constants
import app.core.events.ListenerRegistry
import app.core.events.TokenCallback
import app.login.QqAuth
import app.core.prefs.SpUtils
import app.wallet.view.WalletListView
import de.hdodenhof.circleimageview.CircleImageView
import org.json.JSONObject

class AccountSecurityActivity : BaseMvpActivity<BindLoginRequester>(), WalletListView, TokenCallback, QqAuth.QqLoginView {
    /**
     * Rebuilt on every tap of the exit row, so its listener always dismisses the dialog it was
     * created with.
     */
    private var exitDialog: ExitDialog? = null
    private var cancellationDialog: CancellationDialog? = null
    private var authHelper: QqAuth? = null
    /**
     * Null until the first onInfoLoaded; the click handlers below read its bind flags and bind
     * URL.
     */
    private var userInfo: CenterUserInfo? = null
    private var wxApi: IWXAPI? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_account_security
    }

    override fun createPresenter(): BindLoginRequester {
        return BindLoginRequester(activity, this)
    }

    /**
     * Registered here and removed in onDestroy, so callbacks reach only a live activity.
     */
    override fun initView() {
        ListenerRegistry.getInstance().addListener(this)
    }

    override fun initListener() {
        findViewById<TextView>(R.id.mRelExit).setOnClickListener {
            exitDialog = ExitDialog(activity)
            exitDialog!!.setDialogListener(object : BaseDialog.DialogListener {
                override fun OnCancel() {
                    exitDialog!!.dismiss()
                }

                // Clears the stored "userinfo" entry before opening MainActivity; this activity is
                // not finished here.
                override fun Onconfirm() {
                    exitDialog!!.dismiss()
                    SpUtils.put(activity, "userinfo", null)
                    startActivity(Intent(activity, MainActivity::class.java))
                }
            })
            exitDialog!!.show()
        }
        findViewById<MenuItemLayout>(R.id.mRelCancellation).setOnClickListener {
            cancellationDialog = CancellationDialog(activity)
            cancellationDialog?.setDialogListener(object : BaseDialog.DialogListener {
                // Confirming cancellation only dismisses the dialog; nothing else is sent or
                // cleared.
                override fun Onconfirm() {
                    cancellationDialog!!.dismiss()
                }

                override fun OnCancel() {}
            })
            cancellationDialog!!.show()
        }
        findViewById<RelativeLayout>(R.id.mRelRealName).setOnClickListener {
            if (!isNetworkAndLogin) return@setOnClickListener
            val intent = Intent(activity, RealNameActivity::class.java)
            intent.putExtra("title", "实名认证")
            intent.putExtra("url", "https://portal.example/v1/web/real-name")
            startActivity(intent)
        }
        findViewById<MenuItemLayout>(R.id.mTvBindPhone).setOnClickListener {
            if (!isNetworkAndLogin) return@setOnClickListener
            val intent = Intent(activity, RealNameActivity::class.java)
            intent.putExtra("title", "绑定手机号")
            // Taken from the last loaded info, so it is null if no load has finished yet.
            intent.putExtra("url", userInfo?.bind_mobile_url)
            startActivity(intent)
        }
        findViewById<MenuItemLayout>(R.id.mTvBindQQ).setOnClickListener {
            // Starts QQ login only when is_bind is exactly 0; offline, not loaded, or any other
            // value all show the already-bound toast.
            if (isNetworkAndLogin && userInfo?.login_bind_info?.qq?.is_bind == 0) {
                initAuthHelper()
            } else {
                showToast("已绑定QQ号，请勿重复操作")
            }
        }
        findViewById<MenuItemLayout>(R.id.mTvWechant).setOnClickListener {
            if (isNetworkAndLogin && userInfo?.login_bind_info?.wechat?.is_bind == 0) {
                loginWechat()
            } else {
                showToast("已绑定微信号，请勿重复操作")
            }
        }
    }

    private fun loginWechat() {
        //应用场景，微信客户端是否存在
        val req = SendAuth.Req()
        // A new API instance is created on each tap, and the app is registered only when the
        // WeChat client is installed.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        if (!wxApi?.isWXAppInstalled()!!) showToast("您的设备未安装微信客户端") else {
            wxApi?.registerApp("YOUR_WECHAT_APP_ID")
            req.scope = "snsapi_userinfo"
            // The state comes from WXEntryActivity.newAuthState(), which pairs this request with
            // the authorization reply.
            req.state = WXEntryActivity.newAuthState()
            wxApi?.sendReq(req)
        }
    }

    override fun onWechatBound(info: String?) {
        if (!isNetworkAndLogin) return
        // A WeChat or QQ bind reloads the user info, but only when online and logged in.
        presenter?.fetchUserInfo(getUserInfo()?.user_id, getUserInfo()?.user_token)
    }

    override fun onInfoLoaded(info: String?) {
        userInfo = Convert.fromJson(info, CenterUserInfo::class.java)
        GlideImageLoader.displayImage(userInfo?.avatar_url, object : GlideImageLoader.BitmapBackCall {
            override fun getDrawable(bitmap: Drawable) {
                findViewById<CircleImageView>(R.id.mRCImageView).setImageDrawable(bitmap)
            }
        })
        findViewById<MenuItemLayout>(R.id.mTvUserNikeName).setRightText(userInfo?.nickname)
        findViewById<MenuItemLayout>(R.id.mTvUerName).setRightText(userInfo?.username)
        // Any is_adult above 0 reads as verified, so 1 shows "已实名" and 0 shows "未实名".
        if (userInfo?.is_adult!! > 0) findViewById<TextView>(R.id.mTvRealName).setText("已实名  ") else findViewById<TextView>(R.id.mTvRealName).setText("未实名  ")

        //未绑定
        if (userInfo?.login_bind_info?.wechat?.is_bind != 1) {
            findViewById<MenuItemLayout>(R.id.mTvWechant).setRightText("去绑定  ")
        } else findViewById<MenuItemLayout>(R.id.mTvWechant).setRightText(userInfo?.login_bind_info?.wechat?.show_name + "  ")
        // Each row shows "去绑定" unless is_bind is exactly 1, when it shows show_name plus two
        // spaces. A value of 2 therefore shows "去绑定", yet tapping the row gives the already-bound
        // toast, because the click handler needs exactly 0.
        if (userInfo?.login_bind_info?.qq?.is_bind != 1) {
            findViewById<MenuItemLayout>(R.id.mTvBindQQ).setRightText("去绑定  ")
        } else findViewById<MenuItemLayout>(R.id.mTvBindQQ).setRightText(userInfo?.login_bind_info?.qq?.show_name + "  ")
        if (userInfo?.login_bind_info?.mobile?.is_bind != 1) {
            findViewById<MenuItemLayout>(R.id.mTvBindPhone).setRightText("去绑定  ")
        } else findViewById<MenuItemLayout>(R.id.mTvBindPhone).setRightText(userInfo?.login_bind_info?.mobile?.show_name + "  ")
    }

    /**
     * Every failed request shows its message as a toast, whatever its requestType.
     */
    override fun onRequestError(msg: String?, requestType: Int) {
        showToast(msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A resultCode of 100 closes this page. Every other result goes to the QQ helper, which
        // exists only after a QQ bind tap.
        if (resultCode == 100) finish() else authHelper?.onLoginResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        ListenerRegistry.getInstance().removeListener(this)
    }

    override fun onQqBound(info: String?) {
        if (!isNetworkAndLogin) return
        presenter?.fetchUserInfo(getUserInfo()?.user_id, getUserInfo()?.user_token)
    }

    override fun onResume() {
        super.onResume()
        // Because the data reloads on each resume, returning from the real-name or phone page
        // shows fresh status.
        if (isNetworkAndLogin) presenter?.fetchUserInfo(getUserInfo().user_id, getUserInfo().user_token)
    }

    /**
     * 初始化QQ SDK 并启动登录授权页面
     */
    private fun initAuthHelper() {
        // A new QqAuth is built on each bind tap and kept so onActivityResult can pass it the
        // login result.
        authHelper = QqAuth(Constants.qqAppId, this)
        authHelper?.login(activity)
    }

    override fun onUserInfo(response: JSONObject?, userAuthInfo: QqAuth.UserAuthInfo?) {
        // Sends the stored user id and token with the QQ app id and the access token, openId and
        // expiry from QQ authorization.
        presenter?.bindQq(getUserInfo()?.user_id, getUserInfo()?.user_token, Constants.qqAppId, userAuthInfo?.accessToken, userAuthInfo?.openId, userAuthInfo?.expiresIn)
    }

    /**
     * QQ login errors are ignored, with no toast shown.
     */
    override fun onLoginError(uiError: UiError?) {}
    override fun onUserInfoCancel() {
        showToast("QQ授权取消")
    }

    /**
     * The code from WeChat authorization is exchanged on the server side together with the user's
     * id and token.
     */
    override fun onResult(code: String) {
        presenter?.bindWechat(getUserInfo()?.user_id, getUserInfo()?.user_token, code, "YOUR_WECHAT_APP_ID")
    }
}
