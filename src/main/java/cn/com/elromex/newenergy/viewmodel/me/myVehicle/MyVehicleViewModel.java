/*
 * Backs the my-vehicle screen. requestVehicleList fetches the user's vehicles, fills the three
 * counters, and wraps each vehicle in an item view model in observableList, which itemBinding
 * renders through the adapter. deleteItem removes a vehicle on the server, clears the stored
 * chosen VIN and plate when they match it, and drops the item from the list. workingStatus fetches
 * one vehicle's real-time data. It then either opens the position screen or, when lpn holds a
 * plate, updates realBean in place. Each request shows the loading dialog on subscribe and
 * dismisses it when the request finishes or fails.
 */
package cn.com.elromex.newenergy.viewmodel.me.myVehicle;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.base.BaseEntity;
import cn.com.elromex.newenergy.entity.VehicleEntity;
import cn.com.elromex.newenergy.entity.VehicleListEntity;
import cn.com.elromex.newenergy.entity.VehiclesRealTimeEntity;
import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.http.RetrofitClient;
import cn.com.elromex.newenergy.ui.me.myVehicle.AddVehicleActivity;
import cn.com.elromex.newenergy.ui.me.myVehicle.VehiclePositionActivity;
import cn.com.elromex.newenergy.utils.CommonUtils;
import cn.com.elromex.newenergy.utils.EmptyUtils;
import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MyVehicleViewModel extends ToolbarViewModel {

    public MutableLiveData<MyVehicleItemViewModel> deleteItemLiveData = new MutableLiveData<>();
    public final ObservableList<MyVehicleItemViewModel> observableList = new ObservableArrayList<>();
    public final ItemBinding<MyVehicleItemViewModel> itemBinding = ItemBinding.of(2, R.layout.item_my_vehicle);
    public BindingRecyclerViewAdapter adapter;
    /**
     * The counters are strings because they are bound straight to text. Each starts at "0" and is
     * overwritten only by a successful list response.
     */
    public ObservableField<String> totalVehicles = new ObservableField<>("0");
    public ObservableField<String> workVehicle = new ObservableField<>("0");
    public ObservableField<String> chargeVehicles = new ObservableField<>("0");
    /**
     * Holds the plate number for this screen. getWorkingStatusSuccess uses whether it is empty to
     * choose between opening the position screen and updating realBean here.
     */
    public ObservableField<String> lpn = new ObservableField<>("");
    public ObservableField<VehiclesRealTimeEntity.RealBean> realBean = new ObservableField<>();
    public ObservableInt source = new ObservableInt(-1);
    public UIChangeObservable uc = new UIChangeObservable();


    public MyVehicleViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitleText(CommonUtils.getString(R.string.my_vehicle));
        setRightIconVisible(View.VISIBLE);
    }


    @Override
    public BindingCommand rightIconOnClick() {
        return new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                startActivity(AddVehicleActivity.class);
            }
        });
    }

    /**
     * isChoose carries no meaning of its own. getWorkingStatusSuccess flips it on every result
     * because ObservableBoolean notifies only when its value changes, and flipping guarantees a
     * callback each time.
     */
    public class UIChangeObservable {
        // 是否选中
        public ObservableBoolean isChoose = new ObservableBoolean(false);
    }

    /**
     * Stores plateNo in lpn and rebuilds the adapter with it before the request. This way the
     * adapter sees the same plate that later steers getWorkingStatusSuccess.
     */
    public void requestVehicleList(Context context, String plateNo) {
        lpn.set(plateNo);
        adapter = new MyVehicleAdapter(context, lpn.get());
        RetrofitClient.getInstance().create(ApiService.class).getVehicleList()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())             //线程调度
                .compose(RxUtils.exceptionTransformer())              // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new Consumer<VehicleListEntity>() {
                    @Override
                    public void accept(VehicleListEntity response) throws Exception {
                        // The list is cleared before isOk is checked. A failed response therefore
                        // leaves the list empty, while the counters keep their previous values.
                        observableList.clear();
                        if (response.isOk()) {
                            totalVehicles.set("" + response.total);
                            workVehicle.set("" + response.workVehicle);
                            chargeVehicles.set("" + response.chargingVehicle);
                            // Each VehicleEntity is wrapped in server order, together with a
                            // reference back to this view model.
                            for (VehicleEntity entity : response.vehicleList) {
                                 observableList.add(new MyVehicleItemViewModel(MyVehicleViewModel.this, entity));
                            }
                        } else {
                            ToastUtils.showShort(response.errMsg);
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    // The dialog is closed here and in the completion action, never in the success
                    // consumer. An RxJava stream ends with exactly one of onComplete or onError
                    // after its values.
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        dismissDialog();
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissDialog();
                    }
                });

    }

    /**
     * Looks up the item's appUserVehicleId and passes the item along, so the item can be removed
     * from the list once the server confirms.
     */
    public void deleteItem(MyVehicleItemViewModel viewModel) {
        delete(viewModel.entity.get().appUserVehicleId, viewModel);
    }

    /**
     * indexOf compares with equals, so this gives -1 once the item has been removed from
     * observableList.
     */
    public int getPosition(MyVehicleItemViewModel item) {
        return observableList.indexOf(item);
    }

    public void delete(String appUserVehicleId, MyVehicleItemViewModel itemViewModel) {
        RetrofitClient.getInstance().create(ApiService.class).deleteVehicleByAppUserVehicleId(appUserVehicleId)
                .compose(RxUtils.schedulersTransformer())             //线程调度
                .compose(RxUtils.exceptionTransformer())              // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(o -> showDialog())
                .subscribe(response -> deleteSuccess(response, itemViewModel), t -> failed((ResponseThrowable) t));

    }

    /**
     * Only a successful response removes the item, and the stored choice is cleaned up first.
     * Example: with choose_vin stored as V1 and the item's vin V1, choose_vin is reset to an empty
     * string. choose_lpn is compared and reset only inside this branch, so it stays untouched
     * whenever no VIN is stored.
     */
    private void deleteSuccess(BaseEntity response, MyVehicleItemViewModel itemViewModel) {
        dismissDialog();
        if (response.isOk()) {
            if (EmptyUtils.isNotEmpty(SPUtils.getInstance().getString("choose_vin"))) {
                if (itemViewModel.entity.get().vin.equals(SPUtils.getInstance().getString("choose_vin"))) {
                    SPUtils.getInstance().put("choose_vin", "");
                }
                if (itemViewModel.entity.get().plateNo.equals(SPUtils.getInstance().getString("choose_lpn"))) {
                    SPUtils.getInstance().put("choose_lpn", "");
                }
            }
            observableList.remove(itemViewModel);
        } else {
            ToastUtils.showShort(response.errMsg);
        }
    }

    private void failed(ResponseThrowable throwable) {
        dismissDialog();
        ToastUtils.showShort(throwable.message);
    }

    /**
     * Shows the dialog while fetching real-time data for one VIN. Results go to
     * getWorkingStatusSuccess and errors go to failed.
     */
    public void workingStatus(String vin) {
        RetrofitClient.getInstance().create(ApiService.class).workingStatus(vin)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())             //线程调度
                .compose(RxUtils.exceptionTransformer())              // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(o -> showDialog())
                .subscribe(this::getWorkingStatusSuccess, t -> failed((ResponseThrowable) t));
    }

    public void getWorkingStatusSuccess(VehiclesRealTimeEntity response) {
        dismissDialog();
        if (response.isOk()) {
            // An empty lpn sends the record to VehiclePositionActivity as the serializable extra
            // realBean. Otherwise the data stays on this screen and lpn takes the returned plate.
            if (EmptyUtils.isEmpty(lpn.get())) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("realBean", response.realBean);
                startActivity(VehiclePositionActivity.class, bundle);
            } else {
                realBean.set(response.realBean);
                lpn.set(response.realBean.plateNo);
                uc.isChoose.set(!uc.isChoose.get());
            }
        } else {
            ToastUtils.showShort(response.errMsg);
        }
    }

}
