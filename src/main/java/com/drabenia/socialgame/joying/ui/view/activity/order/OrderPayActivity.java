/*
 * Shows the payment screen for a booked session and sends the order to the server with the chosen
 * payment method. start() packs the booking into the launch Intent, and onCreate() reads it back
 * to fill the summary and compute the total. onCreate() also builds a three-row payment list whose
 * last row is later replaced by loadWallet(). The selected row index is stored in
 * selectedPayIndex, which enables the pay button and decides the payType that submitOrder() sends.
 * The order response either opens PaySuccessActivity directly or hands the order to PayManager,
 * and payHandler turns payment result codes into toasts or the success screen.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.changjing.cn.yoha.wxapi.WXPayEntryActivity;
import com.lhalcyon.adapter.base.BaseViewHolder;
import com.lhalcyon.adapter.helper.ChoiceHelper;
import com.lhalcyon.adapter.helper.ItemClickListener;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.bean.OrderPayData;
import com.drabenia.socialgame.joying.bean.PayResult;
import com.drabenia.socialgame.joying.bean.WalletUserBean;
import com.drabenia.socialgame.joying.util.PayManager;
import com.drabenia.socialgame.joying.util.PriceUtils;
import com.drabenia.socialgame.joying.ui.view.activity.order.adapter.PayChoiceAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.DataUtils;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.PayTypeData;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.PeiLianBean;
import com.drabenia.socialgame.joying.ui.view.dialog.CommonDialog;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Shared state: selectedPayIndex and totalPrice are written in onCreate() and the list callbacks,
 * then read when the pay button is clicked and when the wallet balance arrives.
 */
public class OrderPayActivity extends BaseActivity {

