/*
 * Login screen with two modes in one layout: account and password, or phone plus SMS code. Click
 * handlers check the input and hand valid values to the presenter built by createPresenter, and
 * the results come back through the LoginView callbacks. Both success callbacks share
 * handleLoginResult, which stores the user, sets result code 100 and closes the screen. areaCode
 * starts at 86 and is replaced by the value AreaCodeActivity returns through onActivityResult.
 */
package com.sysavia.gameapp.ui.login

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.captcha.CaptchaDialog2
import app.login.presenter.LoginPresenter
import app.module.login.view.LoginView
import app.core.prefs.SpUtils
import com.sysavia.gameapp.R
import com.sysavia.gameapp.base.BaseMvpActivity
import com.sysavia.gameapp.gson.Convert
import com.sysavia.gameapp.modle.UserInfo
import com.sysavia.gameapp.ui.center.ForgetPwdActivity
import com.sysavia.gameapp.view.ClearEditText
import com.gyf.immersionbar.ImmersionBar

/**
 * 账号登录相关
 */
class AccountLoginActivity : BaseMvpActivity<LoginPresenter>(), LoginView {

    /**
     * Calling code sent as a string with SMS and mobile-login requests; it is overwritten only in
     * onActivityResult.
     */
    private var areaCode = 86

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun setStatusBar() {
        super.setStatusBar()
        ImmersionBar.setTitleBar(this, toolbar)
    }

    /**
     * Each view is looked up by id with a safe call, so a view missing from the layout simply gets
     * no listener.
     */
    override fun initListener() {

        findViewById<TextView>(R.id.mTvAccountLogin)?.setOnClickListener {
            findViewById<LinearLayout>(R.id.mllAccountLoginView)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.mllPhoneLoginView)?.visibility = View.GONE

            findViewById<TextView>(R.id.mTitle)?.text = "帐号登录"
        }

        // Unlike the account tab, this branch leaves mTitle unchanged, so the title keeps whatever
        // text it last had.
        findViewById<TextView>(R.id.mTvPhoneLogin)?.setOnClickListener {

            findViewById<LinearLayout>(R.id.mllAccountLoginView)?.visibility = View.GONE

            findViewById<LinearLayout>(R.id.mllPhoneLoginView)?.visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.mTvForget)?.setOnClickListener {

            startActivity(Intent(activity, ForgetPwdActivity::class.java))
        }

        findViewById<Button>(R.id.mBtnAccountLogin)?.setOnClickListener {

            // Both fields are trimmed before the checks, so whitespace-only input counts as empty;
            // the account is checked first, so only one toast appears.
            val account = findViewById<ClearEditText>(R.id.mEtAccount)?.text.toString().trim()
            val pwd = findViewById<ClearEditText>(R.id.mEtpwd)?.text.toString().trim()
            if (TextUtils.isEmpty(account)) {
                showToast("请输入帐号")
            } else if (TextUtils.isEmpty(pwd)) {
                showToast("请输入密码")
            } else {
                presenter?.loginByPassword(account, pwd)

            }
        }

        findViewById<LinearLayout>(R.id.mllAreaCode)?.setOnClickListener {

            // Request code 100 is matched in onActivityResult together with result code 100, which
            // AreaCodeActivity sets when an item is tapped.
            startActivityForResult(Intent(activity, AreaCodeActivity::class.java), 100)

        }

        findViewById<Button>(R.id.mBtnPhoneLogin)?.setOnClickListener {

            val phone = findViewById<ClearEditText>(R.id.mEtPhone)?.text.toString().trim()
            val code = findViewById<ClearEditText>(R.id.mEtCode)?.text.toString().trim()
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号")
            } else if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码")
            } else {
                // The SMS code goes out with the current areaCode, for example "86" unless another
                // code was picked.
                presenter?.loginByMobile(areaCode.toString(), phone, code)
            }
        }

        // Sending a code needs a non-blank phone and then a captcha token; the phone is read again
        // inside the callback, so the field's text at the moment the token arrives is what gets
        // sent.
        findViewById<TextView>(R.id.mTvCode)?.setOnClickListener {

            val phone = findViewById<ClearEditText>(R.id.mEtPhone)?.text.toString()
            if (TextUtils.isEmpty(phone.trim())) {
                showToast("请输入手机号")
            } else {
                CaptchaDialog2().show(activity, object : CaptchaDialog2.CaptchaCallback {
                    override fun onCaptchaToken(token: String?) {
                        presenter?.sendSmsCode(areaCode.toString(), findViewById<ClearEditText>(R.id.mEtPhone)?.text.toString().trim(), token)
                    }
                })
            }
        }

        // Switches the password field between plain and masked display, then places the cursor at
        // the end of the current text.
        findViewById<CheckBox>(R.id.mCheckBox)?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<ClearEditText>(R.id.mEtpwd)?.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                findViewById<ClearEditText>(R.id.mEtpwd)?.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            findViewById<ClearEditText>(R.id.mEtpwd)?.setSelection(findViewById<ClearEditText>(R.id.mEtpwd)!!.text!!.length)
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must be 100, and a null data intent is ignored, so areaCode and its label
        // change only on that path; a result without the extra sets areaCode to 0, shown as "+0".
        if (requestCode == 100 && resultCode == 100) {
            data?.let {
                areaCode = it.getIntExtra("areaCode", 0)
                findViewById<TextView>(R.id.mTvAreaCode)?.text = "+" + areaCode
            }
        }
    }

    /**
     * Parses the response into UserInfo and saves it under the key "userinfo", then returns result
     * code 100 with the launching intent and finishes, so a caller started for a result can tell
     * that a login happened.
     */
    private fun handleLoginResult(response: String?) {
        val userInfo = Convert.fromJson<UserInfo>(response, UserInfo::class.java)
        SpUtils.putObject(activity, "userinfo", userInfo)
        showToast("登录成功")
        setResult(100, intent)
        finish()
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter(this, activity)
    }

    override fun onMobileLoginSuccess(response: String?) {
        handleLoginResult(response)
    }

    override fun onLoginSuccess(response: String?) {
        handleLoginResult(response)
    }

    /**
     * Only code 202 reopens the captcha and retries the send with a fresh token; any other code
     * produces no message here.
     */
    override fun onSmsError(message: String?, code: Int) {
        if (code == 202) {
            CaptchaDialog2().show(activity, object : CaptchaDialog2.CaptchaCallback {
                override fun onCaptchaToken(token: String?) {
                    presenter?.sendSmsCode(areaCode.toString(), findViewById<ClearEditText>(R.id.mEtPhone)?.text.toString().trim(), token)
                }
            })
        }
    }

    /**
     * The countdown on the send-code label starts only after the server reports the SMS as sent.
     */
    override fun onSmsSent(response: String?) {
        startCountDown(findViewById<TextView>(R.id.mTvCode))
        showToast("短信发送成功,请注意查收")
    }

    override fun onError(message: String?) {

        showToast(message)

    }

    /**
     * Both loading callbacks are empty, so no progress indicator is shown during requests.
     */
    override fun onShowLoading(message: String?) {

    }

    override fun onHideLoading(message: String?) {

    }
}
