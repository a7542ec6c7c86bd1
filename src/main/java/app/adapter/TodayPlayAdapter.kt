package app.adapter

import android.widget.ImageView

import com.sysavia.gameapp.R
import com.sysavia.gameapp.glide.GlideImageLoader
import com.sysavia.gameapp.modle.HomeGameInfo

import d.f.a.a.a.a_2
import d.f.a.a.a.c_2

class TodayPlayAdapter: a_2<HomeGameInfo.ListBean, c_2>(R.layout.item_today_play) {

    override fun O(holder: c_2?, item: HomeGameInfo.ListBean?) {
        if (holder != null) {
            holder.P(R.id.tv_name, item?.name)
            // For example, an online_time of 30 shows "今日游戏时长30分钟". A null value shows "null".
            holder.P(R.id.tv_playTime, "今日游戏时长" + item?.online_time + "分钟")
            // The `!!` throws on a null item, even though the lines above read item with safe
            // calls.
            GlideImageLoader.displayImage(
                x,
                item!!.icon,
                holder.M(R.id.view_icon) as ImageView
            )
        }
    }
}
