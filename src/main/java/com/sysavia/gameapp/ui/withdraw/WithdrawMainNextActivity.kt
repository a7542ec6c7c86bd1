/*
 * Shows the withdrawal confirmation screen for one pay method passed in through Intent extras, and
 * runs WeChat authorization and order creation through WithdrawPresenter. initView reads the
 * extras and shows either an authorize prompt or the bound WeChat account, where status 1 means
 * authorized. Tapping the status button starts the WeChat login. The auth result comes back
 * through ListenerRegistry into onResult, which asks the presenter to bind, and onBindSuccess then
 * sets status to 1. The withdraw tap creates an order only at status 1, and onOrderSuccess hands
 * the result to the audit screen. The listener is added in initView and removed in onDestroy.
 */
package com.sysavia.gameapp.ui.withdraw

import android.annotation.SuppressLint
import android.content.Intent
import com.sysavia.gameapp.R
import com.sysavia.gameapp.base.BaseActivity
import com.sysavia.gameapp.glide.GlideImageLoader
import com.sysavia.gameapp.modle.PayMethodInfo
import com.sysavia.gameapp.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.core.events.ListenerRegistry
import app.core.events.TokenCallback
import app.withdraw.view.WithdrawView
import app.withdraw.presenter.WithdrawPresenter
import kotlinx.android.synthetic.main.activity_withdraw_main_next.*
import org.json.JSONException
import org.json.JSONObject

/**
 * 提现管理
 */
class WithdrawMainNextActivity : BaseActivity(), WithdrawView, TokenCallback {
    override fun getLayoutId(): Int {
        return R.layout.activity_withdraw_main_next
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // 注册监听器以便接收微信授权结果
        ListenerRegistry.getInstance().addListener(this)
        // The cast throws if the "info" extra is missing or is not a PayMethodInfo, so every
        // caller must supply it.
        payMethodInfo = intent.getSerializableExtra("info") as PayMethodInfo
        itemId = intent.getStringExtra("item_id")
        payMethod = intent.getStringExtra("method")
        mTvcny!!.text = payMethodInfo?.cny + "元"
        mtv_amount.text = payMethodInfo?.amount + "元"
        mtv_fee.text = payMethodInfo?.fee + "元"
        // Any status other than 1 shows the unauthorized layout: the authorize label with a right
        // arrow and the WeChat icon.
        if (payMethodInfo?.status != 1) {
            mBtnstatus.text = "去授权  "
            var drawableright =
                this.resources.getDrawable(R.drawable.ic_shouquanjiantou_fuzhi_10)
            // setCompoundDrawables draws nothing until bounds are set, so the drawable is sized to
            // its minimum width and height.
            drawableright.setBounds(
                0,
                0,
                drawableright.minimumWidth,
                drawableright.minimumHeight
            )
            mBtnstatus.setCompoundDrawables(null, null, drawableright, null)
            mIvIcon.setImageResource(R.drawable.ic_weixin_2_fuzhi_10)
            mTvnickname.text = "微信绑定"
        } else {
            mBtnstatus.text = "已授权"
            mTvnickname.text = payMethodInfo?.nickname
            GlideImageLoader.displayImage(activity, payMethodInfo?.avatar_url, mIvIcon)
        }

    }



