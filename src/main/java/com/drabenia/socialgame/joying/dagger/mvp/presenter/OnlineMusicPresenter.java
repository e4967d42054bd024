/*
 * Drives an online music list screen. It pages song lists from the API into the view, downloads a
 * chosen song to external storage once storage permissions are granted, and keeps two local tables
 * in step: one of downloaded songs and one used as the playlist. Both tables store the song id in
 * createTime and the absolute path of the file in md5. Network results are delivered on the main
 * thread, so view callbacks run there, while download progress and playlist changes are posted on
 * the default EventBus. pageIndex is shared by refresh and load-more.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import android.Manifest;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.drabenia.socialgame.joying.dagger.imageloader.ActivityImageLoader;
import com.drabenia.socialgame.joying.dagger.mvp.contract.MusicContract;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;
import com.drabenia.socialgame.joying.network.ApiObserver;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.ApiService;
import com.drabenia.socialgame.joying.table.BaseRecord;
import com.drabenia.socialgame.joying.table.ExtendedRecord;
import com.drabenia.socialgame.joying.table.dao.DaoSession;
import com.drabenia.socialgame.joying.table.dao.DownLoadMusicDao;
import com.drabenia.socialgame.joying.table.dao.MusicDao;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.OnLineMusic;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.event.DownloadProgressEvent;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.event.PlayListChangedEvent;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.service.AgoraMusicPlayerService;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.service.PlayerServiceHolder;
import com.drabenia.socialgame.joying.util.PermissionHelper;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 在线音乐Presenter.
 */
public class OnlineMusicPresenter extends BasePresenter<MusicContract.View2> {

    @Inject
    ActivityImageLoader appComponent;
    @Inject
    ApiService musicService;
    @Inject
    DaoSession daoSession;

    /**
     * pageSize is sent with every list request. pageIndex is one-based and holds the last page
     * requested: refreshMusicList resets it to 1 and loadMoreMusic moves it forward.
     */
    int pageSize = 10;
    int pageIndex = 1;

    @Inject
    public OnlineMusicPresenter(MusicContract.View2 view) {
        super(view);
    }

