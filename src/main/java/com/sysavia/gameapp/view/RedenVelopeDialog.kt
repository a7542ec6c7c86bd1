/*
 * Red-packet dialog whose open button works in two steps: the first click swaps the image, shows
 * the animation view and asks the listener to open the packet, and the next click confirms. The
 * close icon reports a cancel to the same listener.
 */
package com.sysavia.gameapp.view

import android.content.Context
import android.view.View
import app.base.BaseDialog
import com.sysavia.gameapp.R
import kotlinx.android.synthetic.main.layout_reden_velope_dialog.*

class RedenVelopeDialog(context: Context) : BaseDialog(context) {
    interface RedenVelopeListener : BaseDialog.DialogListener {
        fun openRedPacket()
    }

    // Nothing in this class resets this flag, so a reused instance picks up where its last clicks
    // left off.
    var isNext = true
    var mRedenVelopeListener: RedenVelopeListener? = null
    override fun bindLayout(): Int {
        return R.layout.layout_reden_velope_dialog
    }

    override fun setListener() {
        mIVClose?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mRedenVelopeListener?.OnCancel()
            }
        })
        RedBtnOpen?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clicks alternate between opening the packet and confirming
                if (isNext) {
                    mIvRed?.setImageResource(R.mipmap.hb_xiu)
                    mIVAnim?.visibility = View.VISIBLE
                    mRedenVelopeListener?.openRedPacket()

                } else {
                    mRedenVelopeListener?.Onconfirm()
                }
                isNext = !isNext
            }


        })
    }

    fun setRedenVelopeListener(mlsitener: RedenVelopeListener) {
        mRedenVelopeListener = mlsitener
    }

}
