/*
 * Keeps one app-wide stack of activities so callers can finish one activity or all of them. Only
 * activities passed to addActivity are tracked. exitApp finishes every tracked activity, asks
 * ActivityManager to kill background processes for this package, then ends the process with
 * System.exit(0).
 */
package com.sysavia.gameapp.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import java.util.Stack

class AppManager private constructor() {
    private val activityStack  :Stack<Activity> = Stack()

    companion object {
        // Kotlin's default lazy is synchronized, so every caller gets the same instance.
        val instance: AppManager by lazy {
            AppManager()
        }
    }

    //添加activity 到栈
    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    //结束指定的activity栈
    fun finishActivity(activity: Activity) {
        activity.finish()
        activityStack.remove(activity)
    }

    //结束所有的的activity栈
    fun finishAllActivities() {
        for (i in activityStack.indices) {
            activityStack[i].finish()
        }
        // Clearing after the loop keeps the stack from holding finished activities.
        activityStack.clear()
    }

    //退出应用程序
    fun exitApp(context: Context) {
        finishAllActivities()
        val activityMgr = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityMgr.killBackgroundProcesses(context.packageName)
        System.exit(0)
    }
}
