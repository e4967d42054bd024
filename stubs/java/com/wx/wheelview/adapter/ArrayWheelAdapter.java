// Stands in for WheelView's adapter.ArrayWheelAdapter (com.wx.wheelview), not served here: shows each
// item's text.
package com.wx.wheelview.adapter;

import android.content.Context;

public class ArrayWheelAdapter<T> extends BaseWheelAdapter<T> {
    protected final Context mContext;

    public ArrayWheelAdapter(Context context) {
        mContext = context;
    }
}
