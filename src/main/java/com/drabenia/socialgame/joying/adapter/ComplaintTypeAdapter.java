/*
 * Backs a spinner with a list of complaint types, showing each entry's title in a row inflated
 * from the layout resource passed to the constructor. Count and items come straight from the list,
 * and the position doubles as the item id.
 */
package com.drabenia.socialgame.joying.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.bean.ComplaintTypeData;

import java.util.List;

public class ComplaintTypeAdapter extends BaseAdapter implements SpinnerAdapter {

    private LayoutInflater inflater;
    /**
     * Stored by reference, so later changes to the caller's list show up the next time the spinner
     * asks for a count or a view.
     */
    private List<ComplaintTypeData> complaintTypeData;
    private int mResource;

    public ComplaintTypeAdapter(Context context,List<ComplaintTypeData> complaintType,int resource) {
        this.complaintTypeData = complaintType;
        this.mResource = resource;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return complaintTypeData.size();
    }

    @Override
    public Object getItem(int i) {
        return complaintTypeData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and the passed convertView is overwritten, so no row
        // is reused. With a null root, the layout's own layout_* attributes are not applied. The
        // layout must contain a TextView with id item_Tv.
        convertView = inflater.inflate(mResource,null,false);
        TextView complaintTypeTv = (TextView) convertView.findViewById(R.id.item_Tv);
        complaintTypeTv.setText(complaintTypeData.get(position).title);
       return convertView;
    }
}
