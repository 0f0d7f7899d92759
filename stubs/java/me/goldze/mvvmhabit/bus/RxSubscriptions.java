/*
 * Stand-in for the customised copy of the MVVM framework me.goldze.mvvmhabit that the app was built
 * against (no fitting version is served): written from the app's callers, only what they use.
 */
package me.goldze.mvvmhabit.bus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Keeps bus subscriptions until their owner removes (and so disposes) them. */
public class RxSubscriptions {
    private static final CompositeDisposable subscriptions = new CompositeDisposable();

    public static void add(Disposable disposable) {
        if (disposable != null) {
            subscriptions.add(disposable);
        }
    }

    public static void remove(Disposable disposable) {
        if (disposable != null) {
            subscriptions.remove(disposable);
        }
    }
}
