/*
 * Runs a task screen that lists reward tasks under a walking-stats header and turns taps into
 * reward requests. TaskPresenter loads the task list and walk info and executes tasks, and its
 * results return through the TaskView callbacks here, which refresh the adapter and header and
 * open reward dialogs. Most reward results trigger another load of both task list and walk info.
 * Reward videos go through showVideoAd, whose close callback asks the presenter to grant the
 * reward for the tapped task flag. Shared state is userInfo, the last walk response in
 * taskHeaderInfo, the step count from setStep, and three lazily created bounce animators that
 * onDestroy ends.
 */
package com.sysavia.gameapp.ui.task

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.sysavia.gameapp.R
import com.sysavia.gameapp.glide.GlideImageLoader
import com.sysavia.gameapp.gson.Convert
import com.sysavia.gameapp.modle.GameTaskInfo
import com.sysavia.gameapp.modle.NewUserBean
import com.sysavia.gameapp.modle.ShareInfo
import com.sysavia.gameapp.modle.ShareInfoBaen
import com.sysavia.gameapp.modle.TaskHeaderInfo
import com.sysavia.gameapp.toutiao.DyUtils
import com.sysavia.gameapp.ui.center.RealNameActivity
import com.sysavia.gameapp.ui.center.WalletActivity
import com.sysavia.gameapp.ui.withdraw.WithdrawMainActivity
import com.sysavia.gameapp.view.ShareDialog
import com.sysavia.gameapp.view.SignDialog
import com.sysavia.gameapp.view.VideoDialog
import com.scwang.smart.refresh.header.ClassicsHeader

import app.core.Constants
import app.adapter.TaskAdapter
import ads.RewardVideoHelper
import app.base.BaseDialog
import app.base.BaseFragment
import app.core.events.ListenerRegistry
import app.core.events.TokenCallback
import app.core.events.WalkStats
import app.login.QqAuth
import app.game.presenter2.TaskPresenter
import app.game.view2.TaskView
import app.core.utils.NetworkUtils
import app.util.ShareUtils
import app.util.TextViewUtils
import app.core.utils.TimeFormatter
import step.util.StepConverter

import kotlinx.android.synthetic.main.fragment_task.*
import kotlinx.android.synthetic.main.headview.*
import kotlinx.android.synthetic.main.headview.view.*

import org.json.JSONException
import org.json.JSONObject

/**
 * Registers itself with ListenerRegistry in initData and unregisters in onDestroy, so registry
 * events reach onResult only while the fragment lives.
 */
class TaskFragment : BaseFragment(), TaskView, QqAuth.LoginCallback, TokenCallback {

    /**
     * Null until the host calls setCallback; before that, onSignRefresh and onTabSelected calls
     * are skipped.
     */
    private var callback: TaskCallback? = null
    /**
     * One SignDialog is reused by every showSignDialog call, and showVideoAd dismisses it before
     * playing an ad.
     */
    private val mSignDialog: SignDialog  by lazy { SignDialog(mActivity) }
    /**
     * A new dialog is made on each share tap, and onShareSuccess fills whichever dialog is held at
     * that moment.
     */
    private var shareDialog: ShareDialog? = null
    private var videoDialog: VideoDialog? = null

    /**
     * Inflated on first access against the recycler's header container without attaching, so
     * mRecyclerView must already exist then; initToolbar adds it as the header.
     */
    private val headview: View by lazy { LayoutInflater.from(mActivity).inflate(R.layout.headview, mRecyclerView.headerContainer, false) }
    /**
     * Drives the endless horizontal scroll of the two header images; set up and started in
     * initData.
     */
    private val animator: ValueAnimator by lazy { ValueAnimator.ofFloat(0f, 1f) }
    /**
     * The three bounce animators are created on first start, reused after that, and ended when
     * their item is hidden or the fragment is destroyed.
     */
    private var headScoreAnimator: ObjectAnimator? = null
    private var giftBagAnimator: ObjectAnimator? = null
    private var walkExchangeAnimator: ObjectAnimator? = null

    /**
     * Last value passed to setStep; 0 means there is nothing to report, and every step report is
     * skipped in that case.
     */
    private var step: Int = 0
    private var taskAdapter: TaskAdapter? = null
    /**
     * The fragment is passed as the callback, and the same instance handles QQ shares and the
     * share results forwarded through handleActivityResult.
     */
    private val qqLoginManager: QqAuth by lazy { QqAuth(Constants.qqAppId, this, 0) }
    private val ttsdkVideoUtils: RewardVideoHelper by lazy {
        RewardVideoHelper(mActivity)
    }
    /**
     * The presenter reports back to this fragment through the TaskView methods below.
     */
    private val mPresenter: TaskPresenter by lazy { TaskPresenter(mActivity, this) }

