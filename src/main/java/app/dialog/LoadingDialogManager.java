/*
 * Tracks a single loading dialog in a static field, so each new request replaces the previous one.
 * The field is assigned before the show is posted to the UI thread. This lets dismissLoading
 * cancel a show that has not run yet, by clearing the field.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * 对话框管理
 */
public class LoadingDialogManager {
    public static LoadingDialog loadingDialog;

    public static LoadingDialog setLoadingDialog(LoadingDialog dia) {
        loadingDialog = dia;
        return dia;
    }

    /**
     * Clears the field only if the dialog was showing; dismissLoading clears it in any case.
     */
    public static void dismissDialog(Dialog dia) {
        try {
            if (dia != null && dia.isShowing()) {
                dia.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showDialog(Context context, final LoadingDialog dia) {
        try {
            //关闭已存在的
            dismissDialog(loadingDialog);
            //执行
            if (context == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
                return;
            }
            // A dialog already on screen is neither registered again nor shown again.
            if (dia != null && !dia.isShowing()) {
                setLoadingDialog(dia);
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // dismissLoading may have run before this posted show.
                        if (loadingDialog == dia) {
                            dia.show();//显示对话框
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示默认加载图标
     *
     * @param activity 上下文
     */
    public static void showLoading(Activity activity) {
        String msg = "正在加载";
        showLoadingWithMessage(activity, msg);
    }

    /**
     * 显示带文字加载图标
     *
     * @param activity 上下文
     * @param message  内容
     */
    public static void showLoadingWithMessage(Activity activity, String message) {
        //关闭先前的对话框
        dismissDialog(loadingDialog);
        //开启等待对话框
        loadingDialog = new LoadingDialog(activity, message);
        loadingDialog.setCancelable(true);
        // The field already holds the new, not yet shown dialog, so the dismissDialog call inside
        // showDialog finds nothing showing and leaves it in place.
        showDialog(activity, loadingDialog);
    }

    public static void dismissLoading() {
        dismissDialog(loadingDialog);
        // Nulled unconditionally, so a show still queued on the UI thread sees a mismatch and
        // skips it.
        loadingDialog = null;
    }
}
