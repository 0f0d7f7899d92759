/*
 * Stand-in for the customised copy of the MVVM framework me.goldze.mvvmhabit that the app was built
 * against (no fitting version is served): written from the app's callers, only what they use.
 */
package me.goldze.mvvmhabit.base;

import android.os.Bundle;

/** What a view model asks of the screen that shows it (BaseActivity or BaseFragment). */
interface IBaseView {
    void startActivity(Class<?> clz, Bundle bundle);

    void finishScreen();

    void showDialog(String title);

    void dismissDialog();
}
