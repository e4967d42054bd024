/*
 * Diamond recharge screen. It loads the wallet balance and the recharge packages from the server,
 * shows the packages in a grid and the payment choices in a list. The recharge button either
 * exchanges balance for diamonds or creates a server order paid through PayManager. Both loads run
 * on create, on a new intent and on every PaySuccessEvent from EventBus. walletUser, diBean,
 * rechargeItems, payTypes and selectedPayType are shared between the network callbacks and the
 * button handler, and the button refuses to act until both loads have succeeded.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.changjing.cn.yoha.wxapi.WXPayEntryActivity;
import com.lhalcyon.adapter.base.BaseViewHolder;
import com.lhalcyon.adapter.helper.ItemClickListener;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.PayChoiceAdapter2;
import com.drabenia.socialgame.joying.adapter.RechargeAdapter;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.bean.DiBean;
import com.drabenia.socialgame.joying.bean.OrderPayData;
import com.drabenia.socialgame.joying.bean.WalletUserBean;
import com.drabenia.socialgame.joying.util.PayManager;
import com.drabenia.socialgame.joying.ui.event.PaySuccessEvent;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.PayTypeData;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Wallet_DiRechargeActivity extends BaseActivity {
    @BindView(R.id.navigation_title)
    TextView navigation_title;
    @BindView(R.id.recyvlerview)
    RecyclerView recyvlerview;
    @BindView(R.id.rechargeBtn)
    Button rechargeBtn;
    @BindView(R.id.countTv)
    TextView countTv;
    @BindView(R.id.gridview)
    GridView gridview;
    private DiBean diBean;
    private RechargeAdapter rechargeAdapter;
    /**
     * Backing list for rechargeAdapter, cleared and refilled in place so the adapter keeps the
     * same reference; grid positions index straight into it.
     */
    private List<DiBean.RecharData> rechargeItems = new ArrayList<>();
    PayChoiceAdapter2 payAdapter;
    /**
     * Stays -1 until a pay row is checked. The recharge handler sends 0, the first payTypes row,
     * to the balance exchange and any other value to an order.
     */
    int selectedPayType = -1;
    /**
     * Index 0 starts as a loading placeholder that loadWalletUser replaces with the balance or a
     * failure label; index 1 is Alipay.
     */
    List<PayTypeData> payTypes = new ArrayList<>();

    /**
     * Stores type in WXPayEntryActivity.payFrom before launching. context must be an Activity, or
     * the cast throws ClassCastException.
     */
    public static void startForResult(Context context, int requestCode, int type) {
        WXPayEntryActivity.payFrom = type;
        Intent intent = new Intent(context, Wallet_DiRechargeActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, Wallet_DiRechargeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadWalletUser();
        loadRechargeData();
    }

    @Subscribe
    public void recivedRechargeMsg(PaySuccessEvent event) {
        loadWalletUser();
        loadRechargeData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_recharge_di);
        // Guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {//未注册的注册
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
        navigation_title.setText("钻石充值");
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes rechargeItems directly, so the grid must stay backed
                // by that same list.
                DiBean.RecharData item = rechargeItems.get(position);
                rechargeBtn.setText("支付" + item.getMoney() + "元");
                if (walletUser != null) {
                    final double dou = 0.1d;
                    final double charge = item.getMoney();
                    // getMoney is turned into text and reparsed, so a non-numeric value throws
                    // NumberFormatException here.
                    final double balance = Double.parseDouble(walletUser.getMoney() + "");
                    // setHideUnmatched receives true when the balance is at least 0.1 times the
                    // price. For a 50 package, a balance of 5 gives 5 >= 5.0, which is true, while
                    // 4.9 gives false. This step is skipped until walletUser has loaded.
                    payAdapter.setHideUnmatched(balance >= charge * dou);
                    payAdapter.notifyDataSetChanged();
                }
            }
        });
        rechargeAdapter = new RechargeAdapter(context, R.layout.item_di_recharge, rechargeItems);
        gridview.setAdapter(rechargeAdapter);
        recyvlerview.setLayoutManager(new LinearLayoutManager(context));
        payTypes.add(new PayTypeData(R.mipmap.ic_launcher, "余额加载中", false));
        payTypes.add(new PayTypeData(R.drawable.alipay_pay, "支付宝", false));
        com.lhalcyon.adapter.helper.ChoiceHelper.Config config = new com.lhalcyon.adapter.helper.ChoiceHelper.Builder()
                .checkableId(R.id.checkbox)
                .choiceMode(1)
                .layoutId(R.layout.item_order_pay_single2)
                .build();
        payAdapter = new PayChoiceAdapter2(config, payTypes);
        // The callback ignores holder and position. It scans the adapter's SparseBooleanArray for
        // the first key set to true and stores that key in selectedPayType; if no key is true, the
        // previous value is kept.
        payAdapter.setOnItemClickListener(recyvlerview, new ItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder holder, int position) {//item点击
                Log.e("aaaaa", "setOnItemClickListener: " + selectedPayType);
                SparseBooleanArray s = payAdapter.getSelectedPositions();
                for (int i = 0; i < s.size(); i++) {
                    int key = s.keyAt(i);
                    if (s.get(key)) {
                        Log.e("aaaaa", "key: " + key);
                        selectedPayType = key;
                        break;
                    }
                }
            }
        });
        recyvlerview.setAdapter(payAdapter);
        // Both loads are asynchronous and independent, so the button checks diBean and walletUser
        // because either may still be null.
        loadWalletUser();
        loadRechargeData();
    }

    @OnClick({R.id.navigation_back, R.id.rechargeBtn, R.id.rechargeProtocleTv})
    void back(View view) {
        switch (view.getId()) {
            case R.id.navigation_back:
                finish();
                break;
            case R.id.rechargeProtocleTv:
                // Clicks on the protocol link are accepted but do nothing.
                break;
            case R.id.rechargeBtn:
                if (diBean != null && walletUser != null) {
                    // -1 means no package is checked, for example before any grid item has been
                    // tapped.
                    int selectedID = gridview.getCheckedItemPosition();
                    if (selectedID == -1) {
                        ToastUtil.error(context, "请选择充值金额").show();
                        return;
                    }
                    if (selectedPayType == -1) {
                        ToastUtil.error(context, "请选择支付方式").show();
                        return;
                    }
                    DiBean.RecharData rdata = rechargeItems.get(selectedID);
                    // Key 0, the balance row, exchanges wallet money for diamonds directly. Any
                    // other key creates an order with paytype 3, which requestPayOrder maps to
                    // "alipay_app".
                    if (selectedPayType + 1 == 1) {
                        showOtherClientDialog(rdata.getMoney() + "");
                    } else {
                        requestPayOrder(rdata.getMoney() + "", 3);
                    }
                } else {
                    ToastUtil.error(context, "数据获取失败,请重新进入").show();
                }
                break;
        }
    }

    /**
     * Asks the server to exchange the given amount of wallet money for diamonds. On success both
     * loads are repeated so the balance row and the diamond count reflect the deduction.
     */
    private void showOtherClientDialog(final String money) {
        ApiClient.getService().exchangeCurrency("money", "diamonds", money, "money_to_diamonds")
                .enqueue(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResult) {
                        loadWalletUser();
                        loadRechargeData();
                        ToastUtil.success(context, apiResult.getInfo()).show();
                    }

                    @Override
                    public void showError(String msg) {
                        ToastUtil.error(context, msg).show();
                    }
                });
    }

    private WalletUserBean walletUser;

    /**
     * Only a non-null body updates the screen. Row 0 is replaced and the adapter notified, while
     * the rest of payTypes is left as it is.
     */
    private void loadWalletUser() {
        ApiClient.getService().getWalletUser()
                .enqueue(new ApiCallback<ApiResponse<WalletUserBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<WalletUserBean> apiResult) {
                        walletUser = apiResult.getT();
                        if (walletUser != null) {
                            payTypes.set(0, new PayTypeData(R.mipmap.ic_launcher, "账户余额(余额:" + walletUser.getMoney() + ")", false));
                            payAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void showError(String msg) {
                        ToastUtil.error(context, msg).show();
                        // walletUser is left unchanged here, so an earlier successful load still
                        // satisfies the recharge button's null check.
                        payTypes.set(0, new PayTypeData(R.mipmap.ic_launcher, "余额加载失败", false));
                        payAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void loadRechargeData() {
        ApiClient.getService().getDiamondData()
                .enqueue(new ApiCallback<ApiResponse<DiBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<DiBean> apiResult) {
                        diBean = apiResult.getT();
                        if (diBean != null) {
                            // The list is cleared only when a body arrives, so an error response
                            // leaves the previous packages on screen.
                            rechargeItems.clear();
                            countTv.setText("" + diBean.getDiamonds());
                            List<DiBean.RecharData> rdata = diBean.getRecharge_data();
                            if (rdata != null && !rdata.isEmpty()) {
                                rechargeItems.addAll(rdata);
                            }
                            rechargeAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void showError(String msg) {
                        ToastUtil.error(context, msg).show();
                    }
                });
    }

    private void requestPayOrder(String money, int paytype) {
        // Only 2 maps to "weixin_app"; every other value, including the 3 passed from the button,
        // becomes "alipay_app".
        String type = paytype == 2 ? "weixin_app" : "alipay_app";
        ApiClient.getService().rechargeDiamond(money, type)
                .enqueue(new ApiCallback<ApiResponse<OrderPayData>>() {
                    @Override
                    public void onSuccess(ApiResponse<OrderPayData> apiResult) {
                        OrderPayData payData = apiResult.getT();
                        if (payData == null) {
                            ToastUtil.error(context, "订单创建失败").show();
                            return;
                        }
                        // The server's pay_type string is rewritten to "1" for weixin_app and "2"
                        // for anything else before PayManager reads it.
                        payData.setPay_type("weixin_app".equals(payData.getPay_type()) ? "1" : "2");
                        PayManager manager = new PayManager();
                        manager.pay(Wallet_DiRechargeActivity.this, payData);
                    }

                    @Override
                    public void showError(String msg) {
                        ToastUtil.error(context, msg).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the event subscription ends with the
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
