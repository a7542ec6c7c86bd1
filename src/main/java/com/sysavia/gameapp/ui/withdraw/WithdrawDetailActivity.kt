/*
 * Shows the details of one withdrawal order and links to a help page. initView takes the order
 * number from the "sn" extra. If it is present, loadOrderDetail sends it with the user's id and
 * token to the order-detail endpoint. On success the JSON is parsed into OrderDetailInfo and
 * written into the views, and the status decides the label and whether the reason is shown.
 * Request errors are only shown as a toast.
 */
package com.sysavia.gameapp.ui.withdraw

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.net.ApiClient
import app.net.RequestCallback
import com.sysavia.gameapp.R
import com.sysavia.gameapp.base.BaseActivity
import com.sysavia.gameapp.gson.Convert
import com.sysavia.gameapp.modle.OrderDetailInfo
import com.sysavia.gameapp.ui.center.FeedBackActivity
import kotlinx.android.synthetic.main.activity_withdraw_detail.*
import java.util.LinkedHashMap

class WithdrawDetailActivity : BaseActivity() {
    private var sn: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_withdraw_detail
    }

    override fun initView() {
        sn = intent?.getStringExtra("sn")
        // A null or empty order number shows a toast and sends no request, so the views keep
        // whatever the layout defines.
        if (TextUtils.isEmpty(sn) || sn.equals("")) {
            showToast("查无订单号！！！！")
        } else {
            loadOrderDetail(sn)
        }
    }

    override fun initListener() {
        // Opens the feedback screen with a fixed title and help page address.
        btn_question?.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    FeedBackActivity::class.java
                ).putExtra("title", "常见问题").putExtra(
                    "feedback_url",
                    "https://service.example/v1/web/withdraw-faq"
                )
            )
        }

    }

    // Requests the withdrawal order by its number and shows its details
    fun loadOrderDetail(sn: String?) {
        // LinkedHashMap keeps the parameters in insertion order: user_id, user_token, sn.
        val tParams = LinkedHashMap<String,String>()
        // Nullable toString gives the text "null" when userInfo or its fields are null, so the
        // request is still sent.
        tParams["user_id"] = userInfo?.user_id.toString()
        tParams["user_token"] = userInfo?.user_token.toString()
        tParams["sn"] = sn.toString()
        ApiClient.instance.get(activity,
            "https://service.example/v1/withdraw/order-detail",
            tParams, true, object : RequestCallback {
                override fun GyonError(msg: String?, data: String?, code: Int) {
                    showToast(msg)
                }

                @SuppressLint("SetTextI18n")
                override fun GyonSuccess(data: String?, msg: String?) {
                    val orderDetailInfo: OrderDetailInfo = Convert.fromJson(data,
                        OrderDetailInfo::class.java)
                    mTvnickname.setText("微信(${orderDetailInfo.nickname} )")
                    // Score, fee and amount are shown with a unit appended, so a fee of "0.30"
                    // reads "0.30元".
                    mTvscore.setText(orderDetailInfo.score + "金币")
                    mTvsn.setText(orderDetailInfo.sn)
                    mTvtime.setText(orderDetailInfo.time)
                    mTvCny.setText(orderDetailInfo.cny)
                    tv_fee.setText(orderDetailInfo.fee + "元")
                    tv_amount.setText(orderDetailInfo.amount + "元")
                    // Status 0 is pending and 1 is success; any other value is treated as failure.
                    // For status 0 the reason view is made visible, but its text is not set here.
                    when (orderDetailInfo.status) {
                        0 -> {
                            mTvstatus.setText("审核中")
                            mTvreason.setVisibility(View.VISIBLE)
                        }
                        1 -> {
                            mTvstatus.setText("提现成功")
                            mTvreason.setVisibility(View.INVISIBLE)
                        }
                        else -> {
                            mTvstatus.setText("提现失败")
                            // INVISIBLE still reserves the view's space. For example, status 2
                            // with an empty reason hides the view, though its text is still set
                            // below.
                            mTvreason.setVisibility(
                                if (TextUtils.isEmpty(orderDetailInfo.reason)) View.INVISIBLE else View.VISIBLE
                            )
                            mTvreason.setText("失败原因：" + orderDetailInfo.reason)
                        }
                    }
                }
            })
    }

}
