/*
 * Stand-in for the date-time picker com.jzxiang.pickerview (not served): written from the app's
 * callers, only what they use.
 */
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