    /**
     * 获取本地索引.
     *
     * @param music 在线歌曲
     * @return localIndex
     */
    public int getLocalIndex(final OnLineMusic music) {
        // Returns the song's position in the playlist table, first copying it in from the download
        // table if needed. A result of -1 means there is no usable downloaded file for this song.
        if (!isSavedLocally(music.getId())) {
            // 需要根据下载记录保存进本地
            BaseRecord record = daoSession.getDownLoadMusicDao().queryBuilder()
                    .where(DownLoadMusicDao.Properties.musicId.eq(music.getId()))
                    .unique();
            if (record == null) {
                // 说明没下载 需要去刷新
                return -1;      
            }
            // md5 holds the absolute path of the downloaded file, as written by
            // saveDownloadedMusic, so this checks that the file is still on disk.
            if (new File(record.getMd5()).exists()) {
                // 说明文件存在，需要插入进音乐播放列表
                ExtendedRecord prev = new ExtendedRecord();
                // Fields are copied one to one from the download record, so createTime carries the
                // song id that the index scan below matches on.
                prev.setPriority(1);
                prev.setName(record.getName());
                prev.setUrl(record.getUrl());
                prev.setPath(record.getPath());
                prev.setCreateTime(record.getCreateTime());
                prev.setSize(record.getSize());
                prev.setMd5(record.getMd5());
                // 插入进去
                daoSession.getMusicDao().insert(prev);
                // 播放列表service设置
                final AgoraMusicPlayerService service  = PlayerServiceHolder.getInstance().getService();
                // When no player service is running, only the event below announces the change.
                // loadAll runs after the insert, so the list handed to the service includes the
                // new song.
                if (service != null) {
                    service.setPlaylist(daoSession.getMusicDao().loadAll());
                }
                EventBus.getDefault().post(new PlayListChangedEvent(0));
            } else {
                // The record points at a missing file, so it is dropped and nothing is played.
                daoSession.getDownLoadMusicDao().delete(record);
                return -1;
            }
        }
        // The position follows the order that loadAll returns; for example, createTimes 7, 42, 9
        // and id 42 give 1. If no row matches, 0 is returned, which is the same as a match on the
        // first row.
        List<ExtendedRecord> items = daoSession.getMusicDao().loadAll();
        int localIndex = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getCreateTime() == music.getId()) {
                localIndex = i;
                break;
            }
        }
        return localIndex;
    }

    /**
     * 判断本地存储.
     *
     * @param musicId 歌曲id
     * @return 本地是否保存
     */
    public boolean isSavedLocally(long musicId) {
        // unique() yields null when no row has this musicId, so null means the song is not in the
        // playlist table.
        ExtendedRecord record = daoSession.getMusicDao().queryBuilder()
                .where(MusicDao.Properties.musicId.eq(musicId))
                .unique();
        return record != null;  
    }
    
    /**
     * 刷新歌曲列表.
     *
     */
    public void refreshMusicList(String userId, String type) {
        // A refresh always restarts at page 1, dropping however far load-more had got.
        pageIndex = 1;
        // The request runs on an IO thread and its result arrives on the Android main thread, so
        // each view call below is made on the UI thread; the subscription goes to the base
        // presenter's addDisposable.
        addDisposable(
                musicService.getMusicList(userId, type, pageIndex, pageSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ApiObserver<ApiResponse<List<OnLineMusic>>>() {
                            @Override
                            public void onSuccess(ApiResponse<List<OnLineMusic>> response) {
                                // onMusicRefresh is called first on both success and error, before
                                // the page is examined.
                                view.onMusicRefresh();
                                List<OnLineMusic> musicList = response.getT();
                                // An empty first page leads to onMusicPause and no list is shown.
                                // Otherwise onMusicEnd runs and the page goes to showMusicList,
                                // whereas load-more uses showMusicAdd.
                                if (musicList.size() == 0) {
                                    // 没数据 数据加载到底了
                                    view.onMusicPause();
                                } else {
                                    view.onMusicEnd();
                                    view.showMusicList(musicList);
                                }
                            }

                            @Override
                            public void showError(String msg) {
                                // After a failure pageIndex stays at 1, so the next load-more asks
                                // for page 2.
                                view.onMusicRefresh();
                                view.onMusicResume();
                            }
                        }));
    }

    /**
     * 加载更多歌曲.
     *
     */
    public void loadMoreMusic(String userId, String type) {
        // The index is advanced before the request so that it asks for the next page; it is
        // stepped back if that page comes back empty or fails.
        pageIndex++;
        addDisposable(
                musicService.getMusicList(userId, type, pageIndex, pageSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ApiObserver<ApiResponse<List<OnLineMusic>>>() {
                            @Override
                            public void onSuccess(ApiResponse<List<OnLineMusic>> response) {
                                view.onMusicStart();
                                List<OnLineMusic> musicList = response.getT();
                                if (musicList.size() == 0) {
                                    // 没数据啦 防止一直增长
                                    view.onMusicStop();
                                    // Stepping back keeps pageIndex on the last page that had
                                    // data. For example, after page 3 has loaded, an empty page 4
                                    // returns it to 3, so the next load-more asks for page 4
                                    // again.
                                    pageIndex--;
                                } else {
                                    view.showMusicAdd(musicList);
                                }
                            }

                            @Override
                            public void showError(String msg) {
                                view.onMusicStart();
                                view.onMusicReset();
                                // Undoing the increment on error lets the next load-more retry the
                                // same page.
                                pageIndex--;
                            }
                        }));
    }

    /**
     * 下载歌曲.
     *
     * @param fragment  Fragment
     * @param onLineMusic 在线歌曲
     */
    public void downloadMusic(Fragment fragment, OnLineMusic onLineMusic) {
        // Read and write access to external storage are both requested because the file is saved
        // under the external storage root; startDownload runs only from onGranted.
        PermissionHelper.requestPermissionFragment(fragment, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE

        }, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                startDownload(onLineMusic);
            }

            @Override
            public void onDenied() {
                // A plain denial and a denial that comes with a guide object show the same message
                // and start no download.
                view.showMusicError("请授予文件读写权限,以存储下载文件");
            }

            @Override
            public void onDeniedWithGuide(Object o) {
                view.showMusicError("请授予文件读写权限,以存储下载文件");
            }
        });

    }

    /**
     * 下载完成后上报.
     *
     */
    public void reportPlay(final String musicId) {
        // Reports a finished download by song id. Both callbacks are empty, so the result and any
        // error are ignored and nothing changes locally.
        addDisposable(musicService.recordMusicDownload(musicId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ApiObserver<ApiResponse>() {
                    @Override public void onSuccess(ApiResponse response) {
                    }

                    @Override public void showError(String errMsg) {
                    }
                }));
    }

    /**
     * 判断是否为已经下载的歌曲.
     *
     * @param onLineMusic 歌曲
     */
    public boolean isDownloaded(OnLineMusic onLineMusic) {
        // Returns true only when a record exists and its file is still on disk. A stale record is
        // removed as a side effect, so calling this method can change the table.
        BaseRecord baseRecord = daoSession.getDownLoadMusicDao().queryBuilder()
                .where(DownLoadMusicDao.Properties.musicId.eq(onLineMusic.getId()))
                .unique();
        if (baseRecord != null) {
            if (new File(baseRecord.getMd5()).exists()) {
                return true;
            } else {
                // 文件已不存在，删除下载记录
                daoSession.getDownLoadMusicDao().delete(baseRecord);
            }
        }
        return false;
    }

    // 将歌曲标题转换为单一文件名，路径分隔符替换为下划线
    private static String toFileName(String title) {
        // String.valueOf turns a null title into the text "null" instead of throwing; for example,
        // "AC/DC" becomes "AC_DC".
        return String.valueOf(title).replace('/', '_').replace('\\', '_');
    }

    /**
     * 开始下载.
     *
     * @param onLineMusic 歌曲
     */
    public void startDownload(final OnLineMusic onLineMusic) {
        // The song's src URL is downloaded. For example, a title A/B with id 42 is saved as
        // A_B_42.mp3 directly under the external storage directory.
        RequestParams params = new RequestParams(onLineMusic.getSrc());
        // The file is named after the title plus the song id, so songs sharing a title keep
        // separate files.
        params.setSaveFilePath(new File(Environment.getExternalStorageDirectory(),
                toFileName(onLineMusic.getTitle()) + "_" + onLineMusic.getId() + ".mp3").getAbsolutePath());

        // xUtils runs the download and reports through this callback. Only progress, success and
        // error do any work; the other hooks are empty.
        x.http().get(params, new Callback.ProgressCallback<File>() {
            // 每个下载单独记录上次发送进度的时间
            private long lastUpdateTime = System.currentTimeMillis();

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(final long total, final long current, final boolean isDownloading) {
                // Fraction of bytes received, rounded to two places; e.g. 333 of 1000 gives 0.33.
                // A total of 0 is skipped, since it would yield NaN or infinity and BigDecimal
                // throws on those.
                if (total == 0) {
                    return;
                }
                final double progress =
                        new BigDecimal(((float) current / (float) total)).setScale(2, BigDecimal
                                .ROUND_HALF_UP).doubleValue();
                // Progress events are limited to at most one per 500 ms. lastUpdateTime starts
                // when the callback is created, so nothing is posted in the first half second; for
                // example, loading calls at 300, 600 and 900 ms post only at 600 ms.
                long now = System.currentTimeMillis();
                if (now - lastUpdateTime > 500) {
                    lastUpdateTime = now;
                    // The progress event carries status 1 and the fraction from 0 to 1 computed
                    // above.
                    DownloadProgressEvent downloadProgressEvent = new DownloadProgressEvent(onLineMusic,
                            1,
                            progress);
                    EventBus.getDefault().post(downloadProgressEvent);
                }
            }

            @Override
            public void onSuccess(File result) {
                Log.e("TAG", "onSuccess:");
                // On success the view is told first, then the server is notified, then both tables
                // are written, with the download record saved before the playlist record.
                view.showMusic(onLineMusic);
                reportPlay("" + onLineMusic.getId());
                saveDownloadedMusic(onLineMusic, result);
                saveLocalMusic(onLineMusic, result);

                // The final event uses status 2 and 100.0 and is posted only after both tables are
                // written.
                DownloadProgressEvent downloadProgressEvent = new DownloadProgressEvent(onLineMusic,
                        2,
                        100.0);
                EventBus.getDefault().post(downloadProgressEvent);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("TAG", "onError:" + ex.toString());
                // An error posts status 3 with progress 0.0 and writes no records.
                DownloadProgressEvent downloadProgressEvent = new DownloadProgressEvent(onLineMusic,
                        3,
                        0.0);
                EventBus.getDefault().post(downloadProgressEvent);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * 保存到本地.
     *
     */
    public void saveLocalMusic(OnLineMusic onLineMusic, File file) {
        // Only a song missing from the playlist table is inserted, so repeated downloads keep one
        // row; the change event is posted either way.
        if (!isSavedLocally(onLineMusic.getId())) {
            // 本地没有才保存
            ExtendedRecord record = new ExtendedRecord();
            // desc goes into url, cover into path, the song id into createTime and the file path
            // into md5, matching the download record that saveDownloadedMusic writes.
            record.setPriority(1);
            record.setName(onLineMusic.getTitle());
            record.setUrl(onLineMusic.getDesc());
            record.setPath(onLineMusic.getCover());
            record.setCreateTime(onLineMusic.getId());
            record.setSize(onLineMusic.getSize());
            record.setMd5(file.getAbsolutePath());

            daoSession.getMusicDao().insert(record);
        }
        // 刷新队列
        EventBus.getDefault().post(new PlayListChangedEvent(0));
    }

    /**
     * 保存已下载的歌曲.
     *
     * @param onLineMusic 在线歌曲
     */
    public void saveDownloadedMusic(OnLineMusic onLineMusic, File file) {
        // 保存到下载歌曲库
        if (!isDownloaded(onLineMusic)) {
            // isDownloaded also drops a stale record whose file is gone, so a re-downloaded song
            // gets a fresh row here. The completion message after this block is shown whether or
            // not a row was inserted.
            BaseRecord record = new BaseRecord();
            record.setCreateTime(onLineMusic.getId());
            record.setUrl(onLineMusic.getDesc());
            record.setName(onLineMusic.getTitle());
            record.setPath(onLineMusic.getCover());
            record.setSize(onLineMusic.getSize());
            // The absolute path stored in md5 is what isDownloaded and getLocalIndex later check
            // with File.exists.
            record.setMd5(file.getAbsolutePath());
            daoSession.getDownLoadMusicDao().insert(record);
        }
        // 提示
        view.showMusicError("歌曲下载完成");
    }
}
