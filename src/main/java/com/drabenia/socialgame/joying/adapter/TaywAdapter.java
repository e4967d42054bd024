/*
 * Binds TAYws service listings into recycler rows. Each row gets an image, a star rating with its
 * number, a flow of tags, an order count, an accepting-orders status, a price per unit and a
 * title. The image loads through Glide only when a fragment has been supplied with setFragment and
 * is not detached. On each bind, the listing's tag list goes to a new TagAdapter, which inflates
 * every tag view with this adapter's inflater.
 */
package com.drabenia.socialgame.joying.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;
import com.drabenia.socialgame.joying.bean.TAYws;
import com.drabenia.socialgame.joying.widget.ratingbar.BaseRatingBar;
import com.drabenia.socigalgame.joying.basic.widget.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class TaywAdapter extends BaseRecycleAdapter<TAYws> {

    /**
     * Used by the anonymous TagAdapter below to inflate each tag view.
     */
    private LayoutInflater inflater;
    private Fragment fragment;
    public TaywAdapter(Context context, int resourceId, List<TAYws> dataList) {
        super(context,resourceId,dataList);
        inflater =LayoutInflater.from(context);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, int position, TAYws item) {
        RoundedImageView fmImg = (RoundedImageView) holder.findView(R.id.item_image);
        BaseRatingBar baseRatingBar = (BaseRatingBar) holder.findView(R.id.item_ratingbar);
        TextView item_rating_text = (TextView) holder.findView(R.id.item_rating_text);
        TagFlowLayout tagFL = (TagFlowLayout) holder.findView(R.id.item_tag_flow);
        TextView distanceTv = (TextView) holder.findView(R.id.distanceTv);
        TextView jidanTv = (TextView) holder.findView(R.id.jidanTv);
        TextView orderStatusTV = (TextView) holder.findView(R.id.orderStatusTV);
        TextView unitTv = (TextView) holder.findView(R.id.unitTv);
        TextView priceTv = (TextView) holder.findView(R.id.priceTv);
        TextView titleTv = (TextView) holder.findView(R.id.titleTv);
        if (fragment != null) {
            if (!fragment.isDetached()) {
                Glide.with(fragment)
                        .load(item.getHead())
                        .error(R.mipmap.ic_launcher)
                        .into(fmImg);
            }
        }
        // The star value is parsed from a string: "4.5" sets the bar to 4.5. Float.parseFloat
        // throws on null or non-numeric text, so the bean must always carry a numeric string.
        baseRatingBar.setRating(Float.parseFloat(item.getStar()));
        item_rating_text.setText(item.getStar()+"");
        jidanTv.setText("接单 "+item.getOrder_count()+"次");
        // stop_order 0 shows 接单中; any other value shows 停止接单.
        orderStatusTV.setText(item.getStop_order()==0?"接单中":"停止接单");
        // Wraps the unit in the label, so units U reads "服务价格(每U)".
        unitTv.setText("服务价格(每"+item.getUnits()+")");
        priceTv.setText("￥"+item.getPrice()+"元");
        titleTv.setText(item.getTitle());
        // A new TagAdapter is set on every bind, so a recycled row replaces the previous listing's
        // tags instead of keeping them.
        tagFL.setAdapter(new TagAdapter<String>(item.getTags()) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                return createTagView(parent,position,o);
            }

            private View createTagView(FlowLayout parent, int position, String o) {
                // Inflated against the flow layout with attachToRoot false: the tag keeps its
                // layout parameters and is added to the parent by the flow layout itself.
                TextView applyTv = (TextView) inflater.inflate(R.layout.item_order_tag_2,parent,false);
                applyTv.setText(o);
                return applyTv;
            }
        });
    }
}
