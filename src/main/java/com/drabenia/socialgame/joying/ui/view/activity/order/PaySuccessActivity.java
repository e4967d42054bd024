/*
 * Shows the details of a paid order and offers navigation onward. start() passes only an order id;
 * onCreate() reads it and loadOrderDetail() fetches the order and fills the views. The order
 * object is stored as the tag of notifyBtn, so the chat button works only after the fetch has
 * succeeded. Back and close actions always lead to MainActivity instead of the previous screen.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.drabenia.socialgame.joying.ui.view.activity.chat.NimChatOrderActivity;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.OrderDetailData;
import com.drabenia.socigalgame.joying.basic.util.DateUtil;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.navigation_title)
    TextView     navigationTitle;
    @BindView(R.id.order_avtor)
    CircleImageView order_avtor;
    @BindView(R.id.userName)
    TextView     userName;
    @BindView(R.id.matchType)
    TextView     matchType;
    @BindView(R.id.matchType2)
    TextView     matchType2;
    @BindView(R.id.ageTv)
    TextView     ageTv;
    @BindView(R.id.beginTmeTv)
    TextView     beginTmeTv;
    @BindView(R.id.countNumberTv)
    TextView     countNumberTv;
    @BindView(R.id.totalNumTv)
    TextView     totalNumTv;
    @BindView(R.id.complain_suggestion)
    EditText     complain_suggestion;
    @BindView(R.id.payTimeTv)
    TextView     payTimeTv;
    @BindView(R.id.notifyBtn)
    Button       notifyBtn;

    Intent launchIntent;

    /**
     * Callers pass only the order id, and all other content is loaded from the server.
     */
    public static void start(Context context,int orderId) {

        Intent intent=new Intent(context,PaySuccessActivity.class);
        intent.putExtra("orderId",orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_paysuccess);
        ButterKnife.bind(this);
        navigationTitle.setText("付款成功");
        launchIntent = getIntent();
        // A missing extra yields 0, and that value is still sent to getOrderDetail().
        orderId = launchIntent.getIntExtra("orderId", 0);
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        ApiClient.getService()
                .getOrderDetail(orderId)
                .enqueue(new ApiCallback<ApiResponse<OrderDetailData>>() {
                    @Override
                    public void onSuccess(ApiResponse<OrderDetailData> data) {
                        Log.e("AA","onSuccess: "+data.toString());
                        OrderDetailData orderDetail=data.getT();
                        // A null body leaves every view empty and notifyBtn without a tag.
                        if (orderDetail!=null){
                            // Skips the image request if the activity is already closing.
                            if (!isFinishing()) {
                                Glide.with(PaySuccessActivity.this)
                                        .load(orderDetail.getHead())
                                        .placeholder(R.mipmap.ic_launcher)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(order_avtor);
                            }
                            userName.setText(orderDetail.getNickname());
                            matchType.setText(orderDetail.getService_title());
                            matchType2.setText(orderDetail.getService_title());
                            ageTv.setText(""+orderDetail.getAga());
                            Drawable drawable;
                            // A sex value of 1 picks the male icon; any other value picks the
                            // female icon.
                            if (orderDetail.getSex()==1)
                             drawable = getResources().getDrawable(R.drawable.icon_play_gender_male);
                            else
                             drawable = getResources().getDrawable(R.drawable.icon_play_gender_female);

                            // setCompoundDrawables() needs explicit bounds, so the intrinsic size
                            // is applied first.
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            ageTv.setCompoundDrawables(drawable, null, null, null);

                            // The begin time is turned into a string before formatting, and the
                            // result is reused in payTimeTv below.
                            String beginTimeStr= DateUtil.formatDate(""+orderDetail.getBegin_time(),"yyyy-MM-dd HH:mm");
                            Log.e("时间",beginTimeStr);
                            beginTmeTv.setText(beginTimeStr);
                            countNumberTv.setText("共 "+orderDetail.getNums()+orderDetail.getUnits());
                            totalNumTv.setText("￥"+orderDetail.getOrder_total_price());
                            complain_suggestion.setText(orderDetail.getRemark());
                            payTimeTv.setText(beginTimeStr+ " 共:"+orderDetail.getNums()+orderDetail.getUnits());
                            // The tag holds the loaded order so the notifyBtn handler can read the
                            // chat partner's id; it stays null until this point.
                            notifyBtn.setTag(orderDetail);



                        }




                    }

                    @Override
                    public void showError(String errMsg) {
                        ToastUtil.showError(context, errMsg)
                                 .show();
                    }
                });
    }

    /**
     * Filled from the launch Intent and read by loadOrderDetail().
     */
    private int orderId;

    /**
     * super is not called, so back does not simply finish this screen; it opens MainActivity
     * instead.
     */
    @Override
    public void onBackPressed() {
        MainActivity.startMainActivity(context);
    }

    @OnClick({R.id.navigation_back, R.id.compliteBtn, R.id.gotoOrderBtn, R.id.notifyBtn})
    void click(View view) {
        switch (view.getId()) {
            case R.id.navigation_back:
                MainActivity.startMainActivity(context);
                break;
            case R.id.compliteBtn:
                Intent intent=new Intent(context,MainActivity.class);
                // MainActivity is started with the "ShowPlay" flag set to true.
                intent.putExtra("ShowPlay",true);
                startActivity(intent);
                break;
            case R.id.gotoOrderBtn:
                Intent intent1=new Intent(context,MainActivity.class);
                Intent intent2=new Intent(context,MyOrderActivity.class);
                // Both are launched as one stack with MyOrderActivity on top, so going back from
                // the order list lands on MainActivity.
                startActivities(new Intent[]{intent1,intent2});
                break;
            case R.id.notifyBtn:

                OrderDetailData order= (OrderDetailData) notifyBtn.getTag();
                // If the detail has not loaded yet the tag is null and the tap does nothing.
                if (order!=null){
                    NimChatOrderActivity.start(context,order.getTo_uid());
                }
                break;
        }
    }
}
