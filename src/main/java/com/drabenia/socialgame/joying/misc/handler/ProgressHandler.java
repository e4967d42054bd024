/*
 * Drives a download and update progress dialog from handler messages. Message codes 1 to 5 set the
 * status text, show or hide the retry text and progress bar, and show or dismiss the dialog passed
 * in at construction. Callers send codes in order, for example 1 to start downloading, then 2 to
 * unzip, then 4 to close, or 3 on failure. The handler updates views directly in handleMessage, so
 * it must be bound to the looper of the thread that owns those views. The no-argument Handler
 * constructor binds to the looper of the constructing thread.
 */
package com.drabenia.socialgame.joying.misc.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.nim.uikit.common.util.log.LogUtil;

public class ProgressHandler extends Handler {

    private final Activity activity;
    private final TextView statusText;
    private final ProgressBar progressBar;
    private final TextView retryText;
    private MaterialDialog dialog;

    /**
     * Takes every view and the dialog from the caller and does not create or null-check them; a
     * null argument fails only when its message code arrives.
     */
    public ProgressHandler(Activity activity, TextView statusText, TextView retryText, ProgressBar progressBar, MaterialDialog progressDialog) {
        this.activity = activity;
        this.statusText = statusText;
        this.retryText = retryText;
        this.progressBar = progressBar;
        this.dialog = progressDialog;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes outside 1 to 5 match no case and are ignored.
        switch (msg.what) {
            /**
             * 开始下载，显示弹窗，并隐藏重试按钮，显示进度条
             */
            case 1:
                // If showing the dialog throws, the error is only logged, so the view updates
                // below still run.
                try {
                    dialog.show();
                } catch (Exception e) {
                    LogUtil.d("ProgressHandler", "E: " + e);
                }
                statusText.setText("下载中");
                statusText.setVisibility(View.VISIBLE);
                retryText.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;

            // 开始解压
            case 2:
                statusText.setText("解压中");
                statusText.setVisibility(View.VISIBLE);
                retryText.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;

            /**
             * 下载过程中显示，说明下载失败
             */
            case 3:
                // Failure hides the progress bar and shows the retry text but leaves the dialog
                // open, so the user can see it and retry.
                progressBar.setVisibility(View.GONE);
                retryText.setVisibility(View.VISIBLE);
                statusText.setText(String.format("更新失败 %s", ""));
                break;

            // 关闭弹窗
            case 4:
                // Dismisses only if the dialog is showing and the activity is not finishing, so a
                // repeated code 4 or one sent during teardown does nothing.
                if (dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                }
                break;
            // 开始更新
            case 5:
                // Unlike code 1, this show call is not wrapped, so an exception here leaves
                // handleMessage before the views are updated.
                dialog.show();
                statusText.setText("更新中");
                statusText.setVisibility(View.VISIBLE);
                retryText.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }
}
