/*
 * Loads the signed-in user's order list one page at a time and turns each order into a row view
 * model for a bound RecyclerView. A refresh or load-more command calls request, which sets the
 * page index before getOrderList posts a JSON query. The query's type filter is chosen by the
 * current title. The success and failed callbacks then edit the shared list, flip the
 * UIChangeObservable flags the page watches, and move pageIndex back when a page brings nothing.
 * The adapter styles each row by its order's status and type as it is bound.
 */
package cn.com.elromex.newenergy.ui.me.myOrder;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.view.View;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.ItemOrderBinding;
import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.http.RetrofitClient;
import cn.com.elromex.newenergy.utils.CommonUtils;
import cn.com.elromex.newenergy.utils.DateTimeUtil;
import cn.com.elromex.newenergy.utils.EmptyUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderViewModel extends BaseViewModel {
    //标题
    public ObservableField<String> title = new ObservableField<>();
    //给ViewModel添加ObservableList，当ObservableList发生改变的时候，界面则会刷新；
    public ObservableList<OrderItemViewModel> observableList = new ObservableArrayList<>();
    //给RecyclerView添加ItemBinding
    public ItemBinding<OrderItemViewModel> itemBinding = ItemBinding.of(2, R.layout.item_order);
    /**
     * Styles each row by hand after the normal data binding. Status 4 shows the settling text. Any
     * other status with type 1 shows a running charge timer. Everything else shows the completed
     * look. Every branch sets both containers' visibility and the colours, so a recycled row never
     * keeps an earlier row's styling.
     */
    public final BindingRecyclerViewAdapter<OrderItemViewModel> adapter = new BindingRecyclerViewAdapter<OrderItemViewModel>() {

        @Override
        public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, OrderItemViewModel item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            //这里的position对应每一条item的位置
            ItemOrderBinding itemOrderBinding = (ItemOrderBinding) binding;
            //三个状态
            if (itemOrderBinding.getViewModel().status.get() == 4) {
                itemOrderBinding.llCharging.setVisibility(View.GONE);
                itemOrderBinding.rlHasBeenCharging.setVisibility(View.VISIBLE);
                itemOrderBinding.tvStatus2.setText("后台结算中");

                itemOrderBinding.tvStatus2.setTextColor(CommonUtils.getColor(R.color.text_3));
                itemOrderBinding.tvYuan.setTextColor(CommonUtils.getColor(R.color.text_9));
                itemOrderBinding.tvActualMonetary.setTextColor(CommonUtils.getColor(R.color.text_9));
                itemOrderBinding.tvChargingStationName.setTextColor(CommonUtils.getColor(R.color.text_9));
            } else {
                // A charging row uses the start time when one is present, otherwise the product
                // time, as the moment the timer counts from.
                if (itemOrderBinding.getViewModel().type.get() == 1) {
                    itemOrderBinding.rlHasBeenCharging.setVisibility(View.GONE);
                    itemOrderBinding.llCharging.setVisibility(View.VISIBLE);
                    long BASE_TIME = 0;
                    try {
                        BASE_TIME = EmptyUtils.isNotEmpty(itemOrderBinding.getViewModel().entity.get().startTime) ? DateTimeUtil.stringParserLong(itemOrderBinding.getViewModel().entity.get().startTime) : DateTimeUtil.stringParserLong(itemOrderBinding.getViewModel().entity.get().productTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Example: charging began 300000 ms ago. The chronometer's base becomes
                    // elapsedRealtime minus 300000, so it shows 05:00 and counts up from there.
                    long time = System.currentTimeMillis() - BASE_TIME;
                    itemOrderBinding.timer.setBase(SystemClock.elapsedRealtime() - time);//从开始充电的时间起计时
                    itemOrderBinding.timer.start();
                } else {
                    itemOrderBinding.llCharging.setVisibility(View.GONE);
                    itemOrderBinding.rlHasBeenCharging.setVisibility(View.VISIBLE);
                    itemOrderBinding.tvStatus2.setText("已完成");

                    itemOrderBinding.tvStatus2.setTextColor(CommonUtils.getColor(R.color.alto));
                    itemOrderBinding.tvYuan.setTextColor(CommonUtils.getColor(R.color.yellow_2));
                    itemOrderBinding.tvActualMonetary.setTextColor(CommonUtils.getColor(R.color.yellow_2));
                    itemOrderBinding.tvChargingStationName.setTextColor(CommonUtils.getColor(R.color.black));
                }
            }
        }
    };

    private int pageIndex = 1;
    private int lastPageIndex = 1;//刷新前的页码数
    private int pageSize = 10;

    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //下拉刷新完成
        public ObservableBoolean finishRefreshing = new ObservableBoolean(false);
        //上拉加载完成
        public ObservableBoolean finishLoadmore = new ObservableBoolean(false);
        //显示空页面
        public ObservableBoolean isShowNoData = new ObservableBoolean(false);
    }

    public OrderViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 下拉刷新/上拉加载更多
     */
    public void request(boolean isLoadMore) {
        if (isLoadMore) {
            pageIndex++;
            getOrderList();
        } else {
            // lastPageIndex remembers how far the list had loaded. Example: with pages 1 to 3
            // loaded, a refresh that fails sets pageIndex back to 3, so the next load-more asks
            // for page 4.
            lastPageIndex = pageIndex;
            pageIndex = 1;
            getOrderList();
        }
    }

    /**
     * 我的订单列表
     */
    private void getOrderList() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A title other than these two sends no type field, and the server query goes out
            // unfiltered.
            if (title.get().equals("充电中")) {
                jsonObject.put("type", 1);
            } else if (title.get().equals("已完成")) {
                jsonObject.put("type", 2);
            }
            // pageNum is the index as already set by request. It is 1-based and always goes out
            // with the fixed page size of 10.
            jsonObject.put("pageNum", pageIndex);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitClient.getInstance().create(ApiService.class)
                .getOrderList(requestBody)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(this::success, t -> failed((ResponseThrowable) t));
    }

    private void success(OrderListEntity entity) {
        if (pageIndex == 1) {
            // The flag is flipped, not set to true. An ObservableBoolean only notifies when its
            // value changes, so flipping it makes every completion reach the page's listener.
            uc.finishRefreshing.set(!uc.finishRefreshing.get());
        } else {
            uc.finishLoadmore.set(!uc.finishLoadmore.get());
        }
        if (entity.isOk()) {
            if (pageIndex == 1) {
                // The rows are cleared only once a refresh succeeds, so an error response or a
                // failed refresh keeps the old rows on screen.
                observableList.clear();
            }
            if (EmptyUtils.isNotEmpty(entity.list) && entity.list.size() > 0) {
                if (pageIndex == 1) {
                    uc.isShowNoData.set(false);
                }
                for (OrderInfoEntity realBean : entity.list) {
                    observableList.add(new OrderItemViewModel(this, realBean));
                }
            } else {
                // An empty result shows the empty view only on the first page. An empty later page
                // just ends the load-more.
                if (pageIndex == 1) {
                    uc.isShowNoData.set(true);
                }
                // After an empty first page the index stays at 1, so the next load-more asks for
                // page 2.
                if (pageIndex > 1) pageIndex--;
            }
        } else {
            if (pageIndex == 1) {
                uc.isShowNoData.set(true);
            }
            // An error response is handled like an empty page: a refresh shows the empty view, a
            // load-more undoes its increment, and the server's message is shown.
            if (pageIndex > 1) pageIndex--;
            ToastUtils.showShort(entity.errMsg);
        }
    }

    private void failed(ResponseThrowable responseThrowable) {
        // A failed load-more steps the page back. A failed refresh leaves the current rows in
        // place and returns to the page they reach.
        if (pageIndex == 1) {
            uc.finishRefreshing.set(!uc.finishRefreshing.get());
            pageIndex = lastPageIndex;
        } else {
            uc.finishLoadmore.set(!uc.finishLoadmore.get());
            pageIndex--;
        }
        ToastUtils.showShort(responseThrowable.message);
    }

    /**
     * Both commands go through request, so any page-index bookkeeping belongs there rather than in
     * these bindings.
     */
    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            request(false);
        }
    });
    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            request(true);
        }
    });
}
