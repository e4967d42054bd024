/*
 * Lets a user raise an appeal. initData reads the appeal type from the intent: for type 1 it reads
 * the order id, and for type 2 the target uid plus a chatroom id kept in orderId. Any missing
 * extra shows an error toast and finishes. initListeners passes those values to the presenter to
 * load appeal reasons, which come back through showAppeals as a single-choice tag row.
 * onViewClicked sends the chosen reason id and the trimmed note text to the presenter, so it
 * relies on the fields set earlier.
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
import com.drabenia.socialgame.joying.contract.AppealContract;
import com.drabenia.socialgame.joying.order.presenter.AppealPresenter;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.AppealData;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 发起申诉
 */
public class AppealActivity extends RxActivity<AppealPresenter> implements AppealContract.View2 {

    @BindView(R.id.activity_appeal_tag)
    TagFlowLayout mTagView;
    @BindView(R.id.activity_appeal_edit)
    EditText mEdit;

    /**
     * Holds the order id for type 1 and the chatroom id for type 2; it is -1 when that extra was
     * missing.
     */
    private int orderId;

    private List<AppealData> appealTags;

    /**
     * 申诉类型：1 读取 order_id，2 读取 to_uid 与 chatroom_id
     */
    private int appealType;
    /**
     * Set only for type 2; for type 1 it stays 0 but is still passed to submitAppeal.
     */
    private int toUid;

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_appeal;
    }

    @Override
    protected void initData() {

        // -1 is the default that marks a missing extra.
        appealType = getIntent().getIntExtra("type", -1);
        if (appealType == -1) {
            ToastUtil.makeText(context, "参数错误").show();
            finish();
        }
        if (appealType == 1) {
            orderId = getIntent().getIntExtra("order_id", -1);
            if (orderId == -1) {
                ToastUtil.makeText(context, "参数错误").show();
                finish();
            }
        }
        if (appealType == 2) {
            toUid = getIntent().getIntExtra("to_uid", -1);
            if (toUid == -1) {
                ToastUtil.makeText(context, "参数错误").show();
                finish();
            } else {
                // The chatroom id reuses orderId, so the load and submit calls receive it in the
                // same argument slot as an order id.
                orderId = getIntent().getIntExtra("chatroom_id", -1);
                if (orderId == -1) {
                    ToastUtil.makeText(context, "参数错误").show();
                    finish();
                }
            }
        }
        // Limits the choice to one tag, so the loop in onViewClicked sees at most one position.
        mTagView.setMaxSelectCount(1);
    }

    @Override
    protected void initListeners() {
        presenter.loadAppeals(appealType, orderId);
    }

    @OnClick(R.id.activity_appeal_commit)
    public void onViewClicked() {

        // A tag is required only when reasons were loaded; with none loaded, appealTags stays null
        // and the selection is empty, so this check passes.
        if (appealTags != null && mTagView.getSelectedList().size() == 0) {
            ToastUtil.makeText(context, "请选择标签").show();
            return;
        }
        // Stays -1 when no tag is selected.
        int reasonId = -1;
        // Positions index appealTags directly; with at most one selection, this keeps that tag's
        // id.
        for (Integer position : mTagView.getSelectedList()) {
            reasonId = appealTags.get(position).getId();
        }
        // The two empty strings fill fixed argument slots of submitAppeal.
        presenter.submitAppeal(this.appealType, this.orderId, reasonId, mEdit.getText().toString().trim(), "", "",
                this.toUid);

    }

    @Override
    public void showAppeals(List<AppealData> apply_content) {

        // A null or empty result leaves appealTags null and shows no tags.
        if (apply_content == null || apply_content.size() == 0) {
            return;
        }
        this.appealTags = apply_content;

        // Sizes are converted from dp once and captured by every tag view.
        final int paddingH = DensityUtils.dp2px(context, 24);
        final int paddingV = DensityUtils.dp2px(context, 10);
        final int marginRight = DensityUtils.dp2px(context, 8);
        final int marginVertical = DensityUtils.dp2px(context, 7);

        TagAdapter<AppealData> adapter = new TagAdapter<AppealData>(apply_content) {

            @Override
            public View getView(FlowLayout parent, int position, AppealData data) {
                TextView textView = new TextView(context);
                final ColorStateList textColor = getResources().getColorStateList(R.color.selector_evaluate_tag);
                textView.setTextColor(textColor);
                textView.setTextSize(16);
                textView.setPadding(paddingH, paddingV, paddingH, paddingV);
                textView.setBackgroundResource(R.drawable.selector_evalute_tag);
                textView.setText(data.getText());
                // Stores the adapter position on the view.
                textView.setTag(position);
                textView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                        .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, marginVertical, marginRight, marginVertical);
                textView.setLayoutParams(layoutParams);
                //去除空值标签
                if (TextUtils.isEmpty(data.getText())) {
                    // Blank reasons are hidden but kept in the adapter, so positions still match
                    // indices in appealTags.
                    textView.setVisibility(View.GONE);
                }
                return textView;
            }
        };

        mTagView.setAdapter(adapter);
    }
}
