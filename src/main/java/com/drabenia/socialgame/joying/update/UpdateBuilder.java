/*
 * The setters store the server's version code, notes, download address and the progress and force
 * flags. start() then compares versions, shows a confirm dialog and, on confirm, streams the APK
 * to a file on a background thread. Progress is broadcast only when its percent changes and is
 * capped at 99 until the stream ends.
 */
package com.drabenia.socialgame.joying.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Offers an app update when the server's version code is above the installed one. On confirm the
 * APK is downloaded; progress goes out as "teprinciple.update" broadcasts (progress 0..100, title,
 * path, isForce) that UpdateAppReceiver turns into a notification and, at 100, an install request.
 * Declining a forced update closes the app.
 */
public class UpdateBuilder {

    private static final String ACTION_UPDATE = "teprinciple.update";

    private int versionCode;
    private String since;
    private String downloadUrl;
    private boolean showProgress;
    private boolean force;
    private String content;

    public static UpdateBuilder from(Activity activity) {
        return new UpdateBuilder();
    }

    public UpdateBuilder setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public UpdateBuilder setSince(String since) {
        this.since = since;
        return this;
    }

    public UpdateBuilder setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public UpdateBuilder setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    public UpdateBuilder setForce(boolean force) {
        this.force = force;
        return this;
    }

    public UpdateBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public void start(final Activity activity) {
        // Returns at once when the server's code is not above the installed one or when there is
        // no address; for example, 12 against an installed 12 offers nothing.
        if (versionCode <= installedVersionCode(activity) || downloadUrl == null || downloadUrl.isEmpty()) return;
        // Written to the shared static config, so the last start() decides whether the receiver
        // shows a notification.
        UpdateConfig.showNotification = showProgress;
        ConfirmDialog dialog = new ConfirmDialog(activity, onAction -> {
            // 1 is the confirm action; any other value declines, which on a forced update finishes
            // this activity and those below it with the same affinity.
            if (onAction == 1) {
                download(activity.getApplicationContext());
            } else if (force) {
                activity.finishAffinity();
            }
        });
        // The notes show since, a line break, then content; without since, only content shows.
        dialog.setMessage(since == null || since.isEmpty() ? content : since + "\n" + content);
        dialog.setCancelable(!force);
        dialog.show();
    }

    private static int installedVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void download(final Context context) {
        final String title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        // Named by version so each update gets its own file; an existing file of that name is
        // overwritten.
        final File apk = new File(dir, "update_" + versionCode + ".apk");
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(downloadUrl).build()).execute()) {
                // A failed response ends the thread without any broadcast.
                if (!response.isSuccessful() || response.body() == null) return;
                long total = response.body().contentLength();
                int lastProgress = -1;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // For example, 4096 of 8192 bytes gives 50; an unknown length (-1) keeps
                        // 0, and the cap leaves 100 for the end.
                        int progress = total > 0 ? (int) Math.min(99, done * 100 / total) : 0;
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            broadcast(context, progress, title, apk);
                        }
                    }
                }
                // Sent after the streams close, so the file is fully written when the receiver
                // acts on 100.
                broadcast(context, 100, title, apk);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    private void broadcast(Context context, int progress, String title, File apk) {
        // setPackage limits the broadcast to this app's own receivers.
        context.sendBroadcast(new Intent(ACTION_UPDATE).setPackage(context.getPackageName())
                .putExtra("progress", progress)
                .putExtra("title", title)
                .putExtra("path", apk.getAbsolutePath())
                .putExtra("isForce", force));
    }
}
