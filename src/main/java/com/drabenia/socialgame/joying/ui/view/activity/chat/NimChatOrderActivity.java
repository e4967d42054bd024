/*
 * Shows a one-to-one chat with another user, plus a panel for the current order between them,
 * built from two server calls made in sequence. onCreate reads the peer's numeric account from the
 * intent, and loadUserInfo fetches that user's profile. Only after that succeeds does the code
 * mount the chat fragment and fetch the order. showOrderStatus rebuilds the action buttons from
 * the order's status, its adder order type and whether the current user owns it. Each button calls
 * an order action, and every successful action calls loadOrderInfo again so the panel re-renders;
 * the account and userInfo fields must be set before these steps run.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.base.rx.ApiObserver;
import com.drabenia.socialgame.joying.bean.ChatOrderData;
import com.drabenia.socialgame.joying.bean.UserInfoData;
import com.drabenia.socialgame.joying.data.DataManager;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.RxTransformers;
import com.drabenia.socialgame.joying.misc.image.ImageLoader;
import com.drabenia.socialgame.joying.misc.image.ResultCallback;
import com.drabenia.socialgame.joying.ui.event.NewMessageEvent;
import com.drabenia.socialgame.joying.ui.view.activity.EvaluateOrderActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.NewUserCenterActivity;
import com.drabenia.socialgame.joying.ui.view.activity.order.OrderCancleActivity;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.BtnBean;
import com.drabenia.socigalgame.joying.basic.AppConfig;
import com.drabenia.socigalgame.joying.basic.util.DateUtil;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NimChatOrderActivity extends BaseActivity {
    @BindView(R.id.navigation_title)
    TextView navigationTitle;
    @BindView(R.id.avtorImg)
    CircleImageView avtorImg;
    @BindView(R.id.nickNameTv)
    TextView nickNameTv;
    @BindView(R.id.ageTv)
    TextView ageTv;
    @BindView(R.id.guanzhulayout)
    LinearLayout guanzhulayout;
    @BindView(R.id.inputLayout)
    RelativeLayout inputLayout;
    @BindView(R.id.statusImage)
    ImageView statusImage;
    @BindView(R.id.statusLayout)
    LinearLayout statusLayout;
    @BindView(R.id.vipImgview)
    ImageView vipImgview;

    /**
     * Peer's numeric account from the intent extra, or -1 when the extra is absent, which
     * setupChatSession rejects. The same value is sent as the key for both the profile request and
     * the order request.
     */
    private int account;
    private MessageFragment messageFragment;
    private SessionEventListener sessionListener;
    /**
     * Set only in loadUserInfo's success callback; setupChatSession reads its head and nickname,
     * so it must not run before that assignment.
     */
    private UserInfoData userInfo;
    /**
     * Request code for the cancel screen; onActivityResult compares against it and the literal 101
     * used for the evaluate screen to decide whether to reload the order or pass the result to the
     * chat fragment.
     */
    private int requestCode = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_chatorder);
        ButterKnife.bind(this);

        // A missing extra yields -1; the profile request is still sent with it, and the check only
        // happens in setupChatSession once that request succeeds.
        account = getIntent().getIntExtra("account", -1);
        loadUserInfo();
    }

    /**
     * Fetches the peer profile and, on a non-null payload, stores it, fills the title and starts
     * the level icon load, then mounts the chat and requests the order. A null payload leaves the
     * screen with no chat and no order panel.
     */
    private void loadUserInfo() {
        ApiClient.getService().getUserInfoById(account).enqueue(new ApiCallback<ApiResponse<UserInfoData>>() {
            @Override
            public void onSuccess(ApiResponse<UserInfoData> response) {
                // This local shadows the field; the next line copies it into the field so the
                // later methods can see it.
                UserInfoData userInfo = response.getT();
                if (userInfo != null) {
                    NimChatOrderActivity.this.userInfo = userInfo;
                    navigationTitle.setCompoundDrawablePadding(5);
                    navigationTitle.setText(userInfo.getNickname());

                    // Level 0 gets no icon, leaving vipImgview empty.
                    if (NimChatOrderActivity.this.userInfo.getLevel() != 0) {
                        // Posting to the title view defers the measurement until after layout, so
                        // getMeasuredHeight returns the laid-out height instead of 0 and the icon
                        // is sized to match the title line.
                        navigationTitle.post(new Runnable() {
                            @Override
                            public void run() {
                                int measuredHeight = navigationTitle.getMeasuredHeight();
                                ImageLoader.loadIconIntoActivity(NimChatOrderActivity.this, userInfo.getLevel(), new ResultCallback<Drawable>() {
                                    @Override
                                    public void onResult(Drawable data) {
                                        vipImgview.setImageDrawable(data);
                                    }
                                }, 0, measuredHeight);
                            }
                        });

                    }
                    // Order matters: setupChatSession reads userInfo, which was just assigned
                    // above, and loadOrderInfo is only reached once the profile exists.
                    setupChatSession();
                    loadOrderInfo();
                }
            }

            @Override
            public void showError(String errorMsg) {
                ToastUtil.error(context, errorMsg).show();
            }
        });
    }

    /**
     * Builds the arguments for the NIM MessageFragment, installs an avatar-click listener and adds
     * the fragment to chat_container.
     */
    private void setupChatSession() {
        // Guards the -1 default from onCreate; in that case the fragment is never created and
        // messageFragment stays null.
        if (account == -1) {
            ToastUtil.error(this, "参数错误").show();
            return;
        }
        Bundle args = new Bundle();
        args.putSerializable("type", SessionTypeEnum.P2P);
        // The fragment takes the account as a string, so the int is concatenated, e.g. 1024
        // becomes "1024".
        args.putString("account", account + "");
        args.putString("headBGName", userInfo.getHead());
        args.putString("toNickName", userInfo.getNickname());
        // Asks the fragment to hide its own input bar.
        args.putBoolean("hide_input", true);

        SessionCustomization customization = new SessionCustomization();
        customization.backgroundColor = Color.parseColor("#f2f2f2");

        args.putSerializable("customization", customization);
        messageFragment = new MessageFragment();
        messageFragment.setArguments(args);
        // The listener opens the profile screen for whoever owns the tapped avatar; long clicks
        // are ignored.
        NimUIKitImpl.setSessionListener(sessionListener = new SessionEventListener() {
            @Override
            public void onAvatarClicked(Context context, IMMessage message) {
                if (message!=null){
                    Bundle bundle = new Bundle();
                    // Outgoing messages are the current user's own, so AppConfig.userId is used.
                    // Incoming messages take the sender account, which is parsed only when it is
                    // all digits, e.g. "1024" gives uid 1024. An empty or non-numeric account
                    // leaves the bundle without uid, and the profile screen still opens.
                    if (message.getDirect() == MsgDirectionEnum.Out) {
                        bundle.putInt("uid", AppConfig.userId);
                    } else {
                        String fromAccount = message.getFromAccount();
                        if (!TextUtils.isEmpty(fromAccount) && TextUtils.isDigitsOnly(fromAccount)) { //是否为数字
                            bundle.putInt("uid", Integer.parseInt(message.getFromAccount()));
                        }
                    }
                    NewUserCenterActivity.start(NimChatOrderActivity.this.context, bundle);
                }
            }

            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {

            }
        });

        // Skips the transaction if the activity is already finishing, since the profile reply can
        // arrive after the user leaves. commitAllowingStateLoss avoids an exception when the state
        // was already saved.
        if (!isFinishing()) {

            getSupportFragmentManager().beginTransaction().add(R.id.chat_container, messageFragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sessionListener != null) {
            NimUIKitImpl.setSessionListener(sessionListener);
        }
    }

    @Override
    protected void onDestroy() {
        if (NimUIKitImpl.getSessionListener() == sessionListener) {
            NimUIKitImpl.setSessionListener(null);
        }
        super.onDestroy();
    }

    /**
     * Entry point for other screens; the account is passed as an int extra under the key that
     * onCreate reads.
     */
    public static void start(Context context, int account) {
        Intent intent = new Intent(context, NimChatOrderActivity.class);
        intent.putExtra("account", account);
        context.startActivity(intent);
    }

    /**
     * Fetches the current order with the peer and renders it. It runs after the profile loads,
     * after every successful order action, and after the cancel or evaluate screens return OK.
     */
    private void loadOrderInfo() {
        ApiClient.getService().getChatOrderIndex(account).enqueue(new ApiCallback<ApiResponse<ChatOrderData>>() {
            @Override
            public void onSuccess(ApiResponse<ChatOrderData> response) {
                final ChatOrderData chatOrder = response.getT();
                showOrderStatus(chatOrder);
            }

            @Override
            public void showError(String errorMsg) {
                ToastUtil.error(context, errorMsg).show();
            }
        });
    }

    /**
     * Clears and rebuilds the action row on every call, so repeated reloads after actions never
     * stack buttons.
     */
    private void showOrderStatus(final ChatOrderData order) {
        guanzhulayout.removeAllViews();
        // An id of 0 means there is no order to show, so the whole panel is hidden and no buttons
        // are added.
        if (order.getId() == 0) {
            statusLayout.setVisibility(View.GONE);
        } else {
            statusLayout.setVisibility(View.VISIBLE);
            // isSelf is true when the order's uid is the logged-in user; most statuses offer
            // different buttons to each side.
            boolean isSelf = AppConfig.userId == order.getUid();
            if (!isFinishing())
                Glide.with(this).load(order.getHead()).placeholder(R.mipmap.ic_launcher).into(avtorImg);
            nickNameTv.setText(order.getNickname());
            // The numeric time is passed to DateUtil as a string and formatted down to the minute.
            ageTv.setText(DateUtil.formatDate(order.getTime() + "", "yyyy年MM月dd日 HH:mm"));

            // Each branch adds buttons and then sets the status image; statuses 41 and 5 share one
            // image. A status not listed adds no buttons and leaves the image unchanged.
            switch (order.getStatus()) {
                case 2:
                    // Status 2 with adder order type 1: the other party gets two buttons, one
                    // opening OrderCancleActivity for result and one calling acceptOrder, while
                    // the owner gets only cancelOrder. Other adder order types get no buttons
                    // here.
                    if (order.getAdder_order_type() == 1) {
                        if (!isSelf) {
                            addButtons(new BtnBean("取消接单", "#ffffff", R.drawable.order_btn_selector, true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, OrderCancleActivity.class);
                                    intent.putExtra("orderId", order.getId());
                                    startActivityForResult(intent, requestCode);
                                }
                            }), new BtnBean("确认接单", "#ffffff", R.drawable.order_btn_selector, true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    acceptOrder(order.getId());
                                }
                            }));
                        }
                        if (isSelf)
                            addButtons(new BtnBean("取消订单", "#ffffff", R.drawable.order_btn_selector, true, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            cancelOrder(order.getId());
                                            // 取消订单
                                        }
                                    }
                            ));
                    }
                    statusImage.setImageResource(R.drawable.p_01);
                    break;
                case 3:
                    // Status 3 offers buttons only for adder order type 2: the owner calls
                    // markReady and the other party calls remindBoss.
                    if (order.getAdder_order_type() == 2) {
                        if (isSelf)
                            addButtons(new BtnBean("准备好了", "#ffffff", R.drawable.order_btn_selector, true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    markReady(order.getId());
                                }
                            }));
                        else
                            addButtons(new BtnBean("提醒老板准备", "#ffffff", R.drawable.order_btn_selector, true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    remindBoss(order.getId());
                                }
                            }));
                    }
                    statusImage.setImageResource(R.drawable.p_02);
                    break;
                // Status 41 gives a button only to the owner and only for adder order type 2, and
                // that button calls settleOrder.
                case 41:
                    if (order.getAdder_order_type() == 2) {
                        if (isSelf)
                            addButtons(new BtnBean("完成订单", "#ffffff", R.drawable.order_btn_selector, true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    settleOrder(order.getId());
                                }
                            }));
                    }
                    statusImage.setImageResource(R.drawable.p_04);
                    break;
                // Status 4: the owner's button chooses its call at click time, completeOrder for
                // adder order type 1 and settleOrder otherwise; the other party gets
                // confirmOrderDone only for type 2.
                case 4:
                    if (isSelf) {
                        addButtons(new BtnBean("完成订单", "#ffffff", R.drawable.order_btn_selector, true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (order.getAdder_order_type() == 1) {
                                    completeOrder(order.getId());
                                } else {
                                    settleOrder(order.getId());
                                }
                            }
                        }));
                    } else {
                        if (order.getAdder_order_type() == 2) {
                            addButtons(new BtnBean("完成订单", "#ffffff", R.drawable.order_btn_selector, true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    confirmOrderDone(order.getId());
                                }
                            }));
                        }
                    }
                    statusImage.setImageResource(R.drawable.p_03);
                    break;
                // Status 5 gives only the owner a button that opens EvaluateOrderActivity with
                // request code 101, which onActivityResult treats as a reason to reload.
                case 5:
                    if (isSelf)
                        addButtons(new BtnBean("评价", "#ffffff", R.drawable.order_btn_selector, true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, EvaluateOrderActivity.class);
                                intent.putExtra("order_id", order.getId());
                                startActivityForResult(intent, 101);
                            }
                        }));
                    statusImage.setImageResource(R.drawable.p_04);
                    break;
            }
        }
    }

    /**
     * Only the navigation_back id has a case, which finishes the activity.
     */
    @OnClick({R.id.navigation_back, R.id.sendBtn})
    void click(View view) {
        switch (view.getId()) {
            case R.id.navigation_back:
                finish();
                break;
        }
    }


    /**
     * Appends one small text button per BtnBean to guanzhulayout, copying its title, colour,
     * enabled state and click listener. Callers clear the row first.
     */
    private void addButtons(BtnBean... old_list_bean) {
        for (BtnBean btnBean : old_list_bean) {
            TextView order_sport_btn_detail = new TextView(context);
            order_sport_btn_detail.setText(btnBean.title);
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // textColor must be in a form like "#ffffff".
            order_sport_btn_detail.setTextColor(Color.parseColor(btnBean.textColor));
            order_sport_btn_detail.setOnClickListener(btnBean.onClickListener);
            order_sport_btn_detail.setTextSize(10);
            order_sport_btn_detail.setPadding(15, 5, 15, 5);
            order_sport_btn_detail.setEnabled(btnBean.enable);
            // A backgroundRes of 0 falls back to the shared selector drawable.
            order_sport_btn_detail.setBackgroundResource(btnBean.backgroundRes == 0 ? R.drawable.order_btn_selector : btnBean.backgroundRes);
            // Padding and the 10-pixel left margin are in pixels and the text size is in sp; the
            // margin keeps neighbouring buttons apart.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = 10;
            guanzhulayout.addView(order_sport_btn_detail, layoutParams);
        }
    }


    //取消订单
    private void cancelOrder(int orderId) {
        // Callback-style request: on success it shows the server's info text and reloads the order
        // so the panel reflects the new status. On failure it only shows the error.
        ApiClient.getService().cancelOrderByOrderId(orderId).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                ToastUtil.success(context, response.getInfo()).show();
                loadOrderInfo();
            }

            @Override
            public void showError(String errorMsg) {
                ToastUtil.error(context, errorMsg).show();
            }
        });
    }

    //接单
    private void acceptOrder(int orderId) {
        ApiClient.getService().receiveOrderTest(orderId, 0).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                ToastUtil.success(context, response.getInfo()).show();
                // After success it posts a NewMessageEvent with code 399 on the default EventBus
                // for other subscribers, then reloads. The second argument to acceptOrder is fixed
                // at 0.
                org.greenrobot.eventbus.EventBus.getDefault().post(new NewMessageEvent(399));
                loadOrderInfo();
            }

            @Override
            public void showError(String errorMsg) {
                ToastUtil.error(context, errorMsg).show();
            }
        });
    }

    //完成订单
    private void completeOrder(int orderId) {
        ApiClient.getService().completeOrderTest(orderId, 0).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                Log.e("AA", "onFinish: " + response.toString());
                ToastUtil.success(context, response.getInfo()).show();
                // Posts code 313, the same code that settleOrder posts, before reloading.
                org.greenrobot.eventbus.EventBus.getDefault().post(new NewMessageEvent(313));
                loadOrderInfo();

            }

            @Override
            public void showError(String errorMsg) {
                ToastUtil.error(context, errorMsg).show();
            }
        });
    }

    //确认准备好
    private void markReady(int orderId) {
        // Rx flow: applySchedulers and handleResult are composed before subscribing, so results
        // arrive in onSuccess and failures in onFailure with a code and message. Unlike the
        // callback calls, success shows no toast; it reloads and then posts code 315.
        DataManager.getInstance().getOrderHistory(orderId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.checkResult())
                .subscribe(new ApiObserver<ApiResponse<List>>() {
                    @Override
                    protected void onSuccess(ApiResponse<List> t) {
                        loadOrderInfo();
                        org.greenrobot.eventbus.EventBus.getDefault().post(new NewMessageEvent(315));
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        ToastUtil.error(context, msg).show();
                    }
                });
    }

    //提醒老板准备
    private void remindBoss(int orderId) {
        // Makes no request; it schedules a success toast 2000 ms later on a Handler bound to the
        // calling thread's looper, which is the main thread here because it runs from a click.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtil.success(context, "已发送提醒信息给老板").show();
            }
        }, 2000);
    }

    //完成订单
    private void settleOrder(int orderId) {
        // Same Rx flow as markReady; on success it reloads and posts code 313.
        DataManager.getInstance().getGiftRecords(orderId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.checkResult())
                .subscribe(new ApiObserver<ApiResponse<List>>() {
                    @Override
                    protected void onSuccess(ApiResponse<List> t) {
                        loadOrderInfo();
                        org.greenrobot.eventbus.EventBus.getDefault().post(new NewMessageEvent(313));
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        ToastUtil.error(context, msg).show();
                    }
                });

    }

    //确认完成
    private void confirmOrderDone(int orderId) {
        // Same Rx flow; on success it reloads and posts code 314.
        DataManager.getInstance().getWalletRecords(orderId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.checkResult())
                .subscribe(new ApiObserver<ApiResponse<List>>() {
                    @Override
                    protected void onSuccess(ApiResponse<List> t) {
                        loadOrderInfo();
                        org.greenrobot.eventbus.EventBus.getDefault().post(new NewMessageEvent(314));
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        ToastUtil.error(context, msg).show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on, so a cancelled child screen changes nothing.
        if (resultCode == RESULT_OK) {
            // Results from the cancel screen (requestCode, 10) and the evaluate screen (101)
            // reload the order; any other code is forwarded to the chat fragment.
            if (requestCode == this.requestCode || requestCode == 101) {
                loadOrderInfo();
            } else {
                messageFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
