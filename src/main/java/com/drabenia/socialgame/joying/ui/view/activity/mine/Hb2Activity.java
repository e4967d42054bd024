/*
 * Shows the user's red packets as a read-only list. onCreate binds the views, builds an HbAdapter
 * over the shared beans list, attaches it to a vertical RecyclerView, and then calls loadData
 * once. loadData shows a loader and requests the red packet list. On success it appends the
 * results to beans, refreshes the adapter and shows the no-data layout when the list is empty. On
 * error it shows the message in a toast; the back button finishes the activity.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.HbAdapter;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.bean.HbBean;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券(如:我的红包)
 */

public class Hb2Activity extends BaseActivity {
  @BindView(R.id.navigation_title)
  TextView navigationTitle;
  @BindView(R.id.recyvlerview)
  RecyclerView recyvlerview;
  @BindView(R.id.fragment_peach_nodata)
  LinearLayout mNodata;
  HbAdapter adapter;
  /**
   * The adapter is built over this same list, so adding to it and then notifying the adapter
   * updates what is shown.
   */
  List<HbBean> beans = new ArrayList<>();
  Intent intent;

  /**
   * Launches the screen with no extras, since this list needs no order data.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, Hb2Activity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_hb);
    ButterKnife.bind(this);
    this.intent = getIntent();
    this.navigationTitle.setText("我的红包");
    this.adapter = new HbAdapter(this.context, R.layout.item_hb, this.beans);
    this.adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {

      }
    });
    this.recyvlerview.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));//创建LinearLayout管理器
    this.recyvlerview.setAdapter(this.adapter);
    // Called after the adapter is attached, so the results can be shown as soon as they arrive.
    loadData();
  }

  @OnClick(R.id.navigation_back)
  void click(View view) {
    finish();
  }

  private void loadData() {
    showLoading();
    ApiClient.getService().getRedPacketList().enqueue(new ApiCallback<ApiResponse<List<HbBean>>>() {
      @Override
      public void onSuccess(ApiResponse<List<HbBean>> model) {
        Log.e("AA", "onSuccess: " + model.toString());
        hideLoading();
        // addAll appends rather than replaces; this is correct only because loadData runs once,
        // from onCreate, while the list is still empty.
        beans.addAll(model.getT());
        adapter.notifyDataSetChanged();
        // For example, an empty response leaves beans at size 0, so the no-data layout becomes
        // VISIBLE; one or more items hide it.
        mNodata.setVisibility(beans.size() == 0 ? View.VISIBLE : View.GONE);
      }

      @Override
      public void showError(String errorMsg) {
        // On error beans is left untouched, so the no-data layout keeps its visibility from the
        // layout file.
        ToastUtil.error(context, errorMsg).show();
        hideLoading();
      }
    });
  }
}
