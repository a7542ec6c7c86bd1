/*
 * Hosts a browser game in a full-screen WebView and checks the player's online status once a
 * minute. initView loads the game's start link with extra headers, sets the screen orientation
 * from the game data, and exposes a "miniGameApp" object to the page. Through it the page can open
 * the real-name dialog, or request a rewarded video ad whose close is reported back by running a
 * JavaScript function it names. A main-thread handler posts the user, token and game id every
 * minute, and any nonzero status opens a blocking dialog that can lead into the real-name dialog
 * and a follow-up dialog, each instance reused across calls. onDestroy stops the timer and
 * releases the WebView and ad helper.
 */
package com.sysavia.gameapp.ui.task

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ktx.immersionBar
import com.sysavia.gameapp.R
import com.sysavia.gameapp.base.BaseActivity
import com.sysavia.gameapp.modle.HomeGameInfo
import com.sysavia.gameapp.view.AntiAddiction2Dialog
import com.sysavia.gameapp.view.AntiAddiction3Dialog
import com.sysavia.gameapp.view.AntiAddictionDialog
import com.sysavia.gameapp.view.LoadingView
import app.core.Constants
import app.core.events.ListenerRegistry
import app.net.ApiClient
import app.net.RequestCallback
import ads.BannerAdHelper
import ads.RewardVideoHelper
import app.login.QqAuth
import app.game.presenter2.BasePresenter
import app.game.view2.BaseView
import app.core.utils.AppLog
import app.core.utils.NetworkUtils
import kotlinx.android.synthetic.main.activity_play.*
import org.json.JSONException
import org.json.JSONObject

class PlayActivity : BaseActivity(), BaseView, QqAuth.LoginCallback {
    /**
     * Read from the "info" extra in initView. Null keeps the orientation portrait and stops
     * reportOnlineStatus from posting anything.
     */
    private var gameInfo: HomeGameInfo.ListBean? = null
    private var qqAuth: QqAuth? = null

    /**
     * The three dialogs are created on first use and then reused, so their listeners are set again
     * each time they are shown.
     */
    private var antiAddiction2Dialog: AntiAddiction2Dialog? = null
    private var antiAddiction3Dialog: AntiAddiction3Dialog? = null
    private var antiAddictionDialog: AntiAddictionDialog? = null

    /**
     * Taken from the "visi" extra and only applied when the network check passes.
     */
    private var toolbarVisible = false

