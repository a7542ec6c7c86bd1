/*
 * Privacy consent dialog that fills two text views with tappable agreement text and passes the yes
 * and no button clicks on to a listener the caller sets. Neither button closes the dialog itself,
 * so dismissing it or going on is left to the listener.
 */
package com.sysavia.gameapp.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseDialog
import com.sysavia.gameapp.R
import com.sysavia.gameapp.utils.SpannableString
import kotlinx.android.synthetic.main.layout_privacy_dialog.*

class PrivacyDialog(context: Context) : BaseDialog(context) {
    interface PrivacyDialogListener {
        fun onNoClick()
        fun onYesClick()
    }

    // Until setPrivacyDialogListener is called this stays null, and button clicks are dropped by
    // the safe calls.
    var mPrivacyDialogListener: PrivacyDialogListener? = null
    override fun bindLayout(): Int {
        return R.layout.layout_privacy_dialog
    }

    override fun onStart() {
        super.onStart()
        // This is set on each start, so back presses and outside touches cannot close the dialog
        // while consent is pending.
        setCancelable(false)
    }

    fun setPrivacyDialogListener(mlistener: PrivacyDialogListener) {
        mPrivacyDialogListener = mlistener
    }

    override fun initData() {
        mTextContent?.text = SpannableString.buildAgreementText(context, "欢迎您使用“星辰乐园”。我们非常重视保护您的个人信息和隐私。您可以通过《星辰乐园隐私政策》了解我们收集、使用、存储用户个人信息的情况，以及您所享有的相关权利。请您仔细阅读并充分理解相关内容：")
        // A transparent highlight hides the colored flash on a tapped span; the movement method on
        // the next line is what lets clickable spans respond to taps.
        mTextContent?.setHighlightColor(ContextCompat.getColor(context, R.color.transparent))
        mTextContent?.movementMethod = LinkMovementMethod.getInstance()
        mTextContent1?.text = SpannableString.buildAgreementText(context, "请您阅读完整版《星辰乐园用户许可及服务协议》及《星辰乐园隐私政策》了解详细信息。")
        mTextContent1?.setHighlightColor(ContextCompat.getColor(context, R.color.transparent))
        mTextContent1?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setListener() {
        mBtnNo?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                 mPrivacyDialogListener?.onNoClick()
            }

        })

        mBtnYes?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPrivacyDialogListener?.onYesClick()
            }

        })
    }


}
