/*
 * Action sheet that shows whether an item is collected and forwards each of its seven buttons to
 * one CollectionDialogListener method. Button taps never dismiss the sheet; the owner closes it
 * through the listener. setData with 1 or 0 picks the icon and label. A touch released below the
 * top of collection_view closes the sheet.
 */
package com.sysavia.gameapp.view

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.sysavia.gameapp.R
import app.base.BaseDialog
import kotlinx.android.synthetic.main.dlg_collection.*

/**
 * desc:收藏弹窗
 */
class CollectionDialog(context: Context?) : BaseDialog(context, R.style.FloatingDialog) {

    override fun bindLayout(): Int {
        return R.layout.dlg_collection
    }

    // Consumes every touch and dismisses only on ACTION_UP whose y lies below collection_view's
    // top. For example, with top 600, a release at y 650 dismisses and one at 400 does not. The !!
    // throws if the layout has no collection_view.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val viewTop = findViewById<RelativeLayout>(R.id.collection_view)?.top

        val y = event.y.toInt()
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                if (y > viewTop!!) {
                    dismiss()
                }
            }
        }
        return true
    }

    private var mCollectionDialogListener: CollectionDialogListener?= null
    interface CollectionDialogListener{
        fun OnCancel()
        fun OnFeedBack()
        fun OnCancelColl()
        fun shareQQ()
        fun shareQQZ()
        fun shareWechat()
        fun shareWechatPyq()
    }

    fun setCollectionDialogListener(mCollectionDialogListener: CollectionDialogListener?) {
        this.mCollectionDialogListener = mCollectionDialogListener
    }
    // 1 means collected and offers "取消收藏"; 0 means not collected and offers "收藏". Any other value
    // leaves the previous icon and text.
    fun setData(collectState: Int) {
        if (collectState == 1) {//收藏
            isIvFav?.setImageResource(R.mipmap.iv_is_collection)
            isTvFav?.text = "取消收藏"
        } else if(collectState==0) {//未收藏
            isIvFav?.setImageResource(R.mipmap.iv_cancel_collection)
            isTvFav?.text = "收藏"
        }
    }

    // Every handler only relays the tap; with no listener set, taps do nothing and the sheet stays
    // open.
    override fun setListener() {
        mTvCancel?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mCollectionDialogListener?.OnCancel()
            }
        })

        mLlfeedback?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mCollectionDialogListener?.OnFeedBack()
            }
        })

        mLlCancelCollection?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mCollectionDialogListener?.OnCancelColl()
            }
        })

        mllBtnShareQQ?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mCollectionDialogListener?.shareQQ()
            }
        })

        mllBtnShareQQZ?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mCollectionDialogListener?.shareQQZ()
            }
        })

        mllBtnShareWx?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mCollectionDialogListener?.shareWechat()
            }
        })

        mllBtnShareWxP?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mCollectionDialogListener?.shareWechatPyq()
            }
        })
    }

}
