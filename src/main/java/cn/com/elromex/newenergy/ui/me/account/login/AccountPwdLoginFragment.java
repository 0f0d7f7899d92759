/*
 * Password-login page of the login pager. It keeps the password field's masking and eye icon in
 * step with the view model's pSwitchObservable flag, and pre-fills the username field from the
 * view model.
 */
package cn.com.elromex.newenergy.ui.me.account.login;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.FragmentAccountPwdLoginBinding;
import cn.com.elromex.newenergy.viewmodel.me.account.login.AccountPwdLoginViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

public class AccountPwdLoginFragment extends BaseFragment<FragmentAccountPwdLoginBinding, AccountPwdLoginViewModel> {

    public static AccountPwdLoginFragment newInstance() {
        return new AccountPwdLoginFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_account_pwd_login;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.pSwitchObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // True shows plain text with the open-eye icon, and false masks it. The cursor is
                // then moved to the end because swapping the transformation method can reposition
                // it, so password.get() must not be null at that point.
                if (viewModel.uc.pSwitchObservable.get()) {//密码显示
                    binding.ivEye.setImageResource(R.drawable.eye);
                    binding.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {//密码隐藏
                    binding.ivEye.setImageResource(R.drawable.eye_off);
                    binding.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                //切换后将EditText光标置于末尾
                binding.password.setSelection(viewModel.password.get().length());
            }
        });

        // Copies the stored username into the field and places the cursor after its last
        // character; username.get() must be non-null because its length is read.
        binding.username.setText(viewModel.username.get());
        binding.username.setSelection(viewModel.username.get().length());
    }

}
