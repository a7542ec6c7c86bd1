/*
 * Dialog with a title, body text and a bind button. setData fills all three texts, and a tap on
 * bind calls the registered listener's onBind and then dismisses. The close button only dismisses.
 */
package com.sysavia.gameapp.view

import android.content.Context
import android.view.View
import app.base.BaseDialog
import kotlinx.android.synthetic.main.dlg_bindphone.*
import com.sysavia.gameapp.R

/**
 * desc:通用弹框
 */
class BindPhoneDialog(context :Context) :BaseDialog(context, R.style.FloatingDialog) {
    override fun setListener() {
        mBtnClose?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })

        mBtnBind?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // With no listener set the call is skipped and the dialog still closes.
                mBindPhoneDialogListener?.onBind()
                dismiss()
            }
        })
    }

    override fun bindLayout(): Int {
        return R.layout.dlg_bindphone
    }

    private var mBindPhoneDialogListener: BindPhoneDialogListener?= null
    interface BindPhoneDialogListener{
        fun onBind()
    }

    fun setBindPhoneDialogListener(mlistener :BindPhoneDialogListener){
        this.mBindPhoneDialogListener = mlistener
    }

    /**
     * Each view is written with a safe call, so a view that is missing leaves its text unset
     * instead of throwing.
     */
    fun setData(title :String,content :String,btnText :String){
        mTvTitle?.text = title
        mTvContent?.text = content
        mBtnBind?.text = btnText
    }

}
