package com.drabenia.socialgame.joying.ui.view.activity.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;
import com.drabenia.socialgame.joying.ui.view.activity.message.bean.MessageBean;
import com.drabenia.socialgame.joying.ui.view.activity.mine.ImageCheckActivity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class MessageListAdapter extends BaseRecycleAdapter<MessageBean> {


    private int messageType;
    private Activity activity;

    public MessageListAdapter(Context context, int layoutId, List<MessageBean> datas) {
        super(context, layoutId, datas);
    }

    public void setMessageType(int type){
        this.messageType = type;
    }

    public void setActivity(Activity activity){
        this.activity = activity;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int position, MessageBean item) {

        TextView send_time_text =  viewHolder.findView(R.id.timeTv);
        TextView msg =  viewHolder.findView(R.id.messageTv);
        ImageView imageView = viewHolder.findView(R.id.image);

        send_time_text.setText(item.getSend_time_text());
        final String imageUrl = item.getMsg();


        if(messageType == 9){
            Log.e("aa",item.getMsg());
            Log.e("aa", "convert: " + "http".startsWith(imageUrl));
            if(item.getType() == 902 && imageUrl.startsWith("http")){
                send_time_text.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                msg.setText("");

                if(activity != null && !activity.isFinishing()) Glide.with(activity).load(imageUrl).placeholder(R.mipmap.ic_launcher).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ImageCheckActivity.class);
                        intent.putExtra("showanimation", false);
                        intent.putExtra("current", 0);
                        intent.putExtra("image", (Serializable)Arrays.asList(imageUrl));
                        context.startActivity(intent);
                    }
                });
            }else{
                send_time_text.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                msg.setText(imageUrl);
            }
        }else {

            send_time_text.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            msg.setText(imageUrl);

        }
    }
}
