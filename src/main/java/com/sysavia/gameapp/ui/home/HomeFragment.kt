/*
 * Runs the home screen: a RecyclerView of games whose reused header holds a banner image and a row
 * of recently played game icons, plus a user panel with score, money, avatar and a sign-in button.
 * initData registers with ListenerRegistry and calls requestGames, and the presenters' results
 * come back through the view callbacks: onListSuccess fills the list, onLoadSuccess rebuilds the
 * icon row, onBannerSuccess sizes the banner and onSuccessResult fills the user panel. page,
 * loadingMore and gameList are shared by the load-more, refresh, retry and error paths. initView
 * attaches its item listener through gameAdapter, so that listener is set only if initToolbar has
 * already built the adapter.
 */
package com.sysavia.gameapp.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sysavia.gameapp.R
import com.sysavia.gameapp.glide.GlideImageLoader
import com.sysavia.gameapp.gson.Convert
import com.sysavia.gameapp.modle.BannerInfo
import com.sysavia.gameapp.modle.CenterUserInfo
import com.sysavia.gameapp.modle.HomeGameInfo
import com.sysavia.gameapp.toutiao.DyUtils
import com.sysavia.gameapp.ui.center.AccountSecurityActivity
import com.sysavia.gameapp.ui.center.RecentlyPlayActivity
import com.sysavia.gameapp.ui.login.LoginActivity
import com.sysavia.gameapp.ui.task.PlayDetaiActivity
import com.sysavia.gameapp.ui.withdraw.WithdrawMainActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import app.adapter.HomeGameListAdapter
import app.base.BaseFragment
import app.core.events.ListenerRegistry
import app.core.events.TokenCallback
import app.ad.banner.BannerAdLoader
import app.wallet.view.WalletStatusView
import app.game.core.module.home.HomeActionHandler
import app.game.presenter.GamePresenter
import app.game.view.GameView
import app.game.presenter2.GameListPresenter
import app.game.view2.GameListView
import app.core.util.DimenUtil
import de.hdodenhof.circleimageview.CircleImageView


import kotlinx.android.synthetic.main.fragment_home.*

@SuppressLint("InflateParams")
class HomeFragment : BaseFragment(), GameView, WalletStatusView, TokenCallback,GameListView {


    // Passed the user id and token with the arguments 1, 8 and false; its loads are repeated from
    // requestGames, onResume and onResult.
    private val mainPresenter: GameListPresenter by lazy { GameListPresenter(mActivity, this) }
    private val mPresenter: GamePresenter by lazy { GamePresenter(this, mActivity) }
    private val mCenterFragmentController: BannerAdLoader by lazy { BannerAdLoader(this, mActivity) }
    // Inflated once with no parent and then kept, so it outlives a destroyed fragment view and is
    // moved to each new adapter.
    private val headerView: View by lazy { LayoutInflater.from(mActivity).inflate(R.layout.home_gamelist_header_layout, null) }
    private var gameAdapter: HomeGameListAdapter? = null
    // Last parsed user info; the avatar click reads it for the avatar url and the sign button
    // reads it for the sign status, and it stays null until onSuccessResult parses one.
    private var centerUserInfo: CenterUserInfo? = null
    private var loadingMore = false
    private var listener: UserInfoListener? = null
    // The same list object is handed to the adapter and indexed by the item click listener, so
    // clearing or refilling it changes what both of them see.
    private val gameList = arrayListOf<HomeGameInfo.ListBean>()
    // Highest page that has been shown; it starts at 1 and is set back to 1 by refresh and retry.
    private var page = 1
    private val pageSize = 10
    private var actionHandler: HomeActionHandler? = null

