/*
 * Backs a screen that lists electricity fee entries. initData wraps each string of the given list
 * in an item view model and appends it to observableList. The bound adapter then renders each item
 * with item_electricity_fee through itemBinding. onCreate sets the toolbar title.
 */
package cn.com.elromex.newenergy.viewmodel.home.chargingStationsDetails;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ElectricityFeeDetailViewModel extends ToolbarViewModel {

    public ObservableList<ElectricityFeeDetailItemViewModel> observableList = new ObservableArrayList<>();

    /**
     * ItemBinding.of pairs a binding variable id with a layout, so each item view model is bound
     * to variable 2 of item_electricity_fee.
     */
    public ItemBinding<ElectricityFeeDetailItemViewModel> itemBinding = ItemBinding.of(2, R.layout.item_electricity_fee);

    public final BindingRecyclerViewAdapter<ElectricityFeeDetailItemViewModel> adapter = new BindingRecyclerViewAdapter<>();

    public ElectricityFeeDetailViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitleText("电价详情");
    }

    /**
     * Items are appended in list order rather than replacing old ones, so a second call shows
     * every entry twice.
     */
    public void initData(List<String> data){
        for (int i = 0; i < data.size(); i++){
            ElectricityFeeDetailItemViewModel itemViewModel = new ElectricityFeeDetailItemViewModel(this,data.get(i));
            observableList.add(itemViewModel);
        }
    }
}
