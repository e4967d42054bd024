/*
 * Holds what is needed to show one button: label, text color as a string, background resource id,
 * enabled flag and click listener. The constructor sets all five, and they stay public.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.bean;

import android.view.View;

import com.drabenia.socialgame.joying.network.BaseBean;

public class BtnBean extends BaseBean{

    public String title;
    public String textColor;
    public int backgroundRes;
    public boolean enable;
    public View.OnClickListener onClickListener;

    public BtnBean(String title, String textColor, int backgroundRes, boolean enable, View.OnClickListener onClickListener) {
        this.title = title;
        this.textColor = textColor;
        this.backgroundRes = backgroundRes;
        this.enable = enable;
        this.onClickListener = onClickListener;
    }
}
