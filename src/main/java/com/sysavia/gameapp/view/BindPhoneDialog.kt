package com.sysavia.gameapp.view

import android.content.Context
import android.view.View
import app.base.BaseDialog
import kotlinx.android.synthetic.main.dlg_bindphone.*

/**
 * desc:通用弹框
 */
class BindPhoneDialog(context :Context) :BaseDialog(context, 2131755256) {
    override fun setListener() {
        mBtnClose?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })

        mBtnBind?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The listener runs before dismiss. With no listener set, the button only closes
                // the dialog.
                mBindPhoneDialogListener?.onBind()
                dismiss()
            }
        })
    }

    override fun bindLayout(): Int {
        return 2131492925
    }

    private var mBindPhoneDialogListener: BindPhoneDialogListener?= null
    interface BindPhoneDialogListener{
        fun onBind()
    }

    fun setBindPhoneDialogListener(mlistener :BindPhoneDialogListener){
        this.mBindPhoneDialogListener = mlistener
    }

    // Views are reached through safe calls. If they are not yet available, the call silently
    // changes nothing.
    fun setData(title :String,context :String,btnRes :String){
        mTvTitle?.text = title
        mTvContent?.text = context
        mBtnBind?.text = btnRes
    }

}
