/*
 * Sets up the registration screen by reacting to observable fields on the view model. It maps the
 * user-type radio buttons onto the view model's userType string. It switches the password field
 * between plain and masked text when the view model flips its switch. It enables or disables the
 * verification-code button as the view model reports whether a code has been sent. The activity
 * keeps no state of its own; the view model changes the fields, and the callbacks here only update
 * views.
 */
package cn.com.elromex.newenergy.ui.me.account.register;

import android.databinding.Observable;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.RadioGroup;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.ActivityRegisterBinding;
import cn.com.elromex.newenergy.viewmodel.me.account.register.RegisterViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, RegisterViewModel> {

    @Override
    public void initData() {
        super.initData();
        // The private option is checked before the listener is attached, so this first selection
        // does not pass through onCheckedChanged and userType keeps the view model's own starting
        // value.
        binding.rbPrivate.setChecked(true);
        binding.rgUserType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each option writes a fixed code into userType: private gives "1", online "2" and
                // logistics "3". Any other id leaves userType unchanged.
                switch (checkedId) {
                    case R.id.rb_online:
                        viewModel.userType.set("2");
                        break;
                    case R.id.rb_logistics:
                        viewModel.userType.set("3");
                        break;
                    case R.id.rb_private:
                        viewModel.userType.set("1");
                        break;
                    default:
                        break;
                }
            }
        });
        //显示密码
        viewModel.uc.pSwitchObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The callback reads the switch's current value instead of toggling, so repeated
                // notifications cannot put the icon and the field out of step. The cursor position
                // then comes from the length of viewModel.password, so that observable must hold
                // the same text as the EditText.
                if (viewModel.uc.pSwitchObservable.get()) {
                    //密码可见
                    binding.ivEye.setImageResource(R.drawable.eye);
                    //显示密码
                    binding.pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //密码不可见
                    binding.ivEye.setImageResource(R.drawable.eye_off);
                    //隐藏密码
                    binding.pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                //切换后将EditText光标置于末尾
                binding.pwd.setSelection(viewModel.password.get().length());
            }
        });
    }

    @Override
    public void initViewObservable() {
        //监听验证码是否正在发送
        viewModel.hasSendAuthCode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The view changes are posted to the UI thread because hasSendAuthCode may change
                // on a thread other than the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (viewModel.hasSendAuthCode.get()) {
                            // The isEnabled checks only skip needless setEnabled calls; the
                            // background is set on every change either way.
                            if (binding.sendVerificationCode.isEnabled())
                                binding.sendVerificationCode.setEnabled(false);
                            binding.sendVerificationCode.setBackgroundResource(R.drawable.verification_code_enable);
                        } else {
                            if (!binding.sendVerificationCode.isEnabled())
                                binding.sendVerificationCode.setEnabled(true);
                            binding.sendVerificationCode.setBackgroundResource(R.drawable.verification_code);
                        }
                    }
                });

            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
