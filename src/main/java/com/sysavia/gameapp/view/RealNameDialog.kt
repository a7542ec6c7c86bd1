/*
 * Full-screen transparent dialog that shows a message and a block view, and closes from its finish
 * button.
 */
package com.sysavia.gameapp.view

import android.content.Context
import android.view.View
import app.base.BaseDialog
import com.sysavia.gameapp.R
import kotlinx.android.synthetic.main.layout_real_name_dialog.*

class RealNameDialog(context: Context) : BaseDialog(context, R.style.FullScreenDialogTransparent) {
    override fun bindLayout(): Int {
        return R.layout.layout_real_name_dialog
    }

    fun setData(type: Int, content: String?) {
        if (mTvContent != null)
            mTvContent?.text = content
        // Type 1 hides the block view; every other type shows it, so callers pass 1 to show the
        // message alone.
        if (type == 1) {
            mTvBlock?.visibility=View.GONE
        } else {
            mTvBlock?.visibility=View.VISIBLE
        }
    }

    override fun setListener() {
        mBtnFinsh?.setOnClickListener {
            dismiss()
        }



    }
}
