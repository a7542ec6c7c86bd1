/*
 * Shows the final state of a withdrawal from Intent extras. Status 0 reads as under review, 1 as
 * success with a note naming the WeChat nickname, and any other value as failed. The amount is
 * always shown, and the only button closes the screen.
 */
package com.sysavia.gameapp.ui.withdraw

import android.view.View
import com.sysavia.gameapp.R
import com.sysavia.gameapp.base.BaseActivity
import kotlinx.android.synthetic.main.activity_withdraw_onsuccess.*

/**
 * 提现待审核提示
 */
class WithdrawOnsuccessActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_withdraw_onsuccess
    }

    override fun initView() {
        // A missing status extra defaults to 0 and is shown as under review.
        status = intent.getIntExtra("status", 0)
        nickname = intent.getStringExtra("nickname")
        cny = intent.getStringExtra("cny")
        // The nickname line starts hidden and is made visible only in the success branch.
        mTvnickname?.visibility = View.GONE
        when (status) {
            0 -> {
                mTvstatus.text = "审核中"
            }
            1 -> {
                mTvstatus?.text = "提现成功"
                mTvnickname?.text = "已提现至您的微信账户（" + nickname + "），请尽快领取。"
                mTvnickname?.visibility = View.VISIBLE
            }
            else -> {
                mTvstatus?.text = "提现失败"
            }
        }
        mTvcny?.text = cny

    }

    override fun initListener() {
        mBtnFinsh?.setOnClickListener {
            finish()
        }
    }
    private var status :Int ?= null
    private var nickname :String ?= null
    private var cny:String ?= null
}
