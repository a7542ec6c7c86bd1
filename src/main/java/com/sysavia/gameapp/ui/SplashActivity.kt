/*
 * Shows the launch screen and then hands off to MainActivity, asking for privacy consent first
 * when no "isInstall" flag has been saved. Accepting starts the analytics SDK, the ad SDK, the
 * event gateway and, on Android 10 and later, the OAID lookup, then calls proceed and saves the
 * flag. proceed waits briefly, fixes the ad slot id, creates the ad loader and calls loadSplashAd.
 * Ad error, timeout, skip and countdown end, as well as the offline and SDK-not-initialised paths,
 * all start MainActivity and finish this screen. When an ad loads, the logo slides down and the ad
 * view is then added below it.
 */
package com.sysavia.gameapp.ui

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.gyf.immersionbar.BarHide
import com.sysavia.gameapp.MyApplication
import com.sysavia.gameapp.R
import com.sysavia.gameapp.base.BaseActivity
import com.sysavia.gameapp.view.PrivacyDialog
import com.umeng.commonsdk.UMConfigure
import com.gyf.immersionbar.ImmersionBar
import app.core.Constants
import ads.AdSdkManager
import ads.ScreenUtil
import app.core.utils.AppLog
import app.core.util.DimenUtil
import app.core.utils.NetworkUtils
import app.core.prefs.SpUtils
import app.core.common.oaid.OaidHelper
import app.gateway.DefaultGateway

/**
 * 开屏页
 */