    /**
     * Implemented by the host: onSignRefresh follows a successful sign execution, and
     * onTabSelected(0) follows the play tap.
     */
    interface TaskCallback {
        fun onSignRefresh()
        fun onTabSelected(tab: Int)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_task
    }

    /**
     * Needs a logged-in userInfo for every server call; without one, only the local header setup
     * and the default list run.
     */
    override fun initData() {
        val fontLight = Typeface.createFromAsset(mActivity.assets, "fonts/DINMedium.ttf")
        ListenerRegistry.getInstance().addListener(this)
        if (userInfo != null) {
            // Preloads a reward ad so a later showVideoAd usually has one ready; showVideoAd loads
            // again if none is present.
            ttsdkVideoUtils.loadRewardAd("REWARD_AD_CODE_ID", userInfo.user_id, "", 1)
        }
        if (userInfo != null) {
            mPresenter.loadTaskList(userInfo.user_id, userInfo.user_token)
            mPresenter.loadWalkInfo(userInfo.user_id, userInfo.user_token)
            // Executes the sign task on open, and a successful result lands in onExecuteSuccess,
            // which shows the sign dialog.
            mPresenter.executeTask(userInfo.user_id, userInfo.user_token, "sign", 1);
        } else {
            showToast("请登录...")
        }

        // Over 70 s, progress goes from 0 to 1 and back to 0 at each repeat, with a linear
        // interpolator for a steady scroll speed.
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.duration = 70000L
        animator.addUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            val width = headview.mIvMove1.width
            // Image 1 slides left by progress times its width and image 2 stays one width to its
            // right, so the pair tiles the strip. With width 300 and progress 0.5, image 1 is at
            // -150 and image 2 is at 150.
            val translationX = progress * width
            headview.mIvMove1.translationX = -translationX
            headview.mIvMove2.translationX = -translationX + width
        }
        animator.start()

        // The cast only works if step_sport is a frame-animation drawable; it is started once and
        // keeps running.
        headview.mIvStep.setBackgroundResource(R.drawable.step_sport)
        val mDrawable = headview.mIvStep.background as AnimationDrawable
        mDrawable.start()

        headview.head_walk_count.typeface = fontLight
        headview.head_score.typeface = fontLight
        headview.mTvStep.typeface = fontLight
        loading?.showContent()

        // Default task list shown until the server data arrives
        taskAdapter?.taskInfo = (Convert.fromJson("{\"sign\":{\"days\":1,\"task_flag\":\"sign\",\"list\":[{\"day\":1,\"date\":\"2020-09-21\",\"status\":0,\"score\":18},{\"day\":2,\"date\":\"2020-09-22\",\"status\":0,\"score\":28},{\"day\":3,\"date\":\"2020-09-23\",\"status\":0,\"score\":38},{\"day\":4,\"date\":\"2020-09-24\",\"status\":0,\"score\":58},{\"day\":5,\"date\":\"2020-09-25\",\"status\":0,\"score\":68},{\"day\":6,\"date\":\"2020-09-26\",\"status\":0,\"score\":78},{\"day\":7,\"date\":\"2020-09-27\",\"status\":0,\"score\":88}]},\"play_game\":{\"title\":\"玩游戏赚金币\",\"game_online_duration\":\"0\",\"task_flag\":\"mini_game_app_play_game\",\"status\":0,\"list\":[{\"title\":\"15分钟\",\"task_flag\":\"mini_game_app_play_game_15min\",\"score\":18,\"status\":0},{\"title\":\"30分钟\",\"task_flag\":\"mini_game_app_play_game_30min\",\"score\":38,\"status\":0},{\"title\":\"45分钟\",\"task_flag\":\"mini_game_app_play_game_45min\",\"score\":58,\"status\":0},{\"title\":\"60分钟\",\"task_flag\":\"mini_game_app_play_game_60min\",\"score\":88,\"status\":0}]},\"daily\":{\"title\":\"今日任务\",\"list\":[{\"title\":\"看视频赚金币\",\"text\":\"观看15~30秒小视频，领海量金币\",\"task_flag\":\"mini_game_app_watch_reward_video\",\"score\":10,\"btn_label\":\"去观看\",\"status\":0},{\"title\":\"分享任务\",\"text\":\"分享最近玩过的游戏到微信、QQ\",\"task_flag\":\"mini_game_app_share_game\",\"score\":50,\"btn_label\":\"去分享\",\"status\":0},{\"title\":\"下载游戏赚红包\",\"text\":\"下载游戏并完成任务，可提现大量红包\",\"task_flag\":\"mini_game_app_duo_you\",\"score\":0,\"btn_label\":\"去完成\",\"status\":0}]},\"new_user\":{\"title\":\"新手任务\",\"list\":[{\"title\":\"实名认证\",\"text\":\"完成身份认证即可获得奖励\",\"task_flag\":\"bind_idcard\",\"score\":1000,\"btn_label\":\"已领取\",\"status\":2,\"url\":\"http://api.example/v1/web/real-name\"},{\"title\":\"绑定手机\",\"text\":\"绑定手机号即可获得奖励\",\"task_flag\":\"bind_mobile\",\"score\":500,\"btn_label\":\"已领取\",\"status\":2,\"url\":\"http://api.example/v1/web/bind-mobile\"},{\"title\":\"提现任务\",\"text\":\"成功完成一次提现到微信，零钱花不完\",\"task_flag\":\"mini_game_app_withdraw\",\"score\":1000,\"btn_label\":\"去完成\",\"status\":0,\"url\":\"\"}]}}",GameTaskInfo::class.java))
        // Zero placeholders for the header until onWalkSuccess writes real distance, calories and
        // time from the server's walk count.
        var calories = "0.0 千卡"

