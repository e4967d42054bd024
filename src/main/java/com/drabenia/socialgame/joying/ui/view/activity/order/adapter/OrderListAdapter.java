/*
 * Fills each order row from a DecorationItem: order number, avatar, nickname, start time with
 * quantity, service title, unit price, pay time, quantity total, paid amount and a coloured status
 * label. Timestamps are turned into strings and formatted through DateUtil with the pattern
 * yyyy-MM-dd HH:mm. A zero timestamp produces empty text instead. The avatar is loaded with Glide
 * only once setFragment has supplied a fragment that is still attached. The status code selects
 * both the label text and its colour in a single switch.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;
import com.drabenia.socialgame.joying.ui.view.activity.order.decorRation.DecorationItem;
import com.drabenia.socigalgame.joying.basic.util.DateUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 订单列表的适配器Adapter
 */
public class OrderListAdapter extends BaseRecycleAdapter<DecorationItem> {
    /**
     * 构造函数
     *
     * @param context  上下文
     * @param layoutId 布局id
     * @param list     数据源
     */
    public OrderListAdapter(Context context, int layoutId, List<DecorationItem> list) {
        super(context, layoutId, list);
    }
    /**
     * Lifecycle owner for Glide loads. While it is null or detached, rows are bound without
     * touching the avatar view.
     */
    private Fragment fragment;


    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }
    @Override
    public void bindItem(ViewHolder viewHolder, int position, DecorationItem item) {
        TextView order_id = (TextView) viewHolder.findView(R.id.orderNum);//订单编号
        CircleImageView user_head = (CircleImageView) viewHolder.findView(R.id.order_avtor);//用户头像
        TextView user_name = (TextView) viewHolder.findView(R.id.userName);//用户名
        TextView service_times = (TextView) viewHolder.findView(R.id.countServiceTimes);//服务时长
        TextView match_type = (TextView) viewHolder.findView(R.id.matchType);//游戏类型
        TextView order_price = (TextView) viewHolder.findView(R.id.price);//价格的单价
        // The view held in price is filled with the formatted pay time further down, and payall
        // with the quantity total.
        TextView price = (TextView) viewHolder.findView(R.id.serviceTime);//支付时间
        TextView payall = (TextView) viewHolder.findView(R.id.payAlltime);//服务总数
        TextView payAll = (TextView) viewHolder.findView(R.id.payAll);//实付金额
        TextView status = (TextView) viewHolder.findView(R.id.orderStatus);//订单类型状态
        order_id.setText("订单编号:"+item.getNumber());
        if (this.fragment !=null&&!this.fragment.isDetached()){
            // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk. The
            // launcher icon is shown until the load finishes.
            Glide.with(this.fragment).load(item.getHead()).placeholder(R.mipmap.ic_launcher).diskCacheStrategy(DiskCacheStrategy.ALL).into(user_head);

        }

        user_name.setText(item.getNickname());
        String timeString = "";
        // A zero begin time means no start time is shown. Example: nums 2 and units "h" give the
        // service line "  2h", with the two separator spaces still leading.
        if (item.getBegin_time()==0){
            timeString ="";
        }else {
            String rid = "" + item.getBegin_time();
            timeString = DateUtil.formatTime(rid, "yyyy-MM-dd HH:mm");
        }
        Log.e("时间",timeString);
        // Service line is the start time, two spaces, then nums and units joined with no
        // separator.
        service_times.setText(timeString+"  "+item.getNums()+item.getUnits());
        match_type.setText(item.getService_title());
        // Example: price "30" with units "h" gives "30元/h".
        order_price.setText(item.getPrice()+"元/"+item.getUnits());
        // When the pay time is 0 the pay time view is cleared.
        if (item.getPay_time()!=0){
            String rid = "" + item.getPay_time();
            String timeString1= DateUtil.formatTime(rid, "yyyy-MM-dd HH:mm");
            price.setText(timeString1);

        }else {
            price.setText("");
        }
        payall.setText("共:"+item.getNums()+item.getUnits());
        // Parses the price string as a double. A price that is not a number throws
        // NumberFormatException and stops this bind before the status is set.
        double price1 = item.getNums() * Double.parseDouble(item.getPrice());
        payAll.setText("实付:"+item.getOrder_payment_price());
        int colorFinish = context.getResources().getColor(R.color.hscolor);
        int colorRefund = context.getResources().getColor(R.color.color_e8b4381);
        // Defaults to hscolor, so a status code outside the switch shows an empty label in that
        // colour.
        int colorStatus = colorFinish;
        String s = "";
        int typeStatus = item.getStatus();
        // Codes 5, 9 and 99 use hscolor; codes 1 to 4 and 6 to 8 use color_e8b4381. Code 99 gets
        // the same label as code 5.
        switch (typeStatus) {
            case 1:
                //待付款
                s = "待支付";
                colorStatus = context.getResources().getColor(R.color.color_e8b4381);
                break;
            case 2:
                //待接单
                s = "待接单";
                colorStatus = context.getResources().getColor(R.color.color_e8b4381);
                break;
            case 3:
                //待服务
                s = "待服务";
                colorStatus = context.getResources().getColor(R.color.color_e8b4381);
                break;
            case 4:
                //服务中
                s = "服务中";
                colorStatus = context.getResources().getColor(R.color.color_e8b4381);
                break;
            case 5:
                //已完成
                s = "已完成";
                colorStatus = context.getResources().getColor(R.color.hscolor);
                break;
            case 6:
                //申诉中
                s = "申诉中";
                colorStatus = context.getResources().getColor(R.color.color_e8b4381);
                break;
            case 7:
                //申诉成功
                s = "申诉成功";
                colorStatus = context.getResources().getColor(R.color.color_e8b4381);
                break;
            case 8:
                s = "申诉驳回";
                colorStatus = context.getResources().getColor(R.color.color_e8b4381);
                break;
            case 9:
                s = "已取消";
                colorStatus = context.getResources().getColor(R.color.hscolor);
                break;
            case 99:
                s = "已完成";
                colorStatus = context.getResources().getColor(R.color.hscolor);
                break;
        }
        status.setTextColor(colorStatus);
        status.setText(s);

    }
}
