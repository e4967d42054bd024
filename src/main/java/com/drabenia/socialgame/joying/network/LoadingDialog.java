/*
 * Full-screen loading dialog kept as one shared static instance. show can be called from any
 * thread; off the main thread it posts the work to the activity's UI thread, since Android dialogs
 * must be created and shown there. createDialog builds the content, a smile animation and a text
 * label, only when no dialog is showing. dismissLoading closes the dialog and clears the instance,
 * so the next show starts fresh.
 */
package com.drabenia.socialgame.joying.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socigalgame.joying.basic.widget.loading.LVCircularSmile;

/**
 * 加载提示框
 */
public class LoadingDialog extends Dialog {

    private static LoadingDialog instance = null;

    private LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public static void show(final Context context, final String text) {
        // The context must be an Activity; any other context fails this cast with a
        // ClassCastException.
        Activity activity = (Activity) context;
        // A finishing activity can no longer show windows, so the call is dropped.
        if (activity.isFinishing()) {
            return;
        }
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            createDialog(context, text);
            if (!instance.isShowing()) {
                try {
                    instance.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    createDialog(context, text);
                    if (!instance.isShowing()) {
                        try {
                            instance.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    public static void show(final Context context) {
        show(context, "正在加载");
    }

    private static void createDialog(Context context, String text) {
        // While the dialog is showing nothing is rebuilt, so show(ctx, "A") followed by show(ctx,
        // "B") keeps "A" on screen.
        if (instance == null || !instance.isShowing()) {
            if (instance == null) {
                // A kept instance that is not showing stays bound to the context it was first
                // built with; only its content is replaced.
                instance = new LoadingDialog(context, R.style.LoadingDialog);
            }
            Window window = instance.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Matching the parent in both directions makes the window cover the whole screen.
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.NO_GRAVITY;
                window.setAttributes(lp);
            }
            View layout = LayoutInflater.from(context).inflate(R.layout.popu_loading, null);
            final LVCircularSmile loadingView = layout.findViewById(R.id.popu_loading_view);
            loadingView.setViewColor(ContextCompat.getColor(context, R.color.color_232323));
            loadingView.startAnim();
            TextView loadingText = layout.findViewById(R.id.popu_loading_text);
            loadingText.setText(text);
            instance.setContentView(layout);
            instance.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
            instance.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Stops the animation of the view built in this call, so it does not keep
                    // running after the dialog closes.
                    loadingView.stopAnim();
                }
            });
        }
    }

    public static void dismissLoading() {
        try {
            if (instance != null) {
                if (instance.isShowing()) {
                    instance.dismiss();
                    // The instance is cleared in both branches, so the next show creates a new
                    // dialog with the caller's context.
                    instance = null;
                } else {
                    instance = null;
                }
            }
        } catch (Exception e) {
            // Failures while dismissing are printed and otherwise ignored, so callers never see
            // them.
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (instance == null) {
            return;
        }
    }

}
