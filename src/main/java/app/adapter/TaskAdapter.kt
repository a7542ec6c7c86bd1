/*
 * Drives a fixed five-row task screen from one GameTaskInfo: row 0 is sign-in, row 1 play-game,
 * row 2 daily tasks, row 3 new-user tasks and row 4 a footer. Assigning taskInfo redraws every
 * row; onBindViewHolder then builds a fresh nested adapter for rows 0 to 3, fills it from the
 * matching section of taskInfo and wires its clicks to the TaskListener. Rows 2 and 3 share one
 * layout and holder type and differ only in data source and click handling. Clicks go to listener,
 * which may be null, and daily-task clicks are also gated by clickEnabled.
 */
package app.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sysavia.gameapp.MyApplication
import com.sysavia.gameapp.R
import com.sysavia.gameapp.modle.GameTaskInfo
import com.sysavia.gameapp.modle.NewUserBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 任务
 */
class TaskAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks through which the rows report user actions; the adapter itself changes no task
     * state.
     */
    interface TaskListener {
        fun onSignClick(type: String)
        fun onPlayClick()
        fun onClaimClick()
        fun onNewUserItemClick(newUserBean: NewUserBean?)
        fun onDailyTaskClick(position: Int, view: TextView?)
    }

    var listener: TaskListener? = null
    /**
     * When false, taps on daily-task items are ignored; other rows do not check it.
     */
    var clickEnabled: Boolean = true
    var taskInfo: GameTaskInfo? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The row count is constant and does not depend on taskInfo.
     */
    override fun getItemCount(): Int {
        return 5
    }

    /**
     * View type equals position for rows 0 to 3; every later position maps to the footer type 4.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0 // 签到
            1 -> 1 // 玩游戏
            2 -> 2 // 每日任务
            3 -> 3 // 新手任务
            else -> 4 // 底部
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> { // 签到
                val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_task_type_one, parent, false)
                SignViewHolder(view)
            }
            1 -> { // 玩游戏
                val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_task_type_two, parent, false)
                PlayGameViewHolder(view)
            }
            2, 3 -> { // 新手任务/每日任务
                val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_task_type_three, parent, false)
                DailyTaskViewHolder(view)
            }
            else -> { // 底部
                val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_task_footview, parent, false)
                FooterViewHolder(view)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> { // 签到
                val signHolder = holder as SignViewHolder
                val adapter = SignInAdapter()
                // taskInfo and its sign list must be non-null when row 0 binds, since the !! here
                // and below throw otherwise.
                adapter.setNewData(taskInfo?.sign?.list!!)
                val space = "  "
                val days = "${taskInfo!!.sign.days}天"
                // The two leading spaces plus the four-character label occupy indices 0 to 5, so
                // the span starts at 6 on the day count and ends before the final 天; with days 12
                // the text has length 9, and indices 6 and 7, the digits, are colored and bolded.
                val spannable = SpannableString("${space}连续签到$days")
                val textColor = Color.parseColor("#FF9800")
                spannable.setSpan(ForegroundColorSpan(textColor), 6, spannable.length - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                spannable.setSpan(StyleSpan(Typeface.BOLD), 6, spannable.length - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                signHolder.signTitleView.text = spannable
                signHolder.recyclerView.adapter = adapter
                signHolder.recyclerView.layoutManager = GridLayoutManager(MyApplication.instance, 7)
                adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, index: Int) {
                        // Only a day whose status is 1 forwards a sign request; taps on days with
                        // any other status do nothing. The list is read at click time, so it
                        // reflects taskInfo as it is then.
                        if (taskInfo?.sign?.list!![index].status == 1) {
                            listener?.onSignClick("sign")
                        }
                    }
                })
            }
            1 -> { // 玩游戏
                val playHolder = holder as PlayGameViewHolder
                playHolder.recyclerView.layoutManager = GridLayoutManager(MyApplication.instance, 4)
                val adapter = PlayGameAdapter()
                adapter.setNewData(taskInfo?.play_game?.list)
                // status is captured once at bind time, and the click handler below uses this
                // captured value until the row rebinds.
                val status = taskInfo?.play_game?.status
                playHolder.titleView.text = "  ${taskInfo?.play_game?.title}"
                playHolder.durationView.text = "（今日游戏${taskInfo!!.play_game.game_online_duration}分钟）"
                // Null or any value other than 1 shows the play prompt and routes taps to
                // onPlayClick; only status 1 shows the claim button and routes to onClaimClick.
                if (status == null || status != 1) {
                    playHolder.playButton.text = "去玩游戏"
                    playHolder.playButton.setBackgroundResource(R.drawable.shape_bg_f_button)
                    playHolder.playButton.setTextColor(Color.parseColor("#FF9F23"))
                } else {
                    playHolder.playButton.text = "立即领取"
                    playHolder.playButton.setBackgroundResource(R.drawable.shape_bg_main_button)
                    playHolder.playButton.setTextColor(Color.parseColor("#ffffff"))
                }
                playHolder.recyclerView.adapter = adapter
                playHolder.playButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        if (status == null || status != 1) {
                            listener?.onPlayClick()
                        } else {
                            listener?.onClaimClick()
                        }
                    }
                })
            }
            2 -> { // 每日任务
                val dailyHolder = holder as DailyTaskViewHolder
                // A new DailyTaskAdapter replaces dailyAdapter on each bind, so the public field
                // points at the instance attached by the most recent row-2 bind.
                dailyAdapter = DailyTaskAdapter()
                dailyHolder.recyclerView.layoutManager = LinearLayoutManager(MyApplication.instance)
                dailyHolder.titleView.text = "  ${taskInfo?.daily?.title}"
                dailyHolder.recyclerView.adapter = dailyAdapter
                dailyAdapter?.setNewData(taskInfo?.daily?.list!!)
                dailyAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, index: Int) {
                        // The tapped row's mBtnPlay view is handed to the listener with the item
                        // index; findViewById returns null if the row lacks that view.
                        val actionButton = view.findViewById<TextView?>(R.id.mBtnPlay)
                        if (listener != null && clickEnabled) {
                            listener?.onDailyTaskClick(index, actionButton)
                        }
                    }
                })
            }
            3 -> { // 新手任务
                val newUserHolder = holder as DailyTaskViewHolder
                newUserAdapter = NewUserAdapter()
                newUserHolder.recyclerView.layoutManager = LinearLayoutManager(MyApplication.instance)
                newUserHolder.titleView.text = "  ${taskInfo!!.new_user.title}"
                newUserHolder.recyclerView.adapter = newUserAdapter
                newUserAdapter?.setNewData(taskInfo?.new_user?.list!!)
                newUserAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, index: Int) {
                        // The bean is looked up by index in taskInfo at click time and may be
                        // null, which the listener must accept.
                        val newUserBean: NewUserBean? = taskInfo?.new_user?.list?.get(index)
                        listener?.onNewUserItemClick(newUserBean)
                    }
                })
            }
            // The footer has no data to bind.
            4 -> { // 底部
            }
        }
    }

    /**
     * Hold the nested adapters created by the latest bind of rows 2 and 3; null until those rows
     * have been bound.
     */
    var dailyAdapter: DailyTaskAdapter? = null
    var newUserAdapter: NewUserAdapter? = null

    inner class SignViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.mRecyclerView)
        val signTitleView: TextView = itemView.findViewById(R.id.mTvsign)
    }

    inner class PlayGameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.mRecyclerView)
        val titleView: TextView = itemView.findViewById(R.id.TvTitle)
        val playButton: TextView = itemView.findViewById(R.id.mBtnPlay)
        val durationView: TextView = itemView.findViewById(R.id.mTvDuration)
    }

    inner class DailyTaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.mRecyclerView)
        val titleView: TextView = itemView.findViewById(R.id.TvTitle)
    }

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
