/*
 * Screen that inflates the ac_charging_order_detail layout and binds ChargingOrderDetailViewModel
 * to it through BaseActivity. initData does nothing beyond the base class.
 */
package cn.com.elromex.newenergy.ui.scanning.chargingOrderDetail;

import android.os.Bundle;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.AcChargingOrderDetailBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

public class ChargingOrderDetailActivity extends BaseActivity<AcChargingOrderDetailBinding, ChargingOrderDetailViewModel> {
    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.ac_charging_order_detail;
    }

    @Override
    public int initVariableId() {
        // The binding variable id that BaseActivity uses to attach the view model to the layout.
        return 2;
    }
}
