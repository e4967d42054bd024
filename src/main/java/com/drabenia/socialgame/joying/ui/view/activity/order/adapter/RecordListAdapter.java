/*
 * Fills one row of a money-record list. For recordType 1 it shows or hides a remark row, sets a
 * colored status label, and writes "提现" wording. For any other recordType it writes "收入" wording.
 * Every row also gets an amount-and-balance line and a formatted time. recordType is shared by all
 * rows and is set through setRecordType. It starts at 0, so rows use the income wording until it
 * is set to 1.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;
import com.drabenia.socialgame.joying.util.NumberFormatUtil;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.TixianRecordData;
import com.drabenia.socigalgame.joying.basic.util.DateUtil;

import java.util.List;

public class RecordListAdapter extends BaseRecycleAdapter<TixianRecordData> {

    /**
     * Field defaults to 0, so until setRecordType(1) is called the status, remark and withdrawal
     * branches are skipped.
     */
    private int recordType;

    public RecordListAdapter(Context context, int layoutId, List<TixianRecordData> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Only sets the field and does not rebind, so rows already shown keep their old wording until
     * they are bound again.
     */
    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    @Override
    public void convert(ViewHolder viewHolder, int position, TixianRecordData o) {
        LinearLayout reasonLayout = viewHolder.findView(R.id.reasonLayout);
        TextView tx_reason = viewHolder.findView(R.id.tx_reason);
        TextView tx_statusTv = viewHolder.findView(R.id.tx_statusTv);

        // When recordType is not 1, reasonLayout and tx_statusTv are not touched at all during
        // this binding.
        if (recordType == 1) {
            // 没有备注时隐藏原因一栏
            if ("".equals(o.getRemark())) {
                // A null remark fails the "".equals test, so the reason row stays visible with
                // empty text; only an exact empty string hides it.
                reasonLayout.setVisibility(View.GONE);
            } else {
                reasonLayout.setVisibility(View.VISIBLE);
            }
            tx_reason.setText(o.getRemark());

            String text = "";
            // Fully transparent. It stays in use, with empty text, for any status other than 0, 1
            // or 2, so an unknown status shows no visible label.
            int color = 0x00000000;
            switch (o.getStatus()) {
                case 0:
                    text = "审核中";
                    color = Color.parseColor("#ff5857");
                    break;
                case 1:
                    text = "已完成";
                    color = Color.parseColor("#515151");
                    break;
                case 2:
                    text = "已驳回";
                    color = Color.parseColor("#ecbe60");
                    break;
                default:
                    break;
            }
            tx_statusTv.setText(text);
            tx_statusTv.setTextColor(color);
        }

        TextView tx_detaileTv = viewHolder.findView(R.id.tx_detaileTv);
        TextView tx_time = viewHolder.findView(R.id.tx_time);

        // Money values are divided by 100.0 before formatting. For example, 12345 becomes
        // "123.45", and 5 becomes "0.05" because "##0.00" keeps one integer digit and two
        // decimals.
        String totalMoneyStr = NumberFormatUtil.format(o.getMoney() / 100.0, "##0.00");
        String leftMoneyStr = NumberFormatUtil.format(o.getOriginal_money() / 100.0, "##0.00");

        if (recordType == 1) {
            tx_detaileTv.setText("提现" + totalMoneyStr + "元 " + "余额:" + leftMoneyStr + "元");
        } else {
            tx_detaileTv.setText("收入" + totalMoneyStr + "元 " + "余额:" + leftMoneyStr + "元");
        }

        // The time number is turned into a string before DateUtil parses and formats it as
        // "yyyy-MM-dd HH:mm".
        tx_time.setText(DateUtil.format(o.getTime() + "", "yyyy-MM-dd HH:mm"));
    }
}
