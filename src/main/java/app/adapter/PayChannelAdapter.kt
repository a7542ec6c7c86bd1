package app.adapter

import android.widget.ImageView
import android.widget.RelativeLayout

import com.sysavia.gameapp.R
import com.sysavia.gameapp.modle.PayInfo

import app.core.util.DimenUtil

import d.f.a.a.a.a_2
import d.f.a.a.a.c_2

class PayChannelAdapter(layoutResId:Int) : a_2<PayInfo,c_2>(layoutResId){


    fun refreshData(position:Int){
        j()
    }

    override fun O(holder: c_2?, item: PayInfo?) {
        val payType: ImageView = holder?.M(R.id.image) as ImageView
        // The `!!` throws if item or its icon is null, before any other binding happens.
        payType.setImageResource(item?.icon!!)

        // Each tile is half of getScreenWidth minus the converted 20dp. Its height is the
        // converted 46dp.
        val width = DimenUtil.getScreenWidth(x)/2 - DimenUtil.dpToPx(x,20f)
        val layoutParams = RelativeLayout.LayoutParams(width,DimenUtil.dpToPx(x,46f))
        val payRl: RelativeLayout = holder?.M(R.id.rl_layout) as RelativeLayout
        payRl.setLayoutParams(layoutParams)

        // Any name other than "alipay", including null, is labelled 微信.
        if(item?.name.equals("alipay")){
            holder?.P(R.id.tv_pay_name,"支付宝")
        }else{
            holder?.P(R.id.tv_pay_name,"微信")
        }
    }
}
