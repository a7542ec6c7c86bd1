/*
 * Hosts three tab fragments (home, center and task) in R.id.content and switches between them by
 * hiding all of them and then showing or adding one, inside a single transaction. The task tab
 * gets its step count from a bound step service: the count is read once on connect and then
 * re-read by a Handler poll every three seconds. On each resume, a logged-in user whose gift flag
 * is unset triggers a task-status query through TaskRequester. onStatusLoaded may then show a
 * red-envelope dialog, whose open action runs the gift task, and onExecuted refreshes the home and
 * center fragments and plays a sound. initView also tries an auto-login with the saved user id and
 * token, storing the returned user info or clearing it on error.
 */
package com.sysavia.gameapp.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.MediaPlayer
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.RemoteException
import android.text.TextUtils
import android.widget.LinearLayout

import androidx.fragment.app.FragmentTransaction

import com.baoyachi.stepview.todaystep.TodayStepService
import com.gyf.immersionbar.ImmersionBar
import com.sysavia.gameapp.MyApplication
import com.sysavia.gameapp.R
import com.sysavia.gameapp.base.BaseActivity
import com.sysavia.gameapp.gson.Convert
import com.sysavia.gameapp.modle.CenterUserInfo
import com.sysavia.gameapp.modle.UserInfo
import com.sysavia.gameapp.ui.center.fragment.CenterFragment
import com.sysavia.gameapp.ui.home.HomeFragment
import com.sysavia.gameapp.ui.login.LoginActivity
import com.sysavia.gameapp.ui.task.TaskFragment
import com.sysavia.gameapp.utils.AppManager
import com.sysavia.gameapp.view.RedenVelopeDialog
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta

import app.core.Constants
import app.net.ApiClient
import app.net.RequestCallback
import app.task.TaskRequester
import app.game.core.module.home.HomeActionHandler
import com.sysavia.gameapp.walle.ChannelUtils
import app.core.prefs.SpUtils

import lib.step.counter.StepService
import lib.step.counter.manager.StepCounterManager

import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

/**
 * The activity implements TaskRequester.TaskListener and HomeFragment.UserInfoListener, and
 * onUserInfo passes center user info on to CenterFragment.
 */
class MainActivity : BaseActivity(), TaskRequester.TaskListener, HomeFragment.UserInfoListener {
    
    /**
     * Delay for the first poll after binding and for every re-post in PollCallback.
     */
    private val pollDelayMillis = 3000L
    /**
     * Built without an explicit Looper, so it uses the looper of the thread that creates the
     * activity, and poll reads run on that thread.
     */
    private val pollHandler = Handler(PollCallback())
    /**
     * Starts at 0, so the first back press is always far outside the 2000 ms window and only shows
     * the toast.
     */
    private var lastBackPressTime = 0L
    
    /**
     * Each fragment is created by switchTab on its first visit and reused after that; it stays
     * null until then.
     */
    private var homeFragment: HomeFragment? = null
    private var centerFragment: CenterFragment? = null
    private var taskFragment: TaskFragment? = null

