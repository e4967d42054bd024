/*
 * Shows the user's wallet as a vertical list of three entries built from one wallet-user request.
 * onCreate binds views, registers with the default EventBus and attaches an adapter to the shared
 * walletTypes list. loadWallet refills that same list in place and notifies the adapter. It runs
 * on every onResume, on qualifying PaySuccessEvent posts, and on an OK result for request code 1.
 * onDestroy unregisters from the bus, matching the registration in onCreate.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.adapter.MyWalletAdapter;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.bean.WalletTypeBean;
import com.drabenia.socialgame.joying.bean.WalletUserBean;
import com.drabenia.socialgame.joying.ui.event.PaySuccessEvent;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.navigation_title)
    TextView navigation_title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Holds the latest wallet-user response; it is overwritten on every successful load and may be
     * null if the response carried no data.
     */
    private WalletUserBean userBean;
    /**
     * The adapter is given this exact list instance, so it must be cleared and refilled in place
     * and never reassigned.
     */
    List<WalletTypeBean> walletTypes = new ArrayList<>();
    MyWalletAdapter adapter;

    /**
     * Starts the activity without extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MyWalletActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywallet);
        ButterKnife.bind(this);
        // The isRegistered check keeps a repeat register call from happening, since EventBus
        // rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        navigation_title.setText("我的钱包");
        recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new MyWalletAdapter(context, R.layout.item_mywallet, walletTypes);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops pay events from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes balances after returning from any screen, not only
        // from result-returning ones.
        loadWallet();
    }

    @OnClick(R.id.navigation_back)
    void back(View v) {
        finish();
    }

    @Subscribe
    public void onReceivePaySuccessEvent(PaySuccessEvent paySuccessEvent) {
        // Only event types 2 and 3 trigger a reload; every other type is ignored.
        if (paySuccessEvent.getType() == 2 || paySuccessEvent.getType() == 3) {
            loadWallet();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are acted on only when RESULT_OK arrives with request code 1; every other code
        // or a cancelled result changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    loadWallet();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each call starts a new request, so overlapping calls can finish in any order and the last
     * one to succeed decides what is shown.
     */
    private void loadWallet() {
        //加载用户信息
        ApiClient.getService().getWalletUser().enqueue(new ApiCallback<ApiResponse<WalletUserBean>>() {
            @Override
            public void onSuccess(ApiResponse<WalletUserBean> response) {
                userBean = response.getT();
                // The list is cleared before the null check, and the adapter is notified after
                // it either way.
                walletTypes.clear();
                if (userBean != null) {
                    // Only a value of exactly 1 counts as set; any other number gives false.
                    boolean isSetPassword = userBean.getIs_set_password() == 1;
                    // Entries are always added in the fixed order 1, 2, 3. Numbers become strings
                    // by concatenation, for example a money value of 12.5 becomes "12.5", and only
                    // the third entry carries a second value from getTotal_charm.
                    walletTypes.add(new WalletTypeBean(WalletTypeBean.WALLET_TYPE_YUE, "" + userBean.getMoney(), "", isSetPassword));
                    walletTypes.add(new WalletTypeBean(WalletTypeBean.WALLET_TYPE_ZUANSHI, "" + userBean.getDiamonds(), "", isSetPassword));
                    walletTypes.add(new WalletTypeBean(WalletTypeBean.WALLET_TYPE_MEILIZHI, "" + userBean.getCharm(), userBean.getTotal_charm(), isSetPassword));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void showError(String errMsg) {
                // A failed load keeps whatever entries the list already held and only shows the
                // error message.
                ToastUtil.error(context, errMsg).show();
            }
        });
    }

}
