/*
 * Backs the header row of the trip list, which holds the plate, the address and the query time
 * range as bindable text. The range defaults to end now and start at DateTimeUtil.getDayBefore().
 * The two time commands record which field is being edited and then signal TripActivity to open
 * its picker. The query command asks TripViewModel to request the list.
 */
package cn.com.elromex.newenergy.ui.me.myVehicle.trip;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.utils.AddressUtils;
import cn.com.elromex.newenergy.utils.DateTimeUtil;
import cn.com.elromex.newenergy.utils.EmptyUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class TripHeadViewModel extends MultiItemViewModel<TripViewModel> {
    public final ObservableField<String> startTime = new ObservableField<>();
    public final ObservableField<String> endTime = new ObservableField<>();
    public final ObservableField<String> plateNo = new ObservableField<>();
    public final ObservableField<String> address = new ObservableField<>();
    public final ObservableField<Integer> index = new ObservableField<>();
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    private Context context;

    //开始时间
    public BindingCommand onStartTime = new BindingCommand<>(() -> {
        index.set(0);
        // index is set before the flag because TripActivity reads it when the callback runs.
        // Flipping the boolean always changes its value, so the callback fires on every tap.
        viewModel.uc.chooseTime.set(!viewModel.uc.chooseTime.get());
    });

    //结束时间
    public BindingCommand onEndTime = new BindingCommand<>(() -> {
        index.set(1);
        viewModel.uc.chooseTime.set(!viewModel.uc.chooseTime.get());
    });

    //查询行程列表
    public BindingCommand queryTripList = new BindingCommand<>(() -> {
        viewModel.request(false);
    });



    public TripHeadViewModel(Context context, @NonNull TripViewModel viewModel, String plate, String addressStr, double lati, double longi) {
        super(viewModel);
        this.context = context;
        this.plateNo.set(plate);
        // With no address given, the address field is handed to AddressUtils to be filled from the
        // coordinates; otherwise the given text is used as is.
        if (EmptyUtils.isEmpty(addressStr)) {
            AddressUtils.getAddress(context, lati, longi, address);
        }else{
            address.set(addressStr);
        }
        // The end time is formatted with the same pattern TripActivity uses for picked times.
        endTime.set(sf.format(new Date()));
        startTime.set(DateTimeUtil.getDayBefore());
    }

}
