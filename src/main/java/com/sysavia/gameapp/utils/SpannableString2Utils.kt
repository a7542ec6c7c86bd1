/*
 * Turns a text into styled text whose first and last 《…》 segments are tappable links, drawn in a
 * fixed app colour without underline. Taps go to one listener stored on this object, so it is
 * shared by all text built here, and each setTextClickListener call replaces the earlier one.
 * Until a listener is set, taps do nothing.
 */
package com.sysavia.gameapp.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.sysavia.gameapp.R

object SpannableString2Utils {

    // 点击事件监听器
    private var textClickListener: TextClickListener? = null

    fun setTextClickListener(textClickListener: TextClickListener) {
        this.textClickListener = textClickListener
    }

    // 文本点击事件接口
    interface TextClickListener {
        fun onFirstLinkClicked()
        fun onSecondLinkClicked()
    }

    // 构造富文本的方法
    fun updateTextStyle(context: Context, content: String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(content)

        // 链接文字样式
        val colorSpan = object : UnderlineSpan() {
            // The colour is read from the context each time the span is drawn.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, R.color.text_color_E6522F) // 超链接颜色
                ds.isUnderlineText = false
            }
        }

        val colorSpan1 = object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, R.color.text_color_E6522F) // 超链接颜色
                ds.isUnderlineText = false // 不显示下划线
            }
        }

        // 查找第一个和最后一个《》的位置
        val start1 = content.indexOf("《")
        // Both brackets must be present, since indexOf gives -1 when one is missing and setSpan
        // rejects a negative range. The +1 makes the exclusive end cover 》, so "a《b》" gives start1
        // = 1 and end1 = 4.
        val end1 = content.indexOf("》") + 1
        // With a single 《》 pair, these equal start1 and end1, so both link spans cover the same
        // text.
        val start2 = content.lastIndexOf("《")
        val end2 = content.lastIndexOf("》") + 1

        // 第一个《》的点击事件
        val firstClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 处理第一个点击事件
                textClickListener?.onFirstLinkClicked()
            }
        }

        // 最后一个《》的点击事件
        val secondClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 处理第二个点击事件
                textClickListener?.onSecondLinkClicked()
            }
        }
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at a span's end joins it, but text inserted
        // at its start does not.
        spannableStringBuilder.setSpan(secondClickableSpan, start2, end2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableStringBuilder.setSpan(firstClickableSpan, start1, end1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        // 设置超链接样式
        spannableStringBuilder.setSpan(colorSpan, start2, end2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableStringBuilder.setSpan(colorSpan1, start1, end1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        return spannableStringBuilder
    }
}
