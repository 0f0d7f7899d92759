/*
 * Bare view model for the loading screen that adds nothing to the BaseViewModel it extends.
 */
package cn.com.elromex.newenergy.viewmodel.loading;

import android.app.Application;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class LoadingViewModel extends BaseViewModel {

    public LoadingViewModel(@NonNull Application application){
        super(application);
    }

}
