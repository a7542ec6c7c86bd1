/*
 * Shows the amount of a submitted withdrawal, read from the "cny" extra. The finish button opens
 * that order's detail page by passing on the "sn" extra.
 */
package com.sysavia.gameapp.ui.withdraw

import android.content.Intent
import com.sysavia.gameapp.R
import com.sysavia.gameapp.base.BaseActivity
import kotlinx.android.synthetic.main.activity_widthdraw_audit.*

class WidthdrawAuditActivity : BaseActivity() {
    var cny: String? = null

    var sn: String? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_widthdraw_audit
    }

    override fun initView() {
        cny = intent?.getStringExtra("cny")
        sn = intent?.getStringExtra("sn")
        mTvcny?.setText(cny)
    }

    override fun initListener() {
        mBtnFinsh?.setOnClickListener {
            startActivity(Intent(activity, WithdrawDetailActivity::class.java).putExtra("sn", sn))
            // Closing this screen keeps Back from returning to it from the detail page.
            finish()
        }
    }


}
