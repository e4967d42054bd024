/*
 * Lets the user choose a date range for statement records, either with two date pickers or with
 * one-week, one-month or three-month presets, and opens PeachDetailActivity with that range.
 * initViews sets startTime to today's midnight and endTime to now. selectTime, special and
 * onTimeSelected then rewrite startTime, endTime and periodType, and query widens the range to
 * whole days before sending it. pickerTarget records which picker was opened last, so the shared
 * onTimeSelected callback knows which end of the range to update. The caller must pass a "from"
 * extra, which is passed on unchanged to the detail screen.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseActivity;
import com.drabenia.socialgame.joying.widget.pickerview.MyTimePickerDialog;
import com.drabenia.socialgame.joying.widget.pickerview.data.PickerType;
import com.drabenia.socialgame.joying.widget.pickerview.picker.OnTimeSelectListener;
import com.drabenia.socigalgame.joying.basic.util.DensityUtils;
import com.drabenia.socigalgame.joying.basic.util.DrawableUtils;
import com.drabenia.socigalgame.joying.basic.widget.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 自定义时间查询
 */
public class PeachStatementActivity extends BaseActivity implements OnTimeSelectListener {
    @BindView(R.id.peach_statement_starttime)
    TextView mTvStartTime;      //开始时间
    @BindView(R.id.peach_statement_endtime)
    TextView mTvEndTime;        //截至时间
    @BindView(R.id.peach_statement_oneweek)
    TextView mTvOneWeek;        //一周
    @BindView(R.id.peach_statement_onemonth)
    TextView mTvOneMonth;       //一个月
    @BindView(R.id.peach_statement_threemonth)
    TextView mTvThreeMonth;     //三个月

    private int pickerTarget = 0;   //选择的是开始结束时间,0-开始时间,1-结束时间
    private int periodType = 0;//0-自定义 1-一周 2-一个月 3-三个月
    /**
     * Epoch milliseconds for the two ends of the range, set by initViews, the presets or the
     * pickers, and rounded to whole days in query.
     */
    private long startTime;
    private long endTime;
    /**
     * The caller's "from" extra, or -1 when it is absent; query sends it on to
     * PeachDetailActivity.
     */
    private int from = 0;

    private MyTimePickerDialog startPicker;
    private MyTimePickerDialog endPicker;

