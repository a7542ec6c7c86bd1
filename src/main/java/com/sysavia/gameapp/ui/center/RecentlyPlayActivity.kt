/*
 * Shows the user's recently played games in a paged list that supports pull-to-refresh, with data
 * from GameListPresenter. initListeners requests page startPage. onLoadSuccess appends that page
 * when hasMore is true and otherwise replaces the list, and it stores allpage in currentPage to
 * limit load-more. The activity registers with ListenerRegistry in initData2 and unregisters in
 * onDestroy, and each onResult call restarts at page one. Tapping an item opens PlayDetaiActivity
 * with that item.
 */
package com.sysavia.gameapp.ui.center

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavia.gameapp.R
import com.sysavia.gameapp.base.KotlinRefreshActivity
import com.sysavia.gameapp.gson.Convert
import com.sysavia.gameapp.modle.HomeGameInfo
import com.sysavia.gameapp.ui.task.PlayDetaiActivity
import com.scwang.smart.refresh.header.ClassicsHeader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.adapter.TodayPlayAdapter
import app.core.events.ListenerRegistry
import app.core.events.TokenCallback
import app.game.presenter2.GameListPresenter
import app.game.view2.GameListView
import kotlinx.android.synthetic.main.activity_recently_play.*

class RecentlyPlayActivity : KotlinRefreshActivity(), GameListView, TokenCallback {
    override fun onResult(result: String) {
        // Only results containing "play" clear the list first. "ForgetPwdActivity" does not
        // contain it, so the old rows stay until the new page 1 replaces them.
        if (result.contains("play")) {
            gameList?.clear()
        }
        // hasMore = false makes the reload replace the list rather than append to it.
        startPage = 1
        hasMore = false
        initListeners()
    }
    // Built lazily, so the presenter is created on the first initListeners call.
    val presenter: GameListPresenter  by lazy { GameListPresenter(this, this) }
    // Holds the list last passed to setNewData from a page-1 load, and item clicks index into it.
    var gameList: ArrayList<HomeGameInfo.ListBean>? = null
    var adapter: TodayPlayAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_recently_play
    }

    override fun initViews() {
        adapter = TodayPlayAdapter()
        adapter?.openLoadAnimation(BaseQuickAdapter.SCALEIN)
        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder?>?, view: View?, position: Int) {
                val intent = Intent(activity, PlayDetaiActivity::class.java)
                intent.putExtra("info", gameList?.get(position))
                startActivity(intent)
            }
        })
    }

    override fun initListeners() {
        // If no user is stored, user_id and user_token are passed as null.
        presenter.loadGameList(getUserInfo()?.user_id, getUserInfo()?.user_token,
                startPage,
                pageSize,
                false)
    }

    override fun initListener() {
        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(this))
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // For example, with currentPage 3, a load-more from page 3 sets startPage to 4,
                // which is greater than 3, so no request is sent.
                startPage = startPage + 1
                // This flag makes onLoadSuccess append the page instead of replacing the list.
                hasMore = true
                if (startPage > currentPage) {
                    showToast("无更多加载数据")
                    finishRefreshAndLoadMore(mSmartRefreshLayout)
                } else {
                    initListeners()
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                startPage = 1
                hasMore = false
                initListeners()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        ListenerRegistry.getInstance().removeListener(this)
    }

    override fun initData2() {
        mRecyclerView?.layoutManager = LinearLayoutManager(activity)
        mRecyclerView?.adapter = adapter
        ListenerRegistry.getInstance().addListener(this)
    }

    override fun onLoadSuccess(response: String?) {
        loading?.showContent()
        val gameInfo = Convert.fromJson(response, HomeGameInfo::class.java)
        // allpage is the total page count that onLoadMore checks against, and !! throws if the
        // response lacks it.
        currentPage = gameInfo.allpage!!
        if (hasMore) {
            adapter?.addData(gameInfo.list!!)
            finishRefreshAndLoadMore(mSmartRefreshLayout)
        } else {
            gameList?.clear()
            gameList = gameInfo.list
            adapter?.setNewData(gameList)
            finishRefreshAndLoadMore(mSmartRefreshLayout)
            // If the response has no list, gameList becomes null and null == 0 is false, so the
            // empty view is not shown.
            if (gameList?.size == 0) {
                loading?.showEmpty()
            }
        }
    }

    override fun onLoadError(msg: String?, code: Int) {
        // Only code 10000 switches to the error view, while other codes keep the current content
        // and just show the message.
        if (code == 10000) {
            loading?.showError()
        }
        // This undoes the increment from onLoadMore so the next load-more asks for the same page
        // again: a failed page 3 sets startPage back to 2.
        if (hasMore) startPage--
        finishRefreshAndLoadMore(mSmartRefreshLayout)
        showToast(msg)
    }
}
