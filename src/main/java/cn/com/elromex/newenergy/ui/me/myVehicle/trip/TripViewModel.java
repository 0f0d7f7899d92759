/*
 * Backs a paged trip list for one vehicle, plus a lookup of the track for a time range. initDatas
 * puts a header item, holding the start time, end time and coordinates, at position 0 of
 * observableList. Trip rows follow it. The refresh and load-more commands call request, which
 * moves pageIndex and then calls requestTripList. That method reads the time range from the
 * header, so initDatas must run first. A page-1 result replaces the old rows and later pages
 * append to them. The uc flags then change to tell the view that loading has finished. trajectory
 * fetches track points and opens TrackActivity with them.
 */
package cn.com.elromex.newenergy.ui.me.myVehicle.trip;

import android.app.Application;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.entity.TrackListEntity;
import cn.com.elromex.newenergy.entity.TripEntity;
import cn.com.elromex.newenergy.entity.TripListEntity;
import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.http.RetrofitClient;
import cn.com.elromex.newenergy.ui.me.myVehicle.TrackActivity;
import cn.com.elromex.newenergy.utils.EmptyUtils;
import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class TripViewModel extends ToolbarViewModel {

    public String vin;
    /**
     * The 1-based page to fetch next. All three callbacks of requestTripList read it, and a value
     * of 1 means the response belongs to a refresh.
     */
    private int pageIndex = 1;//当前页码
    /**
     * Saved before a refresh so that a failed refresh can restore it. For example, a refresh from
     * page 3 stores 3 here and sets pageIndex to 1, and an error puts pageIndex back to 3.
     */
    private int lastPageIndex = 1;//刷新前的页码
    private int pageSize = 20;//每页条数

    /**
     * Tags given to items through multiItemType, which itemBinding compares to choose each row's
     * layout.
     */
    private static final String Multi_Head = "head";
    private static final String Multi_content = "content";

    public UIChangeObservable uc = new UIChangeObservable();

    private Context context;
    TripHeadViewModel tripHeadViewModel;

    public ObservableList<MultiItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * Picks the row layout from the tag stored on each item. An item with neither tag gets no
     * layout set here.
     */
    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<MultiItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MultiItemViewModel item) {
            String multiType = (String) item.getItemType();
            if (Multi_Head.equals(multiType)) {
                itemBinding.set(2, R.layout.item_trip_head);
            } else if (Multi_content.equals(multiType)) {
                itemBinding.set(2, R.layout.item_trip);
            }
        }
    });
    public final BindingRecyclerViewAdapter<MultiItemViewModel> adapter = new BindingRecyclerViewAdapter<>();

    public TripViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Must be called before any request, because requestTripList reads the time range from
     * tripHeadViewModel. The header it adds is the first element of the list, which the page-1
     * clear keeps. Calling it again adds a second header.
     */
    public void initDatas(Context context, String vin, String startTime, String endTime, double lat, double lng) {
        this.vin = vin;
        this.context = context;

        tripHeadViewModel = new TripHeadViewModel(context, this, startTime, endTime, lat, lng);
        tripHeadViewModel.multiItemType(Multi_Head);
        observableList.add(tripHeadViewModel);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化标题
        setTitleText("行程列表");
    }

    /**
     * Load more steps forward one page, and refresh remembers the current page before restarting
     * at 1. For example, with pageIndex at 2, a load more asks for page 3, and a failure brings it
     * back to 2.
     */
    public void request(boolean isLoadMore) {

        if (isLoadMore) {
            pageIndex += 1;
            requestTripList();
        } else {
            lastPageIndex = pageIndex;
            pageIndex = 1;
            requestTripList();
        }

    }

    public void requestTripList() {

        // The request stops with the view's lifecycle and gives up after 60 seconds. Errors reach
        // the error consumer as ResponseThrowable after exceptionTransformer.
        RetrofitClient.getInstance().create(ApiService.class)
                .trip(vin, tripHeadViewModel.startTime.get(), tripHeadViewModel.endTime.get(), pageIndex, pageSize)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  // 线程调度
                .timeout(60, TimeUnit.SECONDS) // 设置超时退出
                .compose(RxUtils.exceptionTransformer())   // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Only first-page loads show the blocking dialog; load-more requests show
                        // none.
                        if (pageIndex == 1)
                            showDialog();
                    }
                })
                .subscribe(new Consumer<TripListEntity>() {
                    @Override
                    public void accept(TripListEntity tripListEntity) throws Exception {
                        if (pageIndex == 1) {
                            // Walks from the last item down to index 1, so the header at index 0
                            // stays. Removing from the end also keeps the indices of the items not
                            // yet removed from shifting.
                            for (int i = observableList.size() - 1; i > 0; i--) {
                                observableList.remove(i);
                            }
                        }

                        // Rows are added only for an ok response with a non-empty list. An empty
                        // first page shows a toast, while an empty later page adds nothing and
                        // says nothing.
                        if (tripListEntity.isOk()) {
                            if (EmptyUtils.isNotEmpty(tripListEntity.list)) {
                                if (tripListEntity.list.size() > 0) {
                                    for (TripEntity data : tripListEntity.list) {
                                        MultiItemViewModel model = new TripItemViewModel(context, TripViewModel.this, data);
                                        model.multiItemType(Multi_content);
                                        observableList.add(model);
                                    }
                                }
                            } else {
                                if (pageIndex == 1)
                                    ToastUtils.showLong("该时间段无行程信息！");
                            }
                        } else {
                            ToastUtils.showShort(tripListEntity.errMsg);
                        }

                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        //关闭对话框
                        if (pageIndex == 1)
                            dismissDialog();
                        // The flag is flipped rather than set to true. ObservableBoolean notifies
                        // only when its value differs, so flipping fires the view's callback on
                        // every finish. pageIndex is then rolled back so that a retry asks for the
                        // same page again.
                        if (pageIndex == 1) {
                            uc.finishRefreshing.set(!uc.finishRefreshing.get());
                            pageIndex = lastPageIndex;
                        } else {
                            uc.finishLoadmore.set(!uc.finishLoadmore.get());
                            pageIndex -= 1;
                        }
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                        // On completion the page has loaded, so pageIndex stays. The dialog and
                        // the finish signal are handled the same way as on error.
                        if (pageIndex == 1)
                            dismissDialog();

                        if (pageIndex == 1)
                            uc.finishRefreshing.set(!uc.finishRefreshing.get());
                        else
                            uc.finishLoadmore.set(!uc.finishLoadmore.get());


                    }
                });
    }

    /**
     * Signals observed by the view. finishRefreshing and finishLoadmore carry meaning only through
     * their changes, not through their current value.
     */
    public class UIChangeObservable {
        public ObservableField<Boolean> chooseTime = new ObservableField<>(false);
        //刷新
        public ObservableBoolean finishRefreshing = new ObservableBoolean(false);
        //加载更多
        public ObservableBoolean finishLoadmore = new ObservableBoolean(false);
    }

    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //下拉刷新(重置页码,清空集合数据)
            request(false);
        }
    });


    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            request(true);
        }
    });

    /**
     * Fetches track points for the given range. Unlike the trip list, it shows the dialog on every
     * call.
     */
    public void trajectory(String start, String end) {

        RetrofitClient.getInstance().create(ApiService.class)
                .trajectory(vin, start, end)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())   // 网络错误的异常转换
                .doOnSubscribe(disposable -> {
                    showDialog();
                })
                .subscribe(this::trajectorySuccess, t -> trajectoryFailed((ResponseThrowable) t));
    }

    private void trajectorySuccess(TrackListEntity entity) {
        dismissDialog();
        // TrackActivity opens only for an ok response that has points, and the whole entity goes
        // in the bundle as a Serializable under "entity". A not-ok or empty response just closes
        // the dialog, with no message.
        if (entity.isOk()) {
            if (EmptyUtils.isNotEmpty(entity.list) && entity.list.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", entity);
                startActivity(TrackActivity.class, bundle);
            }
        }
    }

    private void trajectoryFailed(ResponseThrowable throwable) {
        dismissDialog();
        ToastUtils.showShort(throwable.message);
    }
}
