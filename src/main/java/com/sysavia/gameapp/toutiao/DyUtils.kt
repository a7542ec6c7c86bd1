/*
 * A single lazily created instance checks connectivity, then passes the user id to the default
 * gateway's trackCount, or shows a short no-network toast instead.
 */
package com.sysavia.gameapp.toutiao

import android.app.Activity
import app.core.utils.NetworkUtils
import ads.ToastUtil
import app.gateway.DefaultGateway

class DyUtils private constructor() {



    fun openUserProfile(activity: Activity,userId:String) {
        if(NetworkUtils.isNetworkAvailable(activity)){
            DefaultGateway.getInstance().trackCount(activity,userId,0)
        }else{
            ToastUtil.showShort(activity,"无网络连接，请检查网络设置")
        }



    }



    companion object {
        /**
         * The lazy delegate builds the instance on first access and, by default, synchronizes that
         * creation across threads.
         */
        val instance: DyUtils by lazy { DyUtils() }
    }
}
