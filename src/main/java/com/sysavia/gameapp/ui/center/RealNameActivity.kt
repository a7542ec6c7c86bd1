/*
 * Loads a real-name verification page from the "url" extra, with extra headers from
 * buildRequestParams, but only when the network is available. Without a network it shows the error
 * state, and retry runs initView again. As a WalletStatusView, the activity parses a successful
 * response as CenterGameInfo and copies is_adult into the cached "userinfo". Errors are ignored.
 */
package com.sysavia.gameapp.ui.center

import android.view.View
import com.sysavia.gameapp.R
import com.sysavia.gameapp.base.BaseActivity
import com.sysavia.gameapp.gson.Convert
import com.sysavia.gameapp.modle.CenterGameInfo
import app.core.utils.NetworkUtils
import app.core.prefs.SpUtils
import app.wallet.view.WalletStatusView
import kotlinx.android.synthetic.main.activity_realname.*

class RealNameActivity :BaseActivity(), WalletStatusView {
    override fun onSuccessResult(response: String?) {
        val gameInfo = Convert.fromJson(response, CenterGameInfo::class.java)
        //刷新用户是否实名认证
        val userInfo = getUserInfo()
        // If getUserInfo returns null, this assignment is skipped and null is passed to putObject.
        userInfo?.is_adult = gameInfo.is_adult
        SpUtils.putObject(activity, "userinfo", userInfo)
    }

    // Left empty, so a failure leaves the cached user unchanged.
    override fun onErrorResult(msg: String, errorCode: Int) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_realname
    }

    override fun initView() {
        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        toolbar?.setTitle(title)
        if (NetworkUtils.isNetworkAvailable(activity)) {
            loading?.showContent()
            mWebViewWrapper?.setExtraHeaders(buildRequestParams())
            mWebViewWrapper?.loadUrl(url)
        } else {
            loading?.showError()
            showToast("网络不可用，请检查网络连接")
        }
    }

    override fun initListener() {
        toolbar?.setNavigationOnClickListener(View.OnClickListener {
            // webView is null-checked here, but mWebViewWrapper!! still throws if the wrapper
            // itself is null.
            if (mWebViewWrapper!!.webView != null && mWebViewWrapper!!.webView!!.canGoBack()) {
                mWebViewWrapper!!.webView!!.goBack() // goBack()表示返回WebView的上一页面
            } else {
                finish()
            }
        })

        // A retry runs the network check again and reloads the page if the network is back.
        loading?.setRetryListener(View.OnClickListener { initView() })
    }

    override fun onDestroy() {
        super.onDestroy()
        mWebViewWrapper?.onDestroy()
    }

}
