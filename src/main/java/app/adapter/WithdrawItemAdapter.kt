/*
 * Shows each withdrawal option as a single line of text in tv_price_des, taken from item.text; a
 * null holder binds nothing.
 */
package app.adapter

import com.sysavia.gameapp.R
import com.sysavia.gameapp.modle.WithdrawItemInfoBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class WithdrawItemAdapter(layoutId: Int) : BaseQuickAdapter<WithdrawItemInfoBean, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder?, item: WithdrawItemInfoBean?) {
        holder?.setText(R.id.tv_price_des, item?.text)
    }
}
