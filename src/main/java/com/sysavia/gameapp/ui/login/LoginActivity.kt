/*
 * Runs the login screen, which offers WeChat, QQ and account login and, on success, saves the
 * returned user info and opens the main screen. The activity registers itself with
 * ListenerRegistry in initView and unregisters in onDestroy, and it receives text messages through
 * onResult. For QQ, startQqLogin creates a QqAuth helper, and its onUserInfo callback hands the
 * open id, token and expiry to the presenter's loginByQq. For WeChat, startWechatLogin sends an
 * auth request, and a later message arriving in onResult is passed to loginByWeChat. Both
 * presenter success callbacks end in handleLoginSuccess.
 */
package com.sysavia.gameapp.ui.login

import android.content.Intent
import com.sysavia.gameapp.R
import com.sysavia.gameapp.base.BaseMvpActivity
import com.sysavia.gameapp.gson.Convert
import com.sysavia.gameapp.modle.UserInfo
import com.sysavia.gameapp.ui.MainActivity
import com.sysavia.gameapp.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.UiError
import app.core.Constants
import app.core.events.ListenerRegistry
import app.core.events.TokenCallback
import app.login.QqAuth
import app.login.presenter.LoginPresenter
import app.module.login.view.LoginView
import com.gyf.immersionbar.ImmersionBar
import app.core.prefs.SpUtils
import ads.ToastUtil
import kotlinx.android.synthetic.main.activity_login_new.*
import org.json.JSONObject

class LoginActivity : BaseMvpActivity<LoginPresenter>(), TokenCallback, LoginView, QqAuth.QqLoginView {
    
    /**
     * Stays null until the QQ button is tapped, so onActivityResult forwards nothing to it before
     * then.
     */
    private var qqAuthHelper: QqAuth? = null
    lateinit var api: IWXAPI
    /**
     * One request object is reused across taps, and each tap overwrites its scope and state before
     * sending it.
     */
    private val wxAuthReq = SendAuth.Req()

    override fun getLayoutId(): Int = R.layout.activity_login_new

    override fun createPresenter(): LoginPresenter = LoginPresenter(this, this)

    override fun initView() {
        // Paired with removeListener in onDestroy so the registry does not keep calling a
        // destroyed activity.
        ListenerRegistry.getInstance().addListener(this)
    }

    override fun setStatusBar() {
        super.setStatusBar()
        ImmersionBar.setTitleBar(this, mToolbar)
    }

    override fun initListener() {
        mBtnWechatLogin?.setOnClickListener { startWechatLogin() }
        mBtnQQLogin?.setOnClickListener { startQqLogin() }
        mTvOtherLoginType?.setOnClickListener {
            val intent = Intent(activity, AccountLoginActivity::class.java)
            startActivityForResult(intent, 100)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result code of 100 from any returning screen closes this one, and every other result
        // goes to the QQ helper, if one exists.
        if (resultCode == 100) {
            finish()
        } else {
            qqAuthHelper?.onLoginResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ListenerRegistry.getInstance().removeListener(this)
    }

    private fun startQqLogin() {
        // Each tap replaces the previous helper, so only the latest QQ attempt receives forwarded
        // results.
        qqAuthHelper = QqAuth(Constants.qqAppId, this)
        qqAuthHelper?.login(activity)
    }

    override fun onUserInfo(obj: JSONObject?, authInfo: QqAuth.UserAuthInfo?) {
        // If authInfo is null, all three auth values reach the presenter as null.
        presenter?.loginByQq(Constants.qqAppId, authInfo?.openId, authInfo?.accessToken, authInfo?.expiresIn)
    }

    override fun onUserInfoCancel() {
        ToastUtil.showShort(activity, "QQ登录取消")
    }

    override fun onLoginError(uiError: UiError?) {
        ToastUtil.showShort(activity, uiError?.errorMessage)
    }

    override fun onResult(msg: String) {
        // Messages from the other login screens close this one; anything else goes to the WeChat login
        if (msg.contains("AccountLoginActivity") || msg.contains("ForgetPwdActivity")) {
            finish()
        } else {
            val appId = "YOUR_WECHAT_APP_ID"
            presenter?.loginByWeChat(appId, msg)
        }
    }

    private fun startWechatLogin() {
        val appId = "YOUR_WECHAT_APP_ID"
        api = WXAPIFactory.createWXAPI(this, appId, true)
        // Without WeChat installed, no request is sent and only a toast is shown.
        if (api.isWXAppInstalled) {
            api.registerApp(appId)
            wxAuthReq.scope = "snsapi_userinfo"
            wxAuthReq.state = WXEntryActivity.newAuthState()
            api.sendReq(wxAuthReq)
        } else {
            showToast("您的设备未安装微信客户端")
        }
    }

    /**
     * Parses the response into UserInfo and stores it under the key "userinfo". It then calls
     * finish after starting MainActivity, so Back does not return to the login screen.
     */
    fun handleLoginSuccess(response: String?) {
        val userInfo = Convert.fromJson(response, UserInfo::class.java)
        SpUtils.putObject(activity, "userinfo", userInfo)
        showToast("登录成功")
        startActivity(Intent(activity, MainActivity::class.java))
        finish()
    }

    override fun onWxLoginSuccess(response: String?) {
        handleLoginSuccess(response)
    }

    /**
     * These four progress callbacks have no effect on this screen.
     */
    override fun onLoginStart(message: String?) {}

    override fun onLoginProgress(message: String?, progress: Int) {}

    override fun onLoginMessage(message: String?) {}

    override fun onLoginNotice(message: String?) {}

    override fun onQqLoginSuccess(response: String?) {
        handleLoginSuccess(response)
    }

    /**
     * Presenter errors appear only as a short toast.
     */
    override fun onError(error: String?) {
        showToast(error)
    }
}
