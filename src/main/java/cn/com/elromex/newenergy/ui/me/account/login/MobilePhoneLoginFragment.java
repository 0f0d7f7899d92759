/*
 * Phone-number login page of the login pager. It watches the view model's hasSendAuthCode flag:
 * true disables the send-code button with the verification_code_enable background, and false
 * re-enables it with the normal background. It also pre-fills the phone field from the view model.
 */
package cn.com.elromex.newenergy.ui.me.account.login;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.FragmentMobilePhoneLoginBinding;
import cn.com.elromex.newenergy.viewmodel.me.account.login.MobilePhoneLoginViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

public class MobilePhoneLoginFragment extends BaseFragment<FragmentMobilePhoneLoginBinding, MobilePhoneLoginViewModel> {

    public static MobilePhoneLoginFragment newInstance() {
        return new MobilePhoneLoginFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mobile_phone_login;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initViewObservable() {


        /**
         * 验证码发送状态的观察者模式
         */
        viewModel.hasSendAuthCode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            // Each change, true or false, is re-posted because view calls must run on the UI
            // thread. getActivity() must be non-null when the flag changes, that is, while the
            // fragment is attached.
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // The view model's countdown fires this from its Timer thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is read again inside the runnable, so the button reflects its
                        // value when the UI thread runs, not at the moment of the change.
                        if (viewModel.hasSendAuthCode.get()) {
                            binding.sendVerificationCode.setEnabled(false);
                            binding.sendVerificationCode.setBackgroundResource(R.drawable.verification_code_enable);
                        } else {
                            binding.sendVerificationCode.setEnabled(true);
                            binding.sendVerificationCode.setBackgroundResource(R.drawable.verification_code);
                        }
                    }
                });
            }
        });

        // Shows the stored phone number with the cursor at its end; phone.get() must be non-null
        // since its length is read.
        binding.phone.setText(viewModel.phone.get());
        binding.phone.setSelection(viewModel.phone.get().length());

    }




}
