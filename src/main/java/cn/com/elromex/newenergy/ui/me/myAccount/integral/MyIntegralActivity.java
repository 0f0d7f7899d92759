/*
 * Hosts the points screen. It inflates activity_my_integral and binds MyIntegralViewModel to the
 * layout variable whose id initVariableId returns, and initData adds nothing beyond the base
 * class.
 */
package cn.com.elromex.newenergy.ui.me.myAccount.integral;

import android.os.Bundle;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.ActivityMyIntegralBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

public class MyIntegralActivity extends BaseActivity<ActivityMyIntegralBinding,MyIntegralViewModel> {
    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int initVariableId() {
        // 布局中 viewModel 变量的 id
        return 2;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_integral;
    }
}
