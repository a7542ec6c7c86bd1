/*
 * Lists calling codes fetched from the server and returns the one the user taps. initView creates
 * the adapter and starts the request, and initListener attaches the click handler only if that
 * adapter already exists. A tap puts the item's code in the "areaCode" extra with result code 100,
 * matching what AccountLoginActivity checks.
 */
package com.sysavia.gameapp.ui.login

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AreaAdapter
import app.net.ApiClient
import app.net.RequestCallback
import com.sysavia.gameapp.R
import com.sysavia.gameapp.base.BaseActivity
import com.sysavia.gameapp.modle.AreaInfo
import com.sysavia.gameapp.view.LoadingLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import org.json.JSONArray
import org.json.JSONObject
import java.util.LinkedHashMap

class AreaCodeActivity : BaseActivity() {

    @JvmField
    var mRecyclerView: RecyclerView? = null

    private var adapter: AreaAdapter? = null

    /**
     * Backs the adapter and is cleared and refilled on each successful response. Click positions
     * index into it, so it must stay in the same order as the adapter's data.
     */
    private val areaList = ArrayList<AreaInfo>()

    override fun getLayoutId(): Int {
        return R.layout.activity_area_code
    }

    override fun initView() {

        adapter = AreaAdapter(R.layout.item_area_code)

        findViewById<RecyclerView>(R.id.mRecyclerView)?.adapter = adapter

        loadAreaCodes()
    }

    override fun setStatusBar() {
        super.setStatusBar()
        ImmersionBar.setTitleBar(this, toolbar)
    }

    override fun initListener() {
        adapter?.let {
            it.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(
                    baseQuickAdapter: BaseQuickAdapter<Any?, BaseViewHolder>,
                    view: View,
                    position: Int
                ) {

                    val intent = Intent()
                    intent.putExtra("areaCode", areaList[position]?.code)
                    this@AreaCodeActivity.setResult(100, intent)
                    finish()

                }
            })
        }
    }

    /**
     * Sends a GET with an empty parameter map; the success data is parsed as a JSON array of
     * objects that carry code and name.
     */
    private fun loadAreaCodes() {
        val params = LinkedHashMap<String, String>()
        ApiClient.getInstance().get(activity, "https://xyx.game.example/v1/config/area-code-list",
            params, false, object : RequestCallback {
                override fun GyonSuccess(data: String?, msg: String?) {
                    findViewById<LoadingLayout>(R.id.loading)?.showContent()
                    areaList.clear()
                    var jsonArray = JSONArray(data)
                    // Each element is cast to JSONObject; a missing code falls back to 0 through
                    // optInt. For example, one element with code 86 yields one AreaInfo whose code
                    // is 86.
                    for (i in 0 until jsonArray.length()) {

                        var jsonObject: JSONObject = jsonArray.get(i) as JSONObject
                        val code = jsonObject.optInt("code")
                        val name = jsonObject.optString("name")
                        areaList.add(AreaInfo(name, code))

                    }
                    adapter?.setNewData(areaList)
                }
                // On error, only a toast with the message is shown; the loading view is not
                // switched to content.
                override fun GyonError(msg: String?, data: String?, code: Int) {

                    showToast(msg)
                }
            })
    }
}
