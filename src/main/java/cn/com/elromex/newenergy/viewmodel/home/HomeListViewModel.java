/*
 * Keeps a paged, filtered list of charging stations for a RecyclerView. The refresh and load-more
 * commands only move pageIndex and flip uc.isLoad. filterAppPortalInfo then requests the page that
 * pageIndex names, clears the list for page 1 or appends to it otherwise, and wraps each station
 * in a HomeListItemViewModel with the current position. When it finishes it flips finishRefreshing
 * or finishLoadmore. lastPageIndex lets a failed refresh return to the page it left, and a failed
 * load more steps back one page, so the next attempt asks for the same page again.
 */
package cn.com.elromex.newenergy.viewmodel.home;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.entity.ChargingStation;
import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.http.RetrofitClient;
import cn.com.elromex.newenergy.utils.EmptyUtils;

import com.amap.api.maps.model.LatLng;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * @Description:充电站列表
 */
public class HomeListViewModel extends BaseViewModel {
    //给RecyclerView添加ObservableList
    public ObservableList<HomeListItemViewModel> observableList = new ObservableArrayList<>();
    //给RecyclerView添加ItemBinding
    public ItemBinding<HomeListItemViewModel> itemBinding = ItemBinding.of(2, R.layout.item_charging_station);
    //列表适配器
    public final HomeListAdapter adapter = new HomeListAdapter();
    /**
     * Set from the coordinates of each filterAppPortalInfo call and handed to every row built from
     * that reply, which uses it for its distance.
     */
    public ObservableField<LatLng> currentLatLng = new ObservableField<>();
    //当前分页的页码
    private int pageIndex = 1;
    //刷新前的页码
    private int lastPageIndex = 1;
    //每页的数据量
    private int pageSize = 20;

    public HomeListViewModel(@NonNull Application application) {
        super(application);
    }

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * These flags are signals, not state: each change is made by toggling, because an
     * ObservableBoolean notifies only when its value changes, so setting the same value twice
     * would go unseen.
     */
    public class UIChangeObservable {
        //下拉刷新和加载更多
        public ObservableBoolean isLoad = new ObservableBoolean(false);

        public ObservableBoolean finishRefreshing = new ObservableBoolean(false);

        public ObservableBoolean finishLoadmore = new ObservableBoolean(false);
    }


