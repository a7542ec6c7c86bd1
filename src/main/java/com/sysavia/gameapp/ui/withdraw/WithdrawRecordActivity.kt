/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more, and
 * opens a record's detail screen or a FAQ page on tap. Each gesture sets startPage and hasMore,
 * then initListeners asks the presenter for that page. The OrderListView callbacks
 * onOrderListSuccess and onOrderListError read hasMore to decide between appending and replacing,
 * and both close the refresh animation. currentPage keeps the page count from the last response
 * and bounds load-more.
 */
package com.sysavia.gameapp.ui.withdraw

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavia.gameapp.base.KotlinRefreshActivity
import com.sysavia.gameapp.gson.Convert
import com.sysavia.gameapp.modle.ListBean1
import com.sysavia.gameapp.modle.OrderListInfo
import com.sysavia.gameapp.ui.center.FeedBackActivity
import com.scwang.smart.refresh.header.ClassicsHeader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.adapter.RecordAdapter
import app.withdraw.presenter.OrderListPresenter
import app.withdraw.view.OrderListView
import kotlinx.android.synthetic.main.activity_record.*
import com.sysavia.gameapp.R

/**
 * desc:提现记录界面
 */
class WithdrawRecordActivity : KotlinRefreshActivity(),OrderListView{

    private var adapter: RecordAdapter? = null
    /**
     * Set only by a replacing load, from the response list; item clicks index into it to find the
     * record's sn.
     */
    private var recordList: ArrayList<ListBean1>? = null
    private var orderListInfo: OrderListInfo? = null
    /**
     * Lazy, so the presenter is built on the first request and reused for every page after that.
     */
    private val presenter:OrderListPresenter by lazy {
        OrderListPresenter(this,this)
    }

    override fun initListener() {

        msmartRefreshLayout?.apply {
            setRefreshHeader(ClassicsHeader(this@WithdrawRecordActivity))
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    //上拉加载
                    startPage++
                    hasMore = true
                    // For example, with currentPage 3, the load-more that moves startPage from 3
                    // to 4 shows the toast and sends no request.
                    if (startPage>currentPage){
                        showToast("无更多加载数据")
                        finishRefreshAndLoadMore(msmartRefreshLayout)
                    }else{
                        initListeners()
                    }
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    //下拉刷新
                    startPage = 1
                    // hasMore false makes onOrderListSuccess replace recordList with the page
                    // instead of passing it to the adapter's addData.
                    hasMore = false
                    initListeners()
                }
            })
        }

        //常见问题
        mBtnQuestion?.setOnClickListener {
            val intent = Intent(activity, FeedBackActivity::class.java)
            intent.putExtra("title", "常见问题");
            intent.putExtra("feedback_url", "https://games.example/v1/web/withdraw-faq")
            startActivity(intent)
        }
    }

    override fun initViews() {
        adapter = RecordAdapter()

        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(listAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val intent = Intent(activity, WithdrawDetailActivity::class.java)
                // position comes from the adapter, and the sn is looked up in recordList; a null
                // list or sn puts a null extra.
                intent.putExtra("sn", recordList?.get(position)?.sn)
                startActivity(intent)
            }
        })

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_record
    }

    override fun initListeners() {
        presenter.loadOrderList(getUserInfo()?.user_id,getUserInfo()?.user_token,
            pageSize,startPage)
    }

    override fun onOrderListError(msg: String?, code: Int) {
        // Only code 10000 switches to the error view. Every code ends the refresh, steps a failed
        // load-more's page back and shows its message as a toast.
        if (code == 10000) {
            loading?.showError()
        }
        // onLoadMore raised startPage before the request, so stepping back lets the next load-more
        // ask for the same page again.
        if (hasMore) startPage--
        finishRefreshAndLoadMore(msmartRefreshLayout)
        showToast(msg)
    }

    override fun onOrderListSuccess(result: String?) {
        loading?.showContent()
        orderListInfo = Convert.fromJson(result,OrderListInfo::class.java)
        // allpage is the total page count that onLoadMore compares against; the !! throws if the
        // response lacks it.
        currentPage = orderListInfo?.allpage!!
        if (hasMore){
            // Appends the new page after the rows already shown; an empty page adds nothing and
            // does not show the empty view.
            adapter?.addData(orderListInfo?.list!!)
            finishRefreshAndLoadMore(msmartRefreshLayout)
        }else{
            recordList?.clear()
            // The old list is cleared before the reference is swapped, so the adapter never holds
            // the previous page's rows alongside the new ones.
            recordList = orderListInfo?.list
            adapter?.setNewData(recordList)
            finishRefreshAndLoadMore(msmartRefreshLayout)
            // Only a replacing load with zero records switches to the empty view.
            if (recordList?.size==0){
                loading?.showEmpty()
            }
        }
    }

    override fun initData2() {
        // Attaches the adapter made in initViews, so initViews must run first or the list gets a
        // null adapter.
        mRecyclerView?.layoutManager = LinearLayoutManager(activity)
        mRecyclerView?.adapter = adapter
    }

}
