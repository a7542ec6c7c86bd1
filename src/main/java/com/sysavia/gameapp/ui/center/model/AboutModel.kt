/*
 * Backs an about screen: click handlers either push a target string into one of three LiveData
 * fields for observers to act on, or copy text to the clipboard and show a toast. Opening a chat
 * first calls isQQInstalled, which scans the installed packages; loadData does nothing.
 */
package com.sysavia.gameapp.ui.center.model

import android.app.Application
import android.content.pm.PackageInfo
import android.view.View
import app.util.DeviceUtil
import ads.ToastUtil
import androidx.lifecycle.MutableLiveData
import com.jalvero.library_base.BaseViewModel

class AboutModel(application: Application) : BaseViewModel(application) {


    val agreement by lazy { MutableLiveData<String>() }

    val privacy by lazy { MutableLiveData<String>() }

    val openQQ by lazy { MutableLiveData<String>() }


    fun onAgreementClick(view: View) {
        agreement.setValue("https://static.game.example/minigame/about/agreement.html")
    }

    override fun loadData() {

    }

    /**
     * Walks the installed packages fetched with flags 0 and returns true on the first exact
     * package-name match, or false when nothing matches or the list is empty.
     */
    fun isQQInstalled(): Boolean {
        var packages: List<PackageInfo> = mApplication.packageManager.getInstalledPackages(0)
        for (i in packages.indices) {
            val packageName: String = packages.get(i).packageName
            if (packageName == "com.tencent.mobileqq") {
                return true
            }
        }
        return false
    }

    fun onPrivacyClick(view: View) {
        privacy.setValue("https://static.game.example/minigameapp/about/privacy.html")
    }

    /**
     * The chat URI is emitted only when the package check passes; otherwise openQQ keeps its
     * previous value and a toast asks the user to install the client.
     */
    fun onOpenQQClick(view: View) {
        if (isQQInstalled()) {
            openQQ.setValue("mqqwpa://im/chat?chat_type=wpa&uin=800000000")
        } else {
            showToast("请安装QQ客户端")
        }
    }

    fun onCopyWeChatClick(view: View) {
        DeviceUtil.copyToClipboard(mApplication, "示例乐园")
        ToastUtil.showLong(mApplication, "复制成功，请到微信搜索")
    }


}
