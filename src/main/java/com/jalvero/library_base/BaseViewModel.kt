/*
 * Gives view models a lazily fetched application and a toast helper bound to it.
 */
package com.jalvero.library_base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.toast.ToastHelper

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val mApplication by lazy {
        getApplication<Application>()
    }


    /**
     * IBaseActivity calls this once per onCreate, right after initView.
     */
    abstract fun loadData()

    fun showToast(msg: String) {
        ToastHelper.showToast(mApplication, msg)
    }

}
