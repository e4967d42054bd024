/*
 * Binds TANews feed entries into recycler rows. Each row shows the poster's avatar and nickname,
 * the publish time, a cover image, the post title and content, a comment count, a circle title and
 * a comment line. The avatar loads through Glide scoped to the fragment from setFragment, and only
 * when that fragment is set and not detached. The cover image loads with the adapter's context.
 * The comment line is hidden when its content is an empty string.
 */
package com.drabenia.socialgame.joying.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;
import com.drabenia.socialgame.joying.bean.TANews;
import com.drabenia.socigalgame.joying.basic.util.DateUtil;

import java.util.List;

public class TadtAdapter extends BaseRecycleAdapter<TANews> {

    private Fragment fragment;

    public TadtAdapter(Context context, int resourceId, List<TANews> dataList) {
        super(context,resourceId,dataList);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder,int position,TANews item) {

        ImageView avtorImg = (ImageView) holder.findView(R.id.avtorImg);
        TextView nickNameTv = (TextView) holder.findView(R.id.nickNameTv);
        TextView timeTv = (TextView) holder.findView(R.id.timeTv);
        ImageView fmImg = (ImageView) holder.findView(R.id.fmImg);
        TextView ztTv = (TextView) holder.findView(R.id.ztTv);
        TextView infoTv = (TextView) holder.findView(R.id.infoTv);
        TextView plNumTv = (TextView) holder.findView(R.id.plNumTv);
        TextView qzTv = (TextView) holder.findView(R.id.qzTv);
        TextView commonTv = (TextView) holder.findView(R.id.commonTv);
        if (fragment != null) {
            if (!fragment.isDetached()) {
                Glide.with(fragment)
                        .load(item.getHead())
                        .error(R.mipmap.ic_launcher)
                        .into(avtorImg);
            }
        }

        nickNameTv.setText(item.getNickname());
        // The publish time is converted to a string and formatted by DateUtil.formatTime with the
        // pattern yyyy-MM-dd HH:mm; how the raw value is read is up to that helper.
        timeTv.setText(DateUtil.formatTime(item.getPublish_time()+"","yyyy-MM-dd HH:mm"));
        // Loaded with the context rather than the fragment, so the cover appears even when no
        // fragment has been set.
        Glide.with(context)
                .load(item.getPosts_image())
                .error(R.mipmap.ic_launcher)
                .into(fmImg);
        ztTv.setText(item.getPosts_title());
        infoTv.setText(item.getPosts_content());
        // Converted to text so setText does not treat the count as a resource id.
        plNumTv.setText(item.getComment_count()+"");
        qzTv.setText(item.getCircle_title());
        // Only an exact empty string hides the line; a null comment compares unequal, so the line
        // stays visible and shows no text.
        commonTv.setVisibility("".equals(item.getComment_content())?View.GONE:View.VISIBLE);
        commonTv.setText(item.getComment_content());
    }
}
