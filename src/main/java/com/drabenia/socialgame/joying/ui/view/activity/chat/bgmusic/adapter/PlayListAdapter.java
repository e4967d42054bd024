/*
 * Binds the playlist of local ExtendedRecords, each row with a play or pause button tied to the
 * shared player service, and an optional clear link. The clear link shows only on the first row
 * and never when hideClear is set, and its tap goes to a ClearListener set through setListener.
 * The button finds the current song by createTime: a match toggles play and pause, and any other
 * row asks the service to play that row's adapter position. This assumes row positions line up
 * with the service's indices.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.MusicListPresenter;
import com.drabenia.socialgame.joying.table.ExtendedRecord;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.service.AgoraMusicPlayerService;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.service.PlayerServiceHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PlayListAdapter extends BaseRecycleAdapter<ExtendedRecord> {

    Context context;
    MusicListPresenter presenter;//controller
    /**
     * Optional; while it is null, taps on the clear link are ignored.
     */
    private ClearListener listener;
    boolean hideClear = false;

    public PlayListAdapter(Context context, int layoutRes, List<ExtendedRecord> datas, boolean hideClear) {
        super(context, layoutRes, datas);
        this.context = context;
        this.presenter = presenter;
        this.hideClear = hideClear;
    }

    public void setListener(ClearListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, int position, ExtendedRecord record) {
        TextView clearTv = holder.findView(R.id.clearTv);
        // hideClear takes priority; otherwise only row 0 shows the link, so a three-row list shows
        // it once, at the top.
        if (hideClear) {
            clearTv.setVisibility(View.GONE);
        } else {
            clearTv.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        }

        CircleImageView avatarImg = holder.findView(R.id.avtorImg);
        TextView musicNameTv = holder.findView(R.id.musicNameTv);
        TextView uploaderNameTv = holder.findView(R.id.uploadUserNameTv);
        ImageView playStatusImg = holder.findView(R.id.playstatusImg);
        musicNameTv.setText(record.getName());
        uploaderNameTv.setText(record.getUrl());
        //初始播放状态,播放列表显示一定是由本地下载而来，所以需要比较createTime
        AgoraMusicPlayerService service = PlayerServiceHolder.getInstance().getService();
        // The service is captured once per bind and reused by the click listener, so a service
        // that appears later only counts after the next rebind. With no service the icon keeps its
        // previous state.
        if (service != null) {
            ExtendedRecord currentSong = PlayerServiceHolder.getInstance().getService().getCurrentSong();
            //比较当前的时间戳和song的时间戳 当然item状态需要更新
            if (currentSong != null && record.getCreateTime() == currentSong.getCreateTime()) {
                // Pause is shown only for the current song while it plays; play is shown for every
                // other case.
                if (service.isPlaying()) {
                    playStatusImg.setImageResource(R.drawable.ic_play_btn_pause1);//正在播放
                } else {
                    playStatusImg.setImageResource(R.drawable.ic_play_btn_play1);
                }
            } else {
                playStatusImg.setImageResource(R.drawable.ic_play_btn_play1);
            }
        }


        playStatusImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //相同：
                // 播放->暂停（根据createTime）
                // 暂停->播放
                if (service != null) {
                    //判断当前播放项是否是和点击项一致,如果比已经播放更新的状态
                    ExtendedRecord currentSong = PlayerServiceHolder.getInstance().getService().getCurrentSong();
                    // Matching uses createTime and not the position, so the current song is
                    // recognised wherever it sits in the list.
                    if (currentSong != null && record.getCreateTime() == currentSong.getCreateTime()) {
                        service.togglePlayPause();
                    } else {
                        //位置比较
                        service.playIndex(position);//切换到指定position
                    }
                    // Every row is rebound so that the row that was current before drops its pause
                    // icon.
                    notifyDataSetChanged();
                }
            }
        });

        Glide.with(context).load(record.getPath()).placeholder(R.drawable.ic_default_songimg).error(R.drawable.ic_default_songimg).dontAnimate().into(avatarImg);
        clearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClear();
            }
        });
    }

    /**
     * Callback for the clear link, called with no arguments from the row's click listener.
     */
    public interface ClearListener {
        void onClear();
    }
}
