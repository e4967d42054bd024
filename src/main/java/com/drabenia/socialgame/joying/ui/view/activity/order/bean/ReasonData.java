/*
 * Wraps a CancleReasonData with its own checked flag. The flag is a public field and also has
 * accessors, and both touch the same field. Setting it does not change the wrapped item's own
 * isChecked, which is what SingleChoiceAdapter reads. The no-arg constructor leaves the reason
 * null and unchecked.
 */
package com.drabenia.socialgame.joying.ui.view.activity.order.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

public class ReasonData extends BaseBean {

    private CancleReasonData cancleReasonData;
    public boolean isChecked;

    public CancleReasonData getCancleReasonData() {
        return cancleReasonData;
    }

    public void setCancleReasonData(CancleReasonData cancleReasonData) {
        this.cancleReasonData = cancleReasonData;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public ReasonData() {
    }

    public ReasonData(CancleReasonData cancleReasonData, boolean isChecked) {
        this.cancleReasonData = cancleReasonData;
        this.isChecked = isChecked;
    }
}
