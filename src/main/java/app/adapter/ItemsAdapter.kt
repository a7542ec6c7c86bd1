/*
 * Binds each ItemsBean to a row showing its cny amount plus 元. The selection is one index that
 * each row's position is compared with while it is bound.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sysavia.gameapp.R
import com.sysavia.gameapp.modle.ItemsBean

/** The withdrawal amounts; the selected one is highlighted. */
class ItemsAdapter(layoutId: Int) : BaseQuickAdapter<ItemsBean, BaseViewHolder>(layoutId) {

    private var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: ItemsBean) {
        holder.setText(R.id.tv_price, "${item.cny}元")
        holder.getView(R.id.tv_price).isSelected = selectedPosition == holder.layoutPosition
    }

    fun setSelectedPosition(pos: Int) {
        selectedPosition = pos
        // Redraws every row, so the old highlight clears at the same time as the new one appears.
        notifyDataSetChanged()
    }
}
