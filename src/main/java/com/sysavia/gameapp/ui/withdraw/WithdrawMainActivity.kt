/*
 * Runs a withdrawal screen. The presenter is asked for the user's balance, withdrawable items and
 * payout channels, and the replies fill two grids and a record list. The user then picks an item
 * and a channel. The withdraw button first shows a captcha, and its token goes with the current
 * selections to the presenter to create a pre-order. A successful pre-order opens the next-step
 * screen and waits for its result. Presenter replies come back through the WithdrawView callbacks
 * as JSON strings parsed with Convert. selectedItemId and selectedMethod are the shared state that
 * the click handlers, those callbacks and the pre-order request all read.
 */
package com.sysavia.gameapp.ui.withdraw

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ItemsAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import app.adapter.PayChannelAdapter
import app.adapter.WithdrawItemAdapter
import app.captcha.CaptchaDialog2
import app.core.events.ListenerRegistry
import app.core.events.TokenCallback
import app.core.utils.AppLog
import app.withdraw.presenter.WithdrawPresenter
import app.withdraw.view.WithdrawView
import com.sysavia.gameapp.R
import com.sysavia.gameapp.base.BaseActivity
import com.sysavia.gameapp.gson.Convert
import com.sysavia.gameapp.modle.ItemsBean
import com.sysavia.gameapp.modle.PayInfo
import com.sysavia.gameapp.modle.PayMethodInfo
import com.sysavia.gameapp.modle.WithdrawInfo
import com.sysavia.gameapp.modle.WithdrawItemInfo
import com.sysavia.gameapp.modle.WithdrawItemInfoBean
import com.sysavia.gameapp.ui.center.RealNameActivity
import com.sysavia.gameapp.view.BindPhoneDialog
import kotlinx.android.synthetic.main.activity_withdraw_main.*
import org.json.JSONException
import org.json.JSONObject

class WithdrawMainActivity : BaseActivity(), WithdrawView, TokenCallback {
    /**
     * Built on first use, which is the loadWithdrawInfo call in initView when userInfo is present.
     */
    private val presenter: WithdrawPresenter by lazy {
        WithdrawPresenter(activity, this)
    }
    /**
     * The chosen item's id as a string. It is set to the first item in onSuccess and changed on
     * item clicks, and it stays null until one of these runs. It is passed as-is to loadItemInfo
     * and createPreOrder.
     */
    private var selectedItemId: String? = null
    /**
     * Name of the chosen payout channel, taken from PayInfo.name.
     */
    private var selectedMethod: String? = null
    private lateinit var recordAdapter: WithdrawItemAdapter
    /**
     * onItemInfoSuccess replaces this reference with the parsed list and hands the new list to the
     * adapter each time.
     */
    private var recordItems: ArrayList<WithdrawItemInfoBean> = ArrayList()

    /**
     * The same list instance is given to itemAdapter in initView and refilled in place by
     * onSuccess, so notifyDataSetChanged alone refreshes the grid.
     */
    private val items: MutableList<ItemsBean> = mutableListOf()
    /**
     * Refilled in place by onSuccess with one PayInfo per supported channel name.
     */
    private val payMethods: MutableList<PayInfo> = mutableListOf()
    private var itemAdapter: ItemsAdapter? = null
    private var payAdapter: PayChannelAdapter? = null

    override fun getLayoutId() = R.layout.activity_withdraw_main

    /**
     * Sets up the record list as a vertical list bound to recordItems.
     */
    override fun initData() {
        mPayrecyclerView.adapter = payAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        recordAdapter = WithdrawItemAdapter(R.layout.listitem_withdraw_item)
        recordAdapter.setNewData(recordItems)
        mRecyclerView.adapter = recordAdapter
    }

