/*
 * A view model with no state or commands of its own; it only hands the Application to
 * BaseViewModel.
 */
package cn.com.elromex.newenergy.viewmodel.community;

import android.app.Application;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class CommuntyViewModel extends BaseViewModel {
    public CommuntyViewModel(@NonNull Application application) {
        super(application);
    }
}
