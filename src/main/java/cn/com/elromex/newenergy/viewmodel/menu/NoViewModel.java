/*
 * View model with no behaviour beyond BaseViewModel; it only passes the application to the base
 * constructor.
 */
package cn.com.elromex.newenergy.viewmodel.menu;

import android.app.Application;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class NoViewModel extends BaseViewModel {
    public NoViewModel(@NonNull Application application) {
        super(application);
    }


}
