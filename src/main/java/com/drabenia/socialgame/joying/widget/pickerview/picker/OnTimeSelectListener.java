package com.drabenia.socialgame.joying.widget.pickerview.picker;

import com.drabenia.socialgame.joying.widget.pickerview.MyTimePickerDialog;

/**
 * Told the time the user confirmed in a MyTimePickerDialog.
 */
public interface OnTimeSelectListener {
    void onTimeSelected(MyTimePickerDialog dialog, long millseconds);
}
