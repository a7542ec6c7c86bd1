/*
 * Shows the signed-in user's profile centre: name, ID, score, cash balance, play time and avatar,
 * plus entry rows that open other screens. initData starts the work: if the user is logged in it
 * asks the lazily built loader for user info. It also sets the digit font and may load a banner
 * ad. onSuccessResult turns the JSON reply into CenterUserInfo and fills the stats through
 * showUserInfo. onResume refreshes the name and ID on each return to the fragment, or resets every
 * field to its logged-out defaults. Most rows open their screen only when logged in and otherwise
 * open LoginActivity.
 */
package com.sysavia.gameapp.ui.center

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import com.sysavia.gameapp.R
import com.sysavia.gameapp.glide.GlideImageLoader
import com.sysavia.gameapp.gson.Convert
import com.sysavia.gameapp.modle.CenterUserInfo
import com.sysavia.gameapp.ui.login.LoginActivity
import com.sysavia.gameapp.ui.withdraw.WithdrawMainActivity
import app.ad.banner.BannerAdLoader
import app.base.BaseFragment
import app.core.Constants
import app.wallet.view.WalletStatusView
import kotlinx.android.synthetic.main.fragment_center_layout.*

class CenterFragment : BaseFragment(), WalletStatusView {
    // Last profile parsed in onSuccessResult; mRelUserNameView's click passes its avatar_url on,
    // so it stays null until a reply arrives.
    private var userInfo: CenterUserInfo? = null

    // One loader serves both the banner ad and the user-info request; it is given this fragment,
    // which implements the onSuccessResult and onErrorResult callbacks, and it is destroyed in
    // onDestroy.
    private val presenter by lazy {
        BannerAdLoader(this, mActivity)
    }

    // Loaded from assets once, on first use in initData, then reused for the three numeric views.
    private val typeface: Typeface by lazy {
        Typeface.createFromAsset(mActivity.assets,"fonts/DINMedium.ttf")
    }

    private fun loadExpressAd() {
        // The ad request is skipped entirely unless the global flag is on.
        if (Constants.enabled) {
            presenter.loadBanner(express_container)
        }
    }

    fun updateUserInfo(info: CenterUserInfo?) {
        showUserInfo(info)
    }

    // With a null info, score.toString() gives the text "null", while the other views get null
    // text. The avatar view changes only when GlideImageLoader calls back with a drawable.
    private fun showUserInfo(info: CenterUserInfo?) {
        mTvscore?.text = info?.score.toString()
        mTvcny?.text = info?.cny
        mTvTime?.text = info?.game_online_duration
        GlideImageLoader.displayImage(info?.avatar_url, object : GlideImageLoader.BitmapBackCall {
            override fun getDrawable(bitmap: Drawable) {
                mRCImageView?.setImageDrawable(bitmap)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_center_layout
    }

    override fun onErrorResult(message: String, code: Int) {

    }

    override fun onSuccessResult(result: String) {
        // The parsed result is kept in userInfo before display so later clicks can read it.
        userInfo = Convert.fromJson(result, CenterUserInfo::class.java)
        showUserInfo(userInfo)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // Name falls back to username when nickname is null or empty. Score, balance and time are
        // left as last set by showUserInfo.
        if (isLoggedIn) {
            mTvUserId?.visibility = View.VISIBLE
            mTvUserId?.text = getUserInfo()?.user_id
            mTvUserName?.text = if (!TextUtils.isEmpty(getUserInfo()?.nickname))
                getUserInfo()?.nickname
            else getUserInfo()?.username
        } else {
            // Logged-out defaults overwrite any stats shown earlier, so a logout is reflected when
            // the fragment resumes.
            mTvscore?.text = "0"
            mTvcny?.text = "0.00"
            mTvTime?.text = "0"
            mTvUserName?.text = "点击登录"
            mTvUserId?.text = ""
            mRCImageView?.setImageResource(R.drawable.mine_nohead_pic)
            mTvUserId?.visibility = View.GONE
        }
    }

    override fun initData() {
        if (isLoggedIn) {
            presenter.fetchUserInfo(getUserInfo()?.user_id, getUserInfo()?.user_token)
        }
        // These views are accessed without null checks, so this must run after the layout is
        // inflated.
        mTvscore.typeface = typeface
        mTvcny.typeface = typeface
        mTvTime.typeface = typeface
        loadExpressAd()
    }

    override fun initView() {
        // Every row but About and Clear checks isLoggedIn on each click, so logging in elsewhere
        // takes effect without rebuilding the listeners.
        mllRecently?.setOnClickListener {
            if (isLoggedIn) {
                startActivity(Intent(mActivity, RecentlyPlayActivity::class.java))
            } else {
                startActivity(Intent(mActivity, LoginActivity::class.java))
            }
        }

        mllCollection?.setOnClickListener {
            if (isLoggedIn) {
                startActivity(Intent(mActivity, CollectionActivity::class.java))
            } else {
                startActivity(Intent(mActivity, LoginActivity::class.java))
            }
        }

        mRelName?.setOnClickListener {
            if (isLoggedIn) {
                val intent = Intent(mActivity, RealNameActivity::class.java)
                intent.putExtra("title","实名认证")
                intent.putExtra("url","https://portal.example/v1/web/real-name")
                startActivity(intent)
            } else {
                startActivity(Intent(mActivity, LoginActivity::class.java))
            }
        }

        mRelAccountSecurity?.setOnClickListener {
            if (isLoggedIn) {
                startActivity(Intent(mActivity, AccountSecurityActivity::class.java))
            } else {
                startActivity(Intent(mActivity, LoginActivity::class.java))
            }
        }

        mRelAbout?.setOnClickListener {
            startActivity(Intent(mActivity, AboutActivity::class.java))
        }

        mRelClear?.setOnClickListener {
            showToast("缓存已清理")
        }

        mRelUserNameView?.setOnClickListener {
            if (isLoggedIn) {
                val intent = Intent(mActivity, AccountSecurityActivity::class.java)
                // Passes the avatar from the last profile reply; it is null if none has arrived.
                intent.putExtra("avatar_url",this.userInfo?.avatar_url)
                startActivity(intent)
            } else {
                startActivity(Intent(mActivity, LoginActivity::class.java))
            }
        }

        mllGold?.setOnClickListener {
            if (isLoggedIn) {
                startActivity(Intent(mActivity, WalletActivity::class.java))
            } else {
                startActivity(Intent(mActivity, LoginActivity::class.java))
            }
        }

        mllWallet?.setOnClickListener {
            if (isLoggedIn) {
                startActivity(Intent(mActivity, WithdrawMainActivity::class.java))
            } else {
                startActivity(Intent(mActivity, LoginActivity::class.java))
            }
        }

        mllPlayGame?.setOnClickListener {
            if (isLoggedIn) {
                startActivity(Intent(mActivity, RecentlyPlayActivity::class.java))
            } else {
                startActivity(Intent(mActivity, LoginActivity::class.java))
            }
        }
    }
}
