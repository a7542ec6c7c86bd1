/*
 * Shows the user's coin wallet: a header with balance, today's and total earnings and a yuan
 * estimate sits above a paged list of coin records that supports pull-to-refresh and load-more.
 * WalletPresenter does the fetching and reports back through onSuccess for the summary, onScore
 * for a page of records and onError for failures. The paging state startPage, currentPage and
 * hasMore is shared by the refresh listener, the retry listener and these callbacks. hasMore
 * decides whether a returned page is appended or replaces the list.
 */
package com.sysavia.gameapp.ui.center

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.WalletRecordAdapter
import app.ad.banner.WalletPresenter
import app.wallet.view.WalletInfoView
import com.gyf.immersionbar.ImmersionBar
import com.sysavia.gameapp.R
import com.sysavia.gameapp.base.KotlinRefreshActivity
import com.sysavia.gameapp.gson.Convert
import com.sysavia.gameapp.modle.WalletInfo
import com.sysavia.gameapp.ui.withdraw.WithdrawMainActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_wallet.*
import kotlinx.android.synthetic.main.wallet_header.view.*
import org.json.JSONObject

/**
 * Suppresses the lint warning raised because headerView is inflated with a null parent.
 */
@SuppressLint("InflateParams")
class WalletActivity : KotlinRefreshActivity(), WalletInfoView {

    /**
     * 金币列表
     */
    private var walletList: ArrayList<WalletInfo.ListBean> = ArrayList()

    /**
     * Created in initViews over walletList, so clearing and refilling that list in onScore feeds
     * the adapter.
     */
    private var adapter: WalletRecordAdapter? = null
    /**
     * The activity is passed twice, as the context and as the WalletInfoView that receives the
     * callbacks.
     */
    val presenter by lazy {
        WalletPresenter(this, this)
    }

    /**
     * Inflated once. The same instance is added to the adapter, gets the withdraw click listener
     * and has its texts set in onSuccess.
     */
    val headerView: View by lazy {
        LayoutInflater.from(activity).inflate(R.layout.wallet_header, null)
    }

    override fun onError(msg: String?, code: Int) {
        // Only code 10000 switches to the error page; every code stops the spinners, steps a failed
        // load-more's page back and shows a toast.
        if (code == 10000) {
            loading?.showError()
        }
        // For example, a load-more that raised startPage to 3 and then failed puts it back at 2,
        // so the next pull asks for page 3 again.
        if (hasMore) startPage--
        finishRefreshAndLoadMore(mSmartRefreshLayout)
        showToast(msg)
    }

    override fun initView() {
        // Only the three numeric fields get this font; the yuan line keeps the default.
        val tf = Typeface.createFromAsset(assets, "fonts/DINMedium.ttf") //获取字体文件
        headerView.MTvbalance?.typeface = tf
        headerView.mTvearnings?.typeface = tf
        headerView.mTvAccumulatedearnings?.typeface = tf
    }

    override fun setStatusBar() {
        super.setStatusBar()
        ImmersionBar.with(activity).statusBarColor(R.color.colorTitleBlack).init()
    }

    override fun initListener() {
        //设置刷新头部颜色
        val header = ClassicsHeader(this)
        header.setBackgroundColor(resources.getColor(R.color.colorTitleBlack))
        mSmartRefreshLayout?.setRefreshHeader(header)
        //下拉刷新
        mSmartRefreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // hasMore set to true marks append mode for onScore. currentPage holds allpage from
            // the last response, so with allpage 3 a pull from page 3 makes startPage 4 and stops
            // with a toast.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                startPage++
                hasMore = true
                if (startPage > currentPage) {
                    showToast("无更多加载数据")
                    finishRefreshAndLoadMore(mSmartRefreshLayout)
                    return
                }
                initListeners()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh only reloads records from page 1 in replace mode; the wallet summary
                // is not fetched again.
                startPage = 1
                hasMore = false
                initListeners()
            }
        })

        //点击提现
        headerView.findViewById<Button>(R.id.btnWallet)?.setOnClickListener {
            // Opens the withdraw screen for a result with request code 100.
            startActivityForResult(Intent(activity, WithdrawMainActivity::class.java), 100)

        }
        //重新加载
        loading?.setRetryListener {
            // Retry reloads both the wallet summary and the first page of records, which replaces
            // the list.
            presenter.fetchWalletInfo(userInfo?.user_id, userInfo?.user_token)
            startPage = 1
            hasMore = false
            presenter.fetchScoreList(
                userInfo?.user_id, userInfo?.user_token,
                startPage.toString(),
                pageSize.toString()
            )
        }
    }

    override fun initViews() {
        adapter = WalletRecordAdapter(R.layout.item_wallet, R.layout.wallet_section_header, walletList)
    }

    /**
     * The shared fetch used by refresh and load-more; it requests whatever startPage currently
     * holds.
     */
    override fun initListeners() {
        presenter.fetchScoreList(
            userInfo?.user_id, userInfo?.user_token,
            startPage.toString(), pageSize.toString()
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onSuccess(result: String?) {
        loading?.showContent()
        val jsonObject = JSONObject(result)
        // optInt yields 0 when a key is absent, so missing fields show as 0.
        val score = jsonObject.optInt("score")
        val totalScore = jsonObject.optInt("total_score")
        val todayscore = jsonObject.optInt("today_score")
        val cny = jsonObject.optString("cny")

        headerView.mTvearnings?.text = todayscore.toString()
        headerView.mTvAccumulatedearnings?.text = totalScore.toString()
        headerView.MTvbalance?.text = score.toString()
        headerView.mTvcny?.text = "≈ $cny 元（10000金币=1元）"

    }

    override fun onScore(scoreInfo: String?) {
        loading?.showContent()
        finishRefreshAndLoadMore(mSmartRefreshLayout)
        val walletInfo = Convert.fromJson(scoreInfo, WalletInfo::class.java)
        // Stored as the upper bound that onLoadMore checks before requesting another page.
        currentPage = walletInfo?.allpage!!
        if (hasMore) {
            adapter?.addData(walletInfo.list!!)
        } else {
            // Replace mode rebuilds the list so that the section header item is always first,
            // followed by the new records.
            walletList.clear()
            //添加头部
            walletList.add(WalletInfo.ListBean(true, "金币明细"))
            walletList.addAll(walletInfo.list!!)
            adapter?.setNewData(walletList)
            //没有数据时显示空页面
            if (walletList.size == 0) {
                loading?.showEmpty()
            }
        }
    }

    override fun initData2() {
        // Attaches the adapter built in initViews, so initViews has to run before this method.
        mRecyclerView?.layoutManager = LinearLayoutManager(activity)
        mRecyclerView?.adapter = adapter
        adapter?.addHeaderView(headerView)
        presenter.fetchWalletInfo(userInfo?.user_id, userInfo?.user_token)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wallet
    }

}
