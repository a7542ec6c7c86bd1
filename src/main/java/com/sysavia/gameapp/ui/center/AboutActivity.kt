/*
 * Shows the About screen by binding AboutModel to the layout and reacting to three LiveData
 * strings the model emits. openQQ values are opened as a URI with ACTION_VIEW, while privacy and
 * agreement values open PrivacyActivity with the string as the "url" extra and a fixed title. The
 * toolbar's navigation button closes the screen.
 */
package com.sysavia.gameapp.ui.center

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import com.jalvero.library_base.IBaseActivity
import com.sysavia.gameapp.R
import com.sysavia.gameapp.ui.center.model.AboutModel
import app.core.databinding.ActivityAboutBinding

/**
 * 关于我们
 */
class AboutActivity : IBaseActivity<ActivityAboutBinding, AboutModel>() {
    override fun createViewModel(): AboutModel {
        return AboutModel(application)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun initView() {
        // Hands the view model to the data-binding layout, whose bound actions are what post to
        // the LiveData observed below.
        mBinding.setModel(mViewModel)
    }
    override fun initListener() {
        // Each emitted string is parsed as a URI; the system chooses which app handles it.
        mViewModel.openQQ.observe(this, object : Observer<String> {
            override fun onChanged(s: String) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(s))
                startActivity(intent)
            }
        })
        // Privacy and agreement share PrivacyActivity and differ only in the "title" extra.
        mViewModel.privacy.observe(this, object : Observer<String> {
            override fun onChanged(s: String) {
                val intent = Intent(this@AboutActivity, PrivacyActivity::class.java)
                intent.putExtra("url", s)
                intent.putExtra("title", "隐私政策")
                startActivity(intent)
            }
        })
        mViewModel.agreement.observe(this, object : Observer<String> {
            override fun onChanged(s: String) {
                val intent = Intent(this@AboutActivity, PrivacyActivity::class.java)
                intent.putExtra("url", s)
                intent.putExtra("title", "用户协议")
                startActivity(intent)
            }
        })
        // Safe call: when the binding has no toolbarView, no back handler is set.
        mBinding.toolbarView?.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
    }

}
