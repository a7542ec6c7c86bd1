/*
 * Fills a game row from a HomeGameInfo.ListBean. The name, slogan and play count go into text
 * views, and the icon is handed to GlideImageLoader with the row's view_icon ImageView.
 */
package app.adapter

import android.widget.ImageView

import com.sysavia.gameapp.R
import com.sysavia.gameapp.glide.GlideImageLoader
import com.sysavia.gameapp.modle.HomeGameInfo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HomeGameAdapter(layoutId: Int): BaseQuickAdapter<HomeGameInfo.ListBean, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder?, item: HomeGameInfo.ListBean?) {
        if (holder != null) {
            holder.setText(R.id.tv_name, item?.name)
            holder.setText(R.id.tv_des, item?.slogan)
            // A play_num of 120 shows "120人在玩"; a null item or play_num shows "null人在玩".
            holder.setText(R.id.tv_playNum, item?.play_num.toString() + "人在玩")
            GlideImageLoader.displayImage(
                mContext,
                item?.icon,
                holder.getView(R.id.view_icon) as ImageView
            )
        }
    }
}
