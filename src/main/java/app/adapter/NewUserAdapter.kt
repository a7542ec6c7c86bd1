/*
 * Lists new-user tasks, each row showing a title, a text, a button label and a reward score.
 * convert picks the row icon from task_flag and the button style from status, and it shows the
 * divider only on the final row. The view fields are rewritten on each bind, so every step reads
 * the views of the current row.
 */
package app.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.sysavia.gameapp.R
import com.sysavia.gameapp.modle.NewUserBean

import de.hdodenhof.circleimageview.CircleImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class NewUserAdapter : BaseQuickAdapter<NewUserBean, BaseViewHolder>(R.layout.item_new_user) {


    /**
     * These fields only ever hold the views of the row bound most recently. Each convert call
     * overwrites them.
     */
    private var avatarView: CircleImageView? = null
    private var actionButton: TextView? = null
    private var scoreText: TextView? = null
    private var divider: View? = null
    /**
     * 设置数据
     */
    override fun convert(helper: BaseViewHolder, item: NewUserBean) {
        // The nullable casts let a null from getView through, and the ?. calls on that field then
        // do nothing.
        avatarView = helper.getView(R.id.view_icon) as CircleImageView?

        actionButton = helper.getView(R.id.tv_action_btn) as TextView?

        divider = helper.getView(R.id.divider)

        scoreText = helper.getView(R.id.tv_score) as TextView?

        helper.setText(R.id.tv_name, item.title)
        helper.setText(R.id.tv_des, item.text)
        actionButton?.setText(item.btn_label)
        // A score of 20 displays "+20".
        scoreText?.setText("+" + item.score)


        // A task_flag other than these three leaves the icon as it was, which on a recycled row is
        // the previous row's icon.
        if (item.task_flag.equals("bind_idcard")) {
            avatarView?.setImageResource(R.drawable.icon_new_2)
        } else if (item.task_flag.equals("bind_mobile")) {
            avatarView?.setImageResource(R.drawable.icon_new_3)
        } else if (item.task_flag.equals("mini_game_app_withdraw")) {
            avatarView?.setImageResource(R.drawable.icon_new_1)
        }


        val status = item.status
        // Status 0 and status 1 show the score and status 2 hides it; any other status changes
        // neither the button nor the score visibility.
        when (status) {
            0 -> {
                actionButton?.setBackgroundResource(R.drawable.btn_new_1)
                actionButton?.setTextColor(Color.parseColor("#FF9800"))
                scoreText?.setVisibility(View.VISIBLE)
            }

            1 -> {
                actionButton?.setBackgroundResource(R.drawable.btn_new_2)
                actionButton?.setTextColor(Color.parseColor("#ffffff"))
                scoreText?.setVisibility(View.VISIBLE)
            }

            2 -> {
                actionButton?.setBackgroundResource(R.drawable.btn_new_3)
                actionButton?.setTextColor(Color.parseColor("#cccccc"))
                scoreText?.setVisibility(View.GONE)
            }
        }

        // The divider shows only when helper.layoutPosition equals mData.size - 1. Every other value hides it.
        if(helper.layoutPosition == mData.size - 1){
            divider?.visibility = View.VISIBLE
        }else{
            divider?.visibility = View.GONE
        }
    }
}
