/*
 * Stand-in for the customised copy of the MVVM framework me.goldze.mvvmhabit that the app was built
 * against (no fitting version is served): written from the app's callers, only what they use.
 */
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Base of the app's view models. The screen that shows it hands in itself (dialogs, navigation) and
 * its lifecycle provider, and forwards its lifecycle: onCreate comes after the screen's initData.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private IBaseView view;
    private LifecycleProvider lifecycleProvider;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    void attach(IBaseView view, LifecycleProvider lifecycleProvider) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
    }

    public LifecycleProvider getLifecycleProvider() {
        return lifecycleProvider;
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        onView(v -> v.showDialog(title));
    }

    public void dismissDialog() {
        onView(IBaseView::dismissDialog);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        onView(v -> v.startActivity(clz, bundle));
    }

    public void finish() {
        onView(IBaseView::finishScreen);
    }

    private interface ViewCall {
        void run(IBaseView view);
    }

    /** Runs on the main thread; view models also call from timer and network threads. */
    private void onView(ViewCall call) {
        Runnable r = () -> {
            if (view != null) {
                call.run(view);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        view = null;
    }
}
