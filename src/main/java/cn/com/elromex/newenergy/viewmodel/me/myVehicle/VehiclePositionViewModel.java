/*
 * Shows one vehicle's real-time state on an AMap map and refreshes it every five seconds while
 * monitoring is on. initAMap must run before initDatas, which needs the context for the address
 * lookup and the map for the marker. initDatas formats the bound text fields, pushes the SOC
 * progress and replaces the single marker. The timer posts a message every five seconds to a
 * Handler that calls workingStatus, and each successful reply feeds back into initDatas. The
 * monitoring switch and the pause, resume and destroy callbacks start and stop the timer according
 * to isMonitoring.
 */
package cn.com.elromex.newenergy.viewmodel.me.myVehicle;

import android.app.Application;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.entity.VehiclesRealTimeEntity;
import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.http.RetrofitClient;
import cn.com.elromex.newenergy.ui.me.myVehicle.trip.TripActivity;
import cn.com.elromex.newenergy.utils.AddressUtils;
import cn.com.elromex.newenergy.utils.EmptyUtils;
import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class VehiclePositionViewModel extends ToolbarViewModel {

    public ObservableField<VehiclesRealTimeEntity.RealBean> entity = new ObservableField<>();
    private Context context;
    AMap aMap;
    /**
     * The one marker currently on the map, kept so addMarker can remove it before placing the
     * next.
     */
    private Marker mMarker;
    /**
     * startTimer creates pool lazily and stopTimer sets it back to null. runnable is built once
     * and reused across restarts.
     */
    ScheduledExecutorService pool;
    Runnable runnable;

    //里程
    public ObservableField<String> mile = new ObservableField<>("0Km");
    //累计时长
    public ObservableField<String> accumulativeDuration = new ObservableField<>("0h");
    //实时速度
    public ObservableField<String> speed = new ObservableField<>("0Km/h");
    //实时地址
    public ObservableField<String> address = new ObservableField<>("");
    //soc
    public ObservableField<String> soc = new ObservableField<>("0%");

    /**
     * Starts as true, so polling begins on the first onResume without the user touching the
     * switch.
     */
    public ObservableField<Boolean> isMonitoring = new ObservableField<>(true);
    public ObservableField<String> monitoring = new ObservableField<>("关闭监控");

    //剩余续航里程
    public ObservableField<String> remainingMileage = new ObservableField<>("0km");

    public ObservableField<String> consumptionTime = new ObservableField<>("0分钟");

    public UIChangeObservable uc = new UIChangeObservable();


    public VehiclePositionViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitleText("实时监控");
    }


    public class UIChangeObservable {
        // 是否显示
        public ObservableBoolean isShow = new ObservableBoolean(false);
        public SingleLiveEvent<Integer> socProgress = new SingleLiveEvent<>();
    }

    public void initAMap(Context context, AMap aMap) {
        this.context = context;
        this.aMap = aMap;
    }

    public void initDatas(VehiclesRealTimeEntity.RealBean bean) {
        entity.set(bean);
        mile.set(entity.get().accumulativeMile + "Km");
        accumulativeDuration.set(entity.get().accumulativeDuration + "h");
        speed.set(entity.get().speed + "Km/h");
        soc.set(entity.get().soc + "%");
        // soc arrives as a string and is truncated for the progress value, so "87.6" gives 87. A
        // value that is not a number makes parseDouble throw.
        uc.socProgress.setValue((int) Double.parseDouble(entity.get().soc));
        AddressUtils.getAddress(context, entity.get().latitude, entity.get().longitude, address);
        addMarker();
    }


    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that
     * constructs the view model. The pool thread reaches it only through messages, and what equal
     * to 1 triggers a poll for the current VIN.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                workingStatus(entity.get().vin);
            }
        }
    };

    public void startTimer() {
        // Reuses any existing pool and runnable. Each call schedules one more fixed-rate task,
        // first run after 1 second and then every 5, so calls must alternate with stopTimer to
        // keep a single poll running.
        if (EmptyUtils.isEmpty(pool)){
            pool = Executors.newScheduledThreadPool(1);
        }
        if (EmptyUtils.isEmpty(runnable)){
            runnable =  new Runnable() {
                @Override
                public void run() {
                    //handler发送消息,在handler里面执行UI操作
                    Message message = new Message();
                    message.what= 1;
                    mHandler.sendMessage(message);
                }
            };

        }
        if (EmptyUtils.isNotEmpty(pool)&&EmptyUtils.isNotEmpty(runnable)){
            pool.scheduleAtFixedRate(runnable,1,5, TimeUnit.SECONDS);
        }

    }

    /**
     * shutdown cancels the periodic task, and nulling pool makes the next startTimer build a new
     * one. A message already posted to mHandler is still delivered and can cause one more poll.
     */
    private void stopTimer() {
        if (EmptyUtils.isNotEmpty(pool)){
            pool.shutdown();
            pool = null;
        }
    }


    /**
     * No dialog is shown here, so background polls stay silent. Results still go through
     * getWorkingStatusSuccess, which re-runs initDatas.
     */
    public void workingStatus(String vin){
        RetrofitClient.getInstance().create(ApiService.class).workingStatus(vin)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())             //线程调度
                .compose(RxUtils.exceptionTransformer())              // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(this::getWorkingStatusSuccess, t -> failed((ResponseThrowable) t));
    }

    public void getWorkingStatusSuccess(VehiclesRealTimeEntity response) {
        dismissDialog();
        if (response.isOk()) {
            initDatas(response.realBean);
        } else {
            ToastUtils.showShort(response.errMsg);
        }
    }

    private void failed(ResponseThrowable throwable) {
        dismissDialog();
        ToastUtils.showShort(throwable.message);
    }

    /**
     * Keeps at most one marker by removing the old one before adding the new one. Example:
     * chargingStatus "停车充电" gives marker_che_1 whatever vehicleStatus says. Otherwise
     * vehicleStatus "车辆启动" gives marker_che_2, and anything else gives marker_che_3.
     */
    private void addMarker() {
        if (mMarker != null) {
            mMarker.remove();
        }
        LatLng latLng = new LatLng(entity.get().latitude, entity.get().longitude);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(false);//设置Marker不可拖动
        markerOptions.visible(true);
        if (entity.get().chargingStatus.equals("充电中")||entity.get().chargingStatus.equals("停车充电")) {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getApplication().getResources(), R.mipmap.marker_che_1)));
        } else {
            //未充电
            if (entity.get().vehicleStatus.equals("车辆启动")) {
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getApplication().getResources(), R.mipmap.marker_che_2)));
            } else {
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getApplication().getResources(), R.mipmap.marker_che_3)));
            }
        }
        mMarker = aMap.addMarker(markerOptions);
    }

    /**
     * under and on behave the same way: each flips isShow.
     */
    public BindingCommand under = new BindingCommand(() -> {
        uc.isShow.set(!uc.isShow.get());
    });

    public BindingCommand on = new BindingCommand(() -> {
        uc.isShow.set(!uc.isShow.get());
    });

    //行程
    public BindingCommand trip = new BindingCommand(() -> {
        // Passes the VIN, plate and coordinates of the last record. It also passes whatever the
        // address field holds at click time, which starts out empty.
        Bundle bundle = new Bundle();
        bundle.putString("vin", entity.get().vin);
        bundle.putString("plateNo", entity.get().plateNo);
        bundle.putString("address", address.get());
        bundle.putDouble("lat", entity.get().latitude);
        bundle.putDouble("lon", entity.get().longitude);
        startActivity(TripActivity.class, bundle);

    });


    //开关监控
    public BindingCommand monitoringSwitch = new BindingCommand(() -> {
        // The flag is flipped first, so the branch acts on the new state. Turning on sets the
        // label to 关闭监控 and starts polling, while turning off sets 开启监控 and stops it.
        isMonitoring.set(!isMonitoring.get());
        if (isMonitoring.get()){
            monitoring.set("关闭监控");
            //开启定时任务轮询车辆实时信息
            startTimer();
        }else{
            //停止定时任务
            monitoring.set("开启监控");
            stopTimer();
        }

    });

    @Override
    public void onPause() {
        super.onPause();
        // The timer is touched only while monitoring is on. If the user switched monitoring off,
        // stopTimer has already run, and onResume will not restart the timer.
        if (isMonitoring.get()){
            stopTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isMonitoring.get()){
            startTimer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isMonitoring.get()){
            stopTimer();
        }
    }
}