    override fun initListener() {
        mBtnRecord?.setOnClickListener {
            startActivity(Intent(activity, WithdrawRecordActivity::class.java))
        }
        mTvTixian?.setOnClickListener {
            if (payMethodInfo != null) {
                if (payMethodInfo?.status == 1) {
                    // The request combines pre_order_token from the pay method with itemId and
                    // payMethod from the extras; the reply arrives in onOrderSuccess or onError.
                    controller.createOrder(
                        userInfo!!.user_id, userInfo!!.user_token,
                        payMethodInfo?.pre_order_token, itemId, payMethod
                    )
                } else {
                    showToast("请先授权微信")
                }
            }
        }

        mBtnstatus?.setOnClickListener {
            // Only status 0 starts the WeChat login; once onBindSuccess sets status to 1, tapping
            // does nothing.
            if (payMethodInfo!!.status == 0) {
                startWechatLogin()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 移除微信授权监听器
        ListenerRegistry.getInstance().removeListener(this)
    }

    private var itemId: String? = null
    private var payMethod: String? = null

    private var payMethodInfo: PayMethodInfo? = null
    /**
     * Presenter failures reach the user only as a toast of the message; the code is ignored.
     */
    override fun onError(msg: String, code: Int) {
        showToast(msg)

    }

    override fun onSuccess(response: String) {

    }


    /**
     * A non-empty JSON reply switches the UI to the authorized state with the returned nickname
     * and avatar. It also sets status to 1, so both the withdraw tap and the status button's check
     * now see the account as bound. Missing keys become empty strings through optString. Malformed
     * JSON is only logged and leaves the UI unchanged.
     */
    override fun onBindSuccess(response: String) {
        if (response.isNotEmpty()) {
            try {
                val json = JSONObject(response)
                var nickname = json.optString("nickname")
                var avatar_url = json.optString("avatar_url")
                mBtnstatus!!.text = "已授权"
                mBtnstatus!!.setCompoundDrawables(null, null, null, null)
                mBtnstatus!!.isClickable = false
                mTvnickname!!.text = nickname
                payMethodInfo?.status = 1
                GlideImageLoader.displayImage(activity, avatar_url, mIvIcon!!)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }


    override fun onRecordLoaded(response: String) {}

    /**
     * Passes status, sn, cny and nickname from the order reply as string extras to the audit
     * screen. It returns the same intent to the caller with result code 100 and closes this
     * screen. An empty reply does nothing.
     */
    override fun onOrderSuccess(response: String) {
        if (response.isNotEmpty()) {
            try {
                val json = JSONObject(response)
                var status = json.optString("status")
                var cny = json.optString("cny")
                var nickname = json.optString("nickname")
                var sn = json.optString("sn")
                var intent = Intent(activity, WidthdrawAuditActivity::class.java)
                intent.putExtra("status", status)
                intent.putExtra("sn", sn)
                intent.putExtra("cny", cny)
                intent.putExtra("nickname", nickname)
                startActivity(intent)
                setResult(100, intent)
                finish()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun onWithdrawFailed(response: String) {

    }

    override fun onPreOrderError(data: String, msg: String, code: Int) {

    }

    /**
     * ListenerRegistry calls this with the WeChat authorization result, which is sent with the
     * user's id and token to bindWechat, whose reply lands in onBindSuccess; userInfo must be
     * non-null here.
     */
    override fun onResult(result: String) {
        controller.bindWechat(
            userInfo!!.user_id,
            userInfo!!.user_token,
            result,
            "YOUR_WECHAT_APP_ID"
        )
    }
    /**
     * This is lazy so the presenter is built with activity only when first used.
     */
    private val controller: WithdrawPresenter by lazy {
        WithdrawPresenter(activity, this)
    }
    private fun startWechatLogin() {
        // A new IWXAPI is created on each attempt, and the app id is registered on it before
        // sendReq.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)

        if (!wxApi!!.isWXAppInstalled) {
            //未安装微信客户端
            showToast("您的设备未安装微信客户端")
        } else {
            //1. 注册appid
            wxApi?.registerApp("YOUR_WECHAT_APP_ID")
            //2. 准备授权请求
            authRequest.scope = "snsapi_userinfo"
            // Each request takes a fresh state value from WXEntryActivity.
            authRequest.state = WXEntryActivity.newAuthState()
            //3. 发出授权请求，第三方应用程序会被切换到微信界面中
            wxApi?.sendReq(authRequest)
        }
    }
    private var wxApi: IWXAPI? = null
    /**
     * One request object is reused for every attempt; its scope and state are overwritten before
     * each send.
     */
    private val authRequest: SendAuth.Req = SendAuth.Req()
}
