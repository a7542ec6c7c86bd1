/*
 * Two-button dialog that sends cancel and OK taps to the inherited listener's OnCancel and
 * Onconfirm without dismissing itself. setContent and setBtnText return the dialog so they can be
 * chained after construction.
 */
package com.sysavia.gameapp.view

import android.content.Context
import android.view.View
import app.base.BaseDialog
import kotlinx.android.synthetic.main.dlg_exit.*
import com.sysavia.gameapp.R

/**
 * desc:通用弹框
 */
class ExitDialog(context: Context):BaseDialog(context) {
    override fun setListener() {
        mTvCancel?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mDialogListener?.OnCancel()
            }
        })

        mTVOk?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                mDialogListener?.Onconfirm()
            }
        })
    }

    override fun bindLayout(): Int {
        return R.layout.dlg_exit
    }

    /**
     * A null mTvContent leaves the text unset.
     */
    fun setContent(msg :String):ExitDialog {
        mTvContent?.text = msg
        return this
    }

    /**
     * Takes the OK label first and the cancel label second, the reverse of the order in which they
     * are assigned below.
     */
    fun setBtnText(okstr :String,cancel :String):ExitDialog {
        mTvCancel?.text = cancel
        mTVOk?.text = okstr
        return this
    }
}
