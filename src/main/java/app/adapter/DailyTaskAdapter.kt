/*
 * Binds one daily-task row of a BaseQuickAdapter list: convert looks up the row's views, stores
 * them in the private fields, then fills title, text and button label from the DailyBean, picks
 * the icon from task_flag and the button style from status. Each convert call overwrites the
 * fields, so they refer only to the row currently being bound.
 */
package app.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.sysavia.gameapp.R
import com.sysavia.gameapp.modle.DailyBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import de.hdodenhof.circleimageview.CircleImageView

class DailyTaskAdapter:BaseQuickAdapter<DailyBean, BaseViewHolder>(R.layout.layout_daily_task_item) {
    override fun convert(helper: BaseViewHolder, item: DailyBean) {
        iconView = helper.getView(R.id.iv_task_icon) as CircleImageView
        titleView = helper.getView(R.id.tv_task_title) as TextView
        contentView = helper.getView(R.id.content_view) as TextView
        actionButton = helper.getView(R.id.mBtnPlay) as TextView
        divider = helper.getView(R.id.line_view)
        hiddenView = helper.getView(R.id.tv_hidden) as TextView
        titleView?.text = item.title
        contentView?.text = item.text
        actionButton?.text = item.btn_label
        // Flags are compared exactly; a flag matching none of the three branches leaves the icon
        // as the view already had it.
        if (item.task_flag.equals("mini_game_app_watch_reward_video")){
            iconView?.setImageResource(R.drawable.ic_daily_task1)
        }else if (item.task_flag.equals("mini_game_app_share_game")){
            iconView?.setImageResource(R.drawable.ic_daily_task2)
        }else if (item.task_flag.equals("mini_game_app_duo_you")){
            iconView?.setImageResource(R.drawable.ic_daily_task3)
        }
        // Status 0, 1 and 2 each select a background and text color pair; any other status leaves
        // the button styling unchanged.
        when(item.status){
            0->{
                actionButton?.setBackgroundResource(R.drawable.shape_bg_f_button)
                actionButton?.setTextColor(Color.parseColor("#FF9800"))
            }
            1->{
                actionButton?.setBackgroundResource(R.drawable.shape_bg_main_button)
                actionButton?.setTextColor(Color.parseColor("#ffffff"))
            }
            2->{
                actionButton?.setBackgroundResource(R.drawable.shape_gray_bg_button)
                actionButton?.setTextColor(Color.parseColor("#cccccc"))
            }
        }
        hiddenView?.visibility = View.GONE
        // With three items, positions 0 and 1 show the divider and position 2, the last, hides it.
        if(helper.layoutPosition == mData.size -1){

            divider?.visibility = View.GONE
        }else{
            divider?.visibility = View.VISIBLE
        }
    }

    private var iconView: CircleImageView? = null
    private var titleView:TextView? = null
    private var contentView:TextView? = null
    private var hiddenView:TextView?=null
    private var actionButton:TextView? = null
    private var divider: View? = null
}
