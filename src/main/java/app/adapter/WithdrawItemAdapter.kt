package app.adapter

import com.sysavia.gameapp.R
import com.sysavia.gameapp.modle.WithdrawItemInfoBean

import d.f.a.a.a.a_2
import d.f.a.a.a.c_2

class WithdrawItemAdapter(layoutId: Int) : a_2<WithdrawItemInfoBean, c_2>(layoutId) {

    override fun O(holder: c_2?, item: WithdrawItemInfoBean?) {
        // Only the text field is bound. A null item shows no text.
        holder?.P(R.id.tv_price_des, item?.text)
    }
}
