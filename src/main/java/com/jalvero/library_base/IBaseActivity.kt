/*
 * Sets up an activity with dark status-bar text that fits system windows, and inflates a
 * data-binding layout. It then creates the view model and runs the subclass hooks in a fixed
 * order: initView, loadData, initListener, initData.
 */
package com.jalvero.library_base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar

abstract class IBaseActivity<T : ViewDataBinding, VM : BaseViewModel> :
        AppCompatActivity() {
    lateinit var mViewModel: VM
    lateinit var mBinding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            fitsSystemWindows(true)
            init()
        }
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // The object from createViewModel() supplies only its class, and the factory builds the
        // instance actually used, so each VM needs a constructor taking just an Application.
        mViewModel =
                ViewModelProvider.AndroidViewModelFactory(application).create(createViewModel()::class.java)
        // This lets LiveData expressions in the layout observe with this activity's lifecycle.
        mBinding.lifecycleOwner = this
        initView()
        mViewModel.loadData()
        initListener()
        initData()
    }

    /**
     * 获取布局id
     * @return 布局id
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化控件
     */
    abstract fun initView()
open fun initListener(){

}

    open fun initData() {

    }

    abstract fun createViewModel(): VM

}
