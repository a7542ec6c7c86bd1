/*
 * Shows the user's favourite games as a paged list with pull-to-refresh and load-more. Each call
 * to initListeners builds a new FavListRequester and asks for the page in startPage. The reply
 * comes back through onSuccess or onFailure. The hasMore flag, set by the gesture that started the
 * request, decides whether onSuccess appends the page or replaces the whole list. onResult
 * refetches from page 1 when the result text contains "cancel".
 */
package com.sysavia.gameapp.ui.center

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavia.gameapp.R
import com.sysavia.gameapp.base.KotlinRefreshActivity
import com.sysavia.gameapp.gson.Convert
import com.sysavia.gameapp.modle.HomeGameInfo
import com.sysavia.gameapp.ui.task.PlayDetaiActivity
import com.scwang.smart.refresh.header.ClassicsHeader
import app.adapter.HomeGameAdapter
import app.ad.banner.FavListRequester
import app.core.events.ListenerRegistry
import app.core.events.TokenCallback
import app.wallet.view.WalletResultView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_collection_layout.*

open class CollectionActivity : KotlinRefreshActivity(), WalletResultView, TokenCallback {
    private var adapter: HomeGameAdapter? = null
    private var presenter: FavListRequester? = null
    private var homeGameInfo: HomeGameInfo? = null
    // The rows currently shown after a refresh; item clicks read from it by position.
    private var listBeans: ArrayList<HomeGameInfo.ListBean>? = null

    override fun initViews() {
        adapter = HomeGameAdapter(R.layout.item_game_1_layout)
        adapter?.openLoadAnimation(BaseQuickAdapter.SCALEIN)
        // Clicking a row opens the detail screen with that row's ListBean passed as the "info"
        // extra.
        adapter?.setOnItemClickListener { baseAdapter, view, position ->
             startActivity(Intent(activity, PlayDetaiActivity::class.java).apply {
                 putExtra("info", listBeans?.get(position))
             })
        }
    }

    override fun initListeners() {
        presenter = FavListRequester(activity, this).apply {
            // Requests page startPage of size pageSize with the stored user ID and token.
            fetchFavList(userInfo.user_id, userInfo.user_token, startPage, pageSize)
        }
    }

    override fun initData2() {
        mRecyclerView?.layoutManager = LinearLayoutManager(activity)
        mRecyclerView?.adapter = adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_collection_layout
    }

    override fun onFailure(message: String, code: Int) {
        // Every code shows the error view and ends the refresh and load-more.
        loading?.showError()
        finishRefreshAndLoadMore(mSmartRefreshLayout)
    }

    override fun onSuccess(json: String) {
        loading?.showContent()
        homeGameInfo = Convert.fromJson(json, HomeGameInfo::class.java)
        // currentPage holds the reply's total page count; onLoadMore compares against it to stop
        // paging.
        currentPage = homeGameInfo?.allpage!!
        // True only after a load-more, so the new page is appended. A refresh or first load
        // replaces the list and shows the empty view when no rows came back.
        if (hasMore) {
            adapter?.addData(homeGameInfo?.list!!)
            finishRefreshAndLoadMore(mSmartRefreshLayout)
        } else {
            listBeans?.clear()
            listBeans = homeGameInfo?.list
            adapter?.setNewData(listBeans)
            finishRefreshAndLoadMore(mSmartRefreshLayout)
            if (listBeans?.size == 0) {
                loading?.showEmpty()
            }
        }
    }

    override fun initListener() {
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(this))
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Example: with currentPage 3 and startPage 3, the next load-more makes startPage
                // 4, which is over 3, so it only shows a toast and ends the spinner without a
                // request.
                startPage += 1
                hasMore = true
                if (startPage > currentPage) {
                    showToast("无更多加载数据")
                    finishRefreshAndLoadMore(mSmartRefreshLayout)
                    return
                }
                initListeners()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh restarts at page 1 and clears hasMore so the reply replaces the list.
                startPage = 1
                hasMore = false
                initListeners()
            }
        })
        // Retry from the error view re-sends the request for the current startPage.
        loading?.setRetryListener(View.OnClickListener {
            initListeners()
        })
    }

    override fun onResult(result: String) {
        // Any result containing "cancel" reloads from page 1 so the list drops entries that are no
        // longer favourites.
        if (result.contains("cancel")) {
            startPage = 1
            listBeans?.clear()
            initListeners()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters this TokenCallback from the shared registry so it is no longer called after
        // the activity is gone.
        ListenerRegistry.getInstance().removeListener(this)
    }

}
