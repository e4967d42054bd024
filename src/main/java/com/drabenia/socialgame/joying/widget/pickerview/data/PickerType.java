package com.drabenia.socialgame.joying.widget.pickerview.data;

/**
 * Which fields the time picker shows.
 */
public enum PickerType {
    /** year, month and day */
    YEAR_MONTH_DAY
}
