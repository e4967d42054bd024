/*
 * Lets the user pick a red packet for an order and returns the choice to the caller as an activity
 * result. startForPlay launches it from an activity with a play id, count and total. startForOrder
 * launches it from a fragment with game and adder ids, count and total. onCreate reads these
 * extras, with any missing one defaulting to 0, and loadData uses playId to choose between two
 * server requests. A tapped packet is accepted only if it is marked useful and the order total
 * reaches its limit price. Its id and amount are then written into the launching Intent, which is
 * returned with RESULT_OK.
 */
package com.drabenia.socialgame.joying.ui.view.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
 * 选择红包
 */

public class HbActivity extends BaseActivity {
  @BindView(R.id.navigation_title)
  TextView navigationTitle;
  @BindView(R.id.recyvlerview)
  RecyclerView recyvlerview;
  @BindView(R.id.fragment_peach_nodata)
  LinearLayout mNodata;
  HbAdapter adapter;
  List<HbBean> beans = new ArrayList<>();
  /**
   * The launching Intent is reused as the result, so the result also carries the original extras
   * alongside hb_id and hb_money.
   */
  Intent intent;
  int playId;// 陪玩id
  int gameId;// 游戏id
  int adderGameId;// 加价游戏id
  int adderServiceId;// 加价服务id
  int adderServicePriceId;// 加价服务单位id
  /**
   * Count passed to the server along with the ids when fetching packets.
   */
  int num;
  /**
   * Compared against each packet's limit_price; 0 when the extra is absent.
   */
  double total;// 订单总价(用来判断红包是否可用)

  /**
   * The result reaches the activity's onActivityResult under requestCode.
   */
  public static void startForPlay(Activity activity, int requestCode, int play_id, int num, double total) {
    Intent intent = new Intent(activity, HbActivity.class);
    intent.putExtra("play_id", play_id);
    intent.putExtra("num", num);
    intent.putExtra("total", total);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * Launched through the fragment, so the result comes back to that fragment's onActivityResult
   * rather than to its activity's own handler.
   */
  public static void startForOrder(Fragment fragment, int requestCode, int game_id, int adder_game_id, int adder_service_id, int adder_service_price_id, int num, double total) {
    Intent intent = new Intent(fragment.getActivity(), HbActivity.class);
    intent.putExtra("game_id", game_id);
    intent.putExtra("adder_game_id", adder_game_id);
    intent.putExtra("adder_service_id", adder_service_id);
    intent.putExtra("adder_service_price_id", adder_service_price_id);
    intent.putExtra("num", num);
    intent.putExtra("total", total);
    fragment.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_hb);
    ButterKnife.bind(this);
    this.intent = getIntent();
    // Each launcher sets only its own keys, so startForOrder leaves playId at 0 and startForPlay
    // leaves all the game and adder ids at 0.
    this.playId = intent.getIntExtra("play_id", 0);
    this.gameId = intent.getIntExtra("game_id", 0);
    this.adderGameId = intent.getIntExtra("adder_game_id", 0);
    this.adderServiceId = intent.getIntExtra("adder_service_id", 0);
    this.adderServicePriceId = intent.getIntExtra("adder_service_price_id", 0);
    this.num = intent.getIntExtra("num", 0);
    this.total = intent.getDoubleExtra("total", 0);

    this.navigationTitle.setText("红包");
    this.adapter = new HbAdapter(this.context, R.layout.item_hb, this.beans);
    this.adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        // position indexes beans, the same list the adapter displays.
        HbBean hbBean = beans.get(position);
        // A packet must pass both checks: the server marks it useful (1), and the total reaches
        // its minimum price; either failure shows the same warning.
        if (hbBean.getIs_useful() == 1) {

          // limit_price arrives as a string and is parsed here; for example, a total of 50.0
          // accepts a limit of "30" but rejects "60".
          if (total >= Double.parseDouble(hbBean.getLimit_price())) {
            intent.putExtra("hb_id", hbBean.getId());
            intent.putExtra("hb_money", hbBean.getPrice());
            // setResult must come before finish, or the caller does not receive the chosen packet.
            setResult(RESULT_OK, intent);
            finish();
          } else {
            ToastUtil.warning(context, "该红包不可用").show();
          }

        } else {
          ToastUtil.warning(context, "该红包不可用").show();
        }

      }
    });
    this.recyvlerview.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));//创建LinearLayout管理器
    this.recyvlerview.setAdapter(this.adapter);
    loadData(this.playId, gameId, adderGameId, adderServiceId, adderServicePriceId, this.num);
  }

  @OnClick(R.id.navigation_back)
  void click(View view) {
    finish();
  }

  private void loadData(int playId, int gameId, int adderGameId, int adderServiceId, int adderServicePriceId, int num) {
    // A nonzero playId selects getOrderPacket(playId, num); otherwise getRedPackets is sent the
    // game and adder ids. For example, a startForOrder launch leaves playId at 0, so the second
    // request is used.
    showLoading();
    (playId != 0
        ? ApiClient.getService().getOrderPacket(playId, num)
        : ApiClient.getService().getRedPackets(gameId, adderGameId, adderServiceId, adderServicePriceId, num))
        .enqueue(new ApiCallback<ApiResponse<List<HbBean>>>() {
      @Override
      public void onSuccess(ApiResponse<List<HbBean>> model) {
        Log.e("AA", "onSuccess: " + model.toString());
        hideLoading();
        // Appends to the list, which is correct because loadData runs only once, from onCreate.
        beans.addAll(model.getT());
        adapter.notifyDataSetChanged();
        // The no-data layout is shown only when the response left beans empty.
        mNodata.setVisibility(beans.size() == 0 ? View.VISIBLE : View.GONE);
      }

      @Override
      public void showError(String errorMsg) {
        ToastUtil.error(context, errorMsg).show();
        // On failure the list stays empty and the user can only go back.
        hideLoading();
      }
    });
  }
}
