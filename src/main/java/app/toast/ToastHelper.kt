/*
 * Builds and shows a centered, short toast with a card-style view around the message. Each
 * buildToast call rebuilds the layout, the card and the text view and stores them in the shared
 * fields. It then sets them on the one reused Toast, which showToast shows.
 */
package app.toast

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView

object ToastHelper {
    /**
     * Only toast survives between calls. The other three fields are replaced by every buildToast
     * call, so they hold the views of the latest message.
     */
    lateinit var toast: Toast
    lateinit var linearLayout: LinearLayout
    lateinit var cardView: CardView
    lateinit var textView: TextView
    fun dpToPx(context: Context, dp: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: 12dp at density 2.75 is 33.0,
        // plus 0.5 gives 33.5, which truncates to 33.
        return ((dp * context.getResources().getDisplayMetrics().density) + 0.5f).toInt()
    }

    fun buildToast(context: Context, message: String): Toast {
        // One Toast is created on the first call and reused afterwards. Each call gives it a
        // freshly built view tree. Both are built on the application context, so the singleton
        // never holds an Activity.
        val appContext = context.applicationContext
        if (!::toast.isInitialized) {
            toast = Toast(appContext)
        }
        linearLayout = LinearLayout(appContext)
        linearLayout.setGravity(Gravity.CENTER)
        linearLayout.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        cardView = CardView(appContext)
        textView = TextView(appContext)
        textView.setPadding(dpToPx(context, 12f), dpToPx(context, 12f), dpToPx(context, 12f), dpToPx(context, 12f))
        textView.setTextColor(Color.parseColor("#ffffff"))
        textView.setBackgroundColor(Color.parseColor("#5D5E5D"))
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        cardView.addView(textView, params)
        linearLayout.addView(cardView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        textView.setText(message)
        toast.setView(linearLayout)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.setDuration(Toast.LENGTH_SHORT)
        return toast
    }

    fun showToast(context: Context, message: String) {
        // Because the Toast object is shared, a second call reuses that object with the new view.
        buildToast(context, message).show()
    }
}
