package cn.com.elromex.newenergy.app;

import android.app.Application;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * The application: hands its context to the framework utilities (settings, toasts) that every
 * screen uses from its first line.
 */
public class AppApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
