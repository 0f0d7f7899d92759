package cn.com.elromex.newenergy.http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.SPUtils;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit client on Urls.BASE_URL. Every request carries the login token stored in
 * SPUtils under "token", read anew for each request so a new login takes effect at once. Call
 * callbacks come on the main thread.
 */
public class RetrofitClient {
    private static final int TIMEOUT = 20;
    private static RetrofitClient instance;
    private final Retrofit retrofit;

    private RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", SPUtils.getInstance().getString("token"))
                        .build()))
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .baseUrl(Urls.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
