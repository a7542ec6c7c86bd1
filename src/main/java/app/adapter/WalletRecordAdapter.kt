/*
 * Renders wallet income and expense records in a sectioned list: convert fills the record name,
 * time and signed amount, while section headers get no binding.
 */
package app.adapter

import com.sysavia.gameapp.R
import com.sysavia.gameapp.modle.WalletInfo

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** 钱包账单收支记录 */

class WalletRecordAdapter(layoutResId: Int, itemType: Int, data: MutableList<WalletInfo.ListBean>) : BaseSectionQuickAdapter<WalletInfo.ListBean, BaseViewHolder>(layoutResId, itemType, data) {
    override fun convert(helper: BaseViewHolder?, item: WalletInfo.ListBean?) {
        if (helper!=null){
            helper.setText(R.id.tv_packet_record_intro,item?.name)
            helper.setText(R.id.tv_packet_record_time,item?.time)
            // Only opt equal to 1 gets a plus sign; a null opt or any other value shows the score
            // with a minus.
            if (item?.opt != null && item?.opt == 1) {
                helper.setText(R.id.tv_packet_record_amount, "+" + item.score.toString())
            } else {
                helper.setText(R.id.tv_packet_record_amount, "-" + item?.score.toString())
            }
        }
    }

    // nothing to bind here
    override fun convertHead(helper: BaseViewHolder?, item: WalletInfo.ListBean?) {}
}
