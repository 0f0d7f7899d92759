/*
 * Lists a vehicle's trips and lets the user pick the query time range. The vehicle id, plate,
 * address and coordinates come from the launch intent and are passed unchanged to TripViewModel.
 * The activity then reacts to three view model flags: two end the pull-to-refresh or load-more
 * animation, and the third opens a date-time picker. The head view model's index selects which
 * field the picker edits, start or end. The listener keeps the pair ordered by swapping them when
 * a pick would put start after end. Chosen times are held here as epoch milliseconds and written
 * back to the head view model as formatted text.
 */
package cn.com.elromex.newenergy.ui.me.myVehicle.trip;

import android.databinding.Observable;
import android.os.Bundle;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.ActivityTripBinding;
import cn.com.elromex.newenergy.utils.DateTimeUtil;
import cn.com.elromex.newenergy.utils.UIUtils;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.goldze.mvvmhabit.base.BaseActivity;

public class TripActivity extends BaseActivity<ActivityTripBinding, TripViewModel> {
    public String vin;//车辆id
    public String plateNo;
    public String address;
    public double lat;
    public double lon;

    /**
     * Turns epoch milliseconds into year-month-day hour:minute:second text for the head view
     * model's time fields.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    //设置起始时间
    private long startTime;
    //设置结束时间
    private long endTime;
    //中间值
    private long tempTime;
    /**
     * 730 days in milliseconds (730 × 86,400,000). The picker's earliest selectable moment is now
     * minus this span.
     */
    long twoYears = 63072000000L;
    /*****时间控件选择*********/
    //默认控件
    TimePickerDialog mDialogAll;
    @Override
    public void initParam() {
        super.initParam();
        vin = getIntent().getExtras().getString("vin");
        plateNo = getIntent().getExtras().getString("plateNo");
        address = getIntent().getExtras().getString("address");
        lat = getIntent().getExtras().getDouble("lat");
        lon = getIntent().getExtras().getDouble("lon");
    }

    @Override
    public void initData() {
        super.initData();
        // Hands all five intent values to the view model, so initParam must have read them first.
        viewModel.initDatas(this, vin, plateNo, address, lat, lon);

    }

    @Override
    public void initViewObservable() {
        viewModel.uc.finishRefreshing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // The flag's value is ignored; any change to it ends the refresh animation.
                binding.smartRefreshLayout.finishRefresh();
            }
        });

        viewModel.uc.finishLoadmore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                binding.smartRefreshLayout.finishLoadMore();
            }
        });

        viewModel.uc.chooseTime.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // The picker is rebuilt on every request so that its starting value and its
                // two-year window follow the field just chosen and the current clock.
                initTime();
                mDialogAll.show(getSupportFragmentManager(), "all");
            }
        });
    }


    OnDateSetListener onDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            // index is set by the head view model's commands: 0 means the start field is being
            // edited, 1 the end field.
            if (viewModel.tripHeadViewModel.index.get() == 0) {
                startTime = millseconds;
                // A start later than the end is swapped with it, so start never follows end. An
                // end of 0 means none has been read yet and skips the swap. Example: with end 1000
                // ms, picking start 3000 gives start 1000 and end 3000, and both fields are
                // rewritten.
                if (startTime > endTime && endTime != 0) {
                    tempTime = endTime;
                    endTime = startTime;
                    startTime = tempTime;
                    viewModel.tripHeadViewModel.startTime.set(getDateToString(startTime));
                    viewModel.tripHeadViewModel.endTime.set(getDateToString(endTime));
                } else {
                    viewModel.tripHeadViewModel.startTime.set(getDateToString(startTime));
                }

            } else if (viewModel.tripHeadViewModel.index.get() == 1) {
                endTime = millseconds;
                // Mirror of the start case: an end earlier than a non-zero start swaps the two.
                // Picking end 500 with start 2000 gives start 500 and end 2000.
                if (endTime < startTime && startTime != 0) {
                    tempTime = endTime;
                    endTime = startTime;
                    startTime = tempTime;
                    viewModel.tripHeadViewModel.endTime.set(getDateToString(endTime));
                    viewModel.tripHeadViewModel.startTime.set(getDateToString(startTime));
                } else {
                    viewModel.tripHeadViewModel.endTime.set(getDateToString(endTime));
                }
            }
        }

    };

    /**
     * Builds the picker for the field selected by index. It first reloads startTime and endTime
     * from the head view model's text, so the swap checks in onDateSetListener compare against
     * what is displayed.
     */
    private void initTime(){
        String timeStr="";
        Long stringParserLong = 0l;
        if (viewModel.tripHeadViewModel.index.get() == 0) {
             timeStr = viewModel.tripHeadViewModel.startTime.get();
        } else if (viewModel.tripHeadViewModel.index.get() == 1) {
            timeStr = viewModel.tripHeadViewModel.endTime.get();
        }
        try {
            // On a parse failure the exception is only printed. Values after the failing parse
            // keep what they held before; if the first parse fails, stringParserLong stays 0.
            stringParserLong = DateTimeUtil.stringParserLong(timeStr);
            startTime=DateTimeUtil.stringParserLong(viewModel.tripHeadViewModel.startTime.get());
            endTime=DateTimeUtil.stringParserLong(viewModel.tripHeadViewModel.endTime.get());
        } catch (Exception e) {
            e.printStackTrace();
        }
       
        // Selection is limited to the two years up to the moment the dialog is built, and picks
        // are delivered to onDateSetListener.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(onDateSetListener)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - twoYears)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(stringParserLong)
                .setThemeColor(UIUtils.getColor(R.color.colorPrimary))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(UIUtils.getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(UIUtils.getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }

    public String getDateToString(long time) {
        // Interprets time as epoch milliseconds in the device's default time zone.
        Date d = new Date(time);
        return sf.format(d);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_trip;
    }

    @Override
    public int initVariableId() {

        return 2;
    }
}
