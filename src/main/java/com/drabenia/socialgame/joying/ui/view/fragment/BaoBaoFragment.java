/*
 * Shows one player's detail page for the user id passed in the arguments. Once the lazy view is
 * created, it inflates the layout, binds the views with ButterKnife and requests the detail from
 * the API. A successful response fills the title, description, rating, a size-styled price string,
 * a horizontal strip of images and a flow of tag chips. A failed response hides the whole content
 * layout. All view filling happens in showDetail, which assumes the views are already bound.
 */
package com.drabenia.socialgame.joying.ui.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shizhefei.fragment.LazyFragment;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.PlayerDetailImageAdapter;
import com.drabenia.socialgame.joying.bean.PlayerDetailData;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socigalgame.joying.basic.util.DrawableUtils;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;
import com.drabenia.socialgame.joying.widget.ratingbar.ScaleRatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BaoBaoFragment extends LazyFragment {

    /**
     * Read from the "uid" argument; getInt yields 0 when the key is absent.
     */
    int userId;
    Context context;

    @BindView(R.id.layout_play_boss_play_type)
    TextView mOrderPlayType;
    @BindView(R.id.layout_play_boss_play_rating)
    ScaleRatingBar mOrderPlayRating;
    @BindView(R.id.layout_play_boss_play_rating_text)
    TextView mOrderPlayRatingText;
    @BindView(R.id.layout_play_boss_play_type_container)
    RelativeLayout mOrderPlayTypeContainer;
    @BindView(R.id.layout_play_boss_play_price)
    TextView mOrderPlayPrice;
    @BindView(R.id.layout_play_boss_play_tag_container)
    TagFlowLayout mOrderPlayTagContainer;
    @BindView(R.id.layout_play_boss_play_images)
    RecyclerView mOrderPlayImages;
    @BindView(R.id.layout_play_boss_play_desc)
    TextView mOrderPlayDesc;
    @BindView(R.id.content_layout)
    LinearLayout content_layout;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        context = getContext();
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle.
        userId = getArguments().getInt("uid");

        View view = getLayoutInflater().inflate(R.layout.fragment_baobao, null, false);
        setContentView(view);
        // Binding must come before loadDetail, because both callbacks touch the bound fields.
        ButterKnife.bind(this,view);
        loadDetail();
    }

    /**
     * Fetches the detail asynchronously; the callback shows the data on success and hides
     * content_layout on error.
     */
    private void loadDetail(){
        ApiClient.getService()
                .getPlayerDetailCall(userId)
                .enqueue(new ApiCallback<ApiResponse<PlayerDetailData>>() {
                    @Override
                    public void onSuccess(ApiResponse<PlayerDetailData> res) {
                        PlayerDetailData data = res.getT();
                        showDetail(data);
                    }

                    @Override
                    public void showError(String err_) {
                        content_layout.setVisibility(View.GONE);
                    }
                });
    }

    public void showDetail(PlayerDetailData data){
        // Made visible again here because an earlier failed load may have hidden it.
        content_layout.setVisibility(View.VISIBLE);
        mOrderPlayType.setText(data.service_title);
        mOrderPlayDesc.setText(data.content);
        mOrderPlayRatingText.setText(String.format("%s", data.star));
        mOrderPlayRating.setRating(data.star);

        // Worked example with price 50 and units hour: "¥ 50元/hour". Index 0 (¥) gets 10, indices
        // 1..3 (" 50") get 18, the 元 at index 4 gets no span and keeps the view's own size, and
        // index 5 to the end ("/hour") gets 12; the true flag makes these sizes dip rather than
        // pixels.
        String orderPlayPrice = "¥ " + data.price + "元/" + data.units;
        SpannableString ss = new SpannableString(orderPlayPrice);
        ss.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(18, true), 1, orderPlayPrice.indexOf("元"), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(12, true), orderPlayPrice.indexOf("元") + 1, orderPlayPrice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mOrderPlayPrice.setText(ss);

        PlayerDetailImageAdapter adapter = new PlayerDetailImageAdapter(context, R.layout.item_player_detail_image);
        adapter.setFragment(this);

        mOrderPlayImages.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mOrderPlayImages.setAdapter(adapter);
        // Nested scrolling is turned off so the horizontal strip does not take part in the
        // parent's nested scroll.
        mOrderPlayImages.setNestedScrollingEnabled(false);

        // The adapter gets its items only after it is attached, and notifyDataSetChanged then
        // redraws the strip.
        adapter.setItems(data.cover);
        adapter.notifyDataSetChanged();

        // Sizes are converted from dp to pixels once here and captured by the tag adapter below
        // for every chip.
        final int strokeWidth = DensityUtils.dp2px(context, 1.0F);
        final int radius = DensityUtils.dp2px(context, 2.0F);
        final int padding = DensityUtils.dp2px(context, 2.0F);
        final int textColor = Color.parseColor("#747474");
        final int margin = DensityUtils.dp2px(context, 3.0F);

        mOrderPlayTagContainer.setAdapter(new TagAdapter<String>(data.tags) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView tagTv = new TextView(context);
                tagTv.setTextColor(textColor);
                tagTv.setTextSize(8);
                // Horizontal padding is twice the 2dp value, so 4dp on each side, with no vertical
                // padding.
                tagTv.setPadding(2 * padding, 0, padding * 2, 0);
                tagTv.setBackground(DrawableUtils.createRoundDrawable((float) radius, strokeWidth, Color.WHITE, textColor));
                tagTv.setText(tag);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 3dp on the left, right and bottom; the top margin stays 0.
                layoutParams.setMargins(margin, 0, margin, margin);
                tagTv.setLayoutParams(layoutParams);
                // Empty or null tags still produce a view, but it is GONE, so it takes no space in
                // the flow.
                if (TextUtils.isEmpty(tag))
                    tagTv.setVisibility(View.GONE);
                return tagTv;
            }
        });
    }
}
