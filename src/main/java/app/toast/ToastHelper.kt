package app.toast

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView

object ToastHelper {
    lateinit var toast: Toast
    lateinit var linearLayout: LinearLayout
    lateinit var cardView: CardView
    lateinit var textView: TextView
    /**
     * Adding 0.5f before truncating rounds to the nearest pixel. For example, 12dp at density 2.75
     * gives 33.0 + 0.5, which truncates to 33.
     */
    fun dpToPx(context: Context, f: Float): Int {
        return ((f * context.getResources().getDisplayMetrics().density) + 0.5f).toInt()
    }

    /**
     * The raw ints 17, -1, -2 and 0 are Gravity.CENTER, MATCH_PARENT, WRAP_CONTENT and
     * LENGTH_SHORT. Lint flags them, so the warning is suppressed.
     */
    @SuppressLint("WrongConstant")
    fun buildToast(context: Context, message: String): Toast {
        // One Toast is created on the first call and reused afterwards. Each call gives it a
        // freshly built view tree. Both are built on the application context, so the singleton
        // never holds an Activity.
        val appContext = context.applicationContext
        if (!::toast.isInitialized) {
            toast = Toast(appContext)
        }
        linearLayout = LinearLayout(appContext)
        linearLayout.setGravity(17)
        linearLayout.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
        cardView = CardView(appContext)
        textView = TextView(appContext)
        textView.setPadding(dpToPx(context, 12f), dpToPx(context, 12f), dpToPx(context, 12f), dpToPx(context, 12f))
        textView.setTextColor(Color.parseColor("#ffffff"))
        textView.setBackgroundColor(Color.parseColor("#5D5E5D"))
        val params = FrameLayout.LayoutParams(-2, -2)
        cardView.addView(textView, params)
        linearLayout.addView(cardView, LinearLayout.LayoutParams(-2, -2))
        textView.setText(message)
        toast.setView(linearLayout)
        toast.setGravity(17, 0, 0)
        toast.setDuration(0)
        return toast
    }

    fun showToast(context: Context, message: String) {
        buildToast(context, message).show()
    }
}
