/*
 * Lets the user choose a top-up amount and a payment method, keeping six preset amount buttons, a
 * free amount field and the view model's uc.money in step. Clicking a preset writes its amount
 * into uc.money and the text field. A change to uc.money checks the matching preset, or unchecks
 * the checked one when the amount is not a preset. The uc.payWay callback swaps the selected icon
 * between WeChat and Alipay.
 */
package cn.com.elromex.newenergy.ui.me.myAccount.balance.topUp;

import android.databinding.Observable;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.RadioGroup;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.ActivityTopUpBinding;
import cn.com.elromex.newenergy.view.CashierInputFilter;

import com.umeng.analytics.MobclickAgent;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 充值余额
 */
public class TopUpActivity extends BaseActivity<ActivityTopUpBinding, TopUpViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_top_up;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        // Passes this activity to the view model.
        viewModel.activity = TopUpActivity.this;
        //默认选中100元
        binding.rb4.setChecked(true);
        //默认选择微信支付
        binding.ivWechatPay.setImageDrawable(getResources().getDrawable(R.drawable.pay_selected));
        // rb4 is checked before iniListener attaches the group listener, so this default selection
        // does not go through the listener and does not write to uc.money.
        binding.ivAlipayPayment.setImageDrawable(getResources().getDrawable(R.drawable.pay_un_selected));
        iniListener();//监听
        //金额输入过滤
        InputFilter[] filters = {new CashierInputFilter()};
        // Every character typed into the amount field passes through CashierInputFilter.
        binding.etMoney.setFilters(filters);
        MobclickAgent.onEvent(TopUpActivity.this, "to_top_up");//至充值余额
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //选择支付方式监听
        viewModel.uc.payWay.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Only 1 (WeChat) and 2 (Alipay) change the icons; any other value leaves the
                // current selection showing.
                if (viewModel.uc.payWay.get() == 1) {//微信支付
                    binding.ivWechatPay.setImageDrawable(getResources().getDrawable(R.drawable.pay_selected));
                    binding.ivAlipayPayment.setImageDrawable(getResources().getDrawable(R.drawable.pay_un_selected));
                } else if (viewModel.uc.payWay.get() == 2) {//支付宝支付
                    binding.ivWechatPay.setImageDrawable(getResources().getDrawable(R.drawable.pay_un_selected));
                    binding.ivAlipayPayment.setImageDrawable(getResources().getDrawable(R.drawable.pay_selected));
                }
            }
        });
        //设置et文字
        binding.etMoney.setText(viewModel.uc.money.get());
        // uc.money must already hold a non-null string here, because length() is called on it to
        // move the cursor to the end.
        binding.etMoney.setSelection(viewModel.uc.money.get().length());
        //监听金额
        viewModel.uc.money.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                //设置选中
                if (viewModel.uc.money.get().equals("10")) {
                    binding.rb1.setChecked(true);
                } else if (viewModel.uc.money.get().equals("20")) {
                    binding.rb2.setChecked(true);
                } else if (viewModel.uc.money.get().equals("50")) {
                    binding.rb3.setChecked(true);
                } else if (viewModel.uc.money.get().equals("100")) {
                    binding.rb4.setChecked(true);
                } else if (viewModel.uc.money.get().equals("200")) {
                    binding.rb5.setChecked(true);
                } else if (viewModel.uc.money.get().equals("500")) {
                    binding.rb6.setChecked(true);
                } else {//设置非选中
                    // Only the first checked button is unchecked. Since a radio group has at most
                    // one checked button, this clears the preset when a typed amount such as "35"
                    // matches none of the buttons.
                    if (binding.rb1.isChecked()) binding.rb1.setChecked(false);
                    else if (binding.rb2.isChecked()) binding.rb2.setChecked(false);
                    else if (binding.rb3.isChecked()) binding.rb3.setChecked(false);
                    else if (binding.rb4.isChecked()) binding.rb4.setChecked(false);
                    else if (binding.rb5.isChecked()) binding.rb5.setChecked(false);
                    else if (binding.rb6.isChecked()) binding.rb6.setChecked(false);
                }
            }
        });
    }

    //监听
    private void iniListener() {
        // Changes to the checked button feed back into uc.money, and the uc.money callback checks
        // the same button again. That button is already checked, so the round trip stops there.
        binding.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //选中金额与当前金额不同时才更新
                if (checkedId == binding.rb1.getId()) {
                    // The group can report a button's id when that button has just been unchecked,
                    // for example by the money callback. Checking isChecked keeps an uncheck from
                    // writing that button's amount. The equality test avoids setting a value
                    // uc.money already holds.
                    if (binding.rb1.isChecked()) {
                        if (!viewModel.uc.money.get().equals("10")) {
                            viewModel.uc.money.set("10");
                        }
                    }
                } else if (checkedId == binding.rb2.getId()) {
                    if (binding.rb2.isChecked()) {
                        if (!viewModel.uc.money.get().equals("20")) {
                            viewModel.uc.money.set("20");
                        }
                    }
                } else if (checkedId == binding.rb3.getId()) {
                    if (binding.rb3.isChecked()) {
                        if (!viewModel.uc.money.get().equals("50")) {
                            viewModel.uc.money.set("50");
                        }
                    }
                } else if (checkedId == binding.rb4.getId()) {
                    if (binding.rb4.isChecked()) {
                        if (!viewModel.uc.money.get().equals("100")) {
                            viewModel.uc.money.set("100");
                        }
                    }
                } else if (checkedId == binding.rb5.getId()) {
                    if (binding.rb5.isChecked()) {
                        if (!viewModel.uc.money.get().equals("200")) {
                            viewModel.uc.money.set("200");
                        }
                    }
                } else if (checkedId == binding.rb6.getId()) {
                    if (binding.rb6.isChecked()) {
                        if (!viewModel.uc.money.get().equals("500")) {
                            viewModel.uc.money.set("500");
                        }
                    }
                }
                // This runs on every group event, even one that changed nothing, so the field is
                // reset to the current uc.money and the cursor is moved to the end.
                binding.etMoney.setText(viewModel.uc.money.get());
                binding.etMoney.setSelection(viewModel.uc.money.get().length());
            }
        });
    }
}
