/*
 * Shows the dialog_login_notice layout as a notice that only its yes button can close.
 */
package com.sysavia.gameapp.view

import android.content.Context
import android.widget.Button
import com.sysavia.gameapp.R

class NoticeDialog2(context: Context) : app.base.BaseDialog(context) {
    override fun setListener() {
        findViewById<Button>(R.id.mBtnYes).setOnClickListener {
            // With no listener set, clicking does nothing and the dialog stays open.
            if (mDialogListener != null) {
                this@NoticeDialog2.dismiss()
                mDialogListener!!.Onconfirm()
            }
        }
    }

    override fun bindLayout(): Int = R.layout.dialog_login_notice
    override fun onStart() {
        super.onStart()
        // The dialog can only be closed through the confirm button
        setCancelable(false)
    }
}
