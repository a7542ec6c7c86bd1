/*
 * Shows a game's detail page in a web view and lets the user start playing it. initView reads the
 * game passed under the "info" extra, records its id in Constants.gameId, and loads its content
 * link with extra headers. Without a network it shows the error state instead. The retry and play
 * buttons wired in initListener rely on that gameInfo having been read first.
 */
package com.sysavia.gameapp.ui.task

import android.content.Intent
import android.view.View
import app.core.Constants
import app.core.utils.NetworkUtils
import com.sysavia.gameapp.R
import com.sysavia.gameapp.base.BaseActivity
import com.sysavia.gameapp.modle.HomeGameInfo
import com.sysavia.gameapp.ui.login.LoginActivity
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_play_detai.*

class PlayDetaiActivity : BaseActivity() {
    var gameInfo: HomeGameInfo.ListBean? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_play_detai
    }

    override fun initView() {
        gameInfo = intent?.getSerializableExtra("info") as HomeGameInfo.ListBean
        if (NetworkUtils.isNetworkAvailable(activity)) {
            loading?.showContent()
            // Keep the id of the game being shown
            Constants.gameId = gameInfo?.id.toString()
            mWebViewWrapper?.setExtraHeaders(buildRequestParams())
            mWebViewWrapper?.loadUrl(gameInfo?.link_gamecontent)
        } else {
            showToast("网络不可用，请检查网络连接")
            loading?.showError()
        }
    }

    override fun setStatusBar() {
        super.setStatusBar()
        val helper = ImmersionBar.with(this)
        helper.statusBarDarkFont(false)
        helper.init()
    }

    override fun initListener() {
        // Retry runs the whole initView again, so the extra is read again and the network is
        // checked anew.
        loading?.setRetryListener(View.OnClickListener { initView() })
        BtnPlay?.setOnClickListener(View.OnClickListener {
            // The gameInfo read in initView is passed on unchanged. When isNetworkAndLogin is
            // false, the user is sent to the login screen instead.
            if (isNetworkAndLogin) {
                startActivity(Intent(activity, PlayActivity::class.java).putExtra("info", gameInfo))
            } else {
                startActivity(Intent(activity, LoginActivity::class.java))
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        mWebViewWrapper?.onDestroy()
    }
}
