/*
 * Binds a game's name, today's play time and its icon into an item_today_play row.
 */
package app.adapter

import android.widget.ImageView

import com.sysavia.gameapp.R
import com.sysavia.gameapp.glide.GlideImageLoader
import com.sysavia.gameapp.modle.HomeGameInfo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TodayPlayAdapter: BaseQuickAdapter<HomeGameInfo.ListBean, BaseViewHolder>(R.layout.item_today_play) {

    override fun convert(holder: BaseViewHolder?, item: HomeGameInfo.ListBean?) {
        if (holder != null) {
            holder.setText(R.id.tv_name, item?.name)
            // An online_time of 15 shows "今日游戏时长15分钟".
            holder.setText(R.id.tv_playTime, "今日游戏时长" + item?.online_time + "分钟")
            // Here a null item throws NullPointerException through item!!, whereas the lines above
            // read it only through ?..
            GlideImageLoader.displayImage(
                mContext,
                item!!.icon,
                holder.getView(R.id.view_icon) as ImageView
            )
        }
    }
}
