/*
 * Screen for changing the account password; it supplies the change-password layout and leaves the
 * input checks and the server call to ChangePasswordViewModel, which the base activity pairs with
 * this layout.
 */
package cn.com.elromex.newenergy.ui.me.myAccount.myInfo.changePassword;

import android.os.Bundle;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.ActivityChangePasswordBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

public class ChangePasswordActivity extends BaseActivity<ActivityChangePasswordBinding, ChangePasswordViewModel> {

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_change_password;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
