/*
 * Renders daily sign-in slots, each with an icon, a day label and a divider. convert chooses the
 * icon set from the item's score and the state from its status. It then writes through
 * updateSignView into the view fields it has just assigned, and slots with status 1 also get a
 * looping pulse from startPulse. Because those fields and pulseAnimation are shared, binding runs
 * in a fixed order: assign the views, clear any old animation, update them, then start a new
 * pulse.
 */
package app.adapter

import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView

import com.sysavia.gameapp.R
import com.sysavia.gameapp.modle.TaskSignBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SignInAdapter : BaseQuickAdapter<TaskSignBean, BaseViewHolder>(R.layout.item_sign) {

    /**
     * These views belong to the row bound most recently. updateSignView writes to them, so it is
     * only correct once convert has assigned them.
     */
    private var divider: View? = null
    private var dayText: TextView? = null
    private var signImage: ImageView? = null
    private var pulseAnimation: ScaleAnimation? = null


    // 开始呼吸脉冲动画
    fun startPulse(view: View?) {
        // Scales the view between 90% and 100% around its center, reversing after each 800 ms pass
        // without end, so one full breath takes 1600 ms; pulseAnimation is replaced on every call.
        pulseAnimation = ScaleAnimation(
            0.9f, 1.0f, 0.9f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 800
            // With fillAfter set to false, the scale is not kept after the animation ends.
            fillAfter = false
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
        // A null view skips the start, but the new animation object is still stored.
        view?.startAnimation(pulseAnimation)
    }


    override fun convert(helper: BaseViewHolder, item: TaskSignBean) {
        divider = helper.getView(R.id.view_line)
        // dayText and signImage must be set before any updateSignView call below, since that
        // method writes only through these fields.
        dayText = helper.getView(R.id.tv_day) as TextView?
        signImage = helper.getView(R.id.image) as ImageView?
        // A recycled view may still pulse for the row it showed before; only status 1 pulses.
        signImage?.clearAnimation()

        // Scores 18, 28, 38, 58, 68, 78 and 88 each select their own icon pair. Any other score
        // skips every update, so the icon and text keep whatever the recycled view held.
        when (item.score) {
            18 -> {

                when (item.status) {
                    // Status 1 shows the shared icon_sign_ti icon and the label 已签 in #AAAAAA
                    // whatever the score, and it is the only status that pulses.
                    1 -> {
                        updateSignView(R.drawable.icon_sign_ti, Color.parseColor("#AAAAAA"), "已签")
                        startPulse(signImage)
                    }

                    // Status 2 shows the score's own _true icon with the same 已签 label.
                    2 -> {
                        updateSignView(R.drawable.icon_sign_1_8_true, Color.parseColor("#AAAAAA"), "已签")
                    }

                    else -> {
                        // Any other status shows the day number in #222222; day 3, for example,
                        // becomes "3天".
                        updateSignView(R.drawable.icon_sign_1_8, Color.parseColor("#222222"), "${item.day}天")
                    }
                }
            }

            28 -> {
                when (item.status) {
                    1 -> {
                        updateSignView(R.drawable.icon_sign_ti, Color.parseColor("#AAAAAA"), "已签")
                        startPulse(signImage)
                    }
                    2 -> {
                        updateSignView(R.drawable.icon_sign_2_8_true, Color.parseColor("#AAAAAA"), "已签")
                    }
                    else -> {
                        updateSignView(R.drawable.icon_sign_2_8, Color.parseColor("#222222"), "${item.day}天")
                    }
                }
            }
            38 -> {
                when (item.status) {
                    1 -> {
                        updateSignView(R.drawable.icon_sign_ti, Color.parseColor("#AAAAAA"), "已签")
                        startPulse(signImage)
                    }
                    2 -> {
                        updateSignView(R.drawable.icon_sign_3_8_true, Color.parseColor("#AAAAAA"), "已签")
                    }
                    else -> {
                        updateSignView(R.drawable.icon_sign_3_8, Color.parseColor("#222222"), "${item.day}天")
                    }
                }
            }
            58 -> {
                when (item.status) {
                    1 -> {
                        updateSignView(R.drawable.icon_sign_ti, Color.parseColor("#AAAAAA"), "已签")
                        startPulse(signImage)
                    }
                    2 -> {
                        updateSignView(R.drawable.icon_sign_5_8_true, Color.parseColor("#AAAAAA"), "已签")
                    }
                    else -> {
                        updateSignView(R.drawable.icon_sign_5_8, Color.parseColor("#222222"), "${item.day}天")
                    }
                }
            }
            68 -> {
                when (item.status) {
                    1 -> {
                        updateSignView(R.drawable.icon_sign_ti, Color.parseColor("#AAAAAA"), "已签")
                        startPulse(signImage)
                    }
                    2 -> {
                        updateSignView(R.drawable.icon_sign_6_8_true, Color.parseColor("#AAAAAA"), "已签")
                    }
                    else -> {
                        updateSignView(R.drawable.icon_sign_6_8, Color.parseColor("#222222"), "${item.day}天")
                    }
                }
            }
            78 -> {
                when (item.status) {
                    1 -> {
                        updateSignView(R.drawable.icon_sign_ti, Color.parseColor("#AAAAAA"), "已签")
                        startPulse(signImage)
                    }
                    2 -> {
                        updateSignView(R.drawable.icon_sign_7_8_true, Color.parseColor("#AAAAAA"), "已签")
                    }
                    else -> {
                        updateSignView(R.drawable.icon_sign_7_8, Color.parseColor("#222222"), "${item.day}天")
                    }
                }
            }

            88 -> {
                when (item.status) {
                    1 -> {
                        updateSignView(R.drawable.icon_sign_ti, Color.parseColor("#AAAAAA"), "已签")
                        startPulse(signImage)
                    }
                    2 -> {
                        updateSignView(R.drawable.icon_sign_8_8_true, Color.parseColor("#AAAAAA"), "已签")
                    }
                    else -> {
                        updateSignView(R.drawable.icon_sign_8_8, Color.parseColor("#222222"), "${item.day}天")
                    }
                }
            }
        }

        // The last row, for example position 6 of 7 items, hides its divider with INVISIBLE, which
        // keeps the divider's space in the layout, unlike GONE.
        if(helper.layoutPosition == data.size - 1){
            divider?.setVisibility(View.INVISIBLE)
        }else{
            divider?.setVisibility(View.VISIBLE)
        }
    }

    // 更新签到图标和文字
    fun updateSignView(iconResId: Int, textColor: Int, text: String) {
        // Writes into whichever row convert assigned last, so calling it from outside convert
        // targets that row.
        signImage?.setImageResource(iconResId)
        dayText?.text = text
        dayText?.setTextColor(textColor)
    }
}