    //下拉刷新的按钮事件
    public BindingCommand onRefreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // For example, on page 3 a refresh saves 3 and asks for page 1; if that request fails,
            // the error handler puts pageIndex back to 3, and if it succeeds, lastPageIndex drops
            // to 1.
            lastPageIndex = pageIndex;
            pageIndex = 1;
            uc.isLoad.set(!uc.isLoad.get());
        }
    });
    //加载更多的按钮事件
    public BindingCommand onLoadMoreCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Moves to the next page before the request is made; a failure undoes this with
            // pageIndex--.
            pageIndex++;
            uc.isLoad.set(!uc.isLoad.get());
        }
    });

    /**
     * @param longitude             经度
     * @param latitude              纬度
     * @param prompt                提示(备用字段)
     * @param lowestChargingCost    最低充电费用
     * @param highestChargingCost   最高充电费用
     * @param lowestServiceCost     最低服务费
     * @param highestServiceCost    最高服务费
     * @param publicChargingPile    公共桩
     * @param privateChargingPile   专用桩
     * @param personalChargingPile  个人桩
     * @param otherChargingPile     其他桩
     * @param isDisplayFastCharging 是否显示快充(0隐藏,1显示)
     */
    public void filterAppPortalInfo(String longitude, String latitude, String prompt, String lowestChargingCost, String highestChargingCost
            , String lowestServiceCost, String highestServiceCost, String publicChargingPile, String privateChargingPile
            , String personalChargingPile, String otherChargingPile, String isDisplayFastCharging) {

        // LatLng takes latitude first; both strings must parse as doubles, or Double.valueOf
        // throws before any request is made.
        currentLatLng.set(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)));

        // pageIndex is read when this call is built, so a command must change it before this
        // method runs.
        RetrofitClient.getInstance().create(ApiService.class).
                filterAppPortalInfo(longitude, latitude, prompt, lowestChargingCost, highestChargingCost
                        , lowestServiceCost, highestServiceCost, publicChargingPile, privateChargingPile
                        , personalChargingPile, otherChargingPile, isDisplayFastCharging, String.valueOf(pageIndex), String.valueOf(pageSize)).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).
                compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Only a first-page load shows the dialog; the handlers below close it
                        // under the same page-1 test.
                        if (pageIndex == 1) {
                            //显示加载状态
                            showDialog();
                        }
                    }
                })
                .subscribe(new Consumer<ChargingStation>() {
                               @Override
                               public void accept(ChargingStation chargingStation) throws Exception {

                                   // Page 1 replaces the list and marks the refresh as settled;
                                   // any other page appends.
                                   if (pageIndex == 1) {
                                       observableList.clear();
                                       lastPageIndex = 1;
                                   }
                                   if (chargingStation.isOk()) {
                                       if (EmptyUtils.isNotEmpty(chargingStation.object)) {
                                           if (chargingStation.object.size() > 0) {
                                               for (int i = 0; i < chargingStation.object.size(); i++) {
                                                   observableList.add(new HomeListItemViewModel(HomeListViewModel.this, chargingStation.object.get(i), currentLatLng.get()));
                                               }
                                           }
                                       } else {
                                           // An empty later page is the end of the data and passes
                                           // silently; an empty first page leaves the cleared list
                                           // empty and says so.
                                           if (pageIndex == 1) {
                                               ToastUtils.showLong("无充电站信息！");
                                           }
                                       }
                                   } else {
                                       // On page 1 the old rows are already cleared, so a
                                       // server-side error there leaves the list empty.
                                       ToastUtils.showShort(chargingStation.errMsg);
                                   }
                               }
                           }, (Consumer) new Consumer<ResponseThrowable>() {
                               @Override
                               public void accept(ResponseThrowable responseThrowable) throws Exception {
                                   // An error ends the stream without onComplete, so this handler
                                   // has to close the dialog and toggle the finish flags itself,
                                   // and it also rolls pageIndex back.
                                   if (pageIndex == 1) {
                                       dismissDialog();
                                   }
                                   // 结束刷新
                                   if (pageIndex == 1) {
                                       uc.finishRefreshing.set(!uc.finishRefreshing.get());
                                       // A failed refresh restores the page saved by
                                       // onRefreshCommand, so the next load more continues after
                                       // the rows still shown.
                                       pageIndex = lastPageIndex;
                                   } else {
                                       uc.finishLoadmore.set(!uc.finishLoadmore.get());
                                       pageIndex--;
                                   }
                                   ToastUtils.showShort(responseThrowable.message);
                                   responseThrowable.printStackTrace();
                               }
                           },
                new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs only when the stream completes without error; it handles the dialog
                        // and finish flags the same way as the error path but keeps the page
                        // index.
                        if (pageIndex == 1) {
                            dismissDialog();
                        }
                        // 结束刷新
                        if (pageIndex == 1) {
                            uc.finishRefreshing.set(!uc.finishRefreshing.get());
                        } else {
                            uc.finishLoadmore.set(!uc.finishLoadmore.get());
                        }
                    }
                }
        );
    }


    /**
     * Replaces the whole list whatever pageIndex is, and empties it when the reply has no
     * stations; a server-side error keeps the current rows.
     */
    public void success(ChargingStation chargingStation) {
        dismissDialog();
        if (chargingStation.isOk()) {
            if (EmptyUtils.isNotEmpty(chargingStation.object)) {
                observableList.clear();
                for (int i = 0; i < chargingStation.object.size(); i++) {
                    observableList.add(new HomeListItemViewModel(this, chargingStation.object.get(i), currentLatLng.get()));
                }
            } else {
                observableList.clear();
            }
        } else {
            ToastUtils.showShort(chargingStation.errMsg);
        }
    }

    public void failed(ResponseThrowable responseThrowable) {
        // Closes the dialog and shows the message; the list and page index are left as they were.
        dismissDialog();
        ToastUtils.showShort(responseThrowable.message);
    }
}
