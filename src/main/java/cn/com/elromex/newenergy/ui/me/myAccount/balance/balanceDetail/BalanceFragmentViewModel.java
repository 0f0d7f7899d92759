/*
 * Loads one tab of balance records from the server, page by page, and exposes them as item view
 * models for a RecyclerView. A refresh resets pageIndex to 1 and remembers the previous page; a
 * load more advances it. getData builds a JSON body from the tab title, the saved user id and the
 * paging fields. success and failed then undo the page step when nothing new arrives or the
 * request fails. Results reach the view through three ObservableBooleans in uc, and the custom
 * adapter colours each amount by record type.
 */
package cn.com.elromex.newenergy.ui.me.myAccount.balance.balanceDetail;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.ItemBalanceDetailBinding;
import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.http.RetrofitClient;
import cn.com.elromex.newenergy.utils.EmptyUtils;
import cn.com.elromex.newenergy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 余额收入、支出的viewModel
 */
public class BalanceFragmentViewModel extends BaseViewModel {

    /**
     * Must be set before any request, because getData reads it without a null check.
     */
    public final ObservableField<String> title = new ObservableField<>();

    private List<BalanceListInfoEntity> mDatas = new ArrayList<>();
    /**
     * Page last requested, starting at 1. It is rolled back when a load more returns nothing or
     * fails, so the next attempt asks for the same page again.
     */
    private int pageIndex = 1;//请求的页码数
    /**
     * Saved by each refresh so that a failed refresh can restore the page the list had reached,
     * since the old items stay on screen.
     */
    private int lastPageIndex = 1;//刷新前的页码数
    /**
     * Sent as pageSize. The returned count is never compared with it, so the end of the data is
     * only noticed when a page comes back empty.
     */
    private int pageSize = 10;//每页请求的条数

    public ObservableList<BalanceItemViewModel> observableList = new ObservableArrayList();
    public ItemBinding<BalanceItemViewModel> itemBinding = ItemBinding.of(2, R.layout.item_balance_detail);

    //使用自定义的Adapter
    public final BindingRecyclerViewAdapter<BalanceItemViewModel> adapter = new BindingRecyclerViewAdapter<BalanceItemViewModel>() {
        @Override
        public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, BalanceItemViewModel item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            ItemBalanceDetailBinding itemBalanceDetailBinding = (ItemBalanceDetailBinding) binding;
            // Type 1 gets the blue colour and any other type the default text colour. Both
            // branches set a colour, so a recycled row never keeps the colour of its previous
            // item.
            if (Integer.valueOf(itemBalanceDetailBinding.getViewModel().entity.get().type) == 1) {
                itemBalanceDetailBinding.tvMoney.setTextColor(UIUtils.getColor(R.color.text_deep_sky_blue));
            } else {
                itemBalanceDetailBinding.tvMoney.setTextColor(UIUtils.getColor(R.color.text_3));
            }
        }
    };

    //进行界面操作的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Its flags are flipped rather than set to true. Every finished request therefore fires a
     * change, even when the previous request left the flag true.
     */
    public class UIChangeObservable {
        //刷新
        public ObservableBoolean finishRefreshing = new ObservableBoolean(false);
        //加载
        public ObservableBoolean finishLoadmore = new ObservableBoolean(false);
        //是否展示空页面
        public ObservableBoolean isShowNoData = new ObservableBoolean(false);
    }

    //刷新
    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            request(false);
        }
    });
    //加载
    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            request(true);
        }
    });

    public BalanceFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 数据请求
     *
     * @param loadMore true:加载
     *                 false:刷新
     */
    public void request(boolean loadMore) {
        if (loadMore) {
            // Example: after a refresh pageIndex is 1, so a load more requests page 2. If page 2
            // comes back empty, success drops pageIndex back to 1, and the next load more asks for
            // page 2 again.
            pageIndex++;
            getData();
        } else {
            // Example: if the list had reached page 3, lastPageIndex becomes 3 and page 1 is
            // requested. If that request fails, failed restores 3, so a later load more asks for
            // page 4 below the items still shown.
            lastPageIndex = pageIndex;
            pageIndex = 1;
            getData();
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        JSONObject json = new JSONObject();
        try {
            // The All tab matches neither string and sends no type field; Income sends 1 and
            // Spending sends 2.
            if (title.get().equals("收入")) {
                json.put("type", 1);
            } else if (title.get().equals("支出")) {
                json.put("type", 2);
            }
            json.put("userId", SPUtils.getInstance().getString("user_id"));
            json.put("pageNum", pageIndex);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            // If a put fails, the body is still sent with the keys that were added before the
            // failure.
            e.printStackTrace();
        }
        //添加RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // The chain ties the call to the lifecycle provider, applies the library's scheduler and
        // exception transformers, and passes the result to success or failed. The cast in the
        // error handler relies on the exception transformer delivering a ResponseThrowable.
        RetrofitClient.getInstance().create(ApiService.class)
                .getMoneyDetailList(requestBody)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(this::success,
                        t -> failed((ResponseThrowable) t));
    }

    /**
     * 获取数据成功
     */
    private void success(BalanceListEntity entity) {
        // pageIndex is 1 only after a refresh, since a load more always increments it first, so
        // this check tells the two apart. The indicator is toggled before the result is checked,
        // so it stops even when the server reports an error.
        if (pageIndex == 1) {
            uc.finishRefreshing.set(!uc.finishRefreshing.get());
        } else {
            uc.finishLoadmore.set(!uc.finishLoadmore.get());
        }
        if (entity.isOk()) {
            if (pageIndex == 1) {
                // Only a first-page result replaces the list; later pages are appended.
                observableList.clear();
            }
            if (EmptyUtils.isNotEmpty(entity.list)) {
                // A list that is present but empty takes the same path as a missing one.
                if (entity.list.size() > 0) {
                    if (pageIndex == 1) {
                        uc.isShowNoData.set(false);
                    }
                    for (BalanceListInfoEntity listBean : entity.list) {
                        observableList.add(new BalanceItemViewModel(this, listBean));
                    }
                } else {
                    if (pageIndex == 1) {
                        uc.isShowNoData.set(true);
                    }
                    // Example: a load more for page 3 that returns no items sets pageIndex back to
                    // 2, so the next load more asks for page 3 again.
                    if (pageIndex > 1) pageIndex--;
                }
            } else {
                if (pageIndex == 1) {
                    uc.isShowNoData.set(true);
                }
                if (pageIndex > 1) pageIndex--;
            }
        } else {
            if (pageIndex == 1) {
                uc.isShowNoData.set(true);
            }
            // On the first page pageIndex stays at 1, so a following load more requests page
            // 2.
            if (pageIndex > 1) pageIndex--;
            ToastUtils.showShort(entity.errMsg);
        }
    }

    /**
     * 获取数据失败
     */
    private void failed(ResponseThrowable throwable) {
        // A failed refresh leaves the existing items and isShowNoData untouched, so the earlier
        // list stays on screen.
        if (pageIndex == 1) {
            uc.finishRefreshing.set(!uc.finishRefreshing.get());
            pageIndex = lastPageIndex;
        } else {
            uc.finishLoadmore.set(!uc.finishLoadmore.get());
            // Undoes the increment made in request, so retrying the load more asks for the same
            // page.
            pageIndex--;
        }
        ToastUtils.showShort(throwable.message);
    }
}
