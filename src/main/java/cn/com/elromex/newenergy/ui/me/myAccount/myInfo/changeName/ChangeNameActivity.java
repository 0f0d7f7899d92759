/*
 * Screen for editing the nickname. initData fills the edit box from the view model and records the
 * stored name as the baseline in oldUserName. On every keystroke it recolors the toolbar's save
 * text: dim while the text equals the baseline, white once it differs. Saving itself happens in
 * ChangeNameViewModel.
 */
package cn.com.elromex.newenergy.ui.me.myAccount.myInfo.changeName;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.AcChangeNameBinding;
import cn.com.elromex.newenergy.utils.CommonUtils;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.SPUtils;

public class ChangeNameActivity extends BaseActivity<AcChangeNameBinding, ChangeNameViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.ac_change_name;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 2;
    }

    @Override
    public void initData() {
        super.initData();

        // Must run before any save tap, since the view model compares against oldUserName to
        // decide whether to send a request.
        viewModel.oldUserName = SPUtils.getInstance().getString("user_name");
        binding.etName.setText(viewModel.userName.get());
        // Puts the cursor after the last character, e.g. index 3 for "Amy".
        binding.etName.setSelection(viewModel.userName.get().length());

        // Starts dim because the box opens holding the unchanged name.
        binding.include.tvRightText.setTextColor(CommonUtils.getColor(R.color.text_9));
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().equals(viewModel.oldUserName)) {
                    binding.include.tvRightText.setTextColor(CommonUtils.getColor(R.color.text_9));
                } else {
                    binding.include.tvRightText.setTextColor(CommonUtils.getColor(R.color.white));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
