/*
 * Lets a user rate an order. initData reads order_id from the intent, shows an error toast and
 * finishes if it is missing, and sets the title. initListeners then asks the presenter for rating
 * tags, which return through showEvaluateTags as selectable tags. onViewClicked requires a
 * non-zero rating and, when tags were loaded, at least one selected tag. It then submits the order
 * id, the chosen tag ids joined by commas, the rating, the trimmed comment and a fixed 1.
 */
package com.drabenia.socialgame.joying.ui.view.activity;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.bean.EvaluateTagData;
import com.drabenia.socialgame.joying.contract.EvaluateTagContract;
import com.drabenia.socialgame.joying.order.presenter.EvaluateTagPresenter;
import com.drabenia.socialgame.joying.widget.ratingbar.ScaleRatingBar;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 评价订单
 */
public class EvaluateOrderActivity extends RxActivity<EvaluateTagPresenter> implements EvaluateTagContract.View2 {

    @BindView(R.id.activity_rating)
    ScaleRatingBar mRatingView;
    @BindView(R.id.activity_tag)
    TagFlowLayout mTagView;
    @BindView(R.id.activity_edit)
    EditText mEditView;

    private int orderId;

    private List<EvaluateTagData> evaluateTags;

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evalute_order;
    }

    @Override
    protected void initData() {
        // -1 marks a missing order_id extra.
        orderId = getIntent().getIntExtra("order_id", -1);
        if (orderId == -1) {
            ToastUtil.makeText(context, "参数错误").show();
            finish();
        }
        setNavTitle("评价订单");
    }

    @Override
    protected void initListeners() {
        presenter.loadEvaluateTags(orderId);
    }

    @Override
    public void showEvaluateTags(List<EvaluateTagData> tagData) {

        // A null or empty list leaves evaluateTags null, so submission skips the tag check and
        // sends an empty id string.
        if (tagData == null || tagData.size() == 0) {
            return;
        }
        this.evaluateTags = tagData;

        // Sizes are converted from dp once and shared by all tag views.
        final int paddingH = DensityUtils.dp2px(context, 24);
        final int paddingV = DensityUtils.dp2px(context, 10);
        final int marginRight = DensityUtils.dp2px(context, 8);
        final int marginVertical = DensityUtils.dp2px(context, 7);

        TagAdapter<EvaluateTagData> adapter = new TagAdapter<EvaluateTagData>(tagData) {

            @Override
            public View getView(FlowLayout parent, int position, EvaluateTagData data) {
                TextView textView = new TextView(context);
                final ColorStateList textColor = getResources().getColorStateList(R.color.selector_evaluate_tag);
                textView.setTextColor(textColor);
                textView.setTextSize(16);
                textView.setPadding(paddingH, paddingV, paddingH, paddingV);
                textView.setBackgroundResource(R.drawable.selector_evalute_tag);
                textView.setText(data.title);
                textView.setTag(position);
                textView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                        .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, marginVertical, marginRight, marginVertical);
                textView.setLayoutParams(layoutParams);
                //去除空值标签
                if (TextUtils.isEmpty(data.title)) {
                    // Blank titles are hidden but kept in the adapter, so positions still index
                    // evaluateTags.
                    textView.setVisibility(View.GONE);
                }
                return textView;
            }
        };

        mTagView.setAdapter(adapter);

    }

    @OnClick(R.id.activity_evalute_commit)
    public void onViewClicked() {
        float rating = mRatingView.getRating();
        // A rating of 0 means the user has not rated yet.
        if (rating == 0) {
            ToastUtil.makeText(context, "请打分").show();
            return;
        }

        if (evaluateTags != null && mTagView.getSelectedList().size() == 0) {
            ToastUtil.makeText(context, "请选择标签").show();
            return;
        }
        // Each id is followed by a comma, so ids 3 and 7 yield "3,7," with a trailing comma.
        StringBuilder result = new StringBuilder();
        for (Integer position : mTagView.getSelectedList()) {
            result.append(evaluateTags.get(position).id).append(",");
        }
        // The cast drops any fraction, so a rating of 4.5 is sent as 4.
        presenter.submitEvaluate(orderId, result.toString(), (int) mRatingView.getRating(), mEditView.getText()
                .toString().trim(), 1);
    }
}
