package app.adapter

import com.sysavia.gameapp.R
import com.sysavia.gameapp.modle.WalletInfo

import d.f.a.a.a.b_2
import d.f.a.a.a.c_2

/** 钱包账单收支记录 */

class WalletRecordAdapter(layoutResId: Int, itemType: Int, data: MutableList<WalletInfo.ListBean>) : b_2<WalletInfo.ListBean, c_2>(layoutResId, itemType, data) {
    /**
     * A null helper binds nothing.
     */
    override fun O(helper: c_2?, item: WalletInfo.ListBean?) {
        if (helper!=null){
            helper.P(R.id.tv_packet_record_intro,item?.name)
            helper.P(R.id.tv_packet_record_time,item?.time)
            // Only opt == 1 is shown with a plus sign; a null item, a null opt or any other opt
            // value gets a minus.
            if (item?.opt != null && item?.opt == 1) {
                helper.P(R.id.tv_packet_record_amount, "+" + item.score.toString())
            } else {
                helper.P(R.id.tv_packet_record_amount, "-" + item?.score.toString())
            }
        }
    }

    // nothing to bind here
    override fun y0(helper: c_2?, item: WalletInfo.ListBean?) {}
}
