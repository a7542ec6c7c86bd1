package com.sysavia.gameapp.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sysavia.gameapp.MyApplication

object GlideImageLoader {
    /**
     * 加载图片
     */
    fun displayImage(context: Context, url: String?, imageView: ImageView) {
        // 2131558473: default icon resource shown while loading
        Glide.with(context.applicationContext).load(url).placeholder(2131558473).into(imageView)
    }

    fun displayImage(url: String?, backCall: BitmapBackCall) {
        Glide.with(MyApplication.instance).load(url).placeholder(2131558473).into(object : SimpleTarget<Drawable?>() {
            // The callback only gets the drawable when the load succeeds; a failed load never
            // calls it.
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                if (backCall != null) {
                    backCall.getDrawable(resource)
                }
            }
        })
    }

    interface BitmapBackCall {
        fun getDrawable(resource: Drawable)
    }
}
