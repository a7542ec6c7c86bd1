/*
 * Binds one cell of the play-game grid: convert picks a circle drawable and title color from the
 * PlayGameBean's score and status, sets the title, then toggles the divider. Score selects which
 * drawable set is used (18, 38, 58 or 88) and status selects the variant within it: statuses 1 and
 * 2 use their own drawables with the same two title colors across every score, and any other
 * status falls back to the set's default drawable with a dark title. Views are held in the private
 * fields, refreshed on every convert call.
 */
package app.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.sysavia.gameapp.R
import com.sysavia.gameapp.modle.PlayGameBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PlayGameAdapter: BaseQuickAdapter<PlayGameBean, BaseViewHolder>(R.layout.layout_play_game_item) {
    override fun convert(helper: BaseViewHolder, item: PlayGameBean) {
        divider = helper.getView(R.id.mView)
        icon = helper.getView(R.id.icon) as ImageView
        titleView = helper.getView(R.id.title_view) as TextView
        // A score outside 18, 38, 58 and 88 skips all four branches, so the icon and title color
        // keep whatever the bound view last showed.
        if (item.score==18){
            when(item.status){
                1->{
                    icon?.setImageResource(R.drawable.shape_bg_f_oval)
                    titleView?.setTextColor(Color.parseColor("#FF9F23"))
                }
                // Status 2 uses the receive drawable and a lighter title color than status 1.
                2->{
                    icon?.setImageResource(R.drawable.shape_bg_f_receive)
                    titleView?.setTextColor(Color.parseColor("#FFCF91"))
                }else->{
                icon?.setImageResource(R.drawable.shape_bg_s_oval)
                titleView?.setTextColor(Color.parseColor("#222222"))
                }
            }
        }else if (item.score==38){
            when(item.status){
                1->{
                    titleView?.setTextColor(Color.parseColor("#FF9F23"))
                    icon?.setImageResource(R.drawable.shape_bg_f_oval1)
                }
                2->{
                    icon?.setImageResource(R.drawable.shape_bg_f_receive1)
                    titleView?.setTextColor(Color.parseColor("#FFCF91"))
                }else->{
                icon?.setImageResource(R.drawable.shape_s_bg_oval1)
                titleView?.setTextColor(Color.parseColor("#222222"))
                }
            }
        }else if (item.score==58){
            when(item.status){
                1->{
                    titleView?.setTextColor(Color.parseColor("#FF9F23"))
                    icon?.setImageResource(R.drawable.shape_bg_f_oval2)
                }
                2->{
                    icon?.setImageResource(R.drawable.shape_bg_f_receive2)
                    titleView?.setTextColor(Color.parseColor("#FFCF91"))
                }else->{
                icon?.setImageResource(R.drawable.shape_s_bg_oval2)
                titleView?.setTextColor(Color.parseColor("#222222"))
                }
            }
        }else if (item.score==88){
            when(item.status){
                1->{
                    titleView?.setTextColor(Color.parseColor("#FF9F23"))
                    icon?.setImageResource(R.drawable.shape_bg_f_oval4)
                }
                2->{
                    icon?.setImageResource(R.drawable.shape_bg_f_receive4)
                    titleView?.setTextColor(Color.parseColor("#FFCF91"))
                }else->{
                icon?.setImageResource(R.drawable.shape_s_bg_oval3)
                titleView?.setTextColor(Color.parseColor("#222222"))
                }
            }

        }
        // The title text is set for every score, after the styling branches.
        titleView?.setText(item.title)
        // The divider is hidden only when helper.layoutPosition equals the last index of data; every other row
        // shows it.
        if(helper.layoutPosition == data.size -1){

            divider?.visibility = View.GONE
        }else{
            divider?.visibility = View.VISIBLE
        }
    }

    /**
     * Overwritten on each convert call with the views of the row being bound; null before the
     * first bind.
     */
    private var divider: View? = null
    private var icon: ImageView? = null
    private var titleView:TextView? = null

}
