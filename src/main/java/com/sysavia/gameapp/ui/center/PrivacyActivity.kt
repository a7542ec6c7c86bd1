/*
 * Shows a web page named by the "title" and "url" intent extras, using the title for the toolbar
 * and loading the url without extra headers.
 */
package com.sysavia.gameapp.ui.center

import com.sysavia.gameapp.R
import com.sysavia.gameapp.base.BaseActivity
import kotlinx.android.synthetic.main.activity_privacy.*

class PrivacyActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_privacy
    }

    override fun initView() {
        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        toolbar?.setTitle(title)
        mWebViewWrapper?.loadUrl(url)
    }
}
