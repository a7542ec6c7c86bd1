package com.sysavia.gameapp.ui.center

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavia.gameapp.R
import com.sysavia.gameapp.base.KotlinRefreshActivity
import com.sysavia.gameapp.gson.Convert
import com.sysavia.gameapp.modle.HomeGameInfo
import com.sysavia.gameapp.ui.task.PlayDetaiActivity
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import d.f.a.a.a.a_2
import d.f.a.a.a.c_2
import d.n.a.a.a.j
import d.n.a.a.e.e_2
import app.adapter.TodayPlayAdapter
import app.core.events.ListenerRegistry
import app.core.events.TokenCallback
import app.game.presenter2.GameListPresenter
import app.game.view2.GameListView
import kotlinx.android.synthetic.main.activity_recently_play.*

class RecentlyPlayActivity : KotlinRefreshActivity(), GameListView, TokenCallback {
    override fun onResult(result: String) {
        if (result.contains("play")) {
            gameList?.clear()
        }
        setStartPage(1)
        initListeners()
    }
    val presenter: GameListPresenter  by lazy { GameListPresenter(this, this) }
    var gameList: ArrayList<HomeGameInfo.ListBean>? = null
    var adapter: TodayPlayAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_recently_play
    }

    override fun initViews() {
        adapter = TodayPlayAdapter()
        adapter?.r0(2)
        adapter?.v0(object : a_2.f_2 {
            override fun a(adapter: a_2<Any?, c_2?>?, view: View?, position: Int) {
                val intent = Intent(mActivity, PlayDetaiActivity::class.java)
                intent.putExtra("info", gameList?.get(position))
                startActivity(intent)
            }
        })
    }

    override fun initListeners() {
        presenter.loadGameList(getUserInfo2()?.getUser_id(), getUserInfo2()?.getUser_token(),
                getStartPage(),
                getPageSize(),
                false)
    }

    override fun initListener() {
        mSmartRefreshLayout.O(ClassicsHeader(this))
        mSmartRefreshLayout.K(object : e_2 {
            override fun b(refreshLayout: j) {
                setStartPage(getStartPage() + 1)
                setHasMore(true)
                if (getStartPage() > getCurrentPage()) {
                    showToast("无更多加载数据")
                    finishRefreshAndLoadMore(mSmartRefreshLayout)
                } else {
                    initListeners()
                }
            }

            override fun d(refreshLayout: j) {
                setStartPage(1)
                setHasMore(false)
                initListeners()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        ListenerRegistry.getInstance().removeListener(this)
    }

    override fun initData2() {
        mRecyclerView?.layoutManager = LinearLayoutManager(mActivity)
        mRecyclerView?.adapter = adapter
        ListenerRegistry.getInstance().addListener(this)
    }

    override fun onGameListSuccess(response: String?) {
        loading?.showContent()
        val gameInfo = Convert.fromJson(response, HomeGameInfo::class.java)
        setCurrentPage(gameInfo.getAllpage()!!)
        if (isHasMore()) {
            adapter?.G(gameInfo.getList()!!)
            finishRefreshAndLoadMore(mSmartRefreshLayout)
        } else {
            gameList?.clear()
            gameList = gameInfo.getList()
            adapter?.t0(gameList)
            finishRefreshAndLoadMore(mSmartRefreshLayout)
            if (gameList?.size == 0) {
                loading?.showEmpty()
            }
        }
    }

    override fun onGameListError(msg: String?, code: Int) {
        if (code == 10000) {
            loading?.showError()
            finishRefreshAndLoadMore(mSmartRefreshLayout)
        }
        showToast(msg)
    }
}
