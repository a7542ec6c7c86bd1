/*
 * Drives a sectioned game list in which header rows and game rows share the ListBean type.
 * BaseSectionQuickAdapter picks the layout for each row and calls convertHead for headers and
 * convert for games, so one list mixes both.
 */
package app.adapter

import android.widget.ImageView

import com.sysavia.gameapp.R
import com.sysavia.gameapp.glide.GlideImageLoader
import com.sysavia.gameapp.modle.HomeGameInfo

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/***
 * 主页游戏列表
 ***/
class HomeGameListAdapter : BaseSectionQuickAdapter<HomeGameInfo.ListBean, BaseViewHolder> {
    /**
     * Both layout ids and the list are passed straight to BaseSectionQuickAdapter unchanged.
     */
    constructor(layoutResId: Int, gridResId: Int, data: ArrayList<HomeGameInfo.ListBean>) : super(
        layoutResId,
        gridResId,
        data
    ) {
    }

    override fun convert(holder: BaseViewHolder?, item: HomeGameInfo.ListBean?) {
        if (holder != null) {
            holder.setText(R.id.tv_name, item?.name)
            holder.setText(R.id.tv_des, item?.slogan)
            // This is the same binding as in HomeGameAdapter: a play_num of 8 becomes "8人在玩".
            holder.setText(R.id.tv_playNum, item?.play_num.toString() + "人在玩")
            GlideImageLoader.displayImage(
                mContext,
                item?.icon,
                holder.getView(R.id.view_icon) as ImageView
            )
        }
    }

    /**
     * Only the header text is bound, copied from item.header into mTvTitle; a null helper binds
     * nothing.
     */
    override fun convertHead(helper: BaseViewHolder?, item: HomeGameInfo.ListBean?) {
        helper?.setText(R.id.mTvTitle, item?.header)
    }
}
