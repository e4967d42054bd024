/*
 * Shows one order's details and runs its lifecycle actions. On creation the order id and role come
 * from the launching intent, and the detail record is fetched once to fill the profile, time,
 * count, price and remark views. Every resume fetches the order status, which replaces the role
 * and, unless the status is 41, fetches a status message that sets the status texts and rebuilds
 * the bottom buttons. Button handlers either call the server or open child screens for a result
 * with the shared request code. Successful actions set RESULT_OK on the launching intent so the
 * caller can refresh.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.ui.event.AppealEvent;
import com.drabenia.socialgame.joying.ui.event.NewMessageEvent;
import com.drabenia.socialgame.joying.ui.view.activity.chat.NimChatOrderActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.ComplainActivity;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.BtnBean;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.OrderDetailData;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.OrderStatus;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.StatusMessage;
import com.drabenia.socialgame.joying.widget.ratingbar.ScaleRatingBar;
import com.drabenia.socigalgame.joying.basic.util.DateUtil;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderDetialActivity extends BaseActivity {

    @BindView(R.id.navigation_right_text)
    TextView navigation_right_text;
    /**
     * 条目名字
     */
    @BindView(R.id.item_text1)
    TextView item_text1;
    @BindView(R.id.item_text2)
    TextView item_text2;
    /**
     * 标题名字
     */
    @BindView(R.id.navigation_title)
    TextView navigationTitle;
    @BindView(R.id.order_service_new)
    LinearLayout order_service_new;
    /**
     * 链接TA
     */
    @BindView(R.id.matchType)
    TextView matchType;
    @BindView(R.id.order_avtor)
    CircleImageView order_avtor;
    @BindView(R.id.orderStatusTv)
    TextView orderStatusTv;

    @BindView(R.id.orderNumTv)
    TextView orderNumTv;

    @BindView(R.id.scoreTv)
    TextView scoreTv;

    @BindView(R.id.ordLayout)
    LinearLayout ordLayout;
    @BindView(R.id.dicussLayout)
    LinearLayout dicussLayout;
    @BindView(R.id.rattingBar)
    ScaleRatingBar scaleRatingBar;

    @BindView(R.id.complain_suggestion)
    EditText complain_suggestion;
    @BindView(R.id.orderLayou)
    LinearLayout orderLayou;
    /**
     * 订单数量
     */
    @BindView(R.id.countNumberTv)
    TextView countNumberTv;
    /**
     * 总价
     */
    @BindView(R.id.totalNumTv)
    TextView totalNumTv;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.beginTmeTv)
    TextView beginTmeTv;
    @BindView(R.id.ageTv)
    TextView ageTv;
    @BindView(R.id.userName)
    TextView userName;


    @BindView(R.id.orderReasonTv)
    TextView orderReasonTv;
    @BindView(R.id.orderReasonMsgTv)
    TextView orderReasonMsgTv;
    @BindView(R.id.orderTimeTv)
    TextView orderTimeTv;
    @BindView(R.id.orderLayoutTv)
    LinearLayout orderLayoutTv;
    @BindView(R.id.containerLayout)
    LinearLayout containerLayout;
    private LayoutInflater layoutInflater;
    /**
     * Null until the detail request succeeds; the chat, confirm and review paths read it, so chat
     * is only opened once it is set.
     */
    OrderDetailData orderDetail;
    @BindView(R.id.tipStatusTv)
    TextView tipStatusTv;
    /**
     * The launching intent is kept so it can be handed back unchanged through setResult when an
     * action succeeds.
     */
    Intent orderIntent;
    private int orderId;
    /**
     * Starts as the intent extra, defaulting to 0, and is overwritten by user_type on every status
     * response, so later branches use the server's value.
     */
    private int orderType;//1 下单方，2 接单方

    /**
     * True only when the detail's service title equals the off-shelf label; it is read only in the
     * status 99 branch.
     */
    private boolean offShelf;//是否已下架

    /**
     * Shared by every child screen opened for a result, so onActivityResult cannot tell which
     * child returned.
     */
    private int requestCode = 10;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetail);
        ButterKnife.bind(this);
        navigationTitle.setText("订单详情");
        orderIntent = getIntent();
        // A missing extra gives 0, and that id is then sent to every request.
        orderId = orderIntent.getIntExtra("orderId", 0);
        orderType = orderIntent.getIntExtra("orderType", 0);
        layoutInflater = getLayoutInflater();
        Log.e("AA", "orderId: " + orderId);
        // Detail is loaded only here, while status is loaded in onResume, so the detail stays
        // fixed but the status refreshes whenever the screen returns to the front.
        loadOrderDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again after any child screen closes, so status texts and buttons
        // always reflect the server after an action.
        loadOrderStatus(orderId);
    }
    @Override
    public void onBackPressed() {
        finish();
    }
    @OnClick({R.id.navigation_back, R.id.navigation_right_text,
            R.id.matchType})
    void click(View view) {
        switch (view.getId()) {
            case R.id.navigation_back:
                finish();
                break;
            case R.id.navigation_right_text:
                startActivity(new Intent(this, ComplainActivity.class));
                break;
            case R.id.matchType:
                // openChat dereferences orderDetail, so a tap before the detail arrives does
                // nothing.
                if(orderDetail!=null){
                    openChat();
                }
                break;
        }
    }

    private List<String> stringList = new ArrayList<>();

    /**
     * 获取订单详情
     */
    private void loadOrderDetail() {
        // The response arrives asynchronously and may land before or after the status response, so
        // orderType here may still be the intent value.
        ApiClient.getService().getOrderDetail(orderId).enqueue(new ApiCallback<ApiResponse<OrderDetailData>>() {



            @Override
            public void onSuccess(ApiResponse<OrderDetailData> data) {
                Log.e("AA", "onSuccess: " + data.toString());
                orderDetail = data.getT();
                if (orderDetail != null) {
                    // Skipping the image load when the activity is finishing avoids starting a
                    // Glide request tied to an activity that is going away.
                    if (!OrderDetialActivity.this.isFinishing()) {
                        // orderType 1 reads the head, nickname, age and sex fields, and any other
                        // value reads the order_ prefixed fields.
                        Glide.with(OrderDetialActivity.this).load(orderType == 1 ? orderDetail.getHead() : orderDetail.getOrder_head()).placeholder(R.mipmap.ic_launcher).diskCacheStrategy(DiskCacheStrategy.ALL).into(order_avtor);
                    }
                    userName.setText(orderType == 1 ? orderDetail.getNickname() : orderDetail.getOrder_nickname());
                    OrderDetialActivity.this.offShelf = "已下架".equals(orderDetail.getService_title());

                    ageTv.setText(orderType == 1 ? orderDetail.getAga() + "" : orderDetail.getOrder_age() + "");
                    int sex = orderType == 1 ? orderDetail.getSex() : orderDetail.getOrder_sex();

                        // Sex 1 picks the male icon and every other value, including 0, picks the
                        // female icon.
                        Drawable drawable = getResources().getDrawable(sex == 1 ? R.drawable.icon_play_gender_male : R.drawable.icon_play_gender_female);
                        // setCompoundDrawables draws using the drawable's own bounds, so they must
                        // be set to the intrinsic size or the icon will not show.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        ageTv.setCompoundDrawables(drawable, null, null, null);

                    // A begin time of 0 yields an empty string instead of a formatted date;
                    // otherwise the number is passed to DateUtil as text with the pattern
                    // yyyy-MM-dd HH:mm.
                    String time = orderDetail.getBegin_time() == 0 ? "" : DateUtil.format(orderDetail.getBegin_time() + "", "yyyy-MM-dd HH:mm");
                    Log.e("时间",time);
                    beginTmeTv.setText(time);
                    // Count and unit are joined with no space, so nums 2 with units "h" shows "共
                    // 2h".
                    countNumberTv.setText("共 " + orderDetail.getNums() + orderDetail.getUnits());
                    totalNumTv.setText("￥" + orderDetail.getOrder_payment_price());
                    complain_suggestion.setText(orderDetail.getRemark());

                    order_service_new.setVisibility(View.VISIBLE);
                    matchType.setText("联系TA");
                    Drawable dr = OrderDetialActivity.this.getResources().getDrawable(R.drawable.icon_chs);
                    dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight());
                    // The right padding of 7 keeps the feedback label off the screen edge once the
                    // icon is added on its left.
                    navigation_right_text.setPadding(0, 0, 7, 0);
                    navigation_right_text.setCompoundDrawables(dr, null, null, null);
                    navigation_right_text.setText("意见反馈");
                    item_text1.setText("# " + orderDetail.getGames_title() + " #");
                    item_text2.setText("# " + orderDetail.getService_title() + " #");
                }
            }

            @Override
            public void showError(String errMsg) {
                // Errors only toast; the detail views keep their layout defaults.
                ToastUtil.error(context, errMsg).show();
            }
        });
    }


    /**
     * 获取订单状态
     */
    private void loadOrderStatus(final int orderId) {
        // The callback runs after the activity may already be showing buttons from an earlier
        // status, which is why it clears them first.
        ApiClient.getService().getOrderStatusCheck(orderId).enqueue(new ApiCallback<ApiResponse<OrderStatus>>() {
            @Override
            public void onSuccess(ApiResponse<OrderStatus> statusApiResponse) {

                Log.e("AA", "onSuccess: " + statusApiResponse.toString());
                // Clearing first stops buttons piling up, since every resume and every successful
                // action rebuilds them.
                bottomLayout.removeAllViews();
                final int status = statusApiResponse.getT().getStatus();
                // From here on the server's user_type decides which buttons and labels appear,
                // regardless of the intent extra.
                OrderDetialActivity.this.orderType = statusApiResponse.getT().getUser_type();
                // The tip text is visible only for role 1.
                OrderDetialActivity.this.tipStatusTv.setVisibility(OrderDetialActivity.this.orderType == 1 ? View.VISIBLE : View.GONE);
                // Status 41 hides the order layout and stops here, so no message is fetched and no
                // buttons are added.
                OrderDetialActivity.this.orderLayoutTv.setVisibility(status == 41 ? View.GONE : View.VISIBLE);
                if (status != 41) {
                    loadStatusMessage(orderId, statusApiResponse.getT().getStatus());
                }
            }

            @Override
            public void showError(String errMsg) {
                ToastUtil.error(context, errMsg).show();
            }
        });
    }


    /**
     * 获取各个状态下的消息
     *
     * @param orderId
     * @param status
     */
    private void loadStatusMessage(final int orderId, final int status) {
        ApiClient.getService().getOrderStatus(orderId, status).enqueue(new ApiCallback<ApiResponse<StatusMessage>>() {
            @Override
            public void onSuccess(ApiResponse<StatusMessage> statusMessageApiResponse) {
                Log.e("AA", "onSuccess: " + statusMessageApiResponse.toString());
                // The status passed on is the one from the outer request, not a value read from
                // the message.
                showStatus(status, statusMessageApiResponse.getT());
            }

            @Override
            public void showError(String errMsg) {
                ToastUtil.error(context, errMsg).show();

            }
        });
    }

    /**
     * 显示不同状态下的消息提示以及操作按钮
     *
     * @param status
     * @param statusMessage
     */
    private void showStatus(int status, StatusMessage statusMessage) {
        // The button bar is visible only when adder_order_type is 1, so buttons may be added to a
        // hidden bar.
        bottomLayout.setVisibility(statusMessage.getAdder_order_type() == 1 ? View.VISIBLE : View.GONE);


        // Status 1 and any code without a case keep these defaults: an empty label in #3c3c3c,
        // with only the order number updated.
        String orderStatus = "";
        int color = Color.parseColor("#3c3c3c");
        String orderNum = statusMessage.getNumber();

        switch (status) {
            case 1:
                break;
            case 2://待接单
                orderStatus = "等待接单";
                color = Color.parseColor("#ff405d");
                orderReasonTv.setText("");
                String time1 = statusMessage.getBegin_time() == 0 ? "" : DateUtil.format(statusMessage.getBegin_time() + "", "yyyy-MM-dd HH:mm");
                orderReasonMsgTv.setText(time1 + " 前未接单将自动退款");
                // INVISIBLE rather than GONE keeps the line's space when there is no begin time.
                orderReasonMsgTv.setVisibility(statusMessage.getBegin_time() == 0 ? View.INVISIBLE : View.VISIBLE);
                orderTimeTv.setText("已付款");

                // The role 2 cancel goes through OrderCancleActivity for a result, while role 1's
                // cancel below calls the server directly.
                if (orderType == 2) {
                    addButtons(new BtnBean("取消接单", "#ffffff", R.drawable.cancle_sselector, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, OrderCancleActivity.class);
                            intent.putExtra("orderId", orderId);
                            startActivityForResult(intent, requestCode);
                        }
                    }), new BtnBean("确认接单,通知对方", "#ffffff", R.drawable.order_btn_selector, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On success confirmOrder opens chat and finishes this screen, so no
                            // status reload follows.
                            confirmOrder(orderId);
                        }
                    }));
                }
                if (orderType == 1) {
                    addButtons(new BtnBean("取消订单", "#ffffff", R.drawable.cancle_sselector, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelOrder(orderId);
                        }
                    }));
                    orderStatus = "等待接单";
                }


                break;
            case 3://待服务
                color = Color.parseColor("#ff405d");
                orderReasonTv.setText("");
                String time2 = statusMessage.getBegin_time() == 0 ? "" : DateUtil.format(statusMessage.getBegin_time() + "", "yyyy-MM-dd HH:mm");
                orderReasonMsgTv.setText(time2 + "后开始服务");
                orderReasonMsgTv.setVisibility(statusMessage.getBegin_time() == 0 ? View.INVISIBLE : View.VISIBLE);
                orderTimeTv.setText("已付款");

                if (orderType == 1) {
                    orderStatus = "待服务";
                } else {
                    orderStatus = "待服务";
                }
                break;
            case 4://服务中
                orderStatus = "服务中";
                color = Color.parseColor("#ff405d");
                orderReasonTv.setText("");
                // This state counts down to the end time instead of the begin time, and a zero end
                // time hides the message.
                String time3 = statusMessage.getEnd_time() == 0 ? "" : DateUtil.format(statusMessage.getEnd_time() + "", "yyyy-MM-dd HH:mm");
                orderReasonMsgTv.setText(time3 + "前结束订单");
                orderReasonMsgTv.setVisibility(statusMessage.getEnd_time() == 0 ? View.INVISIBLE : View.VISIBLE);
                orderTimeTv.setText("已付款");

                // Only role 1 gets the problem report and complete buttons; role 2 sees the texts
                // with no actions.
                if (orderType == 1) {
                    addButtons(new BtnBean("遇到问题", "#ffffff", R.drawable.cancle_sselector, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, OrderFeedBackActivity.class);
                            intent.putExtra("orderId", orderId);
                            startActivityForResult(intent, requestCode);
                        }
                    }), new BtnBean("完成订单", "#ffffff", R.drawable.order_btn_selector, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            completeOrder(orderId);
                        }
                    }));
                    orderStatus = "服务中";
                }


                break;
            // No label or color is set here, so the defaults stay and role 1 only gains a review
            // button.
            case 5:
                if (orderType == 1) {

                    addButtons(new BtnBean("去评价", "#e8b53b", R.drawable.order_btn_empty_slt, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, OrderDiscussActivity.class);
                            intent.putExtra("orderId", orderId);
                            // The detail record is passed as loaded, so it is null if the detail
                            // request has not succeeded yet.
                            intent.putExtra("orderDetailData", orderDetail);
                            startActivityForResult(intent, requestCode);
                            // The child slides in from the bottom, and its result returns through
                            // onActivityResult with the shared request code.
                            overridePendingTransition(R.anim.activity_bottom_in, R.anim.fake_anim);
                        }
                    }));

                }
                break;
            case 6://申诉中
                color = Color.parseColor("#fe5858");
                orderStatus = "申诉中";
                orderReasonTv.setText("申诉原因:");
                // The reason label is set and then hidden, so only the appeal text itself shows.
                orderReasonTv.setVisibility(View.GONE);
                orderReasonMsgTv.setText(statusMessage.getText());
                orderTimeTv.setText("已付款");
                // The tag carries the feedback id from this response to the click handler below,
                // which reads it back when tapped.
                orderTimeTv.setTag(statusMessage.getFeedback_id());
                if (orderType == 1) {
                    addButtons(new BtnBean("取消申诉", "#ffffff", R.drawable.order_btn_selector, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag is cast to int, so it must hold the feedback id set above
                            // when the button is clicked.
                            cancelComplaint(orderId, (int) orderTimeTv.getTag());
                        }
                    }));
                    orderStatus = "申诉中";
                }

                break;
            case 7://申诉成功
                color = Color.parseColor("#fe5858");
                orderStatus = "申诉成功";
                orderReasonTv.setText("");
                orderReasonMsgTv.setText("");
                // A zero feedback time shows an empty time text; reason texts are cleared.
                String time4 = statusMessage.getFeedback_time() == 0 ? "" : DateUtil.format(statusMessage.getFeedback_time() + "", "yyyy-MM-dd HH:mm");
                orderTimeTv.setText(time4);

                break;
            case 8://申诉驳回
                color = Color.parseColor("#3c3c3c");
                orderReasonTv.setText("驳回原因:");
                orderReasonMsgTv.setText(statusMessage.getReject_reason());
                String time5 = statusMessage.getFeedback_time() == 0 ? "" : DateUtil.format(statusMessage.getFeedback_time() + "", "yyyy-MM-dd HH:mm");
                orderTimeTv.setText(time5);

                orderStatus = "申诉驳回";
                break;
            case 9://已取消
                color = Color.parseColor("#3c3c3c");
                orderReasonTv.setText("取消原因:");
                orderReasonMsgTv.setText(statusMessage.getReason());
                // The time line shows the cancel time, and the label is 已取消 for both roles.
                String time6 = statusMessage.getCancel_time() == 0 ? "" : DateUtil.format(statusMessage.getCancel_time() + "", "yyyy-MM-dd HH:mm");
                orderTimeTv.setText(time6);
                if (orderType == 1) {
                    orderStatus = "已取消";
                }
                orderStatus = "已取消";
                break;
            case 99:
                color = Color.parseColor("#3c3c3c");
                // Swaps the order layout for the rating layout, so a star of 4 shows four filled
                // stars and the text "4分".
                ordLayout.setVisibility(View.GONE);
                dicussLayout.setVisibility(View.VISIBLE);
                scaleRatingBar.setRating(statusMessage.getStar());
                scoreTv.setText(statusMessage.getStar() + "分");
                String time7 = statusMessage.getClose_time() == 0 ? "" : DateUtil.format(statusMessage.getClose_time() + "", "yyyy-MM-dd HH:mm");
                orderTimeTv.setText(time7);
                if (orderType == 1) {
                    if (!offShelf) {
                    }
                }
                orderStatus = "订单已完成";
                break;
        }
        // Color and label are applied once after the switch, so each case only sets the values it
        // changes.
        orderStatusTv.setTextColor(color);
        orderStatusTv.setText(orderStatus);
        orderNumTv.setText("订单编号:" + orderNum);
    }

    /**
     * 添加按钮
     *
     * @param btnLists
     */
    private void addButtons(BtnBean... btnLists) {
        // Each button is wrapped in its own padded LinearLayout, and all wrappers are added to the
        // bottom bar in argument order.
        for (BtnBean button : btnLists
                ) {
            LinearLayout llayout = new LinearLayout(context);
            llayout.setPadding(15, 5, 15, 5);
            Button btn = new Button(context);
            btn.setText(button.title);
            btn.setTextColor(Color.parseColor(button.textColor));
            btn.setOnClickListener(button.onClickListener);
            btn.setTextSize(14f);
            btn.setEnabled(button.enable);
            // A background of 0 falls back to order_btn_selector.
            btn.setBackgroundResource(button.backgroundRes == 0 ? R.drawable.order_btn_selector : button.backgroundRes);
            llayout.addView(btn, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Width 0 with weight 1 splits the bar equally, so two buttons each take half and one
            // takes the full width.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            layoutParams.width = 0;
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.topMargin = 10;
            layoutParams.bottomMargin = 10;

            bottomLayout.addView(llayout, layoutParams);
        }
    }

    /**
     * 取消订单
     *
     * @param orderId
     */
    private void cancelOrder(int orderId) {
        ApiClient.getService().cancelOrderByOrderId(orderId).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                ToastUtil.success(OrderDetialActivity.this.context, apiResponse.getInfo()).show();
                // Reloads status with the field id rather than the parameter; both come from the
                // same intent value.
                loadOrderStatus(OrderDetialActivity.this.orderId);
                // Marks the caller's result OK so it can refresh once this screen closes.
                setResult(RESULT_OK, orderIntent);
            }

            @Override
            public void showError(String errMsg) {
                ToastUtil.error(context, errMsg).show();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a child opened with this screen's request code that returned OK passes RESULT_OK on
        // to this screen's caller; the status reload itself comes from onResume.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            setResult(RESULT_OK, orderIntent);
        }
    }

    /**
     * 确认接单
     *
     * @param orderId
     */
    private void confirmOrder(int orderId) {
        // The extra 0 argument is sent unchanged on every confirm.
        ApiClient.getService().receiveOrderTest(orderId, 0).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                Log.e("AA", "onSuccess: " + apiResponse.toString());
                ToastUtil.success(OrderDetialActivity.this.context, apiResponse.getInfo()).show();
                // Without a loaded detail the confirm still succeeds but the screen stays open
                // with no chat and no event.
                if(orderDetail!=null){

                    openChat();
                    // Posts NewMessageEvent with the fixed code 399 before closing the screen.
                    EventBus.getDefault().post(new NewMessageEvent(399));
                    finish();
                }

            }

            @Override
            public void showError(String errMsg) {
                ToastUtil.error(context, errMsg).show();
            }
        });
    }
    /**
     * 打开聊天
     */
    private void openChat(){
        // Role 1 chats with to_uid and any other role with uid; orderDetail must be non-null here.
        NimChatOrderActivity.start(context,orderType ==1?orderDetail.getTo_uid():orderDetail.getUid());
    }

    /**
     * 取消申诉
     * @param orderId
     * @param appealId
     */
    private void cancelComplaint(int orderId, int appealId) {
        // appealId is the feedback id taken from the status message tag.
        ApiClient.getService().cancelFeedback(orderId, appealId, 0).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                Log.e("AA", "onSuccess: " + apiResponse.toString());
                ToastUtil.success(OrderDetialActivity.this.context, apiResponse.getInfo()).show();
                setResult(RESULT_OK, orderIntent);
                // The screen finishes before the AppealEvent is posted; the post still runs
                // because finish only schedules teardown.
                finish();
                EventBus.getDefault().post(new AppealEvent(true));
            }

            @Override
            public void showError(String errMsg) {
                ToastUtil.error(context, errMsg).show();

            }
        });
    }

    /**
     * 完成订单
     *
     * @param orderId
     */

    private void completeOrder(int orderId) {
        ApiClient.getService().completeOrderTest(orderId, 0).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                Log.e("AA", "onSuccess: " + apiResponse.toString());
                ToastUtil.success(OrderDetialActivity.this.context, apiResponse.getInfo()).show();
                // Posts NewMessageEvent with the fixed code 313, then reloads status so the bar is
                // rebuilt for the new state while the screen stays open.
                EventBus.getDefault().post(new NewMessageEvent(313));
                setResult(RESULT_OK, orderIntent);
                loadOrderStatus(OrderDetialActivity.this.orderId);

            }

            @Override
            public void showError(String errMsg) {
                ToastUtil.error(context, errMsg).show(); }
        });
    }


}
