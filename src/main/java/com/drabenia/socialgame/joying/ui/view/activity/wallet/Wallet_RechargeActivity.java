/*
 * Recharge screen that shows the wallet balance, takes an integer amount and a payment choice,
 * creates a recharge order on the server and passes the order to PayManager. The balance and
 * agreement data in rechargeMine are loaded in onCreate, again on onNewIntent, and on every
 * PaySuccessEvent delivered through EventBus. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy. The payment list has a single Alipay entry, so the only index a click
 * can select is 0, which becomes pay type 1 and the string "alipay_app".
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.changjing.cn.yoha.wxapi.WXPayEntryActivity;
import com.lhalcyon.adapter.base.BaseViewHolder;
import com.lhalcyon.adapter.helper.ItemClickListener;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.PayChoiceAdapter2;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.bean.OrderPayData;
import com.drabenia.socialgame.joying.bean.RechargeMine;
import com.drabenia.socialgame.joying.util.PayManager;
import com.drabenia.socialgame.joying.ui.event.PaySuccessEvent;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.PayTypeData;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Wallet_RechargeActivity extends BaseActivity {

  /**
   * Writes coinnumber into the static WXPayEntryActivity.payFrom before launching. The context
   * must be an Activity because of the cast.
   */
  public static void startForResult(Context context, int code, int coinnumber) {
    WXPayEntryActivity.payFrom = coinnumber;
    Intent intent = new Intent(context, Wallet_RechargeActivity.class);
    ((Activity) context).startActivityForResult(intent, code);
  }

  public static void start(Context context) {
    Intent intent = new Intent(context, Wallet_RechargeActivity.class);
    context.startActivity(intent);
  }

  /**
   * Adapter created in onCreate; the item click listener reads its getSelectedPositions to update
   * selectedPayIndex.
   */
  PayChoiceAdapter2 payChoiceAdapter;
  @BindView(R.id.navigation_title)
  TextView navigation_title;
  @BindView(R.id.recyvlerview)
  RecyclerView recyvlerview;
  @BindView(R.id.yuwTv)
  TextView yuwTv;
  @BindView(R.id.moneyTv)
  EditText moneyTv;

  /**
   * -1 means no payment method has been chosen, and the recharge button rejects that state.
   */
  int selectedPayIndex = -1;

  List<PayTypeData> payTypeList = new ArrayList<>();

  private RechargeMine rechargeMine;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wallet_recharge);
    // The guard prevents a second registration, which EventBus rejects with an exception.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    ButterKnife.bind(this);
    navigation_title.setText("余额充值");
    recyvlerview.setLayoutManager(new LinearLayoutManager(context));
    payTypeList.add(new PayTypeData(R.drawable.alipay_pay, "支付宝", false));
    com.lhalcyon.adapter.helper.ChoiceHelper.Config adapterHelper = new com.lhalcyon.adapter.helper.ChoiceHelper.Builder()
        .checkableId(R.id.checkbox).choiceMode(1).layoutId(R.layout.item_order_pay_single2)
        .build();
    payChoiceAdapter = new PayChoiceAdapter2(adapterHelper, payTypeList);
    payChoiceAdapter.setOnItemClickListener(recyvlerview, new ItemClickListener() {
      @Override
      public void onItemClick(BaseViewHolder holder, int position) {
        Log.e("aaaaa", "setOnItemClickListener: " + selectedPayIndex);
        // Takes the first position marked true in the adapter's selection. If none is true,
        // selectedPayIndex keeps its previous value.
        SparseBooleanArray sp = payChoiceAdapter.getSelectedPositions();
        for (int i = 0; i < sp.size(); i++) {
          int index = sp.keyAt(i);
          if (sp.get(index)) {
            Log.e("aaaaa", "key: " + index);
            selectedPayIndex = index;
            break;
          }
        }
      }
    });
    recyvlerview.setAdapter(payChoiceAdapter);
    loadRechargeInfo();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    loadRechargeInfo();
  }

  @Subscribe
  public void recivedRechargeMsg(PaySuccessEvent event) {
    loadRechargeInfo();
  }

  @OnClick({R.id.rechargeProtocleTv, R.id.navigation_back, R.id.rechargeBtn})
  void back(View v) {
    switch (v.getId()) {
      case R.id.navigation_back:
        finish();
        break;
      case R.id.rechargeBtn:

        String money = moneyTv.getText().toString();
        if ("".equals(money)) {
          ToastUtil.error(context, "请输入充值金额").show();
          break;
        }

        if (selectedPayIndex == -1) {
          ToastUtil.error(context, "请选择支付方式").show();
          break;
        }

        // parseInt rejects decimals and non-digits, so "12.5" shows the error toast. Leading zeros
        // are dropped: "007" is sent as "7".
        int amount;
        try {
          amount = Integer.parseInt(money);
        } catch (NumberFormatException e) {
          ToastUtil.error(context, "请输入正确的充值金额").show();
          break;
        }
        // The list index is shifted by one into a pay type, so index 0 becomes 1.
        createPayOrder("" + amount, selectedPayIndex + 1);
        break;

      case R.id.rechargeProtocleTv:
        // rechargeMine stays null until loadRechargeInfo succeeds, and taps made before then do
        // nothing.
        if (rechargeMine != null) {
          Intent intent = new Intent(context, Wallet_RechargeH5Activity.class);
          intent.putExtra("url", rechargeMine.getUrl());
          startActivity(intent);
        }
        break;

    }
  }

  /**
   * 查询充值协议等信息
   */
  private void loadRechargeInfo() {
    ApiClient.getService().getRechargeRecords().enqueue(new ApiCallback<ApiResponse<RechargeMine>>() {
      @Override
      public void onSuccess(ApiResponse<RechargeMine> response) {
        rechargeMine = response.getT();
        if (rechargeMine != null) {

          String moneyText = "余额  " + rechargeMine.getMoney();

          Spannable spannableString = new SpannableString(moneyText);

          RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);

          // Index 4 skips the two label characters and the two spaces. For a balance of 100 the
          // text is "余额  100", and characters 4 to 6 are enlarged 1.5 times and coloured.
          spannableString.setSpan(sizeSpan, 4, moneyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

          spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff045d")), 4, moneyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

          yuwTv.setText(spannableString);
        }
      }

      @Override
      public void showError(String error) {
        ToastUtil.error(context, error).show();
      }
    });
  }

  /**
   * 创建支付订单
   */
  private void createPayOrder(String money, int payType) {

    // Pay type 1 maps to "alipay_app"; any other value maps to "weixin_app".
    String paytypeStr = "alipay_app";

    if (payType == 1) {
      paytypeStr = "alipay_app";
    } else {
      paytypeStr = "weixin_app";
    }

    ApiClient.getService().rechargeMoney(money, paytypeStr).enqueue(new ApiCallback<ApiResponse<OrderPayData>>() {
      @Override
      public void onSuccess(ApiResponse<OrderPayData> response) {
        OrderPayData data = response.getT();
        if (data == null) {
          ToastUtil.error(context, "订单创建失败").show();
          return;
        }
        // Rewrites the server's pay type string as a code before handing the order to PayManager:
        // "weixin_app" becomes "1", and every other value, including null, becomes "2".
        data.setPay_type("weixin_app".equals(data.getPay_type()) ? "1" : "2");
        new PayManager().pay(Wallet_RechargeActivity.this, data);
      }

      @Override
      public void showError(String error) {
        ToastUtil.error(context, error).show();
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the registration in onCreate so that events stop reaching a destroyed activity.
    EventBus.getDefault().unregister(this);
  }
}
