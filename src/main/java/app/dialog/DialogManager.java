/*
 * Keeps one app-wide reference to the dialog currently shown and replaces it on each show.
 * showDialog first dismisses the tracked dialog. Then, only for an Activity context that is not
 * finishing, it posts the new dialog's show to the UI thread, where that dialog also becomes the
 * tracked one.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * 对话框管理
 */
public class DialogManager {
    public static Dialog dialog;

    public static Dialog setDialog(Dialog dia) {
        dialog = dia;
        return dia;
    }

    /**
     * The static field is cleared only when the given dialog was showing; passing a hidden dialog
     * leaves the field untouched.
     */
    public static void dismissDialog(Dialog dia) {
        try {
            if (dia != null && dia.isShowing()) {
                dia.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showDialog(Context context, final Dialog dia) {
        try {
            //关闭已存在的
            dismissDialog(dialog);
            //执行
            if (context == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
                return;
            }
            if (dia != null && !dia.isShowing()) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dia.show();//显示对话框
                        setDialog(dia);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
