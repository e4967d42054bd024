/*
 * Drives the shared background-music player screen by reading from and commanding one player
 * service obtained from PlayerServiceHolder. onCreate fills the UI from the current song and
 * installs a listener whose callbacks redraw the screen. It also wires throttled clicks for back,
 * upload, mode, previous, play, next and the mute toggle, and hooks the progress and volume bars
 * to the service. A pager holds the play list at index 0 and the online list at index 1, and the
 * radio group chooses between them. The presenter handles only play-mode switching, and onDestroy
 * replaces the listener with null.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxRadioGroup;
import com.jakewharton.rxbinding2.widget.RxSeekBar;
import com.shizhefei.view.viewpager.SViewPager;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.dagger.component.AppComponent;
import com.drabenia.socialgame.joying.dagger.module.PresenterModuleW;
import com.drabenia.socialgame.joying.dagger.mvp.contract.BgMusicContract;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.BgMusicPlayModePresenter;
import com.drabenia.socialgame.joying.dagger.mvp.base.XMvpActivity;
import com.drabenia.socialgame.joying.table.ExtendedRecord;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.adapter.MusicFragmentAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.OnLineParentFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.PlayListFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.fragment.StatusFragment;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.player.MusicPlayer;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.player.PlayMode;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.service.AgoraMusicPlayerService;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.service.PlayerServiceHolder;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

//播放界面
public class ShareMusicActivity extends XMvpActivity<BgMusicPlayModePresenter> implements BgMusicContract.View2 {


    @BindView(R.id.backImg)
    ImageButton backImg;
    @BindView(R.id.listRadioGroup)
    RadioGroup listRadioGroup;
    @BindView(R.id.vp)
    SViewPager vp;
    @BindView(R.id.avtorImg)
    CircleImageView avtorImg;
    @BindView(R.id.musicNameTv)
    TextView musicNameTv;
    @BindView(R.id.uploadUserNameTv)
    TextView uploadUserNameTv;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.sb_progress)
    SeekBar sbProgress;

    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.iv_mode)
    ImageView ivMode;
    @BindView(R.id.iv_prev)
    ImageView ivPrev;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.uploadMusicTv)
    TextView uploadMusicTv;
    @BindView(R.id.volumeSeekBar)
    SeekBar volumeSeekBar;
    @BindView(R.id.checkbox)
    TextView checkbox;


    /**
     * Order matters here. Index 0 must be the PlayListFragment, because the pause and resume
     * callbacks cast fragments.get(0), and the radio handler maps indexes 0 and 1 to these pages.
     */
    List<Fragment> fragments = new ArrayList<>();
    MusicFragmentAdapter pagerAdapter;

    @Override
    public StatusFragment createStatusFragment() {
        return null;
    }

    /**
     * The shared instance from PlayerServiceHolder, set in onCreate. Every UI refresh reads the
     * song position, duration, mode and mute state from it.
     */
    AgoraMusicPlayerService playerService;

    /**
     * Redraws the whole player panel from the service. A null info means no song, so the fields
     * fall back to placeholders: progress 0 of max 100, both times "00:00" and the play button
     * unselected. runOnUiThread lets service callbacks call this from any thread, and it runs at
     * once when already on the UI thread.
     */
    public void updateMusicInfo(ExtendedRecord info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the image load is skipped while finishing; the remaining setters always
                // run. When info is null, the default drawable is passed as the image source
                // instead of a path.
                if (!isFinishing())
                    Glide.with(context).load(info == null ? R.drawable.ic_default_songimg : info.getPath()).
                            placeholder(R.drawable.ic_default_songimg).error(R.drawable.ic_default_songimg)
                            .dontAnimate().into(avtorImg);
                setPlayMode(playerService.getPlayMode());
                checkbox.setText(playerService.isMuted() ? "本地播放" : "厅内播放");
                musicNameTv.setText(info == null ? "暂无歌曲" : info.getName());
                uploadUserNameTv.setText(info == null ? "" : info.getUrl());
                sbProgress.setMax(info == null ? 100 : playerService.getDuration());
                sbProgress.setProgress(info == null ? 0 : playerService.getCurrentPosition());
                // The times are read back from the seek bar. For example, a progress of 125000
                // shows "02:05".
                tvCurrentTime.setText(info == null ? "00:00" : formatTime("mm:ss", sbProgress.getProgress()));
                tvTotalTime.setText(info == null ? "00:00" : formatTime("mm:ss", sbProgress.getMax()));
                // The play button is selected only when a song exists and the service reports that
                // it is playing.
                if (info == null) {
                    ivPlay.setSelected(false);
                } else if (playerService.isPlaying()) {
                    ivPlay.setSelected(true);
                } else {
                    ivPlay.setSelected(false);
                }
            }
        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playerService = PlayerServiceHolder.getInstance().getService();
        updateMusicInfo(playerService.getCurrentSong());
        // Each callback checks isFinishing before updating the UI, and those that touch views go
        // through runOnUiThread.
        playerService.setListener(new MusicPlayer() {
            @Override
            public void playMusic(ExtendedRecord info) {
                Log.e("TAG", "onChange:" + info.getName());
                if (!isFinishing()) {
                    updateMusicInfo(info);
                }
            }

            @Override
            public void pause() {
                if (!isFinishing()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("TAG", "onPlayerStart:");
                            // The cast on index 0 of fragments relies on the play list having been
                            // added first, at the end of onCreate.
                            ivPlay.setSelected(true);
                            ((PlayListFragment) fragments.get(0)).refreshList();
                        }
                    });
                }
            }

            @Override
            public void resume() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            Log.e("TAG", "onPlayerPause:");
                            // Mirrors pause: the button is unselected and the play list refreshed,
                            // but here the finishing check sits inside the posted runnable.
                            ivPlay.setSelected(false);
                            ((PlayListFragment) fragments.get(0)).refreshList();
                        }

                    }
                });
            }

            @Override
            public void seekTo(int position) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            // Moves only the bar and the current-time label. The total time keeps
                            // the value set by updateMusicInfo.
                            sbProgress.setProgress(position);
                            tvCurrentTime.setText(formatTime("mm:ss", position));
                        }
                    }
                });
            }


            @Override
            public void playPath(String url) {
                if (!isFinishing()) {
                    // Both playPath and stop reset the panel to the no-song placeholders.
                    updateMusicInfo(null);
                }
            }

            @Override
            public void stop() {
                if (!isFinishing()) {
                    updateMusicInfo(null);
                }
            }
        });
        volumeSeekBar.setProgress(playerService.getVolume());
        volumeSeekBar.setMax(100);
        setPlayMode(playerService.getPlayMode());
        // throttleFirst lets the first click in each one-second window through and drops the rest.
        // The same guard is applied to every button wired this way.
        RxView.clicks(backImg)
                .throttleFirst(1, TimeUnit.SECONDS)//防双击
                .subscribe(o -> {
                    finish();
                });
        // Radio ids map onto pager pages: playlistRadio goes to page 0 and onLinelistRadio to page
        // 1. Any other id leaves the page unchanged.
        RxRadioGroup.checkedChanges(listRadioGroup)
                .subscribe((Integer integer) -> {
                    switch (integer) {
                        case R.id.playlistRadio:
                            vp.setCurrentItem(0);
                            break;
                        case R.id.onLinelistRadio:
                            vp.setCurrentItem(1);
                            break;
                    }
                });
        RxView.clicks(uploadMusicTv)
                .throttleFirst(1, TimeUnit.SECONDS)//防双击
                .subscribe(o -> {
                    Intent intent1 = new Intent(context, UploadMusicActivity.class);
                    startActivity(intent1);
                });

        RxView.clicks(ivMode)
                .throttleFirst(1, TimeUnit.SECONDS)//防双击
                .subscribe(o -> {
                    // Mode switching is handed to the presenter together with the shared service.
                    presenter.switchPlayMode(playerService);
                });
        RxView.clicks(ivPrev)
                .throttleFirst(1, TimeUnit.SECONDS)//防双击
                .subscribe(o -> {
                    playerService.previous();
                });
        RxView.clicks(ivPlay)
                .throttleFirst(1, TimeUnit.SECONDS)//防双击
                .subscribe(o -> {
                    playerService.togglePlayPause();
                });
        RxView.clicks(ivNext)
                .throttleFirst(1, TimeUnit.SECONDS)//防双击
                .subscribe(o -> {
                    playerService.next();
                });
        //滑动监听
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                playerService.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                playerService.seekTo(seekBar.getProgress());
                playerService.resume();
            }
        });
        // RxSeekBar emits the bar's current value when subscribed. Skipping that value keeps the
        // subscription from writing the volume back to the service, so only later bar changes call
        // setVolume.
        RxSeekBar.changes(volumeSeekBar)
                .skipInitialValue()
                .subscribe((Integer integer) -> playerService.setVolume(integer));
        RxView.clicks(checkbox)
                .throttleFirst(1, TimeUnit.SECONDS)//防双击
                .subscribe(o -> {
                    if (playerService != null) {
                        // After toggling mute, the service is asked to play the current index
                        // again.
                        playerService.toggleMute();
                        playerService.playIndex(playerService.getPosition());
                    }
                });
        Bundle mBundle = new Bundle();
        // Type "3" is also the value that SearchOnLineMusicActivity maps to PlayListFragment.
        mBundle.putString("type", "3");
        PlayListFragment playListFragment = PlayListFragment.newInstance(mBundle);
        fragments.add(playListFragment);
        fragments.add(new OnLineParentFragment());
        pagerAdapter = new MusicFragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(pagerAdapter);

    }


    @Override
    protected void initComponent(AppComponent appComponent) {
        appComponent
                .createShareMusicActivitySubcomponent(new PresenterModuleW(this))
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_sharemusic;
    }

    @Override
    public void showBgError(String errMsg) {
        ToastUtil.makeText(context, errMsg).show();
    }

    @Override
    public void setPlayMode(PlayMode playMode) {
        // The mode's value becomes ivMode's image level; this screen keeps no other mode state.
        ivMode.setImageLevel(playMode.value());
    }


    /**
     * Treats milli as milliseconds and ignores hours. With pattern "mm:ss", 125000 gives m=2, s=5
     * and "02:05". 6000000 gives 100 minutes, printed as "100" because %02d only pads. "mm" is
     * replaced before "ss".
     */
    public String formatTime(String pattern, long milli) {
        int m = (int) (milli / (60 * 1000));
        int s = (int) ((milli / 1000) % 60);
        String mm = String.format(Locale.getDefault(), "%02d", m);
        String ss = String.format(Locale.getDefault(), "%02d", s);
        return pattern.replace("mm", mm).replace("ss", ss);
    }

    @Override
    protected void onDestroy() {
        // Replaces the listener set in onCreate with null before the base teardown runs.
        playerService.setListener(null);
        super.onDestroy();
    }
}
