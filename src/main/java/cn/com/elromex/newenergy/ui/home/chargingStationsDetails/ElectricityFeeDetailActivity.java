/*
 * Shows the fee table: initData takes a string list from the intent's "list" extra and passes it
 * unchanged to the view model.
 */
package cn.com.elromex.newenergy.ui.home.chargingStationsDetails;

import android.os.Bundle;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.ActivityElectricityFeeDetailBinding;
import cn.com.elromex.newenergy.viewmodel.home.chargingStationsDetails.ElectricityFeeDetailViewModel;
import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * A station's electricity price for each period of the day.
 */
public class ElectricityFeeDetailActivity extends BaseActivity<ActivityElectricityFeeDetailBinding, ElectricityFeeDetailViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_electricity_fee_detail;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        // Throws if the intent has no extras; a missing "list" extra hands the view model null.
        viewModel.initData(getIntent().getExtras().getStringArrayList("list"));
    }
}
