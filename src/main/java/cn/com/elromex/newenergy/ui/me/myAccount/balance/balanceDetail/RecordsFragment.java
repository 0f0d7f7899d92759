/*
 * Shows one list of balance records inside the balance page, using a title passed in when the
 * fragment is created and the view model's refresh, load-more and no-data signals. The title goes
 * in through newInstance and is read back in onViewCreated. Each onResume starts a
 * pull-to-refresh, and the view model later notifies uc fields that close the refresh or load-more
 * spinner and show or hide the no-data image and text.
 */
package cn.com.elromex.newenergy.ui.me.myAccount.balance.balanceDetail;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.FragmentRecordsBinding;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * (账户)余额页面 充值记录等fragment
 */
public class RecordsFragment extends BaseFragment<FragmentRecordsBinding, BalanceFragmentViewModel> {


    /**
     * The title is stored under the key "title" in the fragment arguments, which are kept when the
     * fragment is recreated, so onViewCreated can read it back.
     */
    public static RecordsFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        RecordsFragment fragment = new RecordsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be built through newInstance, because getArguments() returns null for
        // a fragment created without arguments and this line would then throw.
        String title = getArguments().getString("title");
        //修改标题
        viewModel.title.set(title);
    }

    @Override
    public void initViewObservable() {
        // Each callback only reacts when the view model notifies the matching uc field, so the
        // view model decides when the spinners stop and when the empty state changes.
        super.initViewObservable();
        //监听下拉刷新完成
        viewModel.uc.finishRefreshing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                //结束下拉刷新
                binding.smartRefreshLayout.finishRefresh();
            }
        });
        //监听上拉加载完成
        viewModel.uc.finishLoadmore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                //结束上拉加载
                binding.smartRefreshLayout.finishLoadMore();
            }
        });
        //是否显示无数据
        viewModel.uc.isShowNoData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The image and the text always change together, so both are visible or both are
                // gone.
                if (viewModel.uc.isShowNoData.get()) {
                    //显示暂无数据
                    binding.ivNoData.setVisibility(View.VISIBLE);
                    binding.tvNoData.setVisibility(View.VISIBLE);
                } else {
                    //隐藏暂无数据
                    binding.ivNoData.setVisibility(View.GONE);
                    binding.tvNoData.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including a return from another screen, so the list is
        // reloaded each time and the finishRefreshing callback must close the spinner.
        binding.smartRefreshLayout.autoRefresh();//自动刷新
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_records;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

}
