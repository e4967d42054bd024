/*
 * Shows a square image grid whose last cell, one past the data, is an add icon. getItem yields
 * null for that extra cell. bindImage lays each cell out after the view is measured: it sets the
 * height to the width, sizes a label to a third of that, and shows either the add icon or the
 * image with rounded corners.
 */
package com.drabenia.socialgame.joying.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;
import com.drabenia.socialgame.joying.bean.ImgBean;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;

import java.util.List;

public class PickerImgListAdapter extends BaseRecycleAdapter {
    private final int itemWidth;
    List<ImgBean> imgBeans;

    @Override
    public void bindItem(ViewHolder holder, int pos, Object data) {
        bindImage(holder, pos, (ImgBean) data);
    }

    @Override
    public Object getItem(int position) {
        // Goes through getImgBean, so the extra trailing position returns null instead of indexing
        // past the list.
        return getImgBean(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public PickerImgListAdapter(Context context, int layoutID, List datas) {
        super(context, layoutID, datas);
        this.imgBeans = datas;
        itemWidth = ((context.getResources().getDisplayMetrics().widthPixels) / 2) - (DensityUtils.dp2px(context, 27));
    }

    @Override
    public void bindHolder(ViewHolder holder, int position) {
        super.bindHolder(holder, position);
    }

    public void bindImage(ViewHolder holder, final int position, ImgBean image) {
        final View itemView = holder.getRootView();
        final ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // Posted so it runs after layout, when getMeasuredWidth holds the real width; before the
        // first measure pass it reads 0.
        holder.getRootView().post(new Runnable() {
            @Override
            public void run() {
                int hw = holder.getRootView().getMeasuredWidth();
                // Height copies the measured width to make the cell square. For example, a 300 px
                // wide cell becomes 300 x 300, and the label below becomes 100 px tall.
                params.height = hw;
                itemView.setLayoutParams(params);
                final ImageView imageView = (ImageView) holder.findView(R.id.item_image);
                TextView imageSize = (TextView) holder.findView(R.id.zdview);
                FrameLayout.LayoutParams ivp = (FrameLayout.LayoutParams) imageSize.getLayoutParams();
                ivp.height = hw / 3;
                imageSize.setLayoutParams(ivp);
                FrameLayout.LayoutParams ivp1 = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                ivp1.gravity = Gravity.CENTER;
                // The last position is the add cell, so the icon keeps its own size and stays
                // centred instead of filling the cell.
                if (position == getItemCount() - 1) {
                    ivp1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ivp1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    ivp1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    ivp1.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                imageView.setLayoutParams(ivp1);
                // image is null for the add cell, so only the add drawable is loaded on this
                // branch.
                if (position == getItemCount() - 1) {
                    imageSize.setVisibility(View.GONE);
                    Glide.with(context).load(Integer.valueOf(R.drawable.icon_add))
                            .diskCacheStrategy(
                                    com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).error(R.mipmap.ic_launcher)
                            .into(imageView);
                } else {
                    // The label over the image shows only on the first photo.
                    imageSize.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                    Glide.with(context)
                            .load(image.getImgPath())
                            .asBitmap()
                            .diskCacheStrategy(
                                    com.bumptech.glide.load.engine.DiskCacheStrategy.RESULT)
                            .placeholder(R.mipmap.ic_launcher)
                            .error(R.mipmap.ic_launcher)
                            .centerCrop()
                            .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    // Replaces the default bitmap setting with a drawable whose
                                    // corners are rounded by 15 pixels.
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                    circularBitmapDrawable.setCornerRadius(15);
                                    imageView.setImageDrawable(circularBitmapDrawable);
                                }

                            });
                }


            }
        });
    }

    public ImgBean getImgBean(int index) {
        // Any index at or past the list size yields null. With an empty list, size - 1 is -1, so
        // index 0 (the lone add cell) returns null.
        return index <= imgBeans.size() - 1 ? (ImgBean) super.getItem(index) : null;
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // One more than the data count for the trailing add cell, so an empty list still shows one
        // cell.
        return count + 1;
    }
}
