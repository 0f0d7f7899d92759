/*
 * Backs the station list: onCreate fills mDatas with seven built-in entries, and setDatas wraps
 * each in an item ViewModel and appends it to observableList, which the RecyclerView shows through
 * itemBinding and AfterSalesServiceAdapter. Refresh resets pageIndex to 1 and rebuilds the list,
 * while load more increases pageIndex and appends. After each fill, setDatas toggles a uc flag
 * that the activity observes to stop the matching animation.
 */
package cn.com.elromex.newenergy.ui.service.afterSalesService;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class AfterSalesServiceViewModel extends ToolbarViewModel {

    public ObservableList<AfterSalesServiceItemViewModel> observableList = new ObservableArrayList<>();
    public ItemBinding<AfterSalesServiceItemViewModel> itemBinding = ItemBinding.of(2, R.layout.item_after_sales_service);
    public BindingRecyclerViewAdapter<AfterSalesServiceItemViewModel> adapter = new AfterSalesServiceAdapter();

    public AfterSalesServiceViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initDatas();
        setDatas();
    }

    /**
     * These fields and uc are field initialisers, so they are set at construction, before onCreate
     * runs initDatas, even though they are declared below it.
     */
    private List<ASSBean> mDatas = new ArrayList<>();
    private int pageIndex = 1;
    private int pageSize = 10;

    private void initDatas() {
        mDatas.add(new ASSBean("示例一汽车销售服务有限公司", true, true, 4, 7.0, "示例区示例路1号"));
        mDatas.add(new ASSBean("示例二汽车销售服务有限公司", true, true, 4, 14.9, "示例区示例路2号"));
        mDatas.add(new ASSBean("示例三商用车服务有限公司", true, true, 5, 19.4, "示例区示例路3号"));
        mDatas.add(new ASSBean("示例四汽车销售服务有限公司", true, false, 2, 23.5, "示例区示例路4号"));
        mDatas.add(new ASSBean("示例五汽车有限责任公司", true, false, 5, 19.4, "示例区示例路5号"));
        mDatas.add(new ASSBean("示例六汽车销售服务有限公司", true, true, 5, 29.4, "示例区示例路6号"));
        mDatas.add(new ASSBean("示例七汽车服务有限公司", false, true, 5, 15.0, "示例区示例路7号"));


    }

    /**
     * setDatas always appends all of mDatas; pageIndex only chooses which flag to toggle, so after
     * one load more pageIndex is 2 and finishLoadmore flips.
     */
    private void setDatas() {
        for (int i = 0; i < mDatas.size(); i++) {
            AfterSalesServiceItemViewModel itemViewModel = new AfterSalesServiceItemViewModel(this, mDatas.get(i));
            observableList.add(itemViewModel);
        }
        if (pageIndex == 1) {
            // ObservableBoolean notifies only when its value changes, so flipping it rather than
            // setting true fires the callback on every refresh.
            uc.finishRefreshing.set(!uc.finishRefreshing.get());
        } else {
            uc.finishLoadmore.set(!uc.finishLoadmore.get());
        }

    }

    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            pageIndex = 1;
            // Clearing before setDatas keeps a refresh from appending a second copy of the rows.
            observableList.clear();
            setDatas();
        }
    });

    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            pageIndex++;
            setDatas();
        }
    });


    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //加载Loading
        public ObservableBoolean isLoad = new ObservableBoolean(false);
        // 显示下拉刷新动画
        public ObservableBoolean finishRefreshing = new ObservableBoolean(false);
        //显示上拉加载动画
        public ObservableBoolean finishLoadmore = new ObservableBoolean(false);
    }
}
