/*
 * Backs one row of the trip list, built from a TripEntity. The distance is shown with a "km"
 * suffix. The start and end addresses are resolved from the entity's coordinates through
 * AddressUtils. The duration text is parsed into hours, minutes and seconds and shown as decimal
 * hours. A click passes the trip's start and stop times to TripViewModel.trajectory.
 */
package cn.com.elromex.newenergy.ui.me.myVehicle.trip;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.entity.TripEntity;
import cn.com.elromex.newenergy.utils.AddressUtils;
import cn.com.elromex.newenergy.utils.EmptyUtils;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class TripItemViewModel extends MultiItemViewModel<TripViewModel> {


    //条目真实数据
    public ObservableField<TripEntity> entity = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>("0h");
    public ObservableField<String> mile = new ObservableField<>("0km");
    public ObservableField<String> startAddress = new ObservableField<>("");
    public ObservableField<String> endAddress = new ObservableField<>("");
    /**
     * Splits the duration text into runs of CJK ideographs and runs of digits; only the digit runs
     * are used.
     */
    Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]+|\\d+");
    /**
     * Used with matches(), so it accepts only strings made entirely of digits.
     */
    Pattern pattern = Pattern.compile("[0-9]*");

    public Context context;

    DecimalFormat df = new DecimalFormat("0.00");
    //点击
    public BindingCommand itemClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //条目点击事件
            viewModel.trajectory(entity.get().start_time,entity.get().stop_time);

        }
    });


    public TripItemViewModel(Context context, @NonNull TripViewModel viewModel, @NonNull TripEntity item) {
        super(viewModel);
        this.context=context;
        this.entity.set(item);
        mile.set(String.valueOf(item.mile) + "km");
        // Both address fields start empty and are filled by AddressUtils from the entity's
        // coordinates.
        AddressUtils.getAddress(context,item.start_latitude,item.start_longitude,startAddress);
        AddressUtils.getAddress(context,item.stop_latitude,item.stop_longitude,endAddress);
        conversionTime();
    }


    private void conversionTime(){
        double totalTime=0d;
        String  hour="",
                minutes="",second="";
        Matcher matcher = p.matcher(entity.get().time);
        // The first three numbers fill hour, minutes and second in that order; any further numbers
        // are ignored.
        while (matcher.find()) {
            if (isNumeric(matcher.group())) { // 如果是数字
                        if(EmptyUtils.isEmpty(hour)){
                            hour=matcher.group();
                        }else if (EmptyUtils.isEmpty(minutes)){
                            minutes=matcher.group();
                        }else if (EmptyUtils.isEmpty(second)){
                            second=matcher.group();
                        }
                        }
        }
        // Fewer numbers leave out the leading units, so "40分15秒" gives minutes and seconds.
        if (EmptyUtils.isEmpty(second)) {
            second = EmptyUtils.isEmpty(minutes) ? hour : minutes;
            minutes = EmptyUtils.isEmpty(minutes) ? "" : hour;
            hour = "";
        }
        // Example: 1时40分15秒 gives 3600 + 2400 + 15 = 6015 s, and 6015 / 3600 = 1.6708, shown as
        // 1.67h. A lone 15秒 is shifted to second 15 and shows 0.00h.
        totalTime= toInt(hour)*3600+toInt(minutes)*60+toInt(second);
        totalTime=totalTime/3600;
        time.set(df.format(totalTime)+"h");
    }

    private int toInt(String str) {
        // A missing part counts as zero.
        return EmptyUtils.isEmpty(str) ? 0 : Integer.parseInt(str);
    }

    public boolean isNumeric(String str) {

        Matcher isNum = pattern.matcher(str);

        if (!isNum.matches()) {
            return false;
        }
        return true;
    }
}
