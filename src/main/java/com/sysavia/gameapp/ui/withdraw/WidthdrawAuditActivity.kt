package com.sysavia.gameapp.ui.withdraw

import android.content.Intent
import com.sysavia.gameapp.R
import com.sysavia.gameapp.base.BaseActivity
import kotlinx.android.synthetic.main.activity_widthdraw_audit.*

class WidthdrawAuditActivity : BaseActivity() {
    var cny: String? = null

    var sn: Int? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_widthdraw_audit
    }

    override fun initView() {
        cny = intent?.getStringExtra("cny")
        val status = intent?.getStringExtra("status")
        // sn becomes 0 when the extra is absent. It is passed on as an Int extra.
        sn = intent?.getIntExtra("sn", 0)
        mTvcny?.setText(cny)
    }

    override fun initListener() {
        mBtnFinsh?.setOnClickListener {
            startActivity(Intent(activity, WithdrawDetailActivity::class.java).putExtra("sn", sn))
            // Finishing here means Back from the detail screen skips this audit screen.
            finish()
        }
    }


}
