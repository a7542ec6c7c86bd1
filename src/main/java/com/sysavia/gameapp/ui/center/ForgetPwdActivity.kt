/*
 * Shows a password-recovery web page in the web view wrapper, loading it with extra headers from
 * buildRequestParams, and exposes a JavaScript bridge that the page calls when the reset is done.
 * A call to that bridge clears the cached "userinfo", sends "ForgetPwdActivity" through
 * ListenerRegistry, and closes the activity half a second later. The toolbar's back button steps
 * back through the web history before it closes the activity. Pause, resume and destroy are passed
 * on to the wrapper.
 */
package com.sysavia.gameapp.ui.center

import android.os.Handler
import android.view.View
import android.webkit.JavascriptInterface
import com.sysavia.gameapp.R
import com.sysavia.gameapp.base.BaseActivity
import app.core.events.ListenerRegistry
import app.core.prefs.SpUtils
import kotlinx.android.synthetic.main.activity_forget_pwd.*

class ForgetPwdActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_forget_pwd
    }

    override fun initView() {
        mWebViewWrapper?.setExtraHeaders(buildRequestParams())
        mWebViewWrapper?.loadUrl("https://account.example/wap/findpass?source=app")
        // bridge object exposed to the page as "miniGameApp"; the page calls it off the main thread
        mWebViewWrapper?.webView?.addJavascriptInterface(object : Any() {
            @JavascriptInterface
            fun invoke(string: String) = runOnUiThread {
                showToast("修改密码成功，请重新登录！")
                //清除缓存
                SpUtils.putObject(activity, "userinfo", null)
                // Handler() binds to the looper of the current thread, which is the main thread
                // here because the block runs through runOnUiThread.
                val handler = Handler()
                handler.postDelayed({ finish() }, 500)
                // This notification is sent at once, so listeners hear it before finish runs 500
                // ms later.
                ListenerRegistry.getInstance().notifyListeners("ForgetPwdActivity")
            }
        }, "miniGameApp")
    }

    override fun initListener() {
        toolbar?.setNavigationOnClickListener(View.OnClickListener {
            // The !! operators throw if the wrapper or its webView is null.
            if (mWebViewWrapper!!.webView!!.canGoBack()) {
                mWebViewWrapper!!.webView!!.goBack()
            } else {
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        mWebViewWrapper?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mWebViewWrapper?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mWebViewWrapper?.onResume()
    }

}
