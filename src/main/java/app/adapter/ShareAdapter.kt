package app.adapter

import android.widget.CheckBox

import com.sysavia.gameapp.R
import com.sysavia.gameapp.glide.GlideImageLoader
import com.sysavia.gameapp.modle.ShareInfoBaen

import de.hdodenhof.circleimageview.CircleImageView

import d.f.a.a.a.a_2
import d.f.a.a.a.c_2

class ShareAdapter(layoutId: Int) : a_2<ShareInfoBaen,c_2>(layoutId) {

    /**
     * This starts at 0, so the first row is drawn as selected until setSelectedPosition is called.
     */
    private var selectedPosition:Int = 0
    override fun O(holder: c_2?, baen: ShareInfoBaen?) {
        if (holder != null) {
            GlideImageLoader.displayImage(
                x,
                baen?.icon,
                holder.M(R.id.image) as CircleImageView
            )

            // Each row picks one of two button drawables, depending on whether it matches
            // selectedPosition.
            if (selectedPosition == holder.m()){
                (holder.M(R.id.cb_shape) as CheckBox?)?.setButtonDrawable(R.drawable.icon_shape_click)
            }else {
                (holder.M(R.id.cb_shape) as CheckBox?)?.setButtonDrawable(R.drawable.icon_shape)
            }
        }
    }

    /**
     * This only stores the position. Rows change their drawable the next time O runs for them.
     */
    fun setSelectedPosition(pos: Int) {
        selectedPosition = pos
    }
}
