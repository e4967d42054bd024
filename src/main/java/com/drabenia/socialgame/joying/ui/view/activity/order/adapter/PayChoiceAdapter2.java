/*
 * Renders payment-method rows like PayChoiceAdapter, but sizes each icon to its drawable's
 * intrinsic width and height. hideUnmatched has no setter and stays false, so balance rows always
 * show the unmatched view. Other rows leave that view's visibility as it was. The only constructor
 * is protected and passes a null config and a null list to BasicAdapter.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.adapter;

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

public class PayChoiceAdapter2 extends BasicAdapter<PayTypeData> {

    private boolean hideUnmatched;

    @Override
    protected void convert(BaseViewHolder holder, int position, PayTypeData data) {
        TextView title = holder.getView(R.id.title);
        TextView unmatchedView = holder.getView(R.id.unmathTv);
        String str = data.title;
        // Rows whose title starts with the four-character balance prefix get the text from index 4
        // onward at 80% size in #999999 grey.
        if(data.title.startsWith("账户余额")){
            Spannable spannable = new SpannableString(str);
            spannable.setSpan(new RelativeSizeSpan(0.8f), 4, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 4, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setText(spannable);
            unmatchedView.setVisibility(hideUnmatched?View.GONE:View.VISIBLE);
        }else{
            title.setText(str);
        }
        Drawable drawable = mContext.getResources().getDrawable(data.imgRes);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//必须设置图片大小，否则不显示
        title.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public boolean isItemChecked(PayTypeData data, int position) {
        // Checked state comes straight from the item's isChecked flag.
        return data.isChecked;
    }

    protected PayChoiceAdapter2() {
        super(null, null);
    }
}
