/*
 * Stand-in for the customised copy of the MVVM framework me.goldze.mvvmhabit that the app was built
 * against (no fitting version is served): written from the app's callers, only what they use.
 */
package me.goldze.mvvmhabit.utils;

import com.google.gson.JsonParseException;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import retrofit2.HttpException;

public class RxUtils {
    /** Ends the request when the screen that made it goes away. */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(LifecycleProvider lifecycle) {
        return lifecycle.bindToLifecycle();
    }

    /** Runs the request on an I/O thread and hands its result to the main thread. */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Turns every error into a ResponseThrowable with a message for the user. */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        return upstream -> upstream.onErrorResumeNext((Throwable e) -> Observable.error(handleException(e)));
    }

    static ResponseThrowable handleException(Throwable e) {
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        String message;
        if (e instanceof HttpException) {
            message = "网络错误";
        } else if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            message = "解析错误";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            message = "连接失败";
        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
            message = "连接超时";
        } else {
            message = "未知错误";
        }
        return new ResponseThrowable(e, message);
    }
}
