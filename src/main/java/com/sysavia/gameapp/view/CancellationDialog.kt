/*
 * Cancellation dialog whose OK text forwards taps to the inherited listener's Onconfirm. It never
 * dismisses itself, so the listener decides whether to close it.
 */
package com.sysavia.gameapp.view

import android.content.Context
import android.view.View
import app.base.BaseDialog
import kotlinx.android.synthetic.main.dlg_cancellation.*
import com.sysavia.gameapp.R

/**
 * desc:注销弹框
 */
class CancellationDialog(context: Context?) : BaseDialog(context, R.style.TranslucentDialog) {
    override fun bindLayout(): Int {
        return R.layout.dlg_cancellation
    }


    override fun setListener() {
        mTvOk?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mDialogListener != null) {
                    mDialogListener?.Onconfirm()
                }
            }
        })
    }
}
