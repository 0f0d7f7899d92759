/*
 * Shows the user agreement by loading a fixed web page into the layout's web view when data is
 * initialised. Unlike the other activities here, its initData does not call super.initData().
 */
package cn.com.elromex.newenergy.ui.me.account.register;

import android.os.Bundle;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.ActivityUserAgreementBinding;
import cn.com.elromex.newenergy.viewmodel.me.account.register.UserAgreementViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

public class UserAgreementActivity extends BaseActivity<ActivityUserAgreementBinding, UserAgreementViewModel> {

    @Override
    public void initData() {
        binding.web.loadUrl("http://platform.example/APP/serverCenter.html");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_agreement;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
