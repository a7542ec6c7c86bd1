/*
 * Binds each AreaInfo to a row, writing its name into tv_pay_name and its code, as text, into
 * tv_area_code.
 */
package app.adapter

import com.sysavia.gameapp.R
import com.sysavia.gameapp.modle.AreaInfo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AreaAdapter(layoutResId:Int): BaseQuickAdapter<AreaInfo, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder?, item: AreaInfo?) {
        if (holder != null) {
            holder.setText(R.id.tv_pay_name,item?.name)
            // Calling toString on a null item or a null code gives "null".
            holder.setText(R.id.tv_area_code,item?.code.toString())
        }
    }
}
