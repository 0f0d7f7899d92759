/*
 * Hosts the My Account screen, supplying only its layout and binding variable id.
 * MyAccountViewModel handles the clicks and the toolbar title.
 */
package cn.com.elromex.newenergy.ui.me.myAccount;

import android.os.Bundle;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.ActivityMyAccountBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

public class MyAccountActivity extends BaseActivity<ActivityMyAccountBinding, MyAccountViewModel> {

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_account;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
