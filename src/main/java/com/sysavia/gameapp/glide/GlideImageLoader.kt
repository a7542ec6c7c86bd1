/*
 * Wraps Glide loading with a shared placeholder image, either straight into an ImageView or by
 * handing the loaded Drawable to a callback.
 */
package com.sysavia.gameapp.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sysavia.gameapp.MyApplication
import com.sysavia.gameapp.R

object GlideImageLoader {
    /**
     * 加载图片
     */
    fun displayImage(context: Context, url: String?, imageView: ImageView) {
        // The application context ties the request to the app's lifecycle rather than the
        // caller's.
        Glide.with(context.applicationContext).load(url).placeholder(R.mipmap.placeholder).into(imageView)
    }

    fun displayImage(url: String?, backCall: BitmapBackCall) {
        // The callback fires only when loading succeeds, never for the placeholder or a failure.
        Glide.with(MyApplication.instance).load(url).placeholder(R.mipmap.placeholder).into(object : SimpleTarget<Drawable?>() {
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
