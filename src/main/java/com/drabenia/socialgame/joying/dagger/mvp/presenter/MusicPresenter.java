/*
 * Lists device audio for a ContactContract.View2 and drives a song's upload to the server.
 * queryLocalMusic reads MediaStore on an IO thread into ExtendedRecord items for the view, while
 * addToPlaylist and saveUploadRecord store records through the injected DaoSession, keyed on the
 * record's createTime. The upload chain runs downloadWithPermission, prepareDownload (server
 * check), downloadMusic (audio through Uploader), uploadMusic (album-art JPEG through Qiniu) and
 * reportUpload (metadata to the API). Progress and outcome are broadcast as MusicStateEvent on the
 * default EventBus. Rx subscriptions go through addDisposable, and the injected fields are set
 * only after construction.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.StringUtils;
import com.drabenia.socialgame.joying.dagger.imageloader.ActivityImageLoader;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ContactContract;
import com.drabenia.socialgame.joying.network.ApiObserver;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.ApiService;
import com.drabenia.socialgame.joying.table.ArchivedRecord;
import com.drabenia.socialgame.joying.table.ExtendedRecord;
import com.drabenia.socialgame.joying.table.dao.DaoSession;
import com.drabenia.socialgame.joying.table.dao.MusicDao;
import com.drabenia.socialgame.joying.table.dao.UploadMusicDao;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.event.MusicStateEvent;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.upload.Uploader;
import com.drabenia.socialgame.joying.util.CryptoUtils;
import com.drabenia.socialgame.joying.util.PermissionHelper;
import com.drabenia.socigalgame.joying.basic.AppConfig;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MusicPresenter extends BasePresenter<ContactContract.View2>
{
    /**
     * Set by MusicPresenterMembersInjector after the constructor returns, so none of the three
     * injected fields can be used from the constructor.
     */
    @Inject
    ActivityImageLoader imageLoader;

    @Inject
    DaoSession         daoSession;

    @Inject
    ApiService         apiClient;
    @Inject
    public MusicPresenter(ContactContract.View2 view)
    {
        super(view);
    }

    /**
     * A song already stored under the same id is rejected with a message; otherwise it is
     * inserted, the success message is shown and the view is asked to reload through onLoadMore.
     */
    public void addToPlaylist(ExtendedRecord item)
    {
        if (isInPlaylist(item))
        {
            view.showContactError("播放列表已存在该歌曲");
        }
        else
        {
            daoSession.getMusicDao().insert(item);
            view.showContactError("添加播放列表成功");
            // 加完then 更新播放列表
            view.onLoadMore();
        }
    }

    /**
     * 播放列表是否已经包含某首歌
     */
    public boolean isInPlaylist(ExtendedRecord item)
    {
        // Matches musicId against createTime, which queryLocalMusic fills with the MediaStore _ID.
        // greenDAO's unique() returns null on no match and throws if more than one row matches, so
        // this table must hold at most one row per id; the check in addToPlaylist keeps it that
        // way.
        return  daoSession.getMusicDao().queryBuilder().where(MusicDao.Properties.musicId.eq(item.getCreateTime())).unique() == null ? false : true;
    }

    /**
     * Runs the MediaStore query on an IO thread and delivers one list on the main thread. An empty
     * or null keyword lists all qualifying audio; otherwise titles are filtered with LIKE.
     */
    public void queryLocalMusic(Context context, String keyword)
    {
        Disposable disposable = Observable.create(new ObservableOnSubscribe<List<ExtendedRecord>>()
        {
            @Override
            public void subscribe(ObservableEmitter<List<ExtendedRecord>> emitter) throws Exception
            {
                List<ExtendedRecord> list = new ArrayList<>();
                // Returns only files of at least 1048576 bytes (1 MiB) and 5000 ms (MediaStore
                // durations are in milliseconds), sorted by TITLE_KEY. The selection and the
                // argument array must agree on the number of ? placeholders: two without a
                // keyword, three with one. For example, keyword "love" adds TITLE LIKE '%love%'.
                Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Audio.AudioColumns._ID,  // int
                                MediaStore.Audio.AudioColumns.IS_MUSIC,  // int
                                MediaStore.Audio.AudioColumns.TITLE,  // String
                                MediaStore.Audio.AudioColumns.ARTIST, // String
                                MediaStore.Audio.AudioColumns.ALBUM, // String
                                MediaStore.Audio.AudioColumns.ALBUM_ID,  //long
                                MediaStore.Audio.AudioColumns.DATA,   // String
                                MediaStore.Audio.AudioColumns.DISPLAY_NAME,   // String
                                MediaStore.Audio.AudioColumns.SIZE,   // long
                                MediaStore.Audio.AudioColumns.DURATION
                        }, StringUtils.isNullOrEmpty(keyword) ? MediaStore.Audio.AudioColumns.SIZE + " >= ? AND " + MediaStore.Audio.AudioColumns.DURATION + " >= ?" : MediaStore.Audio.AudioColumns.SIZE + " >= ? AND " + MediaStore.Audio.AudioColumns.DURATION + " >= ? AND " + MediaStore.Audio.AudioColumns.TITLE + " LIKE ?", StringUtils.isNullOrEmpty(keyword) ?
                                new String[]{String.valueOf(1024 * 1024), String.valueOf(5000)} : new String[]{String.valueOf(1024 * 1024), String.valueOf(5000), "%" + keyword + "%"}, MediaStore.Audio.AudioColumns.TITLE_KEY);
                // A null cursor emits nothing, so the view gets no callback at all for this call.
                if (cursor != null)
                {
                    while (cursor.moveToNext())
                    {
                        int isMusic = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.IS_MUSIC));
                        // Rows with IS_MUSIC equal to 0 are skipped, except when isFlymeDevice()
                        // is true, in which case every row is kept.
                        if (isFlymeDevice() || isMusic != 0)
                        {
                            long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID));
                            String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE));
                            String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST));
                            String album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM));
                            long albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID));
                            long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION));
                            String url = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA));
                            String name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DISPLAY_NAME));
                            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.SIZE));
                            // The fields hold other data than their names say: createTime holds
                            // the MediaStore id, url the artist, path the album-art URI and md5
                            // the file path on disk. isInPlaylist, prepareDownload, uploadMusic
                            // and reportUpload read them back with these meanings.
                            ExtendedRecord record = new ExtendedRecord();
                            record.setCreateTime(id);
                            record.setName(title);
                            record.setUrl(artist);
                            record.setPath(buildAlbumArtUri(albumId).toString());
                            record.setMd5(url);
                            record.setSize(size);
                            list.add(record);
                        }
                    }
                    cursor.close();
                    emitter.onNext(list);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<ExtendedRecord>>()
        {
            private void showList(List<ExtendedRecord> list) throws Exception {
                // An empty result calls onRefresh instead of showing an empty list; a non-empty
                // one ends the refresh state and hands the list over.
                if (list.isEmpty())
                {
                    view.onRefresh();
                }
                else
                {
                    view.onRefreshEnd();
                    view.showContacts(list);
                }

            }

            @Override
            public void accept(List<ExtendedRecord> list) throws Exception {
                showList(list);
            }
        }, new Consumer<Throwable>()
        {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Query failures are only printed; the view is not told.
                throwable.printStackTrace();
            }
        });
        // Kept through addDisposable, as are the other two Rx subscriptions in this class.
        addDisposable(disposable);
    }

    private Uri buildAlbumArtUri(long albumId)
    {
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
    }


    public static boolean isFlymeDevice()
    {
        // A null or empty property gives false. Otherwise the lowercased value is searched for the
        // marker, so case in the build id does not matter.
        String rom = getSystemProperty("ro.build.display.id");
        if (!TextUtils.isEmpty(rom) && (rom.toLowerCase().contains("flyme")))
        {
            return true;
        }
        return false;
    }

    private static String getSystemProperty(String propName)
    {
        String line;
        try
        {
            // android.os.SystemProperties is not in the public SDK, so it is reached by
            // reflection. Its static get(String) ignores the receiver passed to invoke. Any
            // failure, including a missing class or method, is caught and gives null.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getDeclaredMethod("get", String.class);
            line = (String) method.invoke(clazz, propName);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            line = null;
        }
        return line;
    }

    public boolean isUploaded(ExtendedRecord record)
    {
        // Same lookup as isInPlaylist but against the table saveUploadRecord writes, so it is true
        // once that method has stored the song.
        return  daoSession.getUploadMusicDao().queryBuilder().where(UploadMusicDao.Properties.musicId.eq(record.getCreateTime())).unique() == null ? false : true;
    }

    /**
     * Start of the upload chain: storage read and write permission must be granted before
     * prepareDownload runs. Both denial paths only show the same message.
     */
    public void downloadWithPermission(final Activity activity, final ExtendedRecord record)
    {
        PermissionHelper.requestPermission(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionHelper.PermissionCallback()
        {
            @Override
            public void onGranted()
            {
                prepareDownload(activity, record);
            }

            @Override
            public void onDenied()
            {
                view.showContactError("请授予文件读写权限,以便支持文件上传");
            }

            @Override
            public void onDeniedWithGuide(Object o)
            {
                view.showContactError("请授予文件读写权限,以便支持文件上传");
            }
        });
    }

    public void prepareDownload(final Activity activity, final ExtendedRecord record)
    {
        // record.getMd5() holds the file path (see queryLocalMusic), and its
        // CryptoUtils.digestPath result is sent to checkMusicExists. Only the success callback
        // continues to downloadMusic; an error only shows its message.
        Disposable disposable = apiClient.checkMusicExists(new String(CryptoUtils.digestPath(record.getMd5()))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ApiObserver<ApiResponse>()
        {
            @Override
            public void onSuccess(ApiResponse t)
            {
                downloadMusic(activity, record);
            }

            @Override
            public void showError(String errorMsg)
            {
                view.showContactError(errorMsg);
            }
        });
        addDisposable(disposable);
    }

    /**
     * Hands the record to a new Uploader and turns its progress, success and failure callbacks
     * into MusicStateEvent posts. On success it continues to uploadMusic with the key Uploader
     * returned.
     */
    public void downloadMusic(final Activity activity, ExtendedRecord record)
    {
        Uploader uploader = new Uploader();
        // 事件状态：1 进行中，2 完成，3 失败
        uploader.upload(record, new Uploader.UploadListener()
        {
            // 每个上传单独记录上次发送进度的时间
            private long lastProgressTime = System.currentTimeMillis();

            @Override
            public void onProgress(ExtendedRecord record, double percent) {
                long now = System.currentTimeMillis();
                // Limits progress to one event per 500 ms. With the listener created at t=0, a
                // callback at t=300 is dropped, one at t=600 is posted and moves the window, so
                // the next post needs t>1100. No progress event is forced at 100%; onUploadSuccess
                // posts state 2 instead.
                if (now - lastProgressTime > 500)
                {
                    lastProgressTime = now;
                    MusicStateEvent event = new MusicStateEvent(record, 1, percent);
                    EventBus.getDefault().post(event);
                }

            }

            @Override
            public void onUploadSuccess(ExtendedRecord record, String key)
            {
                MusicStateEvent event = new MusicStateEvent(record, 2, 100.0);
                EventBus.getDefault().post(event);
                // The Uploader key is passed on as fileName and reaches the server through
                // reportUpload.
                uploadMusic(activity, record, key);
            }

            @Override
            public void onUploadFailed(ExtendedRecord record)
            {
                view.showContactError(record.getName() + "上传失败");
                MusicStateEvent event = new MusicStateEvent(record, 3, 0.0);
                EventBus.getDefault().post(event);
            }
        });
    }

    public void saveBitmapAsJpeg(Bitmap bm, File file) throws Exception {

        // Compresses at quality 100. The stream is closed even if compress or flush throws.
        BufferedOutputStream btos = new BufferedOutputStream(new FileOutputStream(file));
        try {
            bm.compress(Bitmap.CompressFormat.JPEG, 100, btos);
            btos.flush();
        } finally {
            btos.close();
        }
    }

    private Bitmap decodeUri(Context ctx, Uri selectedImage) {
        ContentResolver resolver = ctx.getContentResolver();
        Bitmap bmp = null;
        InputStream is = null;
        try {
            is = resolver.openInputStream(selectedImage);
            BitmapFactory.Options option = new BitmapFactory.Options();
            // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888 and drops alpha, which
            // the JPEG written afterwards cannot store anyway.
            option.inPreferredConfig = Bitmap.Config.RGB_565;
            bmp = BitmapFactory.decodeStream(is, null, option);
            return  bmp;
        } catch (FileNotFoundException e) {
            return bmp;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Checks permission again, then decodes the album art, writes it as a JPEG, uploads it with
     * Qiniu's UploadManager and reports the song through reportUpload.
     */
    public void uploadMusic(final Activity activity, final ExtendedRecord record, final String fileName)
    {
        PermissionHelper.requestPermission(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionHelper.PermissionCallback()
        {
            @Override
            public void onGranted()
            {
                // record.getPath() is the album-art content URI from buildAlbumArtUri. When
                // decodeUri returns null, compress in saveBitmapAsJpeg throws on the null bitmap
                // and control goes to the catch below.
                Bitmap bitmap = decodeUri(activity, Uri.parse(record.getPath()));
                // Each song uses its own temp file keyed on createTime, so overlapping uploads keep
                // their own cover.
                File f = new File(Environment.getExternalStorageDirectory(), "temp_" + record.getCreateTime() + ".jpg");
                try {
                    saveBitmapAsJpeg(bitmap, f);
                    UploadManager uploadManager = new UploadManager(com.drabenia.socialgame.joying.network.QiniuConfig.get());
                    // Uses a null key and the shared AppConfig.UPLOAD_TOKEN. The cover key used
                    // later is read from the response JSON, not from the key argument of complete.
                    uploadManager.put(f, null, AppConfig.UPLOAD_TOKEN, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response)
                        {
                            // A failed response shows a retry message and posts state 3. After a
                            // success, a JSON read error is only logged, so no state event follows
                            // it.
                            if (info.isOK())
                            {
                                try {
                                    String key2 = response.getString("key");
                                    reportUpload(record, key2, fileName);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("TAG", "异常");
                                }
                            }
                            else
                            {
                                view.showContactError("上传服务器失败,请重新上传");
                                MusicStateEvent event = new MusicStateEvent(record, 3, 0.0);
                                EventBus.getDefault().post(event);
                            }
                        }
                    }, null);

                } catch (Exception e) {
                    // Any failure while writing or uploading the cover still reports the song,
                    // with an empty cover key.
                    reportUpload(record, "", fileName);
                }


            }

            @Override
            public void onDenied()
            {
                view.showContactError("请授予文件读写权限,以便支持文件上传");
            }

            @Override
            public void onDeniedWithGuide(Object o)
            {
                view.showContactError("请授予文件读写权限,以便支持文件上传");
            }
        });
    }

    private void reportUpload(final ExtendedRecord record, String key2, String fileName)
    {
        // Sends the name, the artist (url field), the cover key, the audio key, a digest of the
        // file at the md5 path and the size as a decimal string.
        Disposable disposable = apiClient.uploadMusic(record.getName(), record.getUrl(), key2, fileName, new String(CryptoUtils.digestFile(new File(record.getMd5()))), record.getSize() + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ApiObserver<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse t) {
                view.showContactError("[" + record.getName() + "]上传服务器成功");
                // On success the song is archived locally and state 2 is posted again, after the
                // one posted on Uploader's success. On error, state 3 follows the message.
                saveUploadRecord(record);

                MusicStateEvent event = new MusicStateEvent(record, 2, 100.0);
                EventBus.getDefault().post(event);
            }

            @Override
            public void showError(String errorMsg) {
                view.showContactError(errorMsg);
                MusicStateEvent event = new MusicStateEvent(record, 3, 0.0);
                EventBus.getDefault().post(event);
            }
        });
        addDisposable(disposable);
    }

    public  void saveUploadRecord(ExtendedRecord record)
    {
        // Inserts only when no row has this musicId, so a repeated report leaves the existing
        // archive row unchanged. All six fields are copied as they are, with their reused
        // meanings.
        ArchivedRecord item = daoSession.getUploadMusicDao().queryBuilder().where(UploadMusicDao.Properties.musicId.eq(record.getCreateTime())).unique();
        if (item == null)
        {
            ArchivedRecord archivedRecord = new ArchivedRecord();
            archivedRecord.setCreateTime(record.getCreateTime());
            archivedRecord.setUrl(record.getUrl());
            archivedRecord.setPath(record.getPath());
            archivedRecord.setSize(record.getSize());
            archivedRecord.setMd5(record.getMd5());
            archivedRecord.setName(record.getName());
            daoSession.getUploadMusicDao().insert(archivedRecord);
        }
    }
}