    /**
     * Used for both labels and shows only year, month and day, so the time-of-day part of
     * startTime and endTime never appears on screen.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peach_statement);
        initViews();
    }

    /**
     * 初始化view和其他信息
     */
    private void initViews() {
        // A value of -1 means the extra was missing, so the screen shows an error toast and
        // finishes.
        from = getIntent().getIntExtra("from", -1);
        if (from == -1) {
            ToastUtil.error(context, "参数错误").show();
            finish();
        }
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.navigation_title)).setText("明细");
        findViewById(R.id.peach_statement_query).setBackground(DrawableUtils.getRoundRectDrawable(DensityUtils.dp2px(this, 2.0F), DrawableUtils.getColor(context, R.color.color_e8b438)));

        //默认时间 开始时间为当天0:00:00，结束时间为现在
        Calendar calendar = Calendar.getInstance();
        // Zeroing every field below the day gives local midnight today; for example, 15:42:10.300
        // becomes 00:00:00.000.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        startTime = calendar.getTimeInMillis();
        endTime = System.currentTimeMillis();

        //配置开始时间和结束时间的选择器，最早可选时间为固定值
        MyTimePickerDialog.Builder pickerDialogbuilder = new MyTimePickerDialog.Builder()
                .setCallBack(this)
                .setCyclic(false)
                .setMinMillis(1264990136870L)
                .setMaxMillis(startTime)
                .setCurrentMillis(startTime)
                .setThemeColor(ContextCompat.getColor(this, R.color.color_d2b579))
                .setType(PickerType.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.color_969696))
                .setWheelItemTextSelectedColor(ContextCompat.getColor(this, R.color.color_d2b579))
                .setWheelItemTextSize(16);

        // Both pickers are built from the same builder, so they share the fixed lower bound and
        // the callback. Their upper bound and starting position are both today's midnight, taken
        // from startTime.
        startPicker = pickerDialogbuilder.build();
        endPicker = pickerDialogbuilder.build();
        // Both labels start on today's date, which matches the default startTime and endTime.
        mTvStartTime.setText(dateFormat.format(new Date()));
        mTvEndTime.setText(dateFormat.format(new Date()));
    }

    /**
     * 选择自定义时间的时候，弹出选择
     *
     * @param view 开始时间和结束时间的view
     */
    @OnClick({R.id.peach_statement_starttime, R.id.peach_statement_endtime})
    public void selectTime(View view) {
        switch (view.getId()) {
            case R.id.peach_statement_starttime:
                // show commits the dialog asynchronously and the callback only fires when the user
                // confirms, so pickerTarget is always set before onTimeSelected reads it.
                startPicker.show(getSupportFragmentManager(), "start");
                pickerTarget = 0;
                break;
            case R.id.peach_statement_endtime:
                endPicker.show(getSupportFragmentManager(), "end");
                pickerTarget = 1;
                break;
        }
    }

    /**
     * 周月的切换
     *
     * @param view 周月view
     */
    @OnClick({R.id.peach_statement_oneweek, R.id.peach_statement_onemonth, R.id.peach_statement_threemonth})
    public void special(View view) {
        // Clicking a preset that is already selected does nothing, so its range is not recomputed.
        if (!view.isSelected()) {
            int id = view.getId();
            // Exactly one preset ends up selected: the one that was clicked.
            mTvOneWeek.setSelected(id == R.id.peach_statement_oneweek);
            mTvOneMonth.setSelected(id == R.id.peach_statement_onemonth);
            mTvThreeMonth.setSelected(id == R.id.peach_statement_threemonth);

            //结束时间变为现在
            Date date = new Date();
            mTvEndTime.setText(dateFormat.format(date));
            // endTime keeps the current time of day here; query later moves it to 23:59:59 of the
            // same day.
            endTime = date.getTime();
            // 开始时间通过切换获得
            Calendar calendar = Calendar.getInstance();
            // The calendar starts at the current instant and steps back by the preset length. From
            // 15 May 10:00, one week gives 8 May 10:00. Calendar clamps month steps, so one month
            // back from 31 March lands on the last day of February.
            switch (id) {
                case R.id.peach_statement_oneweek:
                    periodType = 1;
                    calendar.add(Calendar.DAY_OF_MONTH, -7);
                    break;
                case R.id.peach_statement_onemonth:
                    periodType = 2;
                    calendar.add(Calendar.MONTH, -1);
                    break;
                case R.id.peach_statement_threemonth:
                    periodType = 3;
                    calendar.add(Calendar.MONTH, -3);
                    break;
            }
            startTime = calendar.getTimeInMillis();
            mTvStartTime.setText(dateFormat.format(calendar.getTime()));
        }
    }

    /**
     * 查询按钮点击事件
     */
    @OnClick(R.id.peach_statement_query)
    public void query() {
        Intent intent = new Intent(this, PeachDetailActivity.class);
        // periodType is 0 after a manual pick, or 1 to 3 for the preset that set the range.
        intent.putExtra("type", periodType);
        //开始时间设置为0时0分0秒
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date(startTime));
        // Moves the start back to the beginning of its day; for example, 8 May 10:00 becomes 8 May
        // 00:00.
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        // The widened values are written back into the fields, so a second query without changes
        // sends the same range.
        startTime = startDate.getTimeInMillis();
        //结束时间设置为23时59分59秒
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date(endTime));
        // Moves the end forward to the last second of its day; for example, 15 May 10:00 becomes
        // 15 May 23:59:59, so the range covers whole days.
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        endDate.set(Calendar.SECOND, 59);
        endTime = endDate.getTimeInMillis();
        intent.putExtra("start", startTime);
        intent.putExtra("end", endTime);
        intent.putExtra("from", from);
        startActivity(intent);
    }

    @OnClick(R.id.navigation_back)
    public void back() {
        finish();
    }

    /**
     * 时间选择回调
     *
     * @param dialog      TimePickerDialog弹窗
     * @param millseconds 时间（可以通过calendar设置）
     */
    @Override
    public void onTimeSelected(MyTimePickerDialog dialog, long millseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millseconds);
        // pickerTarget 0 means the start picker was the last one opened; any other value updates
        // the end.
        if (pickerTarget == 0) {
            // A start later than the current end only triggers a warning toast; the picked value
            // is still stored and shown.
            if (millseconds > endTime) {
                ToastUtil.error(this, "开始时间不能小于结束时间").show();
            }
            startTime = millseconds;
            mTvStartTime.setText(dateFormat.format(calendar.getTime()));
            // A manual pick marks the range as custom.
            periodType = 0;
        } else {
            // An end earlier than the current start also only triggers a warning; the value is
            // still stored.
            if (startTime > millseconds) {
                ToastUtil.error(this, "开始时间不能小于结束时间").show();
            }
            endTime = millseconds;
            mTvEndTime.setText(dateFormat.format(calendar.getTime()));
            periodType = 0;
        }
        // Deselects all presets so none looks active after a manual pick. This also lets the next
        // preset click pass the isSelected check in special and recompute the range.
        ButterKnife.apply(new View[]{mTvThreeMonth, mTvOneMonth, mTvOneWeek}, new ButterKnife.Action<View>() {
            @Override
            public void apply(@NonNull View view, int index) {
                view.setSelected(false);
            }
        });
    }

}
