/*
 * Binds payment-method rows for a choice list driven by the BasicAdapter library. convert writes
 * each row's title and icon and decides whether the unmathTv note shows. isItemChecked gives the
 * library each row's check state from PayTypeData.isChecked. setHideUnmatched only changes a flag,
 * so it affects rows bound after the call.
 */
package com.drabenia.socialgame.joying.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.lhalcyon.adapter.BasicAdapter;
import com.lhalcyon.adapter.base.BaseViewHolder;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.PayTypeData;

import java.util.List;

public class PayChoiceAdapter2 extends BasicAdapter<PayTypeData> {

    /**
     * Defaults to true, so balance rows hide their note until setHideUnmatched(false) is called.
     */
    private boolean hideUnmatched = true;

    public PayChoiceAdapter2(com.lhalcyon.adapter.helper.ChoiceHelper.Config helper, List<PayTypeData> data) {
        super(helper, data);
    }

    public void setHideUnmatched(boolean hideUnmatched){
        this.hideUnmatched = hideUnmatched;
    }

    /**
     * unmathTv can only be shown on balance rows; other rows always hide it.
     */
    @Override
    protected void convert(BaseViewHolder holder, int position, PayTypeData data) {
        TextView titleTxt = (TextView) holder.getView(R.id.title);
        TextView unmatchTxt = (TextView) holder.getView(R.id.unmathTv);

        String title = data.title;
        // For titles that start with the four-character balance prefix, the text from index 4 to
        // the end is drawn at 80% size in grey. For example, the prefix followed by "(12.00)"
        // keeps the prefix at normal size and shrinks the bracketed part.
        if(data.title.startsWith("账户余额")){
            Spannable spnTitle = new SpannableString(title);
            spnTitle.setSpan(new RelativeSizeSpan(0.8f), 4, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spnTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 4, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleTxt.setText(spnTitle);
            unmatchTxt.setVisibility(hideUnmatched ? View.GONE : View.VISIBLE);
        }else  {
            titleTxt.setText(title);
            unmatchTxt.setVisibility(View.GONE);
        }
        Drawable d = mContext.getResources().getDrawable(data.imgRes);
        // Icon is sized as a square to the text area height; before the first layout getHeight()
        // is 0, so the line height is used instead.
        int iconSize = titleTxt.getHeight() - titleTxt.getPaddingTop() - titleTxt.getPaddingBottom();
        if (iconSize <= 0) {
            iconSize = titleTxt.getLineHeight();
        }
        // Bounds are needed before setCompoundDrawables will draw the icon, which goes to the left
        // of the title.
        d.setBounds(0, 0, iconSize, iconSize);
        titleTxt.setCompoundDrawables(d, null,null,null);
    }

    @Override
    public boolean isItemChecked(PayTypeData itemData, int position) {
        return itemData.isChecked;
    }
}
