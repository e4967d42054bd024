/*
 * Lists play service entries, one row each with image, title, star rating, tags, order count,
 * price and a status or action label. The label depends on review state first and order state
 * second. Rows under review or rejected show red text only. Other rows get a button that calls the
 * start or stop endpoint and, on success, flips stop_order and rebinds the row. A long press opens
 * PlayEditChooseDialog with the item and its position. setActivity must be called before binding,
 * or no images load.
 */
package com.drabenia.socialgame.joying.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseAdapter;
import com.drabenia.socialgame.joying.base.BaseViewHolder;
import com.drabenia.socialgame.joying.base.rx.ApiObserver;
import com.drabenia.socialgame.joying.bean.MyPlayData;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socialgame.joying.ui.view.dialog.PlayEditChooseDialog;
import com.drabenia.socialgame.joying.widget.ratingbar.BaseRatingBar;
import com.drabenia.socigalgame.joying.basic.widget.roundedimageview.RoundedImageView;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;
import com.drabenia.socigalgame.joying.basic.util.DrawableUtils;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class MyPlayAdapter extends BaseAdapter<MyPlayData, MyPlayAdapter.MyPlayHolder> {
    public MyPlayAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * Used only to check that the screen is still alive before starting an image load. It stays
     * null until setActivity is called.
     */
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void convert(MyPlayHolder holder, final MyPlayData item, final int position) {
        // A null holder or item leaves the row untouched, including any content from an earlier
        // binding.
        if (holder == null || item == null) {
            return;
        }

        if (activity != null && !activity.isFinishing()) {
            Glide.with(context).load(item.service_path).placeholder(R.mipmap.ic_launcher).into(holder.mImage);
        }

        holder.mTitle.setText(item.title);
        holder.mRatingbar.setRating(item.star);
        holder.mRatingText.setText("" + item.star);

        // Tag dimensions are converted from dp once per bind and captured by the tag adapter
        // below.
        int tagRadius = DensityUtils.dp2px(context, 1);
        int tagStrokeWidth = DensityUtils.dp2px(context, 2);
        int paddingHotizontal = DensityUtils.dp2px(context, 2);
        int tagStrokeColor = Color.parseColor("#747474");
        int tagMargin = DensityUtils.dp2px(context, 3);


        // A new TagAdapter is built on every bind, so the flow layout always shows this item's own
        // tags.
        holder.mTagFlow.setAdapter(new TagAdapter<MyPlayData.TagData>(item.tags) {
            @Override
            public View getView(FlowLayout parent, int position, MyPlayData.TagData s) {
                return createTagView(parent, position, s);
            }

            public View createTagView(FlowLayout parent, int position, MyPlayData.TagData item) {
                TextView textView = new TextView(context);
                textView.setTextColor(tagStrokeColor);
                textView.setTextSize(10);
                // Horizontal padding is twice paddingHotizontal, that is 4dp on each side, with no
                // vertical padding.
                textView.setPadding(paddingHotizontal * 2, 0, paddingHotizontal * 2, 0);
                textView.setBackground(DrawableUtils.createBackground(tagStrokeWidth, tagRadius, Color.WHITE, tagStrokeColor));
                textView.setText(item.title);
                LinearLayout.LayoutParams tagLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tagLp.setMargins(tagMargin, 0, tagMargin, tagMargin);//布局间距
                textView.setLayoutParams(tagLp);
                // An empty title still produces a view, but GONE hides it so it takes no space in
                // the flow.
                if (TextUtils.isEmpty(item.title)) {
                    textView.setVisibility(View.GONE);
                }
                return textView;
            }
        });

        // Distance is hidden for every row in this list.
        holder.mDistance.setVisibility(View.GONE);
        holder.mOrder.setText("接单 " + item.order_count + "次");

        // Price is stored in hundredths, and 1f forces float division. So 1250 reads ¥ 12.5元 and
        // 1200 reads ¥ 12.0元.
        String priceNum = "\u00A5 " + 1f * item.price / 100 + "元";
        SpannableString ss = new SpannableString(priceNum);
        // The true flag makes the sizes dp: the ¥ sign is 10dp and the number between it and 元 is
        // 16dp.
        ss.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(16, true), 1, priceNum.indexOf("元"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(12, true), priceNum.indexOf("元") + 1, priceNum.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        holder.mPrice.setText(ss);

        // Review state wins over order state. Values 0 (审核中) and 2 (审核失败) show a label only, and
        // any other value falls through to the order buttons.
        if (item.is_audit == 0 || item.is_audit == 2) {
            holder.mOperate.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            holder.mOperate.setText(item.is_audit == 0 ? "审核中" : "审核失败");
            holder.mOperate.setTextSize(14);
            holder.mOperate.setTextColor(Color.rgb(0xff, 0x58, 0x59));
            // Clears the rounded button background and any click listener from an earlier binding
            // so a recycled row doesn't keep them; the label stays unclickable so a long press
            // reaches the row.
            holder.mOperate.setBackground(null);
            holder.mOperate.setOnClickListener(null);
            holder.mOperate.setClickable(false);
        } else {
            // stop_order 1 shows 开始接单 on the accent color and 0 shows 停止接单 on dark grey. Both
            // clicks go to toggleOrder, which picks the request from the current value.
            if (item.stop_order == 1) {
                holder.mOperate.setGravity(Gravity.CENTER);
                holder.mOperate.setText("开始接单");
                holder.mOperate.setTextSize(14);
                holder.mOperate.setTextColor(Color.WHITE);
                holder.mOperate.setBackground(DrawableUtils.createRoundRect(DensityUtils.dp2px(context, 4), DrawableUtils.getColor(context, R.color.color_e8b4381)));
                holder.mOperate.setOnClickListener(view -> toggleOrder(item, position));
            } else if (item.stop_order == 0) {
                holder.mOperate.setGravity(Gravity.CENTER);
                holder.mOperate.setText("停止接单");
                holder.mOperate.setTextSize(14);
                holder.mOperate.setTextColor(Color.WHITE);
                holder.mOperate.setBackground(DrawableUtils.createRoundRect(DensityUtils.dp2px(context, 4), Color.rgb(0x52, 0x4f, 0x4f)));
                holder.mOperate.setOnClickListener(view -> toggleOrder(item, position));
            } else {
                holder.mOperate.setText("");
            }
        }

        // units is shown in brackets after the caption, so units X gives 服务价格(X).
        holder.mUnit.setText("服务价格(" + item.units + ")");

        holder.mNormalRoot.setOnClickListener(view -> {
        });

        holder.mNormalRoot.setOnLongClickListener(view -> {
            // The item travels as an intent extra, so MyPlayData has to be Serializable or
            // Parcelable. position is the one captured when this row was bound.
            context.startActivity(new Intent(context, PlayEditChooseDialog.class).putExtra("data", item).putExtra("position", position));
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    static class MyPlayHolder extends BaseViewHolder {
        @BindView(R.id.item_normal_root)
        View mNormalRoot;
        @BindView(R.id.item_unit)
        TextView mUnit;
        @BindView(R.id.item_image)
        RoundedImageView mImage;
        @BindView(R.id.item_ratingbar)
        BaseRatingBar mRatingbar;
        @BindView(R.id.item_rating_text)
        TextView mRatingText;
        @BindView(R.id.item_operate)
        TextView mOperate;
        @BindView(R.id.item_title)
        TextView mTitle;
        @BindView(R.id.item_distance)
        TextView mDistance;
        @BindView(R.id.item_order)
        TextView mOrder;
        @BindView(R.id.item_price)
        TextView mPrice;
        @BindView(R.id.item_tag_flow)
        TagFlowLayout mTagFlow;

        public MyPlayHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds a row whose whole view is a single TextView. The cast in the constructor throws
     * ClassCastException for any other view type.
     */
    static class MyPlayTagHolder extends BaseViewHolder {
        TextView mTag;

        public MyPlayTagHolder(View itemView) {
            super(itemView);
            mTag = (TextView) itemView;
        }
    }

    /**
     * item and position come from bind time. A null item or a negative position sends no request.
     */
    private void toggleOrder(MyPlayData item, int position) {
        if (item == null || position < 0) {
            return;
        }

        // stop_order 1 (stopped, the button reads 开始接单) sends startOrder and sets it to 0 on
        // success, while any other value sends stopOrder and sets it to 1.
        boolean handle = item.stop_order == 1;
        if (handle) {
            // 开始接单
            ApiClient.getRxService()
                    .beginAdder(item.id)
                    .compose(RxTransformers.ioToMain())
                    .compose(RxTransformers.handleResult())
                    .subscribeWith(new ApiObserver<List>() {
                        @Override
                        protected void onSuccess(List t) {
                            ToastUtil.success(context, "你已开始接单").show();
                            item.stop_order = 0;
                            // Rebinding only this position redraws its button as 停止接单.
                            notifyItemChanged(position);
                        }

                        @Override
                        protected void onFailure(int errorCode, String errorMessage) {
                            // On failure stop_order is left unchanged, so the button keeps its
                            // label and another tap repeats the same request.
                            ToastUtil.error(context, "操作失败").show();
                        }
                    });
            return;
        }

        ApiClient.getRxService()
                .stopAdder(item.id)
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ApiObserver<List>() {
                    @Override
                    protected void onSuccess(List t) {
                        ToastUtil.success(context, "你已停止接单").show();
                        item.stop_order = 1;
                        // Rebinding only this position redraws its button as 开始接单.
                        notifyItemChanged(position);
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMessage) {
                        ToastUtil.error(context, "操作失败").show();
                    }
                });
    }
}
