/*
 * Shows share targets as round icons, each with a check box whose drawable marks the one selected
 * row. The selected index is set through setSelectedPosition, and a rebind such as
 * notifyDataSetChanged is needed before the marks move.
 */
package app.adapter

import android.widget.CheckBox

import com.sysavia.gameapp.R
import com.sysavia.gameapp.glide.GlideImageLoader
import com.sysavia.gameapp.modle.ShareInfoBaen

import de.hdodenhof.circleimageview.CircleImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ShareAdapter(layoutId: Int) : BaseQuickAdapter<ShareInfoBaen,BaseViewHolder>(layoutId) {

    /**
     * Starts at 0, so the first row is marked before any selection is set.
     */
    private var selectedPosition:Int = 0
    override fun convert(holder: BaseViewHolder?, baen: ShareInfoBaen?) {
        if (holder != null) {
            GlideImageLoader.displayImage(
                mContext,
                baen?.icon,
                holder.getView(R.id.image) as CircleImageView
            )

            // Comparing against layoutPosition means the mark follows the row position, not the
            // identity of the item.
            if (selectedPosition == holder.layoutPosition){
                (holder.getView(R.id.cb_shape) as CheckBox?)?.setButtonDrawable(R.drawable.icon_shape_click)
            }else {
                (holder.getView(R.id.cb_shape) as CheckBox?)?.setButtonDrawable(R.drawable.icon_shape)
            }
        }
    }

    /**
     * This only stores the position. Rows change their drawable the next time convert runs for
     * them.
     */
    fun setSelectedPosition(pos: Int) {
        selectedPosition = pos
    }
}
