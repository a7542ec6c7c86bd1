/*
 * Shows a notice built from the dialog_notice layout with caller-supplied title and content text,
 * closed by its yes button.
 */
package com.sysavia.gameapp.view

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.sysavia.gameapp.R

class NoticeDialog(context: Context) : app.base.BaseDialog(context) {
    override fun setListener() {
        findViewById<Button>(R.id.mBtnYes).setOnClickListener {
            this@NoticeDialog.dismiss()
        }
    }

    override fun bindLayout() = R.layout.dialog_notice
    
    /**
     * Fills the title and content views, so the layout must already be set on the dialog.
     */
    fun setData(titleStr: String, contentStr: String) {
        findViewById<TextView>(R.id.title).text = titleStr
        findViewById<TextView>(R.id.content).text = contentStr
    }
}
