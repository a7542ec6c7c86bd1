package app.adapter

import android.widget.ImageView

import com.sysavia.gameapp.R
import com.sysavia.gameapp.glide.GlideImageLoader
import com.sysavia.gameapp.modle.HomeGameInfo

import d.f.a.a.a.b_2
import d.f.a.a.a.c_2

/***
 * 主页游戏列表
 ***/
class HomeGameListAdapter : b_2<HomeGameInfo.ListBean?, c_2> {
    /**
     * Both layout ids and the list are passed straight to b_2 unchanged.
     */
    constructor(layoutResId: Int, gridResId: Int, data: ArrayList<HomeGameInfo.ListBean?>) : super(
        layoutResId,
        gridResId,
        data
    ) {
    }

    override fun O(holder: c_2?, item: HomeGameInfo.ListBean?) {
        if (holder != null) {
            holder.P(R.id.tv_name, item?.name)
            holder.P(R.id.tv_des, item?.slogan)
            // A null play_num shows as "null人在玩", the same as in HomeGameAdapter.
            holder.P(R.id.tv_playNum, item?.play_num.toString() + "人在玩")
            GlideImageLoader.displayImage(
                x,
                item?.icon,
                holder.M(R.id.view_icon) as ImageView
            )
        }
    }

    /**
     * y0 has an empty body, so this override does nothing for any item.
     */
    override fun y0(helper: c_2?, item: HomeGameInfo.ListBean?) {}
}
