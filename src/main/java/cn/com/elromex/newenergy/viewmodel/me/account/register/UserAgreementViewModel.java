/*
 * Sets the toolbar title of a user agreement screen to the user_agreement_title string when the
 * view model is created.
 */
package cn.com.elromex.newenergy.viewmodel.me.account.register;

import android.app.Application;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.utils.CommonUtils;
import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

/**
 * 服务条款ViewModel
 */
public class UserAgreementViewModel extends ToolbarViewModel {

    public UserAgreementViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitleText(CommonUtils.getString(R.string.user_agreement_title));
    }
}