    private val redenVelopeDialog: RedenVelopeDialog by lazy { RedenVelopeDialog(this@MainActivity) }
    private val mainController: TaskRequester by lazy { TaskRequester(this@MainActivity, this@MainActivity) }
    /**
     * The last count read from the service; it is 0 until the first read, and a failed poll read
     * also sets it to 0.
     */
    private var stepCount = 0
    private var stepService: StepService? = null
    private var stepConnection: ServiceConnection? = null

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun onStatusLoaded(response: String) {
        if (!TextUtils.isEmpty(response)) {
            try {
                val statusCode = JSONObject(response).optInt("status")
                // optInt returns 0 when "status" is missing or not numeric, so a response without
                // that field also opens the dialog. Setting newUserGiftShown stops onResume from
                // querying the gift status again.
                if (statusCode == 0) {
                    showRedenVelopeDialog()
                    Constants.newUserGiftShown = true
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * switchTab(0) runs first so that homeFragment already exists when setActionHandler is called
     * at the end of this method.
     */
    override fun initView() {
        // 初始化首个选项卡
        switchTab(0)
        // 整体效果确保选中更改对应图标
        highlightTab(findViewById(R.id.ll_home))
        // 读取是否已记录过安装
        val hasInstalled = SpUtils.get(activity, Constants.firstInstallKey, false) as Boolean
        // 启动计步服务并获取当前步数
        StepCounterManager.init(application)
        val stepIntent = Intent(this@MainActivity, TodayStepService::class.java)
        // The service is started as well as bound, so its running is not tied only to this
        // binding.
        startService(stepIntent)
        bindService(stepIntent, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                // asInterface turns the raw binder into the StepService interface so
                // getCurrentStep can be called across processes.
                stepService = StepService.Stub.asInterface(service)
                try {
                    // The current step count is kept in stepCount and handed to TaskFragment
                    // through refreshTaskFragment.
                    stepCount = stepService!!.getCurrentStep()
                    refreshTaskFragment()
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }

                // The poll loop starts only once the service is connected.
                pollHandler.sendEmptyMessageDelayed(0, pollDelayMillis)
            }

            override fun onServiceDisconnected(name: ComponentName) {}
        }.also { stepConnection = it }, Context.BIND_AUTO_CREATE)
        
        // The installed flag is written only after hasInstalled was read above.
        SpUtils.put(activity, Constants.firstInstallKey, true)
        Constants.deviceId = ChannelUtils.getPiciNo(activity).toString()
        if (hasInstalled) initBugly()
        val userInfo = getUserInfo()
        
        // Auto-login runs only when the network and login check passes and a saved user exists.
        if (isNetworkAndLogin() && userInfo != null) {
            val params = LinkedHashMap<String, String>()
            params["user_id"] = userInfo.user_id
            params["user_token"] = userInfo.user_token
            ApiClient.getInstance().post(activity, "https://api.minigame.example/v1/auth/auto-login", params, false, object : RequestCallback {
                // Any error overwrites the saved "userinfo" with null.
                override fun GyonError(msg: String, data: String, code: Int) {
                    SpUtils.putObject(activity, "userinfo", null)
                }
                
                override fun GyonSuccess(response: String, msg: String) {
                    // The response body becomes the new saved user, so a fresh token replaces the
                    // old one.
                    saveUserInfo(response)
                }
            })
        }
        
        homeFragment?.setActionHandler(object : HomeActionHandler {
            override fun onAction(type: Int) {
                // 类型为3时切换到任务选项卡
                if (type == 3) {
                    switchTab(2)
                    highlightTab(findViewById(R.id.ll_service))

                    val helper = ImmersionBar.with(activity)
                    helper.statusBarColor(R.color.status_bar_task)
                    helper.init()
                }
            }
            
            override fun onTabSelected(tab: Int) {
                // 切换选项卡
                switchTab(tab)

                // 整体效果确保选中更改对应图标
                highlightTab(findViewById(R.id.ll_service))

                val helper = ImmersionBar.with(activity)
                helper.statusBarColor(R.color.status_bar_task)
                helper.init()
            }
        })
    }

    override fun initListener() {
        // 首页
        findViewById<LinearLayout>(R.id.ll_home).setOnClickListener {
            ImmersionBar.with(activity).statusBarColor(R.color.status_bar_home).init()
            switchTab(0)
            highlightTab(findViewById(R.id.ll_home))
        }
        
        // 我的
        findViewById<LinearLayout>(R.id.ll_mine).setOnClickListener {
            ImmersionBar.with(activity).statusBarColor(R.color.status_bar_home).init()
            switchTab(1)
            highlightTab(findViewById(R.id.ll_mine))
        }
        
        // 任务
        findViewById<LinearLayout>(R.id.ll_service).setOnClickListener {

            // The task tab needs network and login; otherwise LoginActivity opens and the current
            // tab stays as it is.
            if(isNetworkAndLogin()) {
                ImmersionBar.with(activity).statusBarColor(R.color.status_bar_task).init()
                switchTab(2)
                highlightTab(findViewById(R.id.ll_service))
            } else {
                startActivity(Intent(activity, LoginActivity::class.java))
            }

        }
    }

    /**
     * A null result is ignored, and the update is dropped if the center tab has never been opened.
     */
    override fun onUserInfo(result: CenterUserInfo?) {
        result?.let {
            centerFragment?.updateUserInfo(it)
        }
    }

    /**
     * A tab outside 0..2 matches no branch, so the commit only hides every fragment; for example,
     * switchTab(5) leaves the content area empty.
     */
    private fun switchTab(tab: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        
        // 隐藏所有fragment
        hideAllFragments(transaction)
        
        // 根据tab显示对应的fragment
        when (tab) {
            0 -> {
                homeFragment?.let {
                    transaction.show(it)
                } ?: run {
                    homeFragment = HomeFragment()
                    transaction.add(R.id.content, homeFragment!!)
                }
            }
            1 -> {
                centerFragment?.let {
                    transaction.show(it)
                } ?: run {
                    centerFragment = CenterFragment()
                    transaction.add(R.id.content, centerFragment!!)
                }
            }
            2 -> {
                taskFragment?.let {
                    transaction.show(it)
                    // refreshTaskData runs only when the fragment is shown again, not when it is
                    // first added.
                    it.refreshTaskData()
                } ?: run {
                    taskFragment = TaskFragment()
                    transaction.add(R.id.content, taskFragment!!)
                }
                
                // 设置任务Fragment的步数
                refreshTaskFragment()
                
                // 设置回调
                this@MainActivity.taskFragment?.setCallback(object : TaskFragment.TaskCallback {
                    override fun onSignRefresh() {
                        // Calls homeFragment's onResume directly so the home page reloads after a
                        // sign-in.
                        homeFragment?.onResume()
                    }
                    
                    override fun onTabSelected(tab: Int) {
                        ImmersionBar.with(activity).statusBarColor(R.color.status_bar_home).init()
                        
                        this@MainActivity.switchTab(tab)
                        highlightTab(findViewById(R.id.ll_home))
                    }
                })
            }
        }
        
        // commit is asynchronous, so added fragments are attached only when the transaction runs
        // later.
        transaction.commit()
    }
    
    private fun hideAllFragments(transaction: FragmentTransaction) {
        homeFragment?.let { transaction.hide(it) }
        centerFragment?.let { transaction.hide(it) }
        taskFragment?.let { transaction.hide(it) }
    }

    private fun showRedenVelopeDialog() {
        // Because the dialog is not cancellable, the back key and outside touches do not close it;
        // only the listener's dismiss calls do.
        redenVelopeDialog.setCancelable(false)
        redenVelopeDialog.setRedenVelopeListener(object : RedenVelopeDialog.RedenVelopeListener {
            override fun OnCancel() = redenVelopeDialog.dismiss()
            
            override fun Onconfirm() = redenVelopeDialog.dismiss()
            
            override fun openRedPacket() {
                // With no saved user, opening does nothing and the dialog stays on screen.
                val userInfo = getUserInfo() ?: return
                mainController.executeTask(userInfo.user_id, userInfo.user_token, "mini_game_app_new_user_gift", 1)
            }
        })
        
        redenVelopeDialog.show()
    }

    /**
     * info is not used; a finished task refreshes both fragments by calling onResume directly,
     * then plays the sound.
     */
    override fun onExecuted(info: String) {
        
        homeFragment?.onResume()
        centerFragment?.onResume()
        
        playVoice()
    }

    private fun playVoice() {
        try {
            val mediaPlayer = MediaPlayer()
            // openFd throws FileNotFoundException, an IOException caught below, if the asset is
            // stored compressed.
            val assetFileDescriptor = assets.openFd("voice.mp3")
            mediaPlayer.setDataSource(assetFileDescriptor.fileDescriptor, 
                                     assetFileDescriptor.startOffset, 
                                     assetFileDescriptor.length)
            // MediaPlayer allows the descriptor to be closed as soon as setDataSource returns.
            assetFileDescriptor.close()
            // prepare is synchronous and blocks the calling thread until the file is ready.
            mediaPlayer.prepare()
            // Each sound has a player of its own, released once it has played.
            mediaPlayer.setOnCompletionListener { it.release() }
            mediaPlayer.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    
    /**
     * Clears all three tab views and then selects the given one, so exactly one of them ends up
     * selected when one of them is passed.
     */
    private fun highlightTab(tab: LinearLayout) {
        findViewById<LinearLayout>(R.id.ll_home).isSelected = false
        findViewById<LinearLayout>(R.id.ll_service).isSelected = false
        findViewById<LinearLayout>(R.id.ll_mine).isSelected = false
        
        tab.isSelected = true
    }
    
    /**
     * Limits Bugly upgrade screens to MainActivity; this is set before Bugly.init.
     */
    private fun initBugly() {
        Beta.canShowUpgradeActs.add(MainActivity::class.java)
        Bugly.init(MyApplication.instance, "YOUR_BUGLY_APP_ID", false)
    }
    
    override fun onError(errorMsg: String, errorCode: Int) {

    }
    
    /**
     * Does nothing until the task tab exists; switchTab(2) calls it again when it creates the
     * fragment.
     */
    private fun refreshTaskFragment() {
        taskFragment?.setStep(stepCount)
    }
    
    /**
     * An empty body skips the save, so the stored user stays as it was.
     */
    private fun saveUserInfo(json: String) {
        if (!TextUtils.isEmpty(json)) {
            val userInfo = Convert.fromJson(json, UserInfo::class.java)
            SpUtils.putObject(activity, "userinfo", userInfo)
        }
    }

    /**
     * Results reach TaskFragment only if the task tab has been opened at least once.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 将onActivityResult传递给TaskFragment处理
        taskFragment?.handleActivityResult(requestCode, resultCode, data)
    }
    
    /**
     * This re-posts itself every pollDelayMillis (3000 ms) until onDestroy removes its message,
     * and reacts only to what == 0.
     */
    private inner class PollCallback : Handler.Callback {
        /**
         * For example, a count going from 120 to 135 refreshes the task tab, while an unchanged
         * 135 does not. Returning false lets the Handler's own handleMessage run, and the plain
         * Handler here does nothing there.
         */
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == 0) {
                // 步数有变化时刷新任务页
                stepService?.let {
                    val step = try {
                        it.getCurrentStep()
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                        0
                    }
                    if (stepCount != step) {
                        stepCount = step
                        refreshTaskFragment()
                    }
                }
                // The message is re-posted even while stepService is null, so polling goes on
                // until onDestroy.
                pollHandler.sendEmptyMessageDelayed(0, pollDelayMillis)
            }
            return false
        }
    }

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // With presses at t and t+1500 ms the app exits; at t+2500 ms the toast shows again and
        // the window starts over.
        if (currentTime - lastBackPressTime < 2000) {
            // 两秒内再次点击，直接退出应用
            super.onBackPressed()
            // exitApp runs after the default back handling has finished this activity.
            AppManager.instance.exitApp(this@MainActivity)
        } else {
            // 第一次点击，显示提示
            showToast("再按一次退出应用")
            lastBackPressTime = currentTime
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding and the step poll hold this activity, so both end with it.
        stepConnection?.let { unbindService(it) }
        pollHandler.removeCallbacksAndMessages(null)
    }

    /**
     * This runs on every return to the activity, for example after LoginActivity closes, so a
     * newly logged-in user also gets the gift query.
     */
    override fun onResume() {
        super.onResume()
        val userInfo = getUserInfo()
        
        // Once newUserGiftShown is set, this query no longer runs on resume.
        if (!Constants.newUserGiftShown && isNetworkAndLogin() && userInfo != null) {
            mainController.queryTaskStatus(userInfo.user_id, userInfo.user_token, "mini_game_app_new_user_gift")
        }
    }
}
