package app.adapter

import android.widget.ImageView

import com.sysavia.gameapp.R
import com.sysavia.gameapp.glide.GlideImageLoader
import com.sysavia.gameapp.modle.HomeGameInfo

import d.f.a.a.a.a_2
import d.f.a.a.a.c_2

class HomeGameAdapter(layoutId: Int): a_2<HomeGameInfo.ListBean?, c_2>(layoutId) {

    /**
     * A null holder skips all binding, and no image load is started.
     */
    override fun O(holder: c_2?, item: HomeGameInfo.ListBean?) {
        if (holder != null) {
            holder.P(R.id.tv_name, item?.name)
            holder.P(R.id.tv_des, item?.slogan)
            // A null play_num shows as "null人在玩". For example, 25 gives "25人在玩".
            holder.P(R.id.tv_playNum, item?.play_num.toString() + "人在玩")
            GlideImageLoader.displayImage(
                x,
                item?.icon,
                holder.M(R.id.view_icon) as ImageView
            )
        }
    }
}
