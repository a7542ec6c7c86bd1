package app.adapter

import com.sysavia.gameapp.R
import com.sysavia.gameapp.modle.AreaInfo

import d.f.a.a.a.a_2
import d.f.a.a.a.c_2

class AreaAdapter(layoutResId:Int): a_2<AreaInfo, c_2>(layoutResId) {
    override fun O(holder: c_2?, item: AreaInfo?) {
        if (holder != null) {
            holder.P(R.id.tv_pay_name,item?.name)
            // A null item or code shows the text "null", because toString runs on the nullable
            // value.
            holder.P(R.id.tv_area_code,item?.code.toString())
        }
    }
}