    override fun initView() {
        gameInfo = intent.getSerializableExtra("info") as HomeGameInfo.ListBean
        toolbarVisible = intent.getBooleanExtra("visi", false)
        qqAuth = QqAuth(Constants.qqAppId, this, 0)
        // The page is only loaded when the network is available. Otherwise the error view is
        // shown, and its retry listener in initListener runs this whole method again.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            loading.showContent()
            toolbar.visibility = if (toolbarVisible) View.VISIBLE else View.GONE
            Constants.gameId = gameInfo?.id.toString()
            mWebViewWrapper.setExtraHeaders(buildRequestParams())
            mWebViewWrapper.loadUrl(gameInfo?.link_startgame)
        } else {
            loading.showError()
            showToast("网络不可用，请检查网络连接")
        }
        // Only is_landscape == 1 gives landscape. Any other value, or a missing gameInfo, gives
        // portrait. The orientation field (2 or 1) is later passed to loadRewardAd.
        if (gameInfo != null && gameInfo!!.is_landscape == 1) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            orientation = 2
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            orientation = 1
        }
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                //返回上一页
                if (mWebViewWrapper.webView.canGoBack()) {
                    mWebViewWrapper.webView.goBack()
                } else {
                    finish() //退出当前
                }
            }
        })
        //注册供网页调用的接口
        mWebViewWrapper.webView.addJavascriptInterface(object : Any() {
            @JavascriptInterface
            fun realAuth() {
                runOnUiThread(object : Runnable {
                    override fun run() {
                        showRealNameDialog(1)
                    }
                })
            }

            @JavascriptInterface
            fun rewardedVideoAd(params: String) {
                AppLog.log("andorid  接收 js  点击事件" + params)
                // Empty params are ignored. Malformed JSON is caught below and only logged.
                if (!TextUtils.isEmpty(params)) {
                    try {
                        val json = JSONObject(params)
                        // These values are stored in shared fields, so a second request overwrites
                        // closeCallback before an earlier ad closes.
                        adId = json.optString("adId")
                        extra = json.optString("extra")
                        closeCallback = json.optString("closeCallback")
                        // The page calls in on a thread of the WebView's own, so the loading
                        // view is shown here on the UI thread, once the parameters are read.
                        runOnUiThread(object : Runnable {
                            override fun run() {
                                loadingView.show()
                                ttsdkVideoUtils.setCallback(object :
                                    RewardVideoHelper.RewardVideoCallback {
                                    // The loading view stays up until this callback fires, and the
                                    // ad is then shown from within it.
                                    override fun onAdShow() {
                                        AppLog.log("onadshow 回调  onsuccess")
                                        loadingView.dismiss()
                                        ttsdkVideoUtils.showRewardAd()
                                    }

                                    override fun onAdClose() {
                                        // Calls the page function named by the request. For
                                        // example, closeCallback "onClose" runs
                                        // "javascript:onClose()".
                                        mWebViewWrapper.webView.loadUrl("javascript:" + closeCallback + "()")
                                    }

                                    override fun onVideoComplete() {}
                                })
                                ttsdkVideoUtils.loadRewardAd(
                                    adId,
                                    getUserInfo().user_id,
                                    extra,
                                    orientation
                                )
                            }
                        })
                    } catch (e: Exception) {
                        AppLog.log(e.toString())
                    }
                }
            }
        }, "miniGameApp")
        // Removing the task first means a retry that reruns initView restarts the one-minute
        // countdown instead of starting a second repeating chain.
        handler.removeCallbacks(heartbeatTask)
        handler.postDelayed(heartbeatTask, 1000L * 60)
    }

    override fun setStatusBar() {
        super.setStatusBar()
        // The bars are hidden and the content is not inset for system windows, so the game can
        // draw under them.
        immersionBar {
            this.fitsSystemWindows(false)
            this.hideBar(BarHide.FLAG_HIDE_BAR)
        }
    }

    /**
     * 监听
     */
    override fun initListener() {
        loading.setRetryListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                initView()
            }
        })
    }

    private val ttsdkConfigUtils by lazy { BannerAdHelper() }
    private val ttsdkVideoUtils by lazy { RewardVideoHelper(activity) }
    private val loadingView by lazy { LoadingView(activity) }
    private var closeCallback: String? = null
    private var adId: String? = null
    private var extra: String? = null

    private val presenter: BasePresenter by lazy { BasePresenter(activity, this) }

    /**
     * Stays 0 until initView sets it to 1 (portrait) or 2 (landscape).
     */
    private var orientation = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_play
    }

    override fun onQqShareSuccess() {
        showToast("QQ分享成功")
    }

    override fun onQqShareCancel() {
        showToast("QQ分享取消")
    }

    override fun onQqShareError() {

    }

    /**
     * Consumes every key, so a dialog using it cannot be left with any key.
     */
    internal object AllKeyBlocker : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return true
        }
    }

    /**
     * Consumes only the back key. Other keys still reach the dialog's default handling.
     */
    internal object BackKeyBlocker : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    /**
     * Bound to the main looper, so reportOnlineStatus and any dialog it opens run on the UI
     * thread.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                //执行定时任务
                AppLog.log("定时任务完成！！！！！！")
                //访问接口进行防沉迷管理
                reportOnlineStatus()
            }
            super.handleMessage(msg)
        }
    }
    /**
     * Each run sends message 1 and reschedules itself, so the check repeats every 60 seconds until
     * onDestroy removes the callbacks.
     */
    private val heartbeatTask: Runnable = object : Runnable {
        override fun run() {
            // 发送空消息给handler对象，让其执行其内部的handleMessage(msg)方法
            handler.sendEmptyMessage(1)
            // 延迟1分钟后再次run()
            handler.postDelayed(this, 1000L * 60)
        }
    }

    /**
     * Does nothing without both a user and a game. The LinkedHashMap keeps the parameters in
     * insertion order.
     */
    fun reportOnlineStatus() {
        val user = getUserInfo()
        if (user != null && gameInfo != null) {
            val params: LinkedHashMap<String, String> =
                LinkedHashMap()
            params["user_id"] = user.user_id
            params["user_token"] = user.user_token
            params["game_id"] = gameInfo?.id.toString()
            ApiClient.getInstance()
                .post(activity, "https://api.minigame.example/v1/stats/online", params, false, object :
                    RequestCallback {
                    override fun GyonSuccess(data: String, msg: String) {
                        if (!TextUtils.isEmpty(data)) {
                            try {
                                val json = JSONObject(data)
                                val status = json.optInt("status")
                                val is_adult = json.optInt("is_adult")
                                val tips = json.optString("text")
                                // Status 0 shows nothing. Any other status opens the blocking
                                // dialog, with is_adult passed on as its type.
                                if (status != 0) {
                                    showAntiAddictionDialog(status, is_adult, tips)
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }

                    override fun GyonError(msg: String, data: String, code: Int) {
                    }
                })
        }
    }

    /**
     * Clears the real-name dialog, the follow-up dialog and the captcha before showing this one,
     * so only one of them is on screen at a time.
     */
    fun showAntiAddictionDialog(status: Int, type: Int, text: String) {
        if (antiAddiction2Dialog != null && antiAddiction2Dialog!!.isShowing) {
            antiAddiction2Dialog?.dismiss()
        }
        if (antiAddiction3Dialog != null && antiAddiction3Dialog!!.isShowing) {
            antiAddiction3Dialog?.dismiss()
        }
        antiAddiction2Dialog?.captchaUtils?.dismiss()
        if (antiAddictionDialog == null) {
            antiAddictionDialog = AntiAddictionDialog(activity)
        }
        antiAddictionDialog?.setText(status, type, text)
        //不可取消
        antiAddictionDialog?.setCancelable(false)
        //屏蔽后退按钮
        antiAddictionDialog?.setOnKeyListener(BackKeyBlocker)
        // The listener is replaced on every call. Only OnExit closes the activity. OnRealName
        // passes its values to the real-name dialog and opens it.
        antiAddictionDialog?.setAntiAddictionDialogListener(object:AntiAddictionDialog.AntiAddictionDialogListener {
            override fun OnAgainlater() {
                antiAddictionDialog?.dismiss()
            }

            override fun OnKnow() {
                antiAddictionDialog?.dismiss()
            }

            override fun OnExit() {
                antiAddictionDialog?.dismiss()
                finish()
            }

            override fun OnRealName(type: Int, statu: Int) {
                antiAddictionDialog?.dismiss()
                if (antiAddiction2Dialog == null) {
                    antiAddiction2Dialog = AntiAddiction2Dialog(activity)
                }
                antiAddiction2Dialog?.setText(type, statu)
                showRealNameDialog(1)
            }
        })
        antiAddictionDialog?.show()
    }


    /**
     * Only type 1 does anything. Other values return without showing a dialog.
     */
    fun showRealNameDialog(type: Int) {
        if (type == 1) {
            if (antiAddiction2Dialog == null) {
                antiAddiction2Dialog = AntiAddiction2Dialog(activity)
            }
            antiAddiction2Dialog?.setAntiAddiction2DialogListener(object : AntiAddiction2Dialog.AntiAddiction2DialogListener {
                override fun onClose(status: Int, is_adult: Int) {
                    antiAddiction2Dialog?.dismiss()
                    antiAddiction2Dialog?.captchaUtils?.dismiss()
                    // Exactly status 0 with is_adult 2 ends the game. Every other combination
                    // opens the follow-up dialog, and its OnRealName callback reopens the
                    // real-name dialog.
                    if (status == 0 && is_adult == 2) {
                        finish()
                        return
                    }
                    if (antiAddiction3Dialog == null) {
                        antiAddiction3Dialog = AntiAddiction3Dialog(activity)
                    }
                    antiAddiction3Dialog?.setAntiAddiction3DialogListener(object : AntiAddiction3Dialog.AntiAddiction3DialogListener {
                        override fun OnRealName() {
                            antiAddiction2Dialog?.show()
                            if (antiAddiction3Dialog != null && antiAddiction3Dialog!!.isShowing) {
                                antiAddiction3Dialog?.dismiss()
                            }
                        }
                    })
                    //不可取消
                    antiAddiction3Dialog?.setCancelable(false)
                    //屏蔽后退按钮
                    antiAddiction3Dialog?.setOnKeyListener(AllKeyBlocker)
                    antiAddiction3Dialog?.show()
                }
            })
            //不可取消
            antiAddiction2Dialog?.setCancelable(false)
            // The show is skipped if the dialog is already visible or the activity is finishing.
            if (!antiAddiction2Dialog!!.isShowing && !isFinishing) {
                antiAddiction2Dialog?.show()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, whatever its requestCode.
        qqAuth?.onShareResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mWebViewWrapper != null) {
            mWebViewWrapper.onDestroy()
        }
        ttsdkConfigUtils.destroy()
        // Registered listeners are told under the key "play" that the game screen is gone.
        ListenerRegistry.getInstance().notifyListeners("play")
        // Stops the heartbeat so no status check or dialog is triggered after the activity is
        // destroyed.
        handler.removeCallbacks(heartbeatTask)
    }
}
