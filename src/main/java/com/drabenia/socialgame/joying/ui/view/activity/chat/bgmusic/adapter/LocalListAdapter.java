/*
 * Binds each ExtendedRecord row of the local music list and sends row taps to MusicPresenter. For
 * each row it asks the presenter whether the record is in the playlist, which sets the add label
 * and its action, and whether it is uploaded, which shows the status text. Otherwise the record's
 * status code picks idle, progress or done. A tap on the add label calls addToPlaylist, and a tap
 * on the progress control calls downloadWithPermission with the held activity.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.MusicPresenter;
import com.drabenia.socialgame.joying.table.ExtendedRecord;
import com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.view.ProgressImageView;
import com.drabenia.socialgame.joying.util.PriceUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 本地音乐列表适配器 初始状态或者无数据状态下右侧按钮显示的是"添加",一旦点击了添加，按钮显示"已添加"
 */
public class LocalListAdapter extends BaseRecycleAdapter<ExtendedRecord> {

    Context context;
    MusicPresenter presenter;//controller
    Activity activity;
    public LocalListAdapter(Context context,Activity activity, int layoutRes, List<ExtendedRecord> datas, MusicPresenter presenter) {
        super(context, layoutRes, datas);
        this.context=context;
        this.presenter = presenter;
        this.activity=activity;
    }

    @Override
    public void convert(ViewHolder holder, int position, ExtendedRecord record) {
        CircleImageView avatarImg = holder.findView(R.id.avtorImg);
        TextView musicNameTv = holder.findView(R.id.musicNameTv);
        TextView uploadUserNameTv = holder.findView(R.id.uploadUserNameTv);
        uploadUserNameTv.setText(record.getUrl());
        musicNameTv.setText(record.getName());
        Glide.with(context).load(record.getPath()).placeholder(R.drawable.ic_default_songimg).error(R.drawable.ic_default_songimg).dontAnimate().into(avatarImg);

        TextView uploadStatusTv = holder.findView(R.id.uploadstatusTv);
        ProgressImageView progressImageView = holder.findView(R.id.progressImgview);

        //此值值要影响状态（已添加）数据反显
        TextView addStatusTv = holder.findView(R.id.addstatusTv);
        // Read once per bind and captured by the listener below, so the add action follows the
        // state at bind time until the row is bound again; a tap on an added row does nothing.
        boolean isInPlaylist = presenter.isInPlaylist(record);

        addStatusTv.setText(isInPlaylist ? "已添加" : "添加");
        addStatusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInPlaylist) {
                    presenter.addToPlaylist(record);
                }
            }
        });

        // An uploaded record skips the status code and always shows the status text.
        if (presenter.isUploaded(record)) {
            showStatus(uploadStatusTv,progressImageView);
        } else {
            uploadStatusTv.setVisibility(View.GONE);
            progressImageView.setVisibility(View.VISIBLE);
            // Status codes: 0 and 3 show the idle icon, 1 shows progress and 2 shows the status
            // text. For any other value the recycled progress control keeps whatever it showed
            // before.
            switch (record.getStatus()) {

                case 0:
                case 3:
                    progressImageView.reset();//显示上传图标
                    break;
                case 1:
                    // The ratio goes through PriceUtils.formatDecimal with 2 and then
                    // Float.parseFloat, so a returned string that is not a float throws
                    // NumberFormatException during the bind.
                    progressImageView.setProgress(Float.parseFloat(PriceUtils.formatDecimal(record.getRatio(), 2)));//显示进度百分比
                    break;
                case 2:
                    showStatus(uploadStatusTv,progressImageView);
                    break;
            }

            progressImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status is read at tap time, not bind time, so a record that has since
                    // moved to status 1 or 2 ignores the tap.
                    if(record.getStatus() == 0 ||record.getStatus() ==3 ){
                        presenter.downloadWithPermission(activity,record);
                    }
                }
            });
        }
    }

    /**
     * Shared by uploaded records and status 2: it shows the text and hides the progress control.
     */
    private void showStatus(TextView uploadStatusTv, ProgressImageView progressImageView) {
        uploadStatusTv.setVisibility(View.VISIBLE);
        progressImageView.setVisibility(View.GONE);
    }
}
