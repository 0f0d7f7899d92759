/*
 * One row of the electricity fee detail list, splitting a fee string into its period and price.
 */
package cn.com.elromex.newenergy.viewmodel.home.chargingStationsDetails;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class ElectricityFeeDetailItemViewModel extends ItemViewModel<ElectricityFeeDetailViewModel> {
    public ObservableField<String> time = new ObservableField<>();
    public ObservableField<String> price = new ObservableField<>();

    public ElectricityFeeDetailItemViewModel(@NonNull ElectricityFeeDetailViewModel viewModel, @NonNull String timePrice) {
        super(viewModel);
        // Fixed offsets expect HH:MM-HH:MM,price, so 08:00-17:00,1.20 gives time 08:00-17:00 and
        // price 1.20; a string shorter than 12 characters throws StringIndexOutOfBoundsException.
        time.set(timePrice.substring(0, 11));
        price.set(timePrice.substring(12));
    }
}
