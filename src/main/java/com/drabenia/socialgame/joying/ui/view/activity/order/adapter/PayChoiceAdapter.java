/*
 * Renders payment-method rows for a choice list built on the lhalcyon BasicAdapter. Each row's
 * checked state is read from its PayTypeData item. A title starting with the balance prefix has
 * its remainder shrunk and greyed, and may show the unmatched view depending on hideUnmatched.
 * Every row gets its icon on the left, sized to the title's text height.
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

import java.util.List;

public class PayChoiceAdapter extends BasicAdapter<PayTypeData> {

    /**
     * Starts true, so the unmatched view stays hidden until setHideUnmatched(false) is called.
     * convert reads it at bind time, so rows already on screen change only when they are bound
     * again.
     */
    private boolean hideUnmatched =true;
    public PayChoiceAdapter(com.lhalcyon.adapter.helper.ChoiceHelper.Config helper, List<PayTypeData> list) {
        super(helper, list);
    }

    public void setHideUnmatched(boolean hideUnmatched) {
        this.hideUnmatched = hideUnmatched;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, PayTypeData data) {
        TextView title = holder.getView(R.id.title);
        TextView unmatchedView = holder.getView(R.id.unmathTv);
        String str = data.title;
        if(data.title.startsWith("账户余额")){
            Spannable spannable = new SpannableString(str);
            // Index 4 is the length of the four-character prefix, so both spans cover everything
            // after it. The remainder is drawn at 80% size in #999999 grey, and the prefix is
            // unchanged.
            spannable.setSpan(new RelativeSizeSpan(0.8f), 4, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 4, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setText(spannable);
            // Only the balance row can show this view; other rows always hide it.
            unmatchedView.setVisibility(hideUnmatched?View.GONE:View.VISIBLE);
        }else{
            title.setText(str);
            unmatchedView.setVisibility(View.GONE);
        }
        Drawable drawable = mContext.getResources().getDrawable(data.imgRes);
        // The icon is a square as tall as the text area. If the view is not laid out yet the
        // line height is used instead.
        int iconSize = title.getHeight()-title.getPaddingTop()-title.getPaddingBottom();
        if (iconSize <= 0) {
            iconSize = title.getLineHeight();
        }
        drawable.setBounds(0, 0, iconSize, iconSize);//必须设置图片大小，否则不显示
        title.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public boolean isItemChecked(PayTypeData data, int position) {
        // Checked state comes straight from the item's flag, so the item must be updated for a
        // row's check mark to change.
        return data.isChecked;
    }


}
