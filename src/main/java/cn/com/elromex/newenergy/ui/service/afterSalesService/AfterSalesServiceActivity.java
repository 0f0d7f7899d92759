/*
 * Lists service stations under a drop-down filter bar with four tabs: distance, rating, type and
 * sort order. initData builds one ListView per tab, adds them in the same order as headers and
 * hands both to dropDownMenu. Each ListView's click handler marks the picked row, writes it into
 * its tab and closes the menu. The refresh layout stops its animations when the ViewModel flips
 * finishRefreshing or finishLoadmore.
 */
package cn.com.elromex.newenergy.ui.service.afterSalesService;

import android.databinding.Observable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.adapter.GirdDropDownAdapter;
import cn.com.elromex.newenergy.adapter.ListDropDownAdapter;
import cn.com.elromex.newenergy.databinding.ActivityAfterSalesServiceBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

public class AfterSalesServiceActivity extends BaseActivity<ActivityAfterSalesServiceBinding, AfterSalesServiceViewModel> {

    /**
     * Tab titles; entry k must match the k-th view in popupViews, and each listener uses its own
     * headers[k] to restore the title.
     */
    private String headers[] = {"距离", "推荐指数", "类型", "排序"};
    /**
     * Row 0 of each option array means no filter, and the listeners show the tab title instead of
     * that row's text.
     */
    private String Distances[] = {"不限", "10公里", "15公里", "20公里", "30公里", "50公里", "100公里", "200公里"};
    private String index[] = {"不限", "一星", "二星", "三星", "四星", "五星"};
    private String type[] = {"不限", "一", "二", "三", "四", "五"};
    private String sorting[] = {"不限", "距离升序", "距离降序"};
    /**
     * Filled in addPopupView in header order: distance, index, type, sorting.
     */
    private List<View> popupViews = new ArrayList<>();

    private GirdDropDownAdapter distanceAdapter;
    private GirdDropDownAdapter indexAdapter;
    private GirdDropDownAdapter typeAdapter;
    private ListDropDownAdapter sortingAdapter;

    ListView distanceView;
    ListView indexView;
    ListView typeView;
    ListView sortingView;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_after_sales_service;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        //初始化ViewModel的 title
        viewModel.setTitleText("服务站列表");
        // The popup views must exist before setDropDownMenu reads popupViews, or the menu gets an
        // empty list.
        initPopupViews();
        // An empty View fills the menu's content slot.
        View contentView = new View(this);
        binding.dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }


    /**
     * Order matters: initAdapter creates the ListViews that addPopupView stores and initListener
     * attaches to, so calling the other two first would use null views.
     */
    private void initPopupViews() {
        initAdapter();
        addPopupView();
        initListener();

    }

    /**
     * Distance, rating and type use GirdDropDownAdapter, and sorting uses ListDropDownAdapter;
     * divider height 0 removes the line between rows.
     */
    private void initAdapter() {
        distanceView = new ListView(this);
        distanceAdapter = new GirdDropDownAdapter(this, Arrays.asList(Distances));
        distanceView.setDividerHeight(0);
        distanceView.setAdapter(distanceAdapter);
        indexView = new ListView(this);
        indexAdapter = new GirdDropDownAdapter(this, Arrays.asList(index));
        indexView.setDividerHeight(0);
        indexView.setAdapter(indexAdapter);
        typeView = new ListView(this);
        typeAdapter = new GirdDropDownAdapter(this, Arrays.asList(type));
        typeView.setDividerHeight(0);
        typeView.setAdapter(typeAdapter);
        sortingView = new ListView(this);
        sortingView.setDividerHeight(0);
        sortingAdapter = new ListDropDownAdapter(this, Arrays.asList(sorting));
        sortingView.setAdapter(sortingAdapter);


    }

    private void addPopupView() {
        popupViews.add(distanceView);
        popupViews.add(indexView);
        popupViews.add(typeView);
        popupViews.add(sortingView);
    }

    /**
     * Each handler follows the same steps; for example, picking position 2 in the distance list
     * checks that row and sets the tab text to Distances[2], 15公里, while position 0 restores
     * headers[0].
     */
    private void initListener() {
        distanceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                distanceAdapter.setCheckItem(position);
                binding.dropDownMenu.setTabText(position == 0 ? headers[0] : Distances[position]);
                binding.dropDownMenu.closeMenu();
            }
        });
        indexView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                indexAdapter.setCheckItem(position);
                binding.dropDownMenu.setTabText(position == 0 ? headers[1] : index[position]);
                binding.dropDownMenu.closeMenu();
            }
        });
        typeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeAdapter.setCheckItem(position);
                binding.dropDownMenu.setTabText(position == 0 ? headers[2] : type[position]);
                binding.dropDownMenu.closeMenu();
            }
        });
        sortingView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sortingAdapter.setCheckItem(position);
                binding.dropDownMenu.setTabText(position == 0 ? headers[3] : sorting[position]);
                binding.dropDownMenu.closeMenu();
            }
        });
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //加载logo动画显隐
        viewModel.uc.isLoad.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
            }
        });
        //刷新完成
        viewModel.uc.finishRefreshing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            // The flag's value doesn't matter; the ViewModel toggles it so that each change
            // reaches this callback and stops the refresh animation.
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.smartRefreshLayout.finishRefresh();
            }
        });
        //加载更多完成
        viewModel.uc.finishLoadmore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.smartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drop-down and leaves the screen only when none is showing.
        if (binding.dropDownMenu.isShowing()) {
            binding.dropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }
}
