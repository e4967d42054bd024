/*
 * Fills a room list row with the online count, title, host nickname, a lock icon for password
 * rooms, a rounded cover image and a row of colored type tags. Cover loading is deferred with a
 * post to the image view, so its measured height can size the request. It runs only while the
 * fragment given to setFragment is attached, so without that call no cover is ever loaded. Tag
 * views are rebuilt from scratch on every bind.
 */
package com.drabenia.socialgame.joying.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;
import com.drabenia.socialgame.joying.bean.ChatRoomListData;

import java.util.List;

public class IndexTagListAdapter extends BaseRecycleAdapter<ChatRoomListData> {


    public IndexTagListAdapter(Context context, int layoutId, List<ChatRoomListData> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    /**
     * Used to build tag views and for the Glide request and its resources. It is the same context
     * passed to the base adapter.
     */
    Context context;
    Fragment fragment;

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, int position, ChatRoomListData item) {
        TextView onlineTv = (TextView) holder.findView(R.id.onlineTv);
        ImageView coverImg = (ImageView) holder.findView(R.id.coverImg);
        TextView titleTv = (TextView) holder.findView(R.id.titleTv);
        LinearLayout tageLayout = (LinearLayout) holder.findView(R.id.tagLayout);
        TextView nickNameTv = (TextView) holder.findView(R.id.nickNameTv);
        ImageView lockImg = (ImageView) holder.findView(R.id.locklImg);
        onlineTv.setText(item.getPeople() + "");
        titleTv.setText(item.getTitle());
        // A blank nickname clears the text view, so a recycled row does not keep the previous
        // room's name.
        if (!"".equalsIgnoreCase(item.getAnchor_nickname())) {
            String nameStr = "";
            if (!"".equalsIgnoreCase(item.getAnchor_nickname())) {
                // A non-blank nickname gets the [接待] prefix, so a nickname X shows as [接待]X.
                nameStr = "[接待]" + item.getAnchor_nickname();
            }
            nickNameTv.setText(nameStr);
        } else {
            nickNameTv.setText("");
        }
        lockImg.setVisibility(item.getIs_password() == 1 ? View.VISIBLE : View.GONE);
        //加载图片，预先获取imageview的measuredHeight，再以此为缩放参照加载图片
        if (fragment != null && !fragment.isDetached()) {
            coverImg.post(new Runnable() {
                @Override
                public void run() {
                    int measuredHeight = coverImg.getMeasuredHeight();
                    // The attach check is repeated because the fragment can detach between posting
                    // this task and running it.
                    if (null != fragment && !fragment.isDetached()) {
                        // The query repeats the measured height in pixels as both width and
                        // height, so a 300-pixel-tall view asks for w/300/h/300, and a view with
                        // height 0 puts 0 in both.
                        Glide.with(context).load(item.getCover() + "?imageView2/0/w/" + measuredHeight + "/h/" + measuredHeight).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).centerCrop().into(new BitmapImageViewTarget(coverImg) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                // The 15 is in pixels, since setCornerRadius takes raw pixels. The
                                // launcher-icon placeholder and error image are set directly on
                                // the view and are not rounded.
                                float roundPx = 15;
                                circularBitmapDrawable.setCornerRadius(roundPx);
                                coverImg.setImageDrawable(circularBitmapDrawable);
                            }
                        });
                    }
                }
            });
        }

        addTypeTags(item.getType_tag(), tageLayout);
    }

    /**
     * Clears the layout first, because recycled rows would otherwise keep the previous room's
     * tags. An empty list leaves the layout empty.
     */
    private void addTypeTags(List<ChatRoomListData.TypeTagBean> tagLst, LinearLayout tageLayout) {
        tageLayout.removeAllViews();
        for (ChatRoomListData.TypeTagBean typeTag : tagLst) {
            TextView tagTextView = new TextView(context);
            // Padding and margin are raw pixels, while setTextSize(float) reads its 10 as scaled
            // pixels.
            tagTextView.setPadding(8, 2, 8, 2);
            tagTextView.setText(typeTag.getTitle());
            tagTextView.setTextSize(10);
            tagTextView.setTextColor(Color.WHITE);
            float[] outerR = new float[]{8, 8, 8, 8, 8, 8, 8, 8};//外切矩形，顺时针（左上、右上、右下、左下），数值越大越圆
            float[] innerR = null;//内矩形
            RectF inset = null;//内切矩形
            RoundRectShape rr = new RoundRectShape(outerR, inset, innerR);
            ShapeDrawable bg = new ShapeDrawable(rr);
            // bg_color is expected as hex digits without the leading #, so ff5a5a becomes #ff5a5a.
            // A malformed value makes parseColor throw IllegalArgumentException.
            bg.getPaint().setColor(Color.parseColor("#" + typeTag.getBg_color()));//方法更改颜色
            tagTextView.setBackground(bg);
            LinearLayout.LayoutParams tagLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tagLp.rightMargin = 8;//右侧添加间距
            tageLayout.addView(tagTextView, tagLp);
        }
    }
}
