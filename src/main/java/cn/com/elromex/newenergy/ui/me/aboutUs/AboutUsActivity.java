/*
 * Shows the about page and fills its version label after the base activity has bound the layout
 * and view model.
 */
package cn.com.elromex.newenergy.ui.me.aboutUs;

import android.os.Bundle;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.ActivityAboutUsBinding;
import cn.com.elromex.newenergy.utils.AppUpdata.APKVersionCodeUtils;
import cn.com.elromex.newenergy.viewmodel.me.aboutUs.AboutUsViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * D:关于我们
 */
public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding, AboutUsViewModel> {

    @Override
    public void initData() {
        super.initData();

        // Runs after super.initData so the binding already exists; a name of 1.2 from getVerName
        // is shown as "V1.2".
        binding.tvVersion.setText("V" + APKVersionCodeUtils.getVerName(this));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

}
