/*
 * Loads the URL from the "feedback_url" intent extra in a web view, sending the headers from
 * buildRequestParams. When the "title" extra is non-empty, it also becomes the toolbar title.
 */
package com.sysavia.gameapp.ui.center

import android.text.TextUtils
import com.sysavia.gameapp.R
import com.sysavia.gameapp.base.BaseActivity
import kotlinx.android.synthetic.main.activity_feedback_layout.*

class FeedBackActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_feedback_layout
    }

    override fun initView() {
        val feedBackUrl: String = intent.getStringExtra("feedback_url")
        val title = intent.getStringExtra("title")
        if (!TextUtils.isEmpty(title)) {
            toolbar.title = title
        }
        mWebViewWrapper?.setExtraHeaders(buildRequestParams())
        mWebViewWrapper?.loadUrl(feedBackUrl)
    }
}
