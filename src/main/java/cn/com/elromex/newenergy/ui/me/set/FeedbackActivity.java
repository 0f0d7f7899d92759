/*
 * Feedback screen. When the view model's submit signal changes, it checks the text field and
 * either asks for input or closes the screen.
 */
package cn.com.elromex.newenergy.ui.me.set;

import android.databinding.Observable;
import android.os.Bundle;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.ActivityFeedbackBinding;
import cn.com.elromex.newenergy.viewmodel.me.set.FeedbackViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding, FeedbackViewModel> {

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //提交回调
        viewModel.uc.submit.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only emptiness is checked, so text made of spaces counts as input and closes the
                // screen.
                if (binding.etFeedback.getText().toString().isEmpty()) {
                    ToastUtils.showLong("请输入您的宝贵意见");
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }
}
