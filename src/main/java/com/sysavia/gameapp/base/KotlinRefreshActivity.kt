/*
 * Base for paged pull-to-refresh screens. It holds paging state and runs initViews, initData2 and
 * initListeners in that order after BaseActivity's onCreate.
 */
package com.sysavia.gameapp.base

import android.os.Bundle
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class KotlinRefreshActivity : BaseActivity() {
    var hasMore: Boolean = false
    var startPage = 1
    var currentPage = 0
    val pageSize = 10
    abstract fun initViews()
    abstract fun initListeners()
    abstract fun initData2()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData2()
        initListeners()
    }

    /**
     * This ends both the refresh and the load-more animations, whichever one is running.
     */
    fun finishRefreshAndLoadMore(mSmartRefreshLayout: SmartRefreshLayout) {
        mSmartRefreshLayout.finishRefresh()
        mSmartRefreshLayout.finishLoadMore()
    }
}