    // Builds one cell of the header icon row for list[i] and appends it to mll_ispaly_layout, so
    // callers clear that layout before a rebuild.
    private fun addGameIcon(list: List<HomeGameInfo.ListBean>, i: Int) {


        val llLayout = LinearLayout(mActivity)
        llLayout.gravity = Gravity.CENTER
        // Five cells share the screen width minus 32dp; on a 1080px screen at density 3 that is
        // (1080 - 96) / 5 = 196px per cell.
        val layoutParams = LinearLayout.LayoutParams(
                (DimenUtil.getScreenWidth(mActivity)-DimenUtil.dpToPx(mActivity,32f)) / 5,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.bottomMargin = DimenUtil.dpToPx(mActivity,10f)
        llLayout.layoutParams = layoutParams
        llLayout.orientation = LinearLayout.VERTICAL

        val civIcon = CircleImageView(mActivity)
        val iconLayoutParams = LinearLayout.LayoutParams(
                DimenUtil.dpToPx(mActivity, 44f), DimenUtil.dpToPx(mActivity,44f))
        iconLayoutParams.bottomMargin = DimenUtil.dpToPx(mActivity, 6f)
        civIcon.layoutParams = iconLayoutParams
        GlideImageLoader.displayImage(mActivity, list[i].icon, civIcon)
        llLayout.addView(civIcon)

        val tvIconName = TextView(mActivity)
        // The name is kept to one line of at most 4 ems and is cut with an ellipsis at the end.
        tvIconName.setMaxEms(4)
        tvIconName.ellipsize = TextUtils.TruncateAt.END
        tvIconName.setLines(1)
        tvIconName.setText(list[i].name)
        tvIconName.setTextColor(resources.getColor(R.color.blue_color))
        tvIconName.gravity = Gravity.CENTER
        tvIconName.textSize = 11f
        llLayout.addView(tvIconName)

        // Only a logged-in user is sent to the detail screen with the entry under "info";
        // otherwise the tap does nothing.
        civIcon.setOnClickListener {
            if (isLoggedIn()) {
                val info = list[i]
                startActivity(Intent(mActivity, PlayDetaiActivity::class.java).apply {
                    putExtra("info", info)
                })
            }

        }

        headerView.findViewById<LinearLayout>(R.id.mll_ispaly_layout).addView(llLayout)


    }

    // Asks for the given list page and for the banner with the argument 1, and for the header row
    // only when a user is logged in.
    fun requestGames(page: Int,pageSize: Int){
        mPresenter.loadGameList(page, pageSize)

        mPresenter.loadBanners(1)
        if (isLoggedIn()) {
            mainPresenter.loadGameList(getUserInfo()?.user_id, getUserInfo()?.user_token, 1,8, false)
        }
    }

    // Null is allowed; the sign button and the banner click then do nothing for the cases they
    // hand to the handler.
    fun setActionHandler(handler: HomeActionHandler?) {
        actionHandler = handler
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    // The listener added here is removed in onDestroy, not in onDestroyView, so it stays
    // registered while only the view is rebuilt.
    override fun initData() {
        ListenerRegistry.getInstance().addListener(this)
        requestGames(page, pageSize)
    }

    override fun initToolbar() {

        // The adapter works on gameList itself rather than a copy of it.
        gameAdapter = HomeGameListAdapter(R.layout.myp_item_game, R.layout.comm_sub_title_layout, gameList)
        // A view made again for this fragment gets a new adapter; the reused header first leaves
        // the old one's header layout, or adding it throws IllegalStateException.
        (headerView.parent as ViewGroup?)?.removeView(headerView)
        gameAdapter?.addHeaderView(headerView)
        gameAdapter?.openLoadAnimation(BaseQuickAdapter.SCALEIN)

        mRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        mRecyclerView.adapter = gameAdapter

        // The font is loaded from assets each time the view is built and is shared by the score
        // and money texts.
        val mTypeAce = Typeface.createFromAsset(mActivity.assets, "fonts/DINMedium.ttf")
        mTvearnings.typeface = mTypeAce
        mTvMoney.typeface = mTypeAce

    }

    // Parses the list response; an empty string only clears the loading state, leaving the list
    // and the refresh or load-more animation untouched.
    override fun onListSuccess(data: String) {
        loading?.showContent()
        if (!TextUtils.isEmpty(data)) {
            val gameInfo = Convert.fromJson(data, HomeGameInfo::class.java)
            // When loadingMore is set, the page is appended to what is already shown. Page 1 never
            // goes through this branch, because pull-to-refresh and retry clear the flag.
            if (loadingMore){
                // The page number advances only once the next page has been parsed.
                page++
                gameAdapter?.addData(gameInfo.list!!)
                mSmartRefreshLayout?.finishLoadMore()
                // An empty page appends nothing and only shows a toast, and page has still been
                // advanced.
                if(gameInfo?.list?.size == 0){
                    showToast("没有更多数据加载啦...")
                }
            } else {
                // A fresh load rebuilds the list as a header entry (flag true, with a section
                // title) followed by the parsed games, so the section title is always at index 0.
                gameList.clear()
                gameList.add(HomeGameInfo.ListBean(true, "精品推荐"))
                gameInfo?.list?.let { gameList.addAll(it) }
                gameAdapter?.setNewData(gameList)
                mSmartRefreshLayout?.finishRefresh()
            }

        }

    }

    // Rebuilds the recently played row from scratch: it is cleared first, even when the response
    // is empty.
    override fun onLoadSuccess(data: String?) {

        headerView.findViewById<LinearLayout>(R.id.mll_ispaly_layout).removeAllViews()

        if (!TextUtils.isEmpty(data)) {
            val gameInfo = Convert.fromJson(data, HomeGameInfo::class.java)
            val gameAboutList = gameInfo.list
            if (gameAboutList != null && gameAboutList.isNotEmpty()){

                headerView.findViewById<TextView>(R.id.mTv_header_title).visibility = View.VISIBLE

                // With 6 entries, four icons and a "more" cell make five cells, filling the row;
                // with exactly 4 entries the "more" cell is still added.
                if (gameAboutList.size >= 4) {
                    val iList = gameAboutList.subList(0, 4)
                    iList.forEachIndexed { index, _ ->
                        addGameIcon(gameAboutList, index)
                    }

                    // The "more" cell uses the same width and margins as addGameIcon so that it
                    // lines up with the icons.
                    val llLayout = LinearLayout(mActivity)
                    llLayout.gravity = Gravity.CENTER
                    val layoutParams = LinearLayout.LayoutParams(
                            (DimenUtil.getScreenWidth(mActivity)-DimenUtil.dpToPx(mActivity,32f)) / 5,
                            LinearLayout.LayoutParams.WRAP_CONTENT)
                    layoutParams.bottomMargin = DimenUtil.dpToPx(mActivity,10f)
                    llLayout.layoutParams = layoutParams
                    llLayout.orientation = LinearLayout.VERTICAL

                    val civIcon = CircleImageView(mActivity)

                    civIcon.setImageResource(R.drawable.ic_launcher_more)
                    // Only a logged-in user is taken to the full recently played list.
                    civIcon.setOnClickListener {
                        if (isLoggedIn()) {
                            startActivity(Intent(mActivity, RecentlyPlayActivity::class.java))
                        }
                    }

                    val iconLayoutParams = LinearLayout.LayoutParams(
                            DimenUtil.dpToPx(mActivity, 44f),DimenUtil.dpToPx(mActivity, 44f))
                    iconLayoutParams.bottomMargin = DimenUtil.dpToPx(mActivity,6f)
                    civIcon.layoutParams = iconLayoutParams
                    llLayout.addView(civIcon)


                    headerView.findViewById<LinearLayout>(R.id.mll_ispaly_layout).addView(llLayout)

                } else if (gameAboutList.size < 4) {
                    gameAboutList.forEachIndexed { index, _ ->
                        addGameIcon(gameAboutList, index)
                    }
                }
            } else {
                // A null or empty list hides the row's title; an empty response string leaves the
                // title as it was.
                headerView.findViewById<TextView>(R.id.mTv_header_title).visibility = View.GONE
            }
        }

    }

    override fun initView() {
        gameAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The header entries in gameList are section titles, so tapping one opens nothing.
                if (!gameList[position].isHeader) {
                    val info = gameList[position]
                    startActivity(Intent(mActivity, PlayDetaiActivity::class.java).apply {
                        putExtra("info", info)
                    })
                }
            }
        })

        mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(mActivity))
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The next page is requested, and the page number advances only when it arrives,
                // so a failed load-more asks for the same page again. A refresh or a retry resets
                // it to 1.
                loadingMore = true
                mPresenter.loadGameList(page + 1, pageSize)
            }

            // A refresh reloads the list from page 1 and the banner with the argument 5, but not
            // the header row; that row is reloaded by onResume and by retry.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadingMore = false
                mPresenter.loadGameList(page, pageSize)
                mPresenter.loadBanners(5)

            }
        })

        // Retry goes through requestGames, so it reloads the list, the banner and, for a logged-in
        // user, the header row.
        loading.setRetryListener{
            page = 1
            loadingMore = false
            requestGames(page, pageSize)
        }

        // A logged-in user goes to account security, with the avatar url only once user info has
        // been loaded; otherwise to login.
        mRCImageView.setOnClickListener {
            if (isLoggedIn()) {
                val intent = Intent(mActivity, AccountSecurityActivity::class.java)
                if (centerUserInfo != null) {
                    intent.putExtra("avatar_url", centerUserInfo!!.avatar_url)
                }
                startActivity(intent)
            } else {
                startActivity(Intent(mActivity, LoginActivity::class.java))
            }
        }
        mTvUnIsLoginView.setOnClickListener {
            if (!isLoggedIn()) {
                startActivity(Intent(mActivity, LoginActivity::class.java))
            }
        }


        // The wallet opens whether or not a user is logged in.
        mBtnWallet.setOnClickListener {
            startActivity(Intent(mActivity, WithdrawMainActivity::class.java))
        }

        // When logged in, only a sign status of 0 asks the handler to select tab 2; any other
        // status, or no user info yet, does nothing.
        mbtn_sign.setOnClickListener {
            if (isLoggedIn()) {
                if (centerUserInfo?.sign?.status == 0) {
                    actionHandler?.onTabSelected(2)
                }
            } else {
                startActivity(Intent(mActivity, LoginActivity::class.java))
            }
        }
    }

    // Runs on every resume, so a logged-in user's panel and header row are fetched again each time
    // the screen comes back.
    override fun onResume() {
        super.onResume()

        if (isLoggedIn()){
            mCenterFragmentController.fetchUserInfo(getUserInfo()?.user_id, getUserInfo()?.user_token)

            mainPresenter.loadGameList(getUserInfo()?.user_id, getUserInfo()?.user_token, 1,8, false)

            mTvUnIsLoginView.visibility = View.GONE
            mllisLoginView.visibility = View.VISIBLE
        } else {
            // When logged out, the header row and its title are cleared and the panel returns to
            // its default avatar, zero score and yellow sign button.
            headerView.findViewById<LinearLayout>(R.id.mll_ispaly_layout).removeAllViews()
            headerView.findViewById<TextView>(R.id.mTv_header_title).visibility = View.GONE

            mRCImageView.setImageResource(R.drawable.center_item_geren)
            mTvUnIsLoginView.visibility = View.VISIBLE
            mllisLoginView.visibility = View.GONE
            mTvearnings.text = " 0"
            mbtn_sign?.run {
                text = "签到+18金币"
                setTextColor(Color.parseColor("#FF9F23"))
                setBackgroundResource(R.drawable.bg_sign_yellow_shape)
                setCompoundDrawablesWithIntrinsicBounds(this@HomeFragment.resources.getDrawable(R.drawable.icon_flash), null, null, null)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDestroy() {
        super.onDestroy()
        ListenerRegistry.getInstance().removeListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onSuccessResult(response: String) {

        if (!TextUtils.isEmpty(response)) {
            centerUserInfo = Convert.fromJson(response, CenterUserInfo::class.java)
            if (centerUserInfo != null) {
                mTvearnings.text = " ${centerUserInfo?.score}"
                mTvMoney.text = " ≈${centerUserInfo?.cny}元"

                //签到按钮状态
                if (centerUserInfo?.sign?.status != 1) {
                    mbtn_sign.text = "签到+${centerUserInfo!!.sign.score}金币"
                    mbtn_sign.setTextColor(Color.parseColor("#FF9F23"))
                    mbtn_sign.setBackgroundResource(R.drawable.bg_sign_yellow_shape)
                    mbtn_sign.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.icon_flash), null, null, null)
                } else {
                    mbtn_sign.text = "明日+${centerUserInfo!!.sign.score}金币"
                    mbtn_sign.setTextColor(Color.parseColor("#AAAAAA"))
                    mbtn_sign.setBackgroundResource(R.drawable.bg_sign_gray_shape)
                    mbtn_sign.setCompoundDrawablesWithIntrinsicBounds(
                            resources.getDrawable(R.drawable.icon_flash_no),
                            null, null, null)
                }

                //用户头像
                GlideImageLoader.displayImage(centerUserInfo!!.avatar_url,  object :  GlideImageLoader.BitmapBackCall {
                    override fun getDrawable(bitmap: Drawable) {
                        mRCImageView!!.setImageDrawable(bitmap)
                    }
                })

                // The host activity gets each parsed user info through the listener set in
                // onAttach.
                listener?.onUserInfo(centerUserInfo)

            }
        }
    }

    // Sizes the banner to the width of the icon row and keeps its 984:240 ratio: a width of 1080 -
    // 96 = 984px gives a height of 984 * 240 / 984 = 240px.
    override fun onBannerSuccess(data: String) {
        if (!TextUtils.isEmpty(data)) {
            val banner = Convert.fromJson(data, BannerInfo::class.java)
            banner?.run {
                val screenWidth = DimenUtil.getScreenWidth(mActivity)-DimenUtil.dpToPx(mActivity,32f)
                val imageH = screenWidth * 240 / 984
                val image = headerView.findViewById<ImageView>(R.id.mIvBanner)
                image?.run {

                    layoutParams = FrameLayout.LayoutParams(screenWidth, imageH)
                    GlideImageLoader.displayImage(mActivity, banner.image, this)
                    // A logged-in tap on a banner of type 4 goes to DyUtils with the user id, and
                    // any other type goes to the action handler; a logged-out tap opens login.
                    setOnClickListener {

                        if (isLoggedIn()) {
                            if (type == 4) {
                                DyUtils.instance.openUserProfile(mActivity,getUserInfo().user_id)
                            } else {
                                actionHandler?.onAction(type)
                            }
                        } else {
                            startActivity(Intent(mActivity, LoginActivity::class.java))
                        }
                    }
                }
            }

        }
    }

    // Code 10000 replaces the list with the error page and empties it; any other code only sets
    // the error text, and the list stays as it was.
    override fun onError(fail: String, code: Int) {
        if (code == 10000) {
            loading?.showError()
            gameAdapter?.run {
                gameList.clear()
                notifyDataSetChanged()
            }

        } else {
            loading?.setErrorText(fail)
        }

        // Every error shows a toast and ends both the refresh and the load-more animation.
        showToast(fail)
        mSmartRefreshLayout?.finishLoadMore()
        mSmartRefreshLayout?.finishRefresh()

    }

    override fun onErrorResult(fail: String, code: Int) {
    }

    override fun onLoadError(msg: String?, code: Int) {
    }

    // A result string containing "play" reloads the recently played row, and only for a logged-in
    // user.
    override fun onResult(data: String) {
        if (data.contains("play") &&isLoggedIn()) {
            mainPresenter.loadGameList(getUserInfo()?.user_id, getUserInfo()?.user_token, 1,8, false)
        }
    }

    // Implemented by the host activity, which is handed each user info parsed in onSuccessResult.
    interface UserInfoListener {
        fun onUserInfo(info: CenterUserInfo?)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity has to implement UserInfoListener, because it is cast to that type
        // here.
        listener = activity as UserInfoListener?
    }


}
