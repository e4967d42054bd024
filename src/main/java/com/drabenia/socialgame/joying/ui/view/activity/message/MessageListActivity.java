package com.drabenia.socialgame.joying.ui.view.activity.message;

import android.app.Activity;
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

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.ui.event.NewMessageEvent;
import com.drabenia.socialgame.joying.ui.view.activity.message.adapter.MessageListAdapter;
import com.drabenia.socialgame.joying.ui.view.activity.message.bean.MessageBean;
import com.drabenia.socialgame.joying.ui.view.activity.order.OrderDetialActivity;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.OrderStatus;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.MakeCarhActivity;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageListActivity extends BaseActivity {

    @BindView(R.id.fragment_peach_nodata)
    LinearLayout mNodata;
    @BindView(R.id.circle_list_refreshlayout)
    TwinklingRefreshLayout mRefreshlayout;
    @BindView(R.id.fragment_peach_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.navigation_title)
    TextView navigation_title;

    MessageListAdapter adapter;
    List<MessageBean> messages = new ArrayList<>();

    int page = 1;
    int pageSize = 10;
    boolean loadingMore;
    int messageType;
    List<Integer> forumMessageTypes = Arrays.asList(3,25,52,53,4,61,202,204,206,207,208);

    List<Integer>  courseMessageTypes = Arrays.asList(411,412);
    List<Integer>  orderMessageTypes = Arrays.asList(341,301,302,303,309,312,321,331,391);
    List<Integer>  walletMessageTypes = Arrays.asList(511,512,513,521,522);
    List<Integer>  noActionMessageTypes = Arrays.asList();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagedetail);
        ButterKnife.bind(this);

        messageType = getIntent().getIntExtra("type", 0);
        String title = "赛事";
        switch (messageType){
            case 1:
                title = "赛事";
                break;
            case 2:
                title = "预测";
                break;
            case 3:
                title = "圈子";
                break;
            case 4:
                title = "教学";
                break;
            case 9:
                title = "系统";
                break;

        }
        navigation_title.setText(title);

        recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new MessageListAdapter(context, R.layout.message_detai_item, messages);
        adapter.setActivity(this);
        adapter.setMessageType(messageType);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MessageBean item = messages.get(position);

                Log.e(className,"item.getType():"+item.getType());
                switch (messageType){
                    case 1:
                        switch (item.getType()){

                        }
                        break;

                    case 2:
                        switch (item.getType()){


                        }
                        break;

                    case 3:

                        switch (item.getType()){

                        }

                        break;
                    case 4:
                        switch (item.getType()){

                            case 331:
                                Intent intent = new Intent(context, MakeCarhActivity.class);
                                ((Activity)context).startActivityForResult(intent, 1);
                                break;
                            case 301:
                            case 302:
                            case 303:
                            case 307:
                            case 308:
                            case 309:
                            case 311:
                            case 312:
                            case 321:
                            case 323:
                            case 324:
                                navigateToOrder(item.getTarget_id());
                                break;


                        }
                        break;
                    case 9:
                        if(noActionMessageTypes.contains(item.getType()))
                            return;
                        break;
                }

            }
        });
        recyclerview.setAdapter(adapter);

        // 开始初始化列表刷新和加载控件
        mRefreshlayout.setFloatRefresh(true);
        mRefreshlayout.setHeaderView(new ProgressLayout(context));
        mRefreshlayout.setBottomView(new LoadingView(context));
        mRefreshlayout.setEnableLoadmore(false); // 先关掉
        mRefreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadingMore = false;
                page = 1;
                loadMessages();
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadingMore = true;
                page += 1;
                loadMessages();
            }
        });
        mRefreshlayout.onRefresh(mRefreshlayout);

    }

    private void loadMessages(){

        ApiClient.getService().getMessageRecords(messageType, page, pageSize).enqueue(new ApiCallback<ApiResponse<List<MessageBean>>>() {
            @Override
            public void onSuccess(ApiResponse<List<MessageBean>> response) {

                EventBus.getDefault().post(new NewMessageEvent());

                if(!loadingMore)messages.clear();

                List<MessageBean>  t = response.getT();
                messages.addAll(t);

                adapter.notifyDataSetChanged();
                mNodata.setVisibility(messages.size() == 0 ? View.VISIBLE : View.GONE);


                if(loadingMore){
                    mRefreshlayout.finishLoadmore();
                }else{
                    mRefreshlayout.finishRefreshing();
                }

                mRefreshlayout.setEnableLoadmore(t.size() >= pageSize);
            }
            @Override
            public void showError(String errorMsg) {
                ToastUtil.error(context, errorMsg).show();
                if(loadingMore){
                    page -= 1;
                    mRefreshlayout.finishLoadmore();
                }else{
                    mRefreshlayout.finishRefreshing();
                }
            }
        });
    }



    @OnClick(R.id.navigation_back)
    void click() {
        finish();
    }

    public void navigateToOrder(final int orderId) {
        ApiClient.getService().getOrderStatusCheck(orderId).enqueue(new ApiCallback<ApiResponse<OrderStatus>>() {
            @Override
            public void onSuccess(ApiResponse<OrderStatus> response) {
                OrderStatus orderStatus = response.getT();
                openOrderDetail(orderStatus.getStatus(), orderStatus.getUser_type(), orderId);
            }
            @Override
            public void showError(String errorMsg) {
                ToastUtil.error(context, errorMsg).show();
            }
        });
    }

    public void openOrderDetail(int status, int orderType, int orderId){

        Intent intent = new Intent(context, OrderDetialActivity.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

}
