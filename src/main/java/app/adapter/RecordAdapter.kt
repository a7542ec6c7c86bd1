/*
 * Fills the fixed record_item layout from each ListBean1: name, time, cny amount with 元 appended,
 * and status_name, each in its own text view. Rows depend only on their item.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sysavia.gameapp.R
import com.sysavia.gameapp.modle.ListBean1

/** The withdrawal records. */
class RecordAdapter : BaseQuickAdapter<ListBean1, BaseViewHolder>(R.layout.record_item) {

    override fun convert(holder: BaseViewHolder, item: ListBean1) {
        holder.setText(R.id.tv_packet_record_intro, item.name)
        holder.setText(R.id.tv_packet_record_time, item.time)
        holder.setText(R.id.tv_packet_record_amount, "${item.cny}元")
        holder.setText(R.id.tv_packet_record_status, item.status_name)
    }
}
