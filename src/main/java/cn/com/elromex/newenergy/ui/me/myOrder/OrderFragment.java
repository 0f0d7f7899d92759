/*
 * One tab of the order list; it holds the tab title in its arguments and copies it into the view
 * model's title once its view exists. It listens to three flags on the view model's uc holder to
 * end the pull-to-refresh and load-more animations and to show or hide the empty-list image and
 * text. Every onResume starts an automatic refresh, so the list reloads each time the tab comes
 * back into view.
 */
package cn.com.elromex.newenergy.ui.me.myOrder;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.FragmentOrderBinding;

import me.goldze.mvvmhabit.base.BaseFragment;

public class OrderFragment extends BaseFragment<FragmentOrderBinding, OrderViewModel> {

    /**
     * The title goes into the arguments Bundle rather than a field so that it survives when the
     * system recreates the fragment; onViewCreated reads the same "title" key.
     */
    public static OrderFragment newInstance (String title){
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An instance built without newInstance has no arguments, and this call would fail.
        String title = getArguments().getString("title");
        viewModel.title.set(title);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听下拉刷新完成
        viewModel.uc.finishRefreshing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.smartRefreshLayout.finishRefresh();
            }
        });
        //监听上拉加载完成
        viewModel.uc.finishLoadmore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.smartRefreshLayout.finishLoadMore();
            }
        });
        viewModel.uc.isShowNoData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Both views follow the flag together: true shows the image and the text, and
                // false removes both from layout with GONE.
                if (viewModel.uc.isShowNoData.get()){
                    binding.ivNoData.setVisibility(View.VISIBLE);
                    binding.tvNoData.setVisibility(View.VISIBLE);
                }else {
                    binding.ivNoData.setVisibility(View.GONE);
                    binding.tvNoData.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_order;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
