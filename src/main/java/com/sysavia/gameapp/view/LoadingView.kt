/*
 * Full-screen loading dialog that plays a frame animation and shows an optional message; its
 * setters return the dialog so calls can be chained.
 */
package com.sysavia.gameapp.view

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import app.base.BaseDialog
import com.sysavia.gameapp.R
import kotlinx.android.synthetic.main.layout_loading.*

class LoadingView(activity: Activity) : BaseDialog(activity, R.style.FullScreenDialog) {
    var animationDrawable: AnimationDrawable? = null
    override fun bindLayout(): Int {
        return R.layout.layout_loading
    }

    override fun initData() {
        mImageView?.setImageResource(R.drawable.animaition_listview)
        // The reference is kept so stop can halt the animation later; the cast needs the drawable
        // set above to be a frame animation.
        animationDrawable = mImageView?.drawable as AnimationDrawable
        animationDrawable?.start()
    }

    fun setText(msg: String) {
        // An empty message keeps the layout's current text.
        if (!TextUtils.isEmpty(msg))
            mTvcontent?.text = msg
    }

    fun setCance(boo: Boolean):LoadingView{
        setCancelable(boo)
        return this
    }

    fun stop():LoadingView{
        animationDrawable?.stop()
        animationDrawable=null
        return this
    }
}
