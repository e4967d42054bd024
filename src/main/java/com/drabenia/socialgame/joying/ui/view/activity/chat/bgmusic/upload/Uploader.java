/*
 * Uploads a music record to Qiniu cloud storage and reports progress, success or failure to the
 * caller's listener. Each call builds a new UploadManager from the app's Qiniu configuration and
 * uses the upload token stored in AppConfig. The callbacks use the listener passed to that call
 * and check it for null each time.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.upload;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.drabenia.socialgame.joying.table.ExtendedRecord;

import org.json.JSONObject;

/**
 * Qiniu cloud uploader
 */
public class Uploader {
    private volatile boolean uploading = false;
    private UploadListener listener;

    public void upload(final ExtendedRecord record, final UploadListener listener) {
        this.listener = listener;
        String token = com.drabenia.socigalgame.joying.basic.AppConfig.uploadToken;
        UploadManager uploadManager = new UploadManager(com.drabenia.socialgame.joying.network.QiniuConfig.get());
        // Passes record.getMd5() as the first argument with a null key. The token is read at call
        // time, so it must already be set.
        uploadManager.put(record.getMd5(), null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // On success, the response's "key" field is passed on as the url. If reading it
                // throws, the error is printed, and the listener hears neither success nor
                // failure.
                if (info.isOK()) {
                    try {
                        String url = res.getString("key");
                        if (listener != null) {
                            listener.onUploadSuccess(record, url);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (listener != null) {
                    listener.onUploadFailed(record);
                }
            }

        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                if (listener != null) {
                    listener.onProgress(record, percent);
                }
            }
        }, null));
    }

    public interface UploadListener {
        void onUploadSuccess(ExtendedRecord record, String url);

        void onUploadFailed(ExtendedRecord record);

        void onProgress(ExtendedRecord record, double percent);
    }
}