        var km = "0.0 公里"
        TextViewUtils.setUnitText(mActivity, calories, headview.mTvcalories)
        TextViewUtils.setUnitText(mActivity, km, headview.mTvkilometre)
        // Formats the walking time for zero steps, which gives the same empty time display that
        // onWalkSuccess later replaces.
        TextViewUtils.setFormattedText(mActivity, TimeFormatter.formatTime(StepConverter.stepsToSeconds(0L)), headview.mTvTime)

    }

    /**
     * Creates the adapter, so the taskAdapter?. calls in initData and initView do nothing if they
     * run before this.
     */
    override fun initToolbar() {
        taskAdapter = TaskAdapter()
        val mLayoutManager = LinearLayoutManager(mActivity)
        mRecyclerView.layoutManager = mLayoutManager
        // The header is added before the adapter is attached.
        mRecyclerView.addHeaderView(headview)
        mRecyclerView.iAdapter = taskAdapter
    }

    override fun initView() {
        // Network is checked before each action that contacts the server; the third daily entry
        // and the play tap skip that check.
        taskAdapter?.listener = (object : TaskAdapter.TaskListener {
            override fun onNewUserItemClick(bean: NewUserBean?) {
                if (NetworkUtils.isNetworkAvailable(mActivity)) {
                    bean?.let {
                        // Status 1 claims the reward directly and status 0 opens the page that
                        // completes the task. Any other status, such as the 2 used for claimed
                        // entries in the default list, does nothing.
                        if (bean.status == 1) {
                            if (userInfo != null) {
                                mPresenter.executeTaskWithReward(userInfo.user_id, userInfo.user_token, it.task_flag, 1, "金币奖励")
                            }
                        } else if (bean.status == 0) {
                            // Checked in order on substrings of the flag. Any status-0 entry that
                            // matches neither bind flag opens the withdraw screen, so a new-user
                            // task with another flag would also land there.
                            if (bean.task_flag.contains("bind_idcard")) {
                                val intent = Intent(mActivity, RealNameActivity::class.java)
                                intent.putExtra("title", "实名认证")
                                intent.putExtra("url", bean.url)
                                startActivity(intent)
                            } else if (bean.task_flag.contains("bind_mobile")) {
                                val intent = Intent(mActivity, RealNameActivity::class.java)
                                intent.putExtra("title", "绑定手机号")
                                intent.putExtra("url", bean.url)
                                startActivity(intent)
                            } else {
                                val intent = Intent(mActivity, WithdrawMainActivity::class.java)
                                startActivity(intent)
                            }
                        }
                    }
                } else {
                    showToast("无网络连接，请检查网络设置")
                }
            }

            // Sign rewards are claimed by watching a video; its close callback grants the reward
            // with type 2.
            override fun onSignClick(taskFlag: String) {
                if (NetworkUtils.isNetworkAvailable(mActivity)) {
                    showVideoAd(taskFlag, 2)
                } else {
                    showToast("无网络连接，请检查网络设置")
                }
            }

            override fun onClaimClick() {
                if (NetworkUtils.isNetworkAvailable(mActivity)) {
                    // Claims the play-game reward through the shared reportTask path.
                    reportTask("mini_game_app_play_game", 1, 2, "")
                } else {
                    showToast("无网络连接，请检查网络设置")
                }
            }

            override fun onPlayClick() {
                callback?.onTabSelected(0)
            }

            // position is the index in the daily list, in the order video, share, then the third
            // entry. The default list uses the same order, so a reordered server list would send
            // taps to the wrong action.
            override fun onDailyTaskClick(position: Int, view: TextView?) {
                when (position) {
                    0 -> {
                        if (NetworkUtils.isNetworkAvailable(mActivity)) {
                            showVideoAd("mini_game_app_watch_reward_video", 2)
                        } else {
                            showToast("无网络连接，请检查网络设置")
                        }
                    }

                    1 -> {
                        if (NetworkUtils.isNetworkAvailable(mActivity)) {
                            if (userInfo != null) {
                                // The share data request and the dialog start together, and
                                // onShareSuccess fills the dialog once the data arrives.
                                mPresenter.loadShareInfo(mActivity, userInfo.user_id, userInfo.user_token)

                            }
                            shareDialog = ShareDialog(mActivity)
                            shareDialog?.setShareDialogListener(object : ShareDialog.ShareDialogListener {
                                override fun shareqq(listBean: ShareInfoBaen, shareInfo: ShareInfo) {
                                    // The QQ result returns through handleActivityResult;
                                    // onQqShareSuccess then reports the share task.
                                    qqLoginManager.shareToQQ(mActivity, listBean.name, shareInfo.link, listBean.icon)
                                    shareDialog?.dismiss()
                                }

                                override fun shareqqz(listBean: ShareInfoBaen, shareInfo: ShareInfo) {
                                    qqLoginManager.shareToQzone(mActivity, listBean.name, shareInfo.link, listBean.icon)
                                    shareDialog?.dismiss()
                                }

                                override fun sharewx(listBean: ShareInfoBaen, shareInfo: ShareInfo) {
                                    // Loads the game icon, then builds and sends the share once
                                    // the image is ready, so the dialog stays open until then. The
                                    // cast requires the loader to return a BitmapDrawable.
                                    GlideImageLoader.displayImage(listBean.icon, object : GlideImageLoader.BitmapBackCall {
                                        override fun getDrawable(bitmap: Drawable) {
                                            val shareUtils = ShareUtils.getInstance(mActivity)
                                            shareUtils.send(shareUtils.buildShareData("我正在玩" + listBean.name, "快来下载趣玩盒子和我一起玩吧~", shareInfo.link, (bitmap as BitmapDrawable).bitmap), 0)
                                            shareDialog?.dismiss()
                                        }
                                    })
                                }

                                override fun sharewxp(listBean: ShareInfoBaen, shareInfo: ShareInfo) {
                                    GlideImageLoader.displayImage(listBean.icon, object : GlideImageLoader.BitmapBackCall {
                                        override fun getDrawable(bitmap: Drawable) {
                                            val shareUtils = ShareUtils.getInstance(mActivity)
                                            // Same as the previous share except for the last
                                            // argument to send, 1 instead of 0; the reward for
                                            // these shares comes through onResult.
                                            shareUtils.send(shareUtils.buildShareData("我正在玩" + listBean.name, "快来下载趣玩盒子和我一起玩吧~", shareInfo.link, (bitmap as BitmapDrawable).bitmap), 1)
                                            shareDialog?.dismiss()
                                        }
                                    })
                                }
                            })
                            shareDialog!!.show()

                        } else {
                            showToast("无网络连接，请检查网络设置")
                        }

                    }
                    2 -> {
                        if (userInfo != null) {
                            // Runs only for a logged-in user and passes that user's id.
                            DyUtils.instance.openUserProfile(mActivity, userInfo.user_id)
                        }
                    }

                }
            }
        })

        // Pull-to-refresh reloads both lists; onSuccess and onTaskError stop the spinner, but a
        // walk-info response alone does not.
        mSmartRefreshLayout?.let { refreshLayout ->
            refreshLayout.setRefreshHeader(ClassicsHeader(mActivity))
            refreshLayout.setPrimaryColors(Color.parseColor("#B6EEFF"))
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener {
                if (userInfo != null) {
                    mPresenter.loadTaskList(userInfo.user_id, userInfo.user_token)
                    mPresenter.loadWalkInfo(userInfo.user_id, userInfo.user_token)
                }
            }
        }

        taskAdapter?.clickEnabled = true

        headview.mllWalk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (NetworkUtils.isNetworkAvailable(mActivity)) {
                    // taskHeaderInfo is filled by onWalkSuccess, so taps before the first walk
                    // response do nothing, and so do taps when the exchange status is not 1.
                    if (taskHeaderInfo != null && taskHeaderInfo!!.walk_exchange.status == 1) {
                        showVideoAd("mini_game_app_walk_exchange", 2)
                    }
                } else {
                    showToast("无网络连接，请检查网络设置")
                }

            }
        })
        headview.mBtnTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (NetworkUtils.isNetworkAvailable(mActivity)) {
                    // Claims the daily walking reward; the server decides whether it is due.
                    reportTask("mini_game_app_walk_reward", 1, 2, "")
                } else {
                    showToast("无网络连接，请检查网络设置")
                }

            }
        })
        headview.head_score.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (NetworkUtils.isNetworkAvailable(mActivity)) {
                    // Needs the score_token from the last walk response, so the tap is ignored
                    // until one has arrived.
                    taskHeaderInfo?.let {
                        reportTask("mini_game_app_walk_rand2_score", 1, 2, it.walk_rand2_score.score_token)
                    }
                } else {
                    showToast("无网络连接，请检查网络设置")
                }

            }
        })

        headview.mIvWalkGiftbag.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (NetworkUtils.isNetworkAvailable(mActivity)) {
                    reportTask("mini_game_app_walk_rand1_score", 1, 2, "")
                } else {
                    showToast("无网络连接，请检查网络设置")
                }

            }
        })
        headview.mtvScore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                    // Opens the wallet only for logged-in users, with no network check.
                    if (isLoggedIn) {
                        val intent = Intent(mActivity, WalletActivity::class.java)
                        startActivity(intent)
                    }
                }
            })
        headview.mBtnproblem.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                headview.mTvproblem.visibility = View.VISIBLE
                // Shows the help text for 2000 ms. Each tap posts another hide, so the first hide
                // can end a second tap's display early.
                Handler().postDelayed({ headview.mTvproblem.visibility = View.GONE }, 2000)
            }
        })
    }

    /**
     * Does nothing when logged out. Every caller in this class passes score 1 and type 2, and the
     * extra string is a score token or empty.
     */
    fun reportTask(taskFlag: String?, score: Int, type: Int, extra: String?) {
        if (userInfo != null) {
            mPresenter.executeTaskWithScore(userInfo.user_id, userInfo.user_token, taskFlag, score, type, extra)
        }
    }

    /**
     * Uses the same three calls as initData and then reports steps after a delay. The delayed
     * block reads step when it runs, so a setStep call in between is what gets reported.
     */
    fun refreshTaskData() {
        if (userInfo != null) {
            mPresenter.loadTaskList(userInfo.user_id, userInfo.user_token)
            mPresenter.loadWalkInfo(userInfo.user_id, userInfo.user_token)
            mPresenter.executeTask(userInfo.user_id, userInfo.user_token, "sign", 1)
        }
        try {
            // Report the current step count once the refresh has had time to start
            Handler().postDelayed({
                if (userInfo != null && step != 0) {
                    WalkStats.reportSteps(mActivity, userInfo.user_id, userInfo.user_token, step)
                }
            }, 1500L)
        } catch (e: Exception) {
        }
    }

    /**
     * Keeps its old value when a walk response is empty, so header taps keep using the previous
     * data.
     */
    private var taskHeaderInfo: TaskHeaderInfo? = null

    /**
     * Dismisses the shared sign dialog first so the ad is not covered. Loads an ad only when none
     * is held, then asks to show one.
     */
    fun showVideoAd(taskFlag: String?, type: Int) {
        mSignDialog.dismiss()
        if (ttsdkVideoUtils.rewardAd == null && userInfo != null) {
            ttsdkVideoUtils.loadRewardAd("REWARD_AD_CODE_ID", userInfo.user_id, "", 1)
        }
        ttsdkVideoUtils.showRewardAd()

        // Replaces any earlier callback, so only the latest call's taskFlag and type are rewarded.
        // The reward is requested on close; video completion does nothing.
        ttsdkVideoUtils.setCallback(object : RewardVideoHelper.RewardVideoCallback {
            override fun onVideoComplete() {
            }
            override fun onAdShow() {
                // Asks to show again once the ad reports it is showing, so the show request also
                // goes through after an ad that was still loading at the first call.
                ttsdkVideoUtils.showRewardAd()
            }
            override fun onAdClose() {
                if (userInfo != null) {
                    mPresenter.executeTaskWithReward(userInfo.user_id, userInfo.user_token, taskFlag, type, "视频奖励加成")
                }
            }
        })
    }

    /**
     * Task-list response. An empty response keeps the current list, default list included, but
     * still stops the refresh spinner.
     */
    override fun onSuccess(response: String) {
        mSmartRefreshLayout?.finishRefresh()
        if (!TextUtils.isEmpty(response)) {
            taskAdapter?.taskInfo = (Convert.fromJson(response, GameTaskInfo::class.java))
        }
    }

    /**
     * Failures of execute calls are ignored here, so the UI stays as it was.
     */
    override fun onExecuteFailed(msg: String, code: Int) {
    }

    override fun onQqShareError() {
        showToast("分享失败！")
    }

    /**
     * Sign result: optInt gives 0 for a missing score, and optString gives an empty string for a
     * missing cny.
     */
    @SuppressLint("SetTextI18n")
    override fun onExecuteSuccess(response: String) {
        if (!TextUtils.isEmpty(response)) {
            val json: JSONObject
            try {
                json = JSONObject(response)
                val score =json.optInt("score")
                val total_score =json.optInt("total_score")
                val cny =json.optString("cny")
                mtvScore.setText("  " + score + " ")
                // Type 2 and the sign flag mean that confirming in the dialog plays a video whose
                // close requests the video bonus for signing.
                showSignDialog(score, total_score, cny, "签到成功", "sign", 2)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // These reloads and the host notification run even when the response is empty or fails to
        // parse.
        if (userInfo != null) {
            mPresenter.loadTaskList(userInfo.user_id, userInfo.user_token)
            mPresenter.loadWalkInfo(userInfo.user_id, userInfo.user_token)
        }
        callback?.onSignRefresh()
    }

    /**
     * Fills the share dialog with links and game entries; an empty response leaves it unfilled.
     */
    override fun onShareSuccess(response: String) {
        if (!TextUtils.isEmpty(response)) {
            shareDialog?.setData(Convert.fromJson(response, ShareInfo::class.java))
        }
    }

    override fun onQqShareSuccess() {
        showToast("分享成功！")
        // Claims the share task after a QQ share succeeds.
        reportTask("mini_game_app_share_game", 1, 2, "")
    }
    /**
     * Claims the share task only when the delivered data contains the share flag, which is how the
     * non-QQ shares are rewarded.
     */
    override fun onResult(data: String) {
        if (!TextUtils.isEmpty(data)) {
            if (data.contains("mini_game_app_share_game")) {
                reportTask("mini_game_app_share_game", 1, 2, "")
            }
        }
    }
    override fun onQqShareCancel() {
        showToast("分享取消！")
    }

    /**
     * The dialog keeps the executed flag and type, so confirming replays a video for the same
     * task. The lists reload only when the response parses.
     */
    override fun onTaskExecuted(response: String, flag: String, code: Int, type: Int) {
        if (!TextUtils.isEmpty(response)) {
            val json: JSONObject
            try {
                json = JSONObject(response)
                val score =json.optInt("score")
                val total_score =json.optInt("total_score")
                val cny =json.optString("cny")

                showSignDialog(score, total_score, cny, "金币奖励", flag, type)
                if (userInfo != null) {
                    mPresenter.loadTaskList(userInfo.user_id, userInfo.user_token)
                    mPresenter.loadWalkInfo(userInfo.user_id, userInfo.user_token)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stops the refresh spinner and shows the server message.
     */
    override fun onTaskError(msg: String, code: Int) {
        mSmartRefreshLayout?.finishRefresh()
        showToast(msg)
    }

    /**
     * Shows a new non-cancelable dialog for each reward, with a timer started before showing; only
     * its cancel action closes it. The lists reload after each granted reward.
     */
    override fun onRewardGranted(response: String, text: String) {
        if (!TextUtils.isEmpty(response)) {
            val json: JSONObject
            try {
                json = JSONObject(response)
                val score =json.optInt("score")
                val total_score =json.optInt("total_score")
                val cny =json.optString("cny")
                videoDialog = VideoDialog(mActivity)
                videoDialog?.setCancelable(false)
                videoDialog?.setData(score, total_score, cny, text)
                videoDialog?.startTime()
                videoDialog?.setDialogListener(object : BaseDialog.DialogListener {
                    override fun Onconfirm() {}

                    override fun OnCancel() {
                        videoDialog?.dismiss()
                    }
                })
                videoDialog?.show()
                if (userInfo != null) {
                    mPresenter.loadTaskList(userInfo.user_id, userInfo.user_token)
                    mPresenter.loadWalkInfo(userInfo.user_id, userInfo.user_token)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Walk response: the local variable is set only from a non-empty response, so an empty one
     * leaves the header untouched.
     */
    @SuppressLint("SetTextI18n")
    override fun onWalkSuccess(response: String) {
        loading.showContent()
        var taskHeaderInfo: TaskHeaderInfo? = null
        if (!TextUtils.isEmpty(response)) {
            taskHeaderInfo = Convert.fromJson(response, TaskHeaderInfo::class.java)
            this.taskHeaderInfo = taskHeaderInfo
        }
        if (taskHeaderInfo != null) {

            mtvScore.text = " " + taskHeaderInfo.score
            head_score.text = "${taskHeaderInfo.walk_rand2_score?.score}"
            head_walk_count.text = "${taskHeaderInfo.walk_exchange?.score}"
            // For each header item, status 1 shows it and starts its bounce, and any other status
            // hides it and ends the bounce. A null random-score entry is treated as not 1.
            if (taskHeaderInfo.walk_rand2_score?.status == 1) {
                headview.head_score.visibility = View.VISIBLE
                startHeadScoreBounce(headview.head_score)
            } else {
                headview.head_score.visibility = View.GONE
                headScoreAnimator?.end()
            }
            if (taskHeaderInfo.walk_rand1_score?.status == 1) {
                headview.mIvWalkGiftbag.visibility = View.VISIBLE
                startGiftBagBounce(mIvWalkGiftbag)
            } else {
                mIvWalkGiftbag.visibility = View.GONE
                giftBagAnimator?.end()
            }
            if (taskHeaderInfo.walk_exchange.status == 1) {
                mllWalk.visibility = View.VISIBLE
                startWalkBounce(mllWalk)
            } else {
                mllWalk.visibility = View.GONE
                walkExchangeAnimator?.end()
            }
            // Status 1 shows the claim label on the lingqu background; 2 and every other value use
            // lingqu2 with different labels.
            when (taskHeaderInfo.walk_reward?.status) {
                1 -> {
                    mBtnTextView.text = "领取金币"
                    mBtnTextView.setBackgroundResource(R.drawable.lingqu)
                }
                2 -> {
                    mBtnTextView.text = "今日已达标"
                    mBtnTextView.setBackgroundResource(R.drawable.lingqu2)
                }
                else -> {
                    mBtnTextView.text = "继续努力"
                    mBtnTextView.setBackgroundResource(R.drawable.lingqu2)
                }
            }
            mTvStep.text = "${taskHeaderInfo.walk_count}"

            val result = StepConverter.stepsToKilometres(taskHeaderInfo.walk_count)
            val distance = "$result 公里"
            TextViewUtils.setUnitText(mActivity, distance, mTvkilometre)
            val calorie = StepConverter.stepsToCalories(taskHeaderInfo.walk_count)
            val calories = "$calorie 千卡"
            TextViewUtils.setUnitText(mActivity, calories, mTvcalories)
            // Progress is a percentage of 6000 steps: 3000 steps gives 50 and 1500 steps gives 25.
            // Counts past 6000 give values above 100, and ProgressBar clamps anything beyond its
            // max.
            val progress = (taskHeaderInfo.walk_count).toFloat() / 6000 * 100
            mProgressBar.progress = progress.toInt()

            val totalSeconds = StepConverter.stepsToSeconds(taskHeaderInfo.walk_count.toLong())
            TextViewUtils.setFormattedText(mActivity, TimeFormatter.formatTime(totalSeconds), mTvTime)
            if (userInfo != null) {
                // Reports the server's count back to WalkStats when it is not zero.
                if (taskHeaderInfo.walk_count != 0) {
                    WalkStats.reportSteps(mActivity, userInfo.user_id, userInfo.user_token, taskHeaderInfo.walk_count)
                }
            }
        }
    }

    /**
     * Stores the count and shows it if the view exists. The report is posted rather than run
     * directly, and it is skipped once the view is gone or when either the argument or the stored
     * count is 0.
     */
    fun setStep(step: Int) {
        this.step = step
        if (mTvStep != null) {
            mTvStep!!.text = "$step"
        }
        val handler = Handler()
        handler.postDelayed(Runnable {
            if (mTvStep == null)
                return@Runnable
            if (step != 0) {
                if (userInfo != null) {
                    if (this.step != 0) {
                        WalkStats.reportSteps(mActivity, userInfo.user_id, userInfo.user_token, step)
                    }
                }
            }
        }, 0)

    }

    fun setCallback(callback: TaskCallback) {
        this.callback = callback
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


    /**
     * Reports the last stored count before unregistering, then ends the scroll animation and every
     * bounce animator that was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (userInfo!= null) {
            if (this.step != 0) {
                WalkStats.reportSteps(mActivity, userInfo.user_id, userInfo.user_token, step)
            }

        }
        ListenerRegistry.getInstance().removeListener(this)
        animator.end()
        headScoreAnimator?.end()
        giftBagAnimator?.end()
        walkExchangeAnimator?.end()


    }

    /**
     * The animator is bound to the first target it is given; later calls only restart it. It moves
     * the view down 30 px and back over 2000 ms and repeats forever, reversing each cycle.
     */
    @SuppressLint("WrongConstant")
    fun startHeadScoreBounce(target: View?) {
        if (headScoreAnimator == null) {
            headScoreAnimator = ObjectAnimator.ofFloat(target, "translationY", 0f, 30f, 0f)
            headScoreAnimator?.let { animator ->
                animator.duration = 2000L
                animator.repeatCount = ValueAnimator.INFINITE
                animator.repeatMode = ValueAnimator.REVERSE
            }
        }
        headScoreAnimator!!.start()
    }

    @SuppressLint("WrongConstant")
    fun startGiftBagBounce(target: View?) {
        if (giftBagAnimator == null) {
            giftBagAnimator = ObjectAnimator.ofFloat(target, "translationY", 0f, 30f, 0f)
            giftBagAnimator?.let { animator ->
                animator.duration = 2000L
                animator.repeatCount = ValueAnimator.INFINITE
                animator.repeatMode = ValueAnimator.REVERSE
            }
        }
        giftBagAnimator!!.start()
    }

    /**
     * Same as the other bounces but moves up by 30 px.
     */
    @SuppressLint("WrongConstant")
    fun startWalkBounce(target: View?) {
        if (walkExchangeAnimator == null) {
            walkExchangeAnimator = ObjectAnimator.ofFloat(target, "translationY", 0f, -30f, 0f)
            walkExchangeAnimator?.let { animator ->
                animator.duration = 2000L
                animator.repeatCount = ValueAnimator.INFINITE
                animator.repeatMode = ValueAnimator.REVERSE
            }
        }
        walkExchangeAnimator!!.start()
    }

    /**
     * Reconfigures the shared dialog on every call, so its confirm action plays a video for the
     * latest taskFlag and type; cancel only closes it.
     */
    fun showSignDialog(score: Int, total_score: Int, cny: String?, title: String?, taskFlag: String?, type: Int) {
        val signDialog = mSignDialog
        signDialog.setCancelable(false)
        signDialog.setDialogListener(object : BaseDialog.DialogListener {
            override fun Onconfirm() {
                if (NetworkUtils.isNetworkAvailable(mActivity)) {
                    showVideoAd(taskFlag, type)
                } else {
                    showToast("当前无网络，请检查网络设置")
                }
            }

            override fun OnCancel() {
            }
        })
        signDialog.setData(score, total_score, cny, title)

        signDialog.startTime()
        signDialog.show()
    }

    /**
     * Reloads only the task list on each resume; walk info comes from initData, refreshes and
     * reward results.
     */
    override fun onResume() {
        super.onResume()

        if (userInfo != null) {
            mPresenter.loadTaskList(userInfo.user_id, userInfo.user_token)
        }

    }

    /**
     * The host activity must forward its activity results here so QqAuth can process QQ share
     * results.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        qqLoginManager.onShareResult(requestCode, resultCode, data)
    }
}
