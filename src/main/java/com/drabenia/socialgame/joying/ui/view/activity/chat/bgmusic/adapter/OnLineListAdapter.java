/*
 * Binds online music rows and lets each row start a download or control playback through the
 * shared player service. Each bind shows the title, uploader nickname and size, then asks
 * OnlineMusicPresenter whether the item is downloaded. Downloaded items, and items in status 2,
 * show a play or pause button; the rest show a progress control driven by the download status. The
 * play button matches the item's id against the current song's createTime to decide whether to
 * toggle or to play the item's local index, and then rebinds every row.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.OnlineMusicPresenter;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bean.OnLineMusic;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.service.AgoraMusicPlayerService;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.service.PlayerServiceHolder;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.view.ProgressImageView;
import com.drabenia.socialgame.joying.table.ExtendedRecord;
import com.drabenia.socialgame.joying.util.PriceUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 在线音乐列表适配器
 */
public class OnLineListAdapter extends BaseRecycleAdapter<OnLineMusic> {
    Context context;
    OnlineMusicPresenter presenter;
    Fragment fragment;
    public OnLineListAdapter(Context context,Fragment fragment, int layoutRes, List<OnLineMusic> datas, OnlineMusicPresenter presenter) {
        super(context, layoutRes, datas);
        this.context=context;
        this.presenter = presenter;
        this.fragment=fragment;
    }

    @Override
    public void convert(ViewHolder holder, int position, OnLineMusic music) {
        CircleImageView circleImageView = holder.findView(R.id.avtorImg);
        TextView musicNameTv = holder.findView(R.id.musicNameTv);
        TextView uploadUserNameTv = holder.findView(R.id.uploadUserNameTv);
        ImageView playstautImg = holder.findView(R.id.playstatusImg);
        ProgressImageView progressImageView = holder.findView(R.id.progressImgview);
        TextView filesizeTv = holder.findView(R.id.fileSizeTv);

        uploadUserNameTv.setText(music.getNickname());
        musicNameTv.setText(music.getTitle());
        filesizeTv.setText("上传:" + music.getSize_str());
        // While the fragment is detached the cover is not loaded, and the recycled image view
        // keeps what it last showed.
        if(!fragment.isDetached()){
            Glide.with(context).load(music.getCover()).placeholder(R.drawable.ic_default_songimg).error(R.drawable.ic_default_songimg).dontAnimate().into(circleImageView);
        }
        if (presenter.isDownloaded(music)) {
            //展示两个状态，播放,当前正在播放，显示播放、暂停/当前未播放，显示播放
            updatePlayStatus(playstautImg, progressImageView, music);
        } else {
            playstautImg.setVisibility(View.GONE);
            progressImageView.setVisibility(View.VISIBLE);
            // Same codes as the local list: 0 and 3 show the idle control, 1 shows progress from
            // getPercent, and 2 is treated as downloaded; other values change nothing.
            switch (music.getDownloadStatus()) {
                case 0:
                case 3:
                    //显示下载标识
                    progressImageView.reset();
                    break;
                case 1:
                    // Float.parseFloat throws if formatDecimal returns text that is not a float.
                    progressImageView.setProgress(Float.parseFloat(PriceUtils.formatDecimal(music.getPercent(), 2)));
                    break;//显示进度
                case 2:
                    updatePlayStatus(playstautImg, progressImageView, music);
                    break;
            }
        }

        //播放/暂停按钮点击事件
        playstautImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取音乐播放服务，区别当前
                AgoraMusicPlayerService service = PlayerServiceHolder.getInstance().getService();
                // The service is looked up at tap time, so a service that becomes available after
                // the bind still gets the tap. With no service the tap does nothing and no rebind
                // happens.
                if (service != null) {
                    /**
                     * 当前音乐，不同状态下点击相同：
                     * 暂停状态->继续播放
                     * 播放状态->暂停
                     *
                     */
                    ExtendedRecord currentSong = PlayerServiceHolder.getInstance().getService().getCurrentSong();
                    // An online id is compared with a local createTime; equal values mean this row
                    // is the current song, so the tap toggles it, for example pausing while it
                    // plays.
                    if(currentSong != null && music.getId() == currentSong.getCreateTime()){
                        service.togglePlayPause();
                    }else{
                        // A result of -1 means the item has no local entry; nothing is played, but
                        // the list is still refreshed.
                        int localIndex = presenter.getLocalIndex(music);
                        if(localIndex !=-1){
                            service.playIndex(localIndex);//根据时间戳去列表查找，如果找到，就播放
                        }
                    }

                    // Every row is rebound because the row that was playing before must also
                    // switch back to the play icon.
                    notifyDataSetChanged();
                }

            }
        });

        progressImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The status is read at tap time, so an item that is downloading (1) or done (2)
               // ignores the tap.
               if(music.getDownloadStatus() == 0 ||music.getDownloadStatus() ==3){
                   presenter.downloadMusic(fragment,music);
               }
            }
        });
    }

    /**
     * Shows the play button in place of the progress control and picks its icon. Pause appears
     * only for the current song while the service plays, and play appears otherwise. With no
     * service the icon keeps whatever the recycled view had.
     */
    private void updatePlayStatus(ImageView playstautImg, ProgressImageView progressImageView, OnLineMusic onLineMusic) {
        playstautImg.setVisibility(View.VISIBLE);
        progressImageView.setVisibility(View.GONE);
        AgoraMusicPlayerService service = PlayerServiceHolder.getInstance().getService();
        if (service != null) {
            ExtendedRecord currentSong = PlayerServiceHolder.getInstance().getService().getCurrentSong();
            //比较当前的时间戳和song的时间戳 当然item状态需要更新
            if(currentSong != null && onLineMusic.getId() == currentSong.getCreateTime()){
                // Playing and paused states of the same song differ only in the icon, so the tap
                // toggles between them.
                if(service.isPlaying()){
                    playstautImg.setImageResource(R.drawable.ic_play_btn_pause1);
                }else{
                    playstautImg.setImageResource(R.drawable.ic_play_btn_play1);
                }
            }else{
                playstautImg.setImageResource(R.drawable.ic_play_btn_play1);
            }
        }
    }
}
