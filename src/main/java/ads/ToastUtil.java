/*
 * Builds custom toasts that show white, padded text on a fixed background color, centered on the
 * screen. Each call builds a fresh view tree: a full-size LinearLayout centers a CardView, and the
 * CardView wraps a TextView. The tree is installed on one shared Toast, which also gets the
 * duration, and the method returns that Toast. The static fields hold that Toast and the most
 * recent views, so every make call reuses and reconfigures the same Toast object. showShort and
 * showLong build a toast and show it at once, and only showLong catches failures.
 */
package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.core.utils.AppLog;
import app.core.util.DimenUtil;

public class ToastUtil {
    /**
     * Created on the first make call and kept after that, so both make methods return this same
     * object. Whatever the latest make call set (view, duration) is what a later show() displays.
     */
    public static Toast toast;
    /**
     * Reassigned on every make call, together with card and text below. These fields always point
     * at the views of the most recent toast, not at any earlier one.
     */
    public static LinearLayout layout;
    public static CardView card;
    public static TextView text;

    public static Toast makeShortToast(Context context, CharSequence toastTxt){
        // Only the first call creates the Toast, from the application context. Later calls skip
        // creation even when a different context is passed.
        if (toast==null){
            toast=new Toast(context.getApplicationContext());
        }
        // A new view tree is built on every call. The earlier tree stops being used when setView
        // below replaces it on the shared toast.
        layout = new LinearLayout(context.getApplicationContext());
        layout.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        layout.setLayoutParams(layoutParams);
        card = new CardView(context.getApplicationContext());
        text = new TextView(context.getApplicationContext());
        // 12dp on every side is converted to pixels with the caller's context, not the application
        // context used for the views.
        text.setPadding(
                DimenUtil.dpToPx(context, 12f),
                DimenUtil.dpToPx(context, 12f),
                DimenUtil.dpToPx(context, 12f),
                DimenUtil.dpToPx(context, 12f)
        );
        text.setTextColor(Color.parseColor("#ffffff"));
        text.setBackgroundColor(Color.parseColor("#5D5E5D"));
        FrameLayout.LayoutParams layoutParamsInCard = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // The text wraps its content inside the card. The layout's CENTER gravity then places the
        // card in the middle of the full-size layout.
        card.addView(text, layoutParamsInCard);
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layout.addView(card, cardParams);
        text.setText(toastTxt);
        // View, gravity and duration are all set again on each call, so they overwrite values from
        // any earlier call, short or long.
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        return toast;
    }

    /**
     * Same construction as makeShortToast. The only difference is that the duration is set to
     * Toast.LENGTH_LONG.
     */
    public static Toast makeLongToast(Context context, CharSequence toastTxt){
        if (toast==null){
            toast=new Toast(context.getApplicationContext());
        }
        layout = new LinearLayout(context.getApplicationContext());
        layout.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        layout.setLayoutParams(layoutParams);
        card = new CardView(context.getApplicationContext());
        text = new TextView(context.getApplicationContext());
        text.setPadding(
                DimenUtil.dpToPx(context, 12f),
                DimenUtil.dpToPx(context, 12f),
                DimenUtil.dpToPx(context, 12f),
                DimenUtil.dpToPx(context, 12f)
        );
        text.setTextColor(Color.parseColor("#ffffff"));
        text.setBackgroundColor(Color.parseColor("#5D5E5D"));
        FrameLayout.LayoutParams layoutParamsInCard = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        card.addView(text, layoutParamsInCard);
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layout.addView(card, cardParams);
        text.setText(toastTxt);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        return toast;
    }

    public static void showShort(Context context, CharSequence toastTxt){
        // There is no try/catch here, unlike showLong. Any exception from building or showing the
        // toast reaches the caller.
        makeShortToast(context,toastTxt).show();
    }

    public static void showLong(Context context, CharSequence toastTxt){
        try {
            makeLongToast(context,toastTxt).show();
        }catch (Exception ex) {
            AppLog.log("show: "+ex.toString());
        }
    }

}
