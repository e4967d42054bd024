/*
 * Lets the user pick a start date, time and count for the service fetched by play id, shows the
 * price, optionally applies a red packet chosen in HbActivity, and passes the order to
 * OrderPayActivity. onCreate reads the id and calls loadDetail, whose success fills peiLianBean;
 * the time picker and the order button both check that bean and do nothing while it is null. The
 * picker's confirm button writes matchTime and matchCount, the HbActivity result writes hbId and
 * hbMoney, and discussBtn sends all four on. Confirming a new time clears any chosen packet, so a
 * packet has to be picked after the time.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.network.ApiCallback;
import com.drabenia.socialgame.joying.network.ApiClient;
import com.drabenia.socialgame.joying.network.ApiResponse;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;
import com.drabenia.socialgame.joying.util.PriceUtils;
import com.drabenia.socialgame.joying.ui.view.activity.mine.HbActivity;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.PeiLianBean;
import com.drabenia.socialgame.joying.ui.view.dialog.CommonDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class XiaDanActivity extends BaseActivity {
    @BindView(R.id.navigation_title)
    TextView navigationTitle;
    @BindView(R.id.order_avtor)
    CircleImageView order_avtor;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.matchType)
    TextView matchType;
    @BindView(R.id.matchTimeTv)
    TextView matchTimeTv;
    @BindView(R.id.matchNumTv)
    TextView matchNumTv;
    @BindView(R.id.matchMoneyTv)
    TextView matchMoneyTv;
    @BindView(R.id.matchTotalMoneyTv)
    TextView matchTotalMoneyTv;
    @BindView(R.id.complain_suggestion)
    EditText complain_suggestion;
    @BindView(R.id.discussBtn)
    Button discussBtn;
    /**
     * Comes from the "play_id" extra, or 0 when it is missing; it is used for the detail request
     * and passed on to HbActivity and OrderPayActivity.
     */
    int playId;
    @BindView(R.id.hblayout)
    LinearLayout hblayout;
    @BindView(R.id.hashbTv)
    TextView hashbTv;
    @BindView(R.id.syhbTv)
    TextView syhbTv;
    /**
     * Null until loadDetail succeeds. Its price is a string that is parsed to a double each time a
     * total is computed, and its units string is added to the count labels.
     */
    PeiLianBean peiLianBean;
    /**
     * Built on first use and then reused, so the wheel positions stay as the user left them
     * between openings.
     */
    private CommonDialog timeDialog;

    /**
     * Epoch milliseconds of the chosen start, set only by the dialog's confirm button. The value 0
     * means "not chosen", and both guards in click test for it.
     */
    long matchTime;
    /**
     * One of 1 to 12 taken from the number wheel, or 0 until the dialog is confirmed.
     */
    int matchCount;
    /**
     * 0 means no packet is applied. hbMoney is null before any choice, is set to the string
     * returned by HbActivity, and is reset to "" whenever a new time is confirmed.
     */
    int hbId = 0;
    String hbMoney;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiadan);
        ButterKnife.bind(this);
        navigationTitle.setText("下单");
        playId = getIntent().getIntExtra("play_id", 0);
        loadDetail(playId);
    }

    private void loadDetail(int playId) {
        // Both callbacks call hideLoading, so the indicator is cleared whether the request
        // succeeds or fails.
        showLoading();
        ApiClient.getService().getPlayOrderInfo(playId).enqueue(new ApiCallback<ApiResponse<PeiLianBean>>() {

            @Override
            public void onSuccess(ApiResponse<PeiLianBean> res) {
                hideLoading();
                peiLianBean = res.getT();
                // The order button is enabled only here. showError never enables it.
                discussBtn.setEnabled(true);
                // Skips starting the avatar load into order_avtor if the activity is already
                // closing, because the response can arrive after the user has left.
                if (!isFinishing()) {
                    Glide.with(XiaDanActivity.this).load(peiLianBean.getHead()).placeholder(R.mipmap.ic_launcher).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(order_avtor);
                }
                userName.setText(peiLianBean.getNickname());
                matchType.setText(peiLianBean.getService_titile());
                // Only has_packet == 1 gives the "有红包" label. Any other value, 0 included, shows
                // "无红包".
                hashbTv.setText(peiLianBean.getHas_packet() == 1 ? "有红包" : "无红包");
            }

            @Override
            public void showError(String error) {
                hideLoading();
                ToastUtil.makeText(context, error).show();
                // On failure the packet row and the remark field are disabled. peiLianBean stays
                // null, so the time picker and the order button ignore taps from then on.
                hblayout.setEnabled(false);
                complain_suggestion.setEnabled(false);
            }
        });
    }

    /**
     * One handler for all four views, wired by the generated binder below.
     */
    @OnClick({R.id.navigation_back, R.id.choice_time_number_layout, R.id.discussBtn, R.id.hblayout})
    void click(View view) {
        switch (view.getId()) {
            case R.id.navigation_back:
                finish();
                break;
            case R.id.choice_time_number_layout:
                if (peiLianBean != null) {
                    showTimeNumberDialog();
                }
                break;
            case R.id.hblayout:
                // Both values stay 0 until the picker is confirmed, so this check makes the user
                // choose a time and count before choosing a packet.
                if (matchTime == 0 || matchCount == 0) {
                    ToastUtil.makeText(context, "请先选择开始时间及数量").show();
                    return;
                }
                // For example, a price of "25.5" with a count of 2 gives 51.0. That total goes to
                // HbActivity under request code 10, which onActivityResult matches.
                double total = Double.parseDouble(peiLianBean.getPrice()) * matchCount;
                HbActivity.startForPlay(this, 10, playId, matchCount, total);

                break;
            case R.id.discussBtn:
                if (peiLianBean != null) {
                    if (matchTime == 0 || matchCount == 0) {
                        ToastUtil.makeText(context, "请选择开始时间及数量").show();
                        return;
                    }
                    // hbId is 0, and hbMoney is null or "", when no packet has been applied since
                    // the last time change.
                    OrderPayActivity.start(context, 7, playId, matchTime, matchCount, hbId, hbMoney, complain_suggestion.getText().toString(), peiLianBean);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled packet screen changes nothing, so any earlier packet and total stay as they
        // were.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 10:
                // Defaults to 0, the same "no packet" value the rest of the class uses.
                hbId = data.getIntExtra("hb_id", 0);
                hbMoney = data.getStringExtra("hb_money");
                syhbTv.setText("已使用红包");
                syhbTv.setTextColor(Color.parseColor("#ff6529"));

                // The total is recomputed from the current price and count. For example, price
                // "30" with count 3 gives a fee of 90, and hbMoney "10" makes the call
                // calculateTotal(90.0, 10.0). The result is shown after a ￥ sign.
                double fee = Double.parseDouble(peiLianBean.getPrice()) * matchCount;
                double result = PriceUtils.calculateTotal(fee, Double.parseDouble(hbMoney));
                matchTotalMoneyTv.setText("￥" + result);
                break;

            default:

                break;
        }

    }

    //时间选择控件
    private void showTimeNumberDialog() {
        // Everything inside this block runs once. The lists built here are captured by the confirm
        // listener and read on every later confirmation.
        if (timeDialog == null) {
            timeDialog = new CommonDialog.Builder(context)
                    .setLayoutId(R.layout.xiadan_choice_time_num)
                    .setGravity(Gravity.BOTTOM)
                    .build();
            View content_view = timeDialog.getContentView();
            WheelView mainWheel = content_view.findViewById(R.id.main_wheelview);
            WheelView subWheel = content_view.findViewById(R.id.sub_wheelview);
            WheelView childWheel = content_view.findViewById(R.id.child_wheelview);
            final WheelView numberWheel = content_view.findViewById(R.id.number_wheelview);
            TextView confirmBtn = content_view.findViewById(R.id.confirmBtn);
            final List<String> mainDatas = new ArrayList<>();
            final List<String> subDatas = new ArrayList<>();
            final List<String> childDatas = new ArrayList<>();
            List<String> numberDatas = new ArrayList<>();
            HashMap<String, List<String>> relations1 = new HashMap<>();
            HashMap<String, List<String>> relations2 = new HashMap<>();
            // Despite its name, this only formats month-day labels for the days from offset 3
            // onward.
            SimpleDateFormat sdf_after_15_minute = new SimpleDateFormat("MM-dd");
            //加入从今天起七天的日期
            for (int i = 0; i < 7; i++) {
                switch (i) {
                    case 0:
                        mainDatas.add("今天");
                        break;
                    case 1:
                        mainDatas.add("明天");
                        break;
                    case 2:
                        mainDatas.add("后天");
                        break;
                    default:
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DAY_OF_YEAR, i);
                        Date timeMillis = calendar.getTime();
                        mainDatas.add(sdf_after_15_minute.format(timeMillis));
                        break;
                }

            }//加入几点的时间格式
            // Zero-padded hours "00" to "23", so that each position equals its hour and the joined
            // text fits the "HH:mm" parse pattern.
            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    subDatas.add("0" + i);
                } else {
                    subDatas.add("" + i);
                }
            }//分钟
            // Minutes "00" to "59", padded the same way so that each index equals its minute.
            for (int i = 0; i < 60; i++) {
                if (i < 10) {
                    childDatas.add("0" + i);
                } else {
                    childDatas.add("" + i);
                }
            }//数量
            // Counts "1" to "12". The confirm listener parses the selected entry back into
            // matchCount.
            for (int i = 1; i <= 12; i++) {
                numberDatas.add("" + i);
            }
            //构建数据关系
            for (int i = 0; i < mainDatas.size(); i++) {
                relations1.put(mainDatas.get(i), subDatas);
            }
            for (int i = 0; i < subDatas.size(); i++) {
                relations2.put(subDatas.get(i), childDatas);
            }
            mainWheel.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
            mainWheel.setSkin(WheelView.Skin.Holo); // Holo皮肤
            mainWheel.setWheelData(mainDatas);  // 数据集合
            // A single style object is shared by the day, hour and minute wheels. The number wheel
            // gets its own style below.
            WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
            style.selectedTextSize = 20;
            style.textSize = 16;
            style.holoBorderColor = Color.parseColor("#bababa");
            style.textColor = Color.parseColor("#e0e0e0");
            style.selectedTextColor = Color.parseColor("#5a5a5a");
            mainWheel.setStyle(style);
            subWheel.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
            subWheel.setSkin(WheelView.Skin.Holo); // Holo皮肤
            subWheel.setWheelData(subDatas);  // 数据集合
            subWheel.setStyle(style);
            childWheel.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
            childWheel.setSkin(WheelView.Skin.Holo); // Holo皮肤
            childWheel.setWheelData(childDatas);  // 数据集合
            childWheel.setStyle(style);
            numberWheel.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
            numberWheel.setSkin(WheelView.Skin.Holo); // Holo皮肤
            numberWheel.setWheelData(numberDatas);  // 数据集合
            // Shows three rows of the count wheel at a time.
            numberWheel.setWheelSize(3);// 控件大小

            WheelView.WheelViewStyle numberStyle = new WheelView.WheelViewStyle();
            numberStyle.selectedTextSize = 20;
            numberStyle.holoBorderColor = Color.parseColor("#bababa");
            numberStyle.textColor = Color.parseColor("#e0e0e0");
            numberStyle.selectedTextColor = Color.parseColor("#5a5a5a");
            numberWheel.setStyle(numberStyle);// 自定义样式
            // Shows the service's unit next to the count wheel, taken from the already loaded
            // bean.
            numberWheel.setExtraText(" " + peiLianBean.getUnits(), Color.parseColor("#a1a1a1"), 40, 70);//自定义额外text
            // Presets the hour and minute wheels to 15 minutes from now. For example, at 9:50 the
            // calendar reads 10:05, so "10" is found at index 10 and "05" at index 5.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MINUTE, 15);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int position = 0;
            for (int i = 0; i < subDatas.size(); i++) {
                // The same zero-padding as the list is used for the match, so the hour always
                // matches and position ends up equal to hour.
                if (subDatas.get(i).equals((hour < 10 ? "0" : "") + hour)) {
                    position = i;
                    break;
                }
            }
            subWheel.setSelection(position);
            int miPosition = 0;
            int minute = calendar.get(Calendar.MINUTE);
            Log.e("aa", "showTimeNumberDialg: " + minute);
            for (int i = 0; i < childDatas.size(); i++) {
                if (childDatas.get(i).equals((minute < 10 ? "0" : "") + minute)) {
                    miPosition = i;
                    break;
                }
            }
            Log.e("aa", "currentmiPosition: " + miPosition);
            childWheel.setSelection(miPosition);
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeDialog.dismiss();
                    // The positions of the three wheels index straight into the lists captured
                    // above.
                    int mainPosition = mainWheel.getCurrentPosition();
                    int subPosition = subWheel.getCurrentPosition();
                    int childPosition = childWheel.getCurrentPosition();
                    String temp = "";
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // The day wheel position is used as a day offset, so position 0 is today and 6
                    // is six days ahead, formatted as yyyy-MM-dd.
                    calendar.add(Calendar.DAY_OF_YEAR, mainPosition);
                    temp = sdf.format(calendar.getTime());
                    // For example, day offset 1, hour "08" and minute "30" give tomorrow's date
                    // followed by " 08:30".
                    String time = temp + " " + subDatas.get(subPosition) + ":" + childDatas.get(childPosition);
                    Log.e("AA1", time);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    try {
                        // The parse uses the device's default time zone. If it throws, matchTime
                        // keeps its previous value.
                        Date date = sdf1.parse(time);
                        matchTime = date.getTime();
                        Log.e("AA1", "格式化后的时间戳：" + matchTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    matchCount = Integer.parseInt(numberDatas.get(numberWheel.getCurrentPosition()));
                    matchTimeTv.setText(time);
                    matchNumTv.setText(matchCount + peiLianBean.getUnits());
                    matchMoneyTv.setText(peiLianBean.getPrice() + "*" + matchCount);
                    // Any packet chosen earlier was priced against the old count, so it is dropped
                    // and the label and colour go back to the unused state.
                    hbMoney = "";
                    hbId = 0;
                    syhbTv.setText("使用红包");
                    syhbTv.setTextColor(Color.parseColor("#515151"));
                    double price = Double.parseDouble(peiLianBean.getPrice());
                    // hbMoney was set to "" just above, so the deduction here is always 0. For
                    // example, price "20" with count 4 calls calculateTotal(80.0, 0.0).
                    double total = PriceUtils.calculateTotal(price * matchCount, Double.parseDouble("".equals(hbMoney) ? "0" : hbMoney));
                    matchTotalMoneyTv.setText("￥" + total);
                }
            });
        }
        // Runs on every call, so later taps reopen the dialog that was built the first time.
        timeDialog.show();
    }
}
