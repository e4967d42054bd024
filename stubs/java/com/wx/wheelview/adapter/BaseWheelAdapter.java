// Stands in for WheelView's adapter.BaseWheelAdapter (com.wx.wheelview), not served here: turns the
// wheel's items into the text shown on each row.
package com.wx.wheelview.adapter;

public abstract class BaseWheelAdapter<T> {
    public String getText(T item) {
        return item == null ? "" : String.valueOf(item);
    }
}