    @BindView(R.id.navigation_title)
    TextView navigationTitle;
    @BindView(R.id.order_avtor)
    CircleImageView orderAvtor;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.matchType)
    TextView     matchType;
    @BindView(R.id.ageTv)
    TextView     ageTv;
    @BindView(R.id.beginTmeTv)
    TextView     beginTmeTv;
    @BindView(R.id.countNumberTv)
    TextView     countNumberTv;
    @BindView(R.id.totalNumTv)
    TextView     totalNumTv;
    @BindView(R.id.complain_suggestion)
    TextView     complain_suggestion;
    @BindView(R.id.recyvlerview)
    RecyclerView recyvlerview;
    @BindView(R.id.payBtn)
    Button       payBtn;
    @BindView(R.id.bottom_MoneyTv)
    TextView     bottom_MoneyTv;
    @BindView(R.id.bottom_cutMoneyTv)
    TextView     bottom_cutMoneyTv;
    /**
     * Index of the checked row in payTypes; it stays -1 until a row is checked, and while it is -1
     * the pay button is not enabled by the click listener.
     */
    int selectedPayIndex = -1;

    /**
     * Row order matters: index 0 is WeChat, 1 is Alipay, 2 is the balance row that loadWallet()
     * overwrites in place.
     */
    private List<PayTypeData> payTypes   = new ArrayList<>();
    private PayChoiceAdapter  payAdapter;
    private double            totalPrice;


    int      peilianId;
    long     startTime;
    int      num;
    int      hbId;
    String   hbMoney;
    String   message;
    PeiLianBean peiLian;
    WalletUserBean walletUser=null;

    public static void start(Context context, int tag, int peilianId, long startTime, int num, int hbId, String hbMoney, String message, PeiLianBean peiLian) {
        // The tag goes into a static field of WXPayEntryActivity before this activity starts, so
        // it is shared across the whole process rather than carried in the Intent.
        WXPayEntryActivity.payFrom = tag;
        Intent intent = new Intent(context, OrderPayActivity.class);
        // The extra keys written here must match the ones onCreate() reads; a missing numeric
        // extra is read back as 0.
        intent.putExtra("play_id", peilianId);
        intent.putExtra("startTime", startTime);
        intent.putExtra("num", num);
        intent.putExtra("hb_id", hbId);
        intent.putExtra("hb_money", hbMoney);
        intent.putExtra("message", message);
        intent.putExtra("bean", peiLian);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind(), otherwise the bound views cannot be
        // found.
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);
        navigationTitle.setText("支付订单");

        launchIntent = getIntent();
        peilianId = launchIntent.getIntExtra("play_id", 0);
        startTime = launchIntent.getLongExtra("startTime", 0);
        num = launchIntent.getIntExtra("num", 0);
        hbId = launchIntent.getIntExtra("hb_id", 0);
        hbMoney = launchIntent.getStringExtra("hb_money");
        message = launchIntent.getStringExtra("message");
        // peiLian is dereferenced straight away below, so callers must always pass a non-null
        // bean.
        peiLian = (PeiLianBean) launchIntent.getSerializableExtra("bean");
        // Skips the image request if the activity is already closing.
        if (!isFinishing()) {
            Glide.with(this)
                    .load(peiLian.getHead())
                    .placeholder(R.mipmap.ic_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(orderAvtor);
        }

        userName.setText(peiLian.getNickname());
        matchType.setText(peiLian.getService_titile());
        beginTmeTv.setText(DataUtils.stampToDate(startTime + ""));
        countNumberTv.setText(num + peiLian.getUnits());

        // Base cost is the quantity times the per-unit price string, e.g. num 2 and price "30"
        // give 60.0.
        double total = num * Double.parseDouble(peiLian.getPrice());

        // An empty hbMoney string counts as a discount of 0 before the total is calculated.
        double price = Double.parseDouble(TextUtils.isEmpty(hbMoney) ? "0" : hbMoney);
        totalPrice = PriceUtils.calculateTotal(total, price);
        totalNumTv.setText("￥" + totalPrice);


        complain_suggestion.setText(message);
        bottom_MoneyTv.setText("" + totalPrice);
        // The label falls back to "0" when hbMoney is null or empty, so no blank amount is shown.
        String cutMoney = !"".equals(hbMoney) && hbMoney != null ? hbMoney : "0";

        bottom_cutMoneyTv.setText("￥" + cutMoney + ")");
        ageTv.setText("" + peiLian.getAge());
        Drawable drawable;
        // A sex value of 1 picks the male icon; any other value, including 0, picks the female
        // icon.
        if (peiLian.getSex() == 1) {
             drawable = getResources().getDrawable(R.drawable.icon_play_gender_male);

        } else {
             drawable = getResources().getDrawable(R.drawable.icon_play_gender_female);
        }
        // setCompoundDrawables() draws using the drawable's bounds, so they must be set to the
        // intrinsic size first or the icon may not show.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ageTv.setCompoundDrawables(drawable, null, null, null);
        recyvlerview.setLayoutManager(new LinearLayoutManager(context));

        payTypes.add(new PayTypeData(R.drawable.wechat_pay, "微信支付", false));
        payTypes.add(new PayTypeData(R.drawable.alipay_pay, "支付宝", false));
        // Placeholder balance row, kept at index 2 until loadWallet() replaces it with the real
        // balance or a failure label.
        payTypes.add(new PayTypeData(R.mipmap.ic_launcher, "余额加载中", false));


        ChoiceHelper.Config config = new ChoiceHelper.Builder()
                .checkableId(R.id.checkbox)
                .choiceMode(1)
                .layoutId(R.layout.item_order_pay_single)
                .build();

        payAdapter = new PayChoiceAdapter(config, payTypes);
        payAdapter.setOnItemClickListener(recyvlerview, new ItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder viewHolder, int position) {
                // Uses the first position whose flag is true; this assumes the adapter keeps only
                // one row checked at a time.
                SparseBooleanArray mSelectedPositions = payAdapter.getSelectedPositions();
                for (int i = 0; i < mSelectedPositions.size(); i++) {
                    int key = mSelectedPositions.keyAt(i);
                    if (mSelectedPositions.get(key)) {
                        selectedPayIndex = key;
                        break;
                    }
                }

                payBtn.setEnabled(selectedPayIndex!=-1);


            }
        });
        recyvlerview.setAdapter(payAdapter);


        // Runs last so the payTypes list and payAdapter already exist when the wallet callback
        // updates row 2.
        loadWallet();

    }

    /**
     * Fetches the wallet, puts the balance into the text of row 2, and passes the adapter a flag
     * that is true when the balance covers totalPrice. For example, a balance of "50" against a
     * total of 60.0 gives false. On error, row 2 shows a failure label instead.
     */
    private void loadWallet() {
        ApiClient.getService().getWalletUser()
                .enqueue(new ApiCallback<ApiResponse<WalletUserBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<WalletUserBean> data) {
                        walletUser=data.getT();
                        // A null wallet body leaves the placeholder row unchanged.
                        if (walletUser!=null) {
                            payTypes.set(2,  new PayTypeData(R.mipmap.ic_launcher, "账户余额(余额:" + walletUser.getMoney()+")", false));

                            Double money=Double.parseDouble(walletUser.getMoney());
                            boolean show = money >= totalPrice;

                            payAdapter.setHideUnmatched(show);
                            // The list is replaced in place, so the adapter has to be told to
                            // redraw.
                            payAdapter.notifyDataSetChanged();
                        }


                    }

                    @Override
                    public void showError(String errMsg) {
                        ToastUtil.showError(context, errMsg)
                                .show();
                        payTypes.set(2, new PayTypeData(R.mipmap.ic_launcher, "余额加载失败", false));
                        payAdapter.notifyDataSetChanged();

                    }
                });
    }

    @OnClick({R.id.navigation_back, R.id.payBtn})
    void click(View view) {
        switch (view.getId()) {
            case R.id.navigation_back:
                showLeaveDialog();
                break;
            case R.id.payBtn:
                // Index 0 is the WeChat row; if the WeChat client is missing the order is not
                // submitted and only a warning is shown.
                if (selectedPayIndex ==0&& !ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
                    ToastUtil.showWarning(getApplicationContext(), "请先安装微信客户端...").show();
                } else {
                    submitOrder();
                }
                break;

        }
    }


    /**
     * Created once and reused on every back press.
     */
    private CommonDialog   balanceDialog;

    /**
     * Reuses the cached dialog and sets its title, buttons and listeners again each time it is
     * shown. Confirming dismisses it and finishes the activity; cancelling only dismisses it.
     */
    private void showLeaveDialog(){

        if (balanceDialog == null) {
            balanceDialog = new CommonDialog.Builder(context)
                    .setLayoutId(R.layout.tixian_dialog)
                    .build();
        }

        View contentView = balanceDialog.getContentView();

        TextView titleTv = (TextView) contentView.findViewById(R.id.titleTv);
        TextView msgTv = (TextView) contentView.findViewById(R.id.msgTv);
        titleTv.setText("你还没有支付,确定离开吗?");
        // The shared dialog layout has a message line that this screen hides.
        msgTv.setVisibility(View.GONE);

        Button cancleBtn = (Button) contentView.findViewById(R.id.cancleBtn);
        Button rightBtn = (Button) contentView.findViewById(R.id.rightBtn);
        rightBtn.setText("确定");

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balanceDialog.dismiss();
                OrderPayActivity.this.finish();
            }
        });

        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balanceDialog.dismiss();
            }
        });

        balanceDialog.show();


    }


    Intent launchIntent;
    /**
     * Sent as the "orderId" extra by payHandler, the same key PaySuccessActivity reads; no code in
     * this class changes it from 0.
     */
    private int     orderId    = 0;

    /**
     * 提交订单
     */
    private void submitOrder() {
        // The loading indicator is hidden in both callbacks, whether the request succeeds or
        // fails.
        showLoading();
        // Row indexes are 0-based and the server payType is 1-based, e.g. the balance row (index
        // 2) is sent as 3.
        int payType=selectedPayIndex+1;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date=new Date();
        // startTime is used as epoch milliseconds here and formatted in the device's default time
        // zone.
        date.setTime(startTime);
        String time = simpleDateFormat.format(date);
        ApiClient.getService()
                .placeOrder(peilianId,time,  num, hbId, payType, message)
                .enqueue(new ApiCallback<ApiResponse<OrderPayData>>() {
                    @Override
                    public void onSuccess(ApiResponse<OrderPayData> data) {
                        hideLoading();
                        Log.e("AA","onSuccess: "+data.toString());
                        // When the server reports pay_type "3", the order is treated as already
                        // paid: the success screen opens and PayManager is not called. Any other
                        // value goes on to PayManager with the returned order.
                        if ("3".equals(data.getT().getPay_type())){
                            ToastUtil.showSuccess(context, data.getInfo())
                                    .show();
                            PaySuccessActivity.start(context,data.getT().getId());

                        }
                        else
                            new PayManager().pay(OrderPayActivity.this, data.getT());

                    }

                    @Override
                    public void showError(String errMsg) {
                        hideLoading();
                        ToastUtil.showError(context, errMsg)
                                .show();
                    }


                });
    }


    /**
     * Only messages with what == 1 are handled; their obj must be a Map of strings, which
     * PayResult parses to get the status compared below.
     */
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showSuccess(context, "支付成功")
                                 .show();

                       Intent intent= new Intent(context,PaySuccessActivity.class);
                        // On success the success screen opens with this activity's orderId field.
                        intent.putExtra("orderId",orderId);
                        startActivity(intent);

                    } else {
                        // "8000"代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.showInfo(context,"支付结果确认中")
                                     .show();
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtil.showInfo(context, "用户中途取消")
                                     .show();

                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            ToastUtil.showInfo(context, "网络连接出错")
                                     .show();
                        } else {
                            // 其他值判断为支付失败
                            ToastUtil.showError(context, "支付失败")
                                     .show();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
