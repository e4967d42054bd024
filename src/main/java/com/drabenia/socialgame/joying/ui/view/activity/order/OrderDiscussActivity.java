/*
 * Shows a finished order's summary and lets the user rate it with a score, at least one tag,
 * optional text and an anonymity choice, then submits the rating. onCreate reads orderId from the
 * launching intent and starts two independent requests. One fills the header views from the order
 * detail; the other fills tagList, which the flow layout's adapter displays. click reads the
 * selected tag positions back against that same tagList, so the ids it sends are only correct once
 * the tag request has filled the list. A successful submit shows the server's message and opens
 * MainActivity.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.ui.view.activity.MainActivity;
import com.drabenia.socialgame.joying.ui.view.activity.mine.ComplainActivity;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.DisCussTagData;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.OrderDetailData;
import com.drabenia.socialgame.joying.widget.ratingbar.ScaleRatingBar;
import com.drabenia.socigalgame.joying.basic.util.DateUtil;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class OrderDiscussActivity extends BaseActivity {
    @BindView(R.id.matchType)
    TextView matchType;
    @BindView(R.id.navigation_back)
    ImageButton navigationBack;
    @BindView(R.id.navigation_title)
    TextView navigationTitle;
    @BindView(R.id.order_avtor)
    CircleImageView order_avtor;
    @BindView(R.id.navigation_right_text)
    TextView navigation_right_text;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.ageTv)
    TextView ageTv;
    @BindView(R.id.beginTmeTv)
    TextView beginTmeTv;
    @BindView(R.id.countNumberTv)
    TextView countNumberTv;
    @BindView(R.id.totalNumTv)
    TextView totalNumTv;

    @BindView(R.id.complain_suggestion)
    EditText complain_suggestion;
    @BindView(R.id.rattingBar)
    ScaleRatingBar rattingBar;
    @BindView(R.id.nimingBox)
    CheckBox nimingBox;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.pjTv)
    EditText pjTv;
    @BindView(R.id.headLayout)
    RelativeLayout headLayout;
    private boolean autoRefresh;
    private int orderId;
    private int orderType;
    private Intent intent;
    private OrderDetailData orderDetail;
    /**
     * Shared by the adapter and click, since adapter positions index straight into this list.
     * Change it only by clear and addAll followed by notifyDataChanged, so the views and the list
     * stay in step.
     */
    private List<DisCussTagData> tagList = new ArrayList<>();
    private LayoutInflater inflater;
    private boolean offShelf;
    private TagAdapter tagAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail_discuss);
        ButterKnife.bind(this);
        navigationTitle.setText("评价订单");
        Drawable drawable = getResources().getDrawable(R.drawable.icon_chs);
        // setCompoundDrawables draws a drawable inside its bounds, so they are first set to its
        // intrinsic size; with empty bounds the icon would not show.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        navigation_right_text.setPadding(0, 0, 7, 0);
        navigation_right_text.setCompoundDrawables(drawable, null, null, null);
        navigation_right_text.setText("意见反馈");
        inflater = getLayoutInflater();
        intent = getIntent();
        autoRefresh = intent.getBooleanExtra("autoRefresh", false);
        // A missing extra gives 0, which is then sent as the order id to both requests.
        orderId = intent.getIntExtra("orderId", 0);
        orderType = intent.getIntExtra("orderType", 0);
        // Created before either request starts, because the tag request's callback calls
        // notifyDataChanged on it.
        tagAdapter = new TagAdapter<DisCussTagData>(tagList) {

            @Override
            public View getView(FlowLayout parent, int position, DisCussTagData data) {
                // Inflated against parent but not attached, so the view gets layout params that
                // suit the flow layout, which then adds it itself.
                TextView tv = (TextView) inflater.inflate(R.layout.item_order_tag,
                        parent, false);
                // Each tag is shown as its title with a leading #.
                tv.setText("#" + data.getTitle());
                return tv;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        loadOrderDetail();
        loadDiscussTags(orderId);
    }

    @OnClick({R.id.navigation_back, R.id.discussBtn, R.id.navigation_right_text})
    void click(View v) {
        switch (v.getId()) {
            case R.id.navigation_back: {
                finish();
            }
            break;
            case R.id.discussBtn: {
                // The set holds positions into tagList, not tag ids.
                Set<Integer> selectedList = tagFlowLayout.getSelectedList();
                if (selectedList.size() == 0) {
                    ToastUtil.error(context, "请至少选择一个标签").show();
                } else {
                    // Builds a comma-separated id list. Positions {0, 2} over tags with ids 5, 8
                    // and 9 give "5,9,", and deleteCharAt then drops the last comma to leave
                    // "5,9". The size check above guarantees at least one comma, so the delete
                    // never runs on an empty buffer.
                    StringBuffer sb = new StringBuffer("");
                    for (Integer integer : selectedList) {
                        sb.append(tagList.get(integer).getId()+",");
                    }
                    sb.deleteCharAt(sb.length() - 1);
                    Log.e("AAA", "get: "+sb.toString());
                    // The cast truncates the float rating, so a rating of 3.5 is sent as 3.
                    int score = (int) rattingBar.getRating();
                    boolean checked = nimingBox.isChecked();
                    String content = pjTv.getText().toString();
                    Log.e("评价内容", "click: "+content );
                    // Anonymity is sent as 1 when the box is checked and 0 otherwise.
                    submitDiscuss(orderId, sb.toString(), score, content, checked ? 1 : 0);
                }
            }
            break;
            case R.id.navigation_right_text: {
                // Opens the complaint screen without finishing this one, so going back returns
                // here.
                startActivity(new Intent(OrderDiscussActivity.this,ComplainActivity.class));
            }
            break;
            default:
        }
    }

    /**
     * Replaces the whole tag list with the server's list, then has the adapter rebuild its tag
     * views.
     */
    private void loadDiscussTags(int orderId) {
        ApiClient.getService().getDiscussTags(orderId).enqueue(new ApiCallback<ApiResponse<List<DisCussTagData>>>() {
            @Override
            public void onSuccess(ApiResponse<List<DisCussTagData>> response) {
                Log.e("AA", "onSuccess: " + response.toString());
                tagList.clear();
                if (response.getT() != null) {
                    tagList.addAll(response.getT());
                }
                tagAdapter.notifyDataChanged();


            }

            @Override
            public void showError(String message) {
                // On failure tagList keeps its old contents, which are empty on the first load, so
                // no tags show and every submit stops at the select-a-tag error.
                ToastUtil.error(context, message).show();

            }
        });
    }

    /**
     * Fills the header from the order detail; a null payload leaves every view unchanged and
     * orderDetail null.
     */
    private void loadOrderDetail() {
        ApiClient.getService().getOrderDetail(orderId).enqueue(new ApiCallback<ApiResponse<OrderDetailData>>() {
            @Override
            public void onSuccess(ApiResponse<OrderDetailData> response) {
                Log.e("AA", "onSuccess: " + response.toString());
                orderDetail = response.getT();
                if (orderDetail != null) {
                    // The image load is skipped once the activity is finishing, while the text
                    // views below are still set.
                    if (!isFinishing()) {
                        Glide.with(OrderDiscussActivity.this)
                                .load(orderDetail.getHead())
                                .placeholder(R.mipmap.ic_launcher)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                .into(order_avtor);
                    }
                    userName.setText(orderDetail.getNickname());
                    matchType.setText(orderDetail.getService_title());
                    // offShelf becomes true only when the service title equals one fixed marker
                    // string.
                    offShelf = ("已下架".equals(orderDetail.getService_title()));

                    // Appending an empty string turns the age into text before it reaches setText.
                    ageTv.setText(orderDetail.getAga() + "");
                    // Sex 1 selects the male icon and any other value, including 0, selects the
                    // female one. Bounds are set for the same reason as for the icon in onCreate.
                    Drawable drawable = getResources().getDrawable(orderDetail.getSex() == 1 ? R.drawable.icon_play_gender_male : R.drawable.icon_play_gender_female);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ageTv.setCompoundDrawables(drawable, null, null, null);
                    // begin_time is turned into a string and passed to DateUtil.format with a
                    // pattern that goes down to minutes.
                    String time = orderDetail.getBegin_time() + "";
                    String time2 = DateUtil.format(time, "yyyy-MM-dd HH:mm");
                    Log.e("时间", time2);
                    beginTmeTv.setText(time2);
                    // The count and its unit are joined with no space between them, and the price
                    // gets a currency sign in front.
                    countNumberTv.setText("共 " + orderDetail.getNums() + orderDetail.getUnits());
                    totalNumTv.setText("￥" + orderDetail.getOrder_payment_price());
                    complain_suggestion.setText(orderDetail.getRemark());

                }
            }

            @Override
            public void showError(String message) {
                ToastUtil.error(context, message).show();
            }
        });
    }

    /**
     * The loading indicator is shown for the length of the request. Both callbacks hide it, so
     * neither outcome leaves it on screen.
     */
    private void submitDiscuss(int orderId, String discuss_ids, int score, String remark, int is_anonymous) {
        showLoading();
        ApiClient.getService().submitComment(orderId, discuss_ids, score, remark, is_anonymous)
                .enqueue(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        Log.e("AA", "onSuccess: " + response.toString());
                        ToastUtil.success(context, response.getInfo()).show();
                        hideLoading();
                        // After success MainActivity is started without finishing this activity,
                        // so this screen stays on the back stack.
                        Intent intent = new Intent(context, MainActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void showError(String message) {
                        ToastUtil.error(context, message).show();
                        hideLoading();
                    }
                });
    }
}
