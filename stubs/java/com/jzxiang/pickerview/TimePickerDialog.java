/*
 * Stand-in for the date-time picker com.jzxiang.pickerview (not served): written from the app's
 * callers, only what they use.
 */
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * A dialog with a date and a time picker limited to [min, max]; the sure button hands the chosen
 * moment (within the range) to the listener.
 */
public class TimePickerDialog extends DialogFragment {
    private Builder config;
    private DatePicker datePicker;
    private TimePicker timePicker;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(config.current > 0 ? config.current : System.currentTimeMillis());
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(getActivity());
        datePicker.setMinDate(config.min);
        datePicker.setMaxDate(config.max);
        datePicker.updateDate(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
        timePicker = new TimePicker(getActivity());
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(current.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(current.get(Calendar.MINUTE));
        content.addView(datePicker);
        content.addView(timePicker);
        // This stub builds a plain AlertDialog with the platform date and time pickers, not the
        // library's wheel view.
        return new AlertDialog.Builder(getActivity())
                .setTitle(config.title)
                .setView(content)
                .setNegativeButton(config.cancel, null)
                .setPositiveButton(config.sure, (dialog, which) -> {
                    if (config.listener != null) {
                        config.listener.onDateSet(this, getSelectedMillis());
                    }
                })
                .create();
    }

    private long getSelectedMillis() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        return Math.max(config.min, Math.min(config.max, c.getTimeInMillis()));
    }

    public static class Builder {
        private OnDateSetListener listener;
        private String cancel = "取消", sure = "确定", title = "";
        private long min, max = Long.MAX_VALUE, current;

        public Builder setCallBack(OnDateSetListener listener) { this.listener = listener; return this; }
        public Builder setCancelStringId(String text) { cancel = text; return this; }
        public Builder setSureStringId(String text) { sure = text; return this; }
        public Builder setTitleStringId(String text) { title = text; return this; }
        /**
         * The label, cyclic, theme, type and wheel style setters are ignored in this stub and
         * change nothing, unlike the library, which applies them to its wheels.
         */
        public Builder setYearText(String text) { return this; }
        public Builder setMonthText(String text) { return this; }
        public Builder setDayText(String text) { return this; }
        public Builder setHourText(String text) { return this; }
        public Builder setMinuteText(String text) { return this; }
        public Builder setCyclic(boolean cyclic) { return this; }
        public Builder setMinMillseconds(long millis) { min = millis; return this; }
        public Builder setMaxMillseconds(long millis) { max = millis; return this; }
        public Builder setCurrentMillseconds(long millis) { current = millis; return this; }
        public Builder setThemeColor(int color) { return this; }
        public Builder setType(Type type) { return this; }
        public Builder setWheelItemTextNormalColor(int color) { return this; }
        public Builder setWheelItemTextSelectorColor(int color) { return this; }
        public Builder setWheelItemTextSize(int size) { return this; }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = this;
            return dialog;
        }
    }
}
