/*
 * Cancels one order, identified by the "orderId" extra, for reasons the user picks. Reasons are
 * fetched from the server into the list that backs the adapter, and the first one is marked
 * checked. On submit, the adapter's selected positions become a comma-separated string and are
 * sent with the typed complaint text. On success the activity returns RESULT_OK with its launching
 * intent, posts a NewMessageEvent(307) on the default EventBus and closes. Failures from either
 * request are shown as error toasts.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lhalcyon.adapter.base.BaseViewHolder;
import com.lhalcyon.adapter.helper.ItemClickListener;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.ui.event.NewMessageEvent;
import com.drabenia.socialgame.joying.ui.view.activity.order.adapter.SingleChoiceAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.CancleReasonData;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 取消订单界面
 */
public class OrderCancleActivity extends BaseActivity {

    @BindView(R.id.navigation_title)
    TextView navigationTitle;
    @BindView(R.id.reasonList)
    RecyclerView reasonList;
    @BindView(R.id.complain_suggestion)
    EditText complainSuggestion;

    /**
     * The intent that started this screen is handed back unchanged as result data, so the caller
     * gets its own extras, including orderId.
     */
    private Intent resultIntent;

    private SingleChoiceAdapter adapter;

    private List<CancleReasonData> reasons = new ArrayList<>();

    private int orderId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancleorder);

        ButterKnife.bind(this);
        resultIntent = getIntent();
        // A missing extra gives 0, which is sent to the server as is.
        orderId = resultIntent.getIntExtra("orderId", 0);
        navigationTitle.setText("取消订单");
        reasonList.setLayoutManager(new LinearLayoutManager(context));

        com.lhalcyon.adapter.helper.ChoiceHelper.Config h = new com.lhalcyon.adapter.helper.ChoiceHelper.Builder()
                .checkableId(R.id.checkbox)
                .choiceMode(2)
                .emptyView(new View(context))
                .layoutId(R.layout.item_order_reason_single)
                .build();
        // The adapter keeps a reference to reasons, so items added to that list later appear after
        // notifyDataSetChanged.
        adapter = new SingleChoiceAdapter(h, reasons);
        // The click listener is empty; checking and unchecking is left to the adapter's choice
        // handling.
        adapter.setOnItemClickListener(reasonList, new ItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder holder, int adapterPosition) {

            }
        });
        reasonList.setAdapter(adapter);

        loadReasons();

    }

    @OnClick({R.id.navigation_back, R.id.submitBtn})
    void click(View view) {
        switch (view.getId()) {
            case R.id.navigation_back:
                finish();
                break;
            case R.id.submitBtn:

                // Keys are adapter positions and values say whether each is selected; entries with
                // false can remain after unchecking.
                SparseBooleanArray selectArray = adapter.getSelectedPositions();

                StringBuffer reasonIds = new StringBuffer("");

                // An empty array means nothing was ever selected; an array holding only false
                // entries is caught by the check below.
                if (selectArray.size() == 0) {
                    ToastUtil.error(context, "请选择取消原因").show();
                    break;
                }

                String complainText = complainSuggestion.getText().toString();
                Log.e("TAG", "当前选中:" + selectArray.toString());
                //遍历集合,取出Key-Value值
                for (int i = 0; i < selectArray.size(); i++) {
                    int key = selectArray.keyAt(i);
                    if (selectArray.get(key)) {
                        reasonIds.append(key + ",");
                    }
                }
                if (reasonIds.length() == 0) {

                    ToastUtil.error(context, "请选择取消原因").show();
                    break;
                }

                // Removes the trailing comma, turning "0,3," into "0,3"; the length check above
                // ensures there is at least one character.
                reasonIds.deleteCharAt(reasonIds.length() - 1);

                Log.e("AA", "onItemClick: " + reasonIds);


                cancelOrder(orderId, reasonIds.toString(), complainText);

                break;
        }
    }

    private void loadReasons() {
        ApiClient.getService()
                .getCancelReasons()
                .enqueue(new ApiCallback<ApiResponse<List<CancleReasonData>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<CancleReasonData>> response) {
                        //显示取消原因
                        Log.e("AA", "onSuccess: " + response.toString());
                        reasonList.setVisibility(View.VISIBLE);
                        // Items are appended to the list shared with the adapter; the notify call
                        // below is what makes them show.
                        reasons.addAll(response.getT());
                        if (!reasons.isEmpty()) {
                            // Sets the checked flag on the data object only; it does not change
                            // getSelectedPositions directly.
                            reasons.get(0).setChecked(true);   //默认选择第一个
                        }
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void showError(String errorMsg) {
                        ToastUtil.error(context, errorMsg).show();
                    }
                });

    }

    private void cancelOrder(int orderid, String reasonIds, String complainText) {
        ApiClient.getService()
                .cancelOrderWithReason(orderid, reasonIds, complainText)
                .enqueue(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        Log.e("AA", "onSuccess: " + response.toString());
                        ToastUtil.success(context, response.getInfo()).show();
                        // The result is set before finish so the caller receives RESULT_OK.
                        setResult(RESULT_OK, resultIntent);
                        // Posted on the default bus, so any subscriber to NewMessageEvent is told
                        // about the cancellation.
                        EventBus.getDefault().post(new NewMessageEvent(307));
                        finish();
                    }

                    @Override
                    public void showError(String errorMsg) {
                        ToastUtil.error(context, errorMsg).show();
                    }
                });
    }

}
