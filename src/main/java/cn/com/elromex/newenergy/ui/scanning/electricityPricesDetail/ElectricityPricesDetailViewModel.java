/*
 * Toolbar view model for the price detail screen; its only behaviour is setting a fixed toolbar
 * title when it is constructed.
 */
package cn.com.elromex.newenergy.ui.scanning.electricityPricesDetail;

import android.app.Application;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

public class ElectricityPricesDetailViewModel extends ToolbarViewModel {

    public ElectricityPricesDetailViewModel(@NonNull Application application) {
        super(application);
        setTitleText("充电价格");
    }
}
