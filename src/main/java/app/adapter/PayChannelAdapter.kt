/*
 * Shows payment channels as fixed-size tiles, each with an icon and a label chosen from the
 * channel name.
 */
package app.adapter

import android.widget.ImageView
import android.widget.RelativeLayout

import com.sysavia.gameapp.R
import com.sysavia.gameapp.modle.PayInfo

import app.core.util.DimenUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PayChannelAdapter(layoutResId:Int) : BaseQuickAdapter<PayInfo,BaseViewHolder>(layoutResId){


    fun refreshData(position:Int){
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder?, item: PayInfo?) {
        val payType: ImageView = holder?.getView(R.id.image) as ImageView
        // Both item and item.icon must be non-null, because !! throws NullPointerException
        // otherwise.
        payType.setImageResource(item?.icon!!)

        // The width is half the screen minus 20dp: with a screen width of 1080 and dpToPx
        // returning 60, each tile is 480 wide.
        val width = DimenUtil.getScreenWidth(mContext)/2 - DimenUtil.dpToPx(mContext,20f)
        val layoutParams = RelativeLayout.LayoutParams(width,DimenUtil.dpToPx(mContext,46f))
        val payRl: RelativeLayout = holder?.getView(R.id.rl_layout) as RelativeLayout
        payRl.setLayoutParams(layoutParams)

        // Only the name "alipay" gets 支付宝; any other name, including null, gets 微信.
        if(item?.name.equals("alipay")){
            holder?.setText(R.id.tv_pay_name,"支付宝")
        }else{
            holder?.setText(R.id.tv_pay_name,"微信")
        }
    }
}
