/*
 * Fills user-center menu rows, each showing a title with an icon from the item's drawable resource
 * to the left of the text.
 */
package com.drabenia.socialgame.joying.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.base.BaseRecycleAdapter;
import com.drabenia.socialgame.joying.base.ViewHolder;
import com.drabenia.socialgame.joying.bean.UserCenterItemBean;

import java.util.List;

public class UserCenterAdapter extends BaseRecycleAdapter<UserCenterItemBean> {

    public UserCenterAdapter(Context context, int resourceId, List<UserCenterItemBean> dataList) {
        super(context,resourceId,dataList);
    }

    @Override
    public void convert(ViewHolder holder,int position,UserCenterItemBean item) {
        TextView itemNameTv = (TextView) holder.findView(R.id.itemName);
        itemNameTv.setText(item.getTitle());
        // getImgRes must return a valid drawable resource id, or getDrawable throws.
        Drawable drawable = context.getResources().getDrawable(item.getImgRes());
        // Compound drawables without bounds are not drawn, so the icon gets its intrinsic size as
        // bounds.
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
        itemNameTv.setCompoundDrawables(drawable,null,null,null);
    }
}
