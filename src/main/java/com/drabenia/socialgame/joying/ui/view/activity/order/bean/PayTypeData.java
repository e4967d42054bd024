/*
 * Holds one payment option: image resource id, title and selected flag, all set by the constructor
 * and left public.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class PayTypeData extends BaseBean {
    public int imgRes;
    public String title;
    public boolean isChecked;

    public PayTypeData(int imgRes, String title, boolean isChecked) {
        this.imgRes = imgRes;
        this.title = title;
        this.isChecked = isChecked;
    }
}