    override fun initListener() {
        // 记录列表
        mBtnRecord?.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View?) {
                startActivity(android.content.Intent(activity, WithdrawRecordActivity::class.java))
            }
        })
        // 立即提现
        mBtnTiXian?.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View?) {
                // The pre-order is only requested from the captcha callback, so each withdrawal
                // attempt needs a fresh captcha token.
                CaptchaDialog2().show(activity, object : CaptchaDialog2.CaptchaCallback {
                    override fun onCaptchaToken(token: String) {
                        // Without a logged-in user, the token is dropped and no request is made.
                        userInfo?.let {
                            AppLog.log("item_id--->$selectedItemId；method---->$selectedMethod")
                            presenter.createPreOrder(
                                it.user_id, it.user_token,
                                selectedItemId, selectedMethod, token
                            )
                        }
                    }
                })
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Registered here and removed in onDestroy, so token events reach only a live screen.
        ListenerRegistry.getInstance().addListener(this)
        userInfo?.let {
            presenter.loadWithdrawInfo(it.user_id, it.user_token)
        }
        itemAdapter = ItemsAdapter(R.layout.leitem_item)
        itemAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, pos: Int) {
                itemAdapter!!.setSelectedPosition(pos)
                // The guard avoids indexing an empty list. loadItemInfo below still runs, using
                // whatever selectedItemId already holds.
                if (items.size > 0) {
                    val data = items[pos]
                    selectedItemId = "${data.id}"
                    // For an item with score 500, the label reads "500金币".
                    findViewById<TextView>(R.id.mTvsumSor).text = "${data.score}金币"
                }
                userInfo?.let {
                    // Reloads the description, the records and the button state for the newly
                    // chosen item through onItemInfoSuccess.
                    presenter.loadItemInfo(it.user_id, it.user_token, selectedItemId)
                }
            }
        })
        itemAdapter!!.setNewData(items)
        // Items are laid out three per row. Payout channels below are laid out two per row.
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
            .adapter = itemAdapter
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
            .layoutManager = GridLayoutManager(activity, 3)

        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mPayrecyclerView)
            .layoutManager = GridLayoutManager(activity, 2)
        payAdapter = PayChannelAdapter(R.layout.listitem_pay_item)
        payAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, pos: Int) {
                // Lets the adapter mark the tapped channel before the selection is read.
                payAdapter?.refreshData(pos)
                if (payMethods.size > 0) {
                    val data = payMethods[pos]
                    selectedMethod = data.name
                }
            }
        })
        payAdapter?.setNewData(payMethods)
    }

    override fun onItemInfoSuccess(message: String) {
        if (!TextUtils.isEmpty(message)) {
            // The list is cleared before parsing, so a reply that parses to null returns with the
            // shown records emptied in place.
            recordItems.clear()
            val info = Convert.fromJson(message, WithdrawItemInfo::class.java)
            if (null == info) {
                return
            }
            findViewById<TextView>(R.id.mTvcontent).text = info.content
            recordItems = info.list
            recordAdapter.setNewData(recordItems)
            // Only status 1 makes the withdraw button clickable with the active background. Any
            // other value disables it and swaps the background.
            if (info.status == 1) {
                findViewById<Button>(R.id.mBtnTiXian).isClickable = true
                findViewById<Button>(R.id.mBtnTiXian).setBackgroundResource(R.drawable.corner_btn)
            } else {
                findViewById<Button>(R.id.mBtnTiXian).isClickable = false
                findViewById<Button>(R.id.mBtnTiXian).setBackgroundResource(R.drawable.aaa)
            }
            // The withdraw section is shown only when the item has at least one record.
            if (info.list.size > 0) {
                findViewById<LinearLayout>(R.id.mllWithdraw).setVisibility(View.VISIBLE)
            } else {
                findViewById<LinearLayout>(R.id.mllWithdraw).setVisibility(View.GONE)
            }
        }
    }

    override fun onPreOrderSuccess(message: String) {
        if (!TextUtils.isEmpty(message)) {
            // The parsed pre-order, the channel and the item id are forwarded with request code
            // 100, and onActivityResult handles the reply.
            val info = Convert.fromJson(message, PayMethodInfo::class.java)
            val intent = android.content.Intent(
                activity,
                WithdrawMainNextActivity::class.java
            )
            intent.putExtra("info", info)
            intent.putExtra("method", selectedMethod)
            intent.putExtra("item_id", selectedItemId)
            startActivityForResult(intent, 100)
        }
    }

    override fun onOrderSuccess(message: String) {

    }

    override fun onError(message: String, status: Int) {
        showToast(message)
    }

    override fun onResult(message: String) {
        // Only messages containing 提现成功 are shown. Others passed to onResult are ignored.
        if (!TextUtils.isEmpty(message) && message.contains("提现成功")) {
            showToast(message)
        }
    }

    override fun onPreOrderError(data: String, message: String, status: Int) {
        // An empty data string shows nothing. A malformed one falls back to a toast of message.
        if (!TextUtils.isEmpty(data)) {
            try {
                val jsonObject = JSONObject(data)
                val text = jsonObject.optString("text")
                val btnText = jsonObject.optString("btn_text")
                // Status 202 or 203 opens the blocking dialog using the text and btn_text fields.
                // Other statuses just show a toast.
                if (status == 202 || status == 203) {
                    showBindPhoneDialog(data, message, text, btnText, status)
                } else {
                    showToast(message)
                }
            } catch (e: JSONException) {
                showToast(message)
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onSuccess(message: String) {
        if (!TextUtils.isEmpty(message)) {
            // A reply that parses to null leaves every list and selection untouched.
            val info = Convert.fromJson(message, WithdrawInfo::class.java) ?: return
            findViewById<TextView>(R.id.mTvscore).text = "${info.score}"
            findViewById<TextView>(R.id.mTVCny).text = "≈${info.cny}元"
            payMethods.clear()
            val methods = info.method_list
            // Only "wechat" produces a channel. "alipay" adds nothing and other names are skipped,
            // so ["alipay","wechat"] yields one channel.
            if (!methods.isEmpty()) {
                for (i in 0 until methods.size) {
                    if (methods[i] == "alipay") {

                    } else if (methods[i] == "wechat") {
                        payMethods.add(
                            PayInfo(
                                R.mipmap.paycash_wx,
                                methods[i]
                            )
                        )
                    }
                }
                // The adapter is only re-fed when method_list is non-empty. When the list is
                // empty, payMethods is cleared without the adapter being told.
                payAdapter!!.setNewData(payMethods)
            }

            items.clear()
            val bean = info.items
            if (!bean.isEmpty()) {
                items.addAll(bean)
            }
            itemAdapter?.notifyDataSetChanged()
            // Preselects the first channel and the first item, so the withdraw button works
            // without any taps. The destructuring reads PayInfo's second component and ItemsBean's
            // first and third.
            if (payMethods.size > 0) {
                val (_, name) = payMethods[0]
                selectedMethod = name
            }
            if (items.size > 0) {
                val (id, _, score) = items[0]
                selectedItemId = "$id"
                itemAdapter?.setSelectedPosition(0)
                findViewById<TextView>(R.id.mTvsumSor).text = "${score}金币"
            }
            // Loads the records for the default item. If there are no items, selectedItemId keeps
            // its previous value, which may be null.
            userInfo?.let {
                presenter.loadItemInfo(it.user_id, it.user_token, selectedItemId)
            }
        }
    }

    override fun onBindSuccess(message: String) {

    }

    /**
     * Reads url from data and reuses one BindPhoneDialog across calls. message, text and btnText
     * must not be null, because each is unwrapped with !!.
     */
    fun showBindPhoneDialog(
        data: String?,
        message: String?,
        text: String?,
        btnText: String?,
        status: Int
    ) {
        if (!TextUtils.isEmpty(data)) {
            try {
                val jsonObject = JSONObject(data)
                val url = jsonObject.optString("url")
                if (bindPhoneDialog == null) {
                    bindPhoneDialog =
                        BindPhoneDialog(activity)
                }
                bindPhoneDialog!!.setData(message!!, text!!, btnText!!)
                bindPhoneDialog!!.setBindPhoneDialogListener(object :
                    BindPhoneDialog.BindPhoneDialogListener {
                    override fun onBind() {
                        val intent = android.content.Intent(
                            activity,
                            RealNameActivity::class.java
                        )
                        // Status 202 opens the phone-binding page and 203 the real-name page, both
                        // at the url from data.
                        if (status == 202) {
                            intent.putExtra("title", "绑定手机号")
                        } else if (status == 203) {
                            intent.putExtra("title", "实名认证")
                        }
                        intent.putExtra("url", url)
                        startActivity(intent)
                    }
                })
                // The dialog cannot be cancelled, and the key listener consumes every key
                // including back. It closes only through its own controls.
                bindPhoneDialog!!.setCancelable(false)
                bindPhoneDialog!!.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event -> // 屏蔽按键
                    true
                })
                bindPhoneDialog!!.show()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private var bindPhoneDialog: BindPhoneDialog? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This checks resultCode 100, not requestCode. It refreshes balance and items without the
        // loading indicator and passes 100 on to this screen's own caller.
        if (resultCode == 100) {
            userInfo?.let {
                presenter.setShowLoading(false)
                presenter.loadWithdrawInfo(it.user_id, it.user_token)
            }
            setResult(100, android.content.Intent())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ListenerRegistry.getInstance().removeListener(this)
    }
}