class SplashActivity : BaseActivity() {
    /**
     * Lazy, so the dialog is built only when the first-launch branch shows it.
     */
    private val privacyDialog by lazy { PrivacyDialog(this) }
    private var adNative: TTAdNative? = null
    /**
     * Read by loadSplashAd to choose between the template and plain ad slot; only parseIntent sets
     * it.
     */
    private var isExpress = false
    /**
     * Stays empty until proceed assigns the configured splash id, which parseIntent may then
     * replace.
     */
    private var codeId = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }
    override fun initView() {
        // Defaults to false, so a fresh install or cleared preferences shows the consent dialog;
        // it becomes true only after the user accepts.
        val isInstall: Boolean = SpUtils.get(
            MyApplication.instance, "isInstall", false
        ) as Boolean
        if (!isInstall) {

            privacyDialog.setPrivacyDialogListener(object : PrivacyDialog.PrivacyDialogListener {
                override fun onYesClick() {
                    // The SDKs are started only inside the accept handler, so on this path nothing
                    // is initialised before consent.
                    UMConfigure.init(
                        MyApplication.instance, 1,
                        null
                    ) //友盟
                    AdSdkManager.init(MyApplication.instance)
                    val ttAdManager = AdSdkManager.getAdManager()
                    AppLog.logInfo(" SDK  version:" + ttAdManager.sdkVersion)
                    DefaultGateway.getInstance().sendEvent(
                        MyApplication.instance,
                        "YOUR_APP_ID",
                        "YOUR_APP_SECRET"
                    )

                    // Any exception from the OAID helper is caught so a failed lookup never stops
                    // the move on to proceed.
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val oaidHelper = OaidHelper(OaidLogger)
                            Log.i("json", "oaid = " + "获取OAID")
                            oaidHelper.init(MyApplication.instance)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The flag is saved after proceed is scheduled; until it is written, declining
                    // or a crash means the dialog appears again on the next launch.
                    proceed(this@SplashActivity)
                    privacyDialog.dismiss()
                    SpUtils.put(MyApplication.instance, "isInstall", true)
                }

                // Declining saves nothing, so the dialog is shown again on the next launch.
                override fun onNoClick() {
                    privacyDialog.dismiss()
                    finish()
                }
            })
            privacyDialog.show()
        } else {
            proceed(this@SplashActivity)
        }
    }

    /**
     * Receives the OAID from OaidHelper and only logs it.
     */
    object OaidLogger  : OaidHelper.OaidCallback{
        override fun onOaid(oaid: String) {
            Log.i("json", "oaid = $oaid")
        }
    }
    override fun setStatusBar() {
        super.setStatusBar()
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        // Hides both system bars so the splash is full screen.
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
        immersionBar.init()
    }


    /**
     * The "splash_rit" extra replaces codeId only when non-empty; "is_express" defaults to false,
     * which selects the plain ad slot.
     */
    private fun parseIntent() {
        val intent = intent
        if (null != intent) {
            val splashRit = intent.getStringExtra("splash_rit")
            if (!TextUtils.isEmpty(splashRit)) {
                codeId = splashRit!!
            }
            isExpress = intent.getBooleanExtra("is_express", false)
        }
    }

    private fun goToMain() {
        startActivity(Intent(activity, MainActivity::class.java))
        finish()
    }

    /**
     * Online, the ad path starts after 200 ms; offline, MainActivity opens after 2000 ms, giving
     * the splash a fixed minimum time on screen.
     */
    fun proceed(mActivity: BaseActivity) {
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            //加载开屏广告
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    // The configured id is set first so parseIntent, called afterwards, can
                    // override it with an intent extra.
                    codeId = Constants.splashCodeId
                    // If the ad SDK never finished initialising, the ad is skipped and
                    // MainActivity opens at once.
                    if (!AdSdkManager.sInit) {
                        startActivity(Intent(activity, MainActivity::class.java))
                        finish()
                    } else {
                        if (AdSdkManager.getAdManager() != null) {
                            //step3:创建TTAdNative对象，SDK广告加载类
                            adNative = AdSdkManager.getAdManager().createAdNative(activity)
                            //step4:解析开屏广告的intent参数
                            parseIntent()
                            loadSplashAd()
                        }
                    }
                }
            }, 200)
        } else {
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    val intent = Intent(activity, MainActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }, 2000L)
        }
    }

    /**
     * 加载开屏广告
     */
    private fun loadSplashAd() {
        val adSlot: AdSlot
        // Template ads also need the expected view size in dp; both branches request 1080x1920
        // images with deep-link support.
        if (isExpress) {
            //个性化模板广告需要传入期望广告view的宽、高，单位dp，
            // 请传入实际需要的大小，
            // 比如：广告下方拼接logo、适配刘海屏等，需要考虑实际广告大小
            val widthDp = ScreenUtil.getWidthDp(this)
            val heightDp = ScreenUtil.getHeightDp(this)
            adSlot = AdSlot.Builder() //必传：广告位id
                .setCodeId(codeId)
                //广告是否支持deepLink,支持true,不支持false
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(widthDp.toFloat(), heightDp.toFloat()).build()
        } else {
            adSlot = AdSlot.Builder() //必传：广告位id
                .setCodeId(codeId)
                //广告是否支持deepLink,支持true,不支持false
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920).build()
        }

        //step5:请求广告，调用开屏广告异步请求接口，对请求回来的开屏广告进行展示
        adNative!!.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
            override fun onError(code: Int, message: String) {
                AppLog.log(message)
                goToMain()
            }

            override fun onTimeout() {
                AppLog.log("onTimeout: 开屏广告加载超时")
                goToMain()
            }

            // The logo animation lasts 600 ms and the ad view is added after a 600 ms delay, so
            // the ad appears once the logo has settled.
            override fun onSplashAdLoad(ad: TTSplashAd) {
                //广告加载后调整logo位置
                startLogoAnimation()
                AppLog.log("开屏广告请求成功")
                //获取SplashView
                Handler().postDelayed({
                    val mSplashContainer = findViewById<RelativeLayout>(R.id.splash_container)
                    //把SplashView 添加到ViewGroup中,注意开屏广告view：width >=70%屏幕宽；height
                    //>=50%屏幕高
                    val params = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.getScreenHeight(
                            activity
                        ) - DimenUtil.dpToPx(activity, 94f)
                    )
                    mSplashContainer.addView(ad.splashView, params)
                }, 600)
                //step6:设置开屏广告监听器
                ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                    override fun onAdClicked(view: View, type: Int) {
                        AppLog.log("onAdClicked: 开屏广告点击")
                    }

                    override fun onAdShow(view: View, type: Int) {
                        AppLog.log("onAdShow: 开屏广告展示")
                    }

                    override fun onAdSkip() {
                        AppLog.log("onAdSkip: 开屏广告跳过")
                        goToMain()
                    }

                    override fun onAdTimeOver() {
                        AppLog.log("onAdTimeOver: 开屏广告倒计时结束")
                        goToMain()
                    }
                })
                //下载类广告
                if (ad.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(AdDownloadListener())
                }
            }
        }, 3000)
    }

    /**
     * One instance is created per download-type ad; downloadStarted makes the "active" progress
     * callback log only on its first call.
     */
    class AdDownloadListener : TTAppDownloadListener {
        var downloadStarted = false
        override fun onIdle() {}

        override fun onDownloadActive(
            totalBytes: Long,
            currBytes: Long,
            fileName: String,
            appName: String
        ) {
            if (!downloadStarted) {
                AppLog.log("onDownloadActive: 下载中...")
                downloadStarted = true
            }
        }

        override fun onDownloadPaused(
            totalBytes: Long,
            currBytes: Long,
            fileName: String,
            appName: String
        ) {
            AppLog.log("onDownloadPaused: 下载暂停...")
        }

        override fun onDownloadFailed(
            totalBytes: Long,
            currBytes: Long,
            fileName: String,
            appName: String
        ) {
            AppLog.log("onDownloadFailed: 下载失败...")
        }

        override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {}
        override fun onInstalled(fileName: String, appName: String) {}
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun startLogoAnimation() {
        val screenHeight = DimenUtil.getScreenHeight(activity)
        val distance = DimenUtil.dpToPx(activity, 94f) / 2
        // The logo moves down by half the screen minus half of 94 dp; e.g. 1920 px height and 282
        // px give 960 - 141 = 819 px.
        val endPosition = screenHeight / 2 - distance
        //设置logo开始位置
        val startPosition = 0f
        val animator = ObjectAnimator.ofFloat(
            findViewById<LinearLayout>(R.id.logo),
            "translationY",
            startPosition,
            endPosition.toFloat()
        )
        animator.setDuration(600).start()
    }
}
