/*
 * Home tab that hosts a map child and a list child in R.id.fragment and switches between them by
 * hiding and showing them, not by replacing them. The view model's pSwitchObservable picks which
 * child is shown. The plate label shows the "choose_lpn" preference. Choosing a vehicle opens
 * MyVehicleActivity for a result, and the vehicle it returns is shown in the label and posted on
 * RxBus.
 */
package cn.com.elromex.newenergy.ui.home;

import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.FragmentHomeBinding;
import cn.com.elromex.newenergy.entity.VehiclesRealTimeEntity;
import cn.com.elromex.newenergy.ui.me.myVehicle.MyVehicleActivity;
import cn.com.elromex.newenergy.utils.CommonUtils;
import cn.com.elromex.newenergy.utils.EmptyUtils;
import cn.com.elromex.newenergy.viewmodel.home.HomeViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.SPUtils;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel> {

    /**
     * Starts as a bare Fragment that is never added; each switch replaces it with the child it
     * just showed.
     */
    private Fragment currentFragment = new Fragment();

    private HomeMapFragment homeMapFragment;

    private HomeListFragment homeListFragment;

    /**
     * Both children are created once, so each switch reuses the same instances and their state.
     */
    public HomeFragment() {
        homeMapFragment = new HomeMapFragment();
        homeListFragment = new HomeListFragment();
    }

    @Override
    public void initParam() {
        super.initParam();
        // The map child is shown first.
        switchFragment(homeMapFragment).commit();
    }

    @Override
    public void initData() {
        super.initData();
        if (EmptyUtils.isNotEmpty(SPUtils.getInstance().getString("choose_lpn")))
            binding.tvLpn.setText(SPUtils.getInstance().getString("choose_lpn"));
    }

    @Override
    public void initViewObservable() {

        // true shows the map and false shows the list, and the toolbar icon changes with it.
        viewModel.uc.pSwitchObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (viewModel.uc.pSwitchObservable.get()) {
                    binding.ivMore.setImageDrawable(CommonUtils.getDrawable(R.drawable.more));
                    switchFragment(homeMapFragment).commit();
                } else {
                    binding.ivMore.setImageDrawable(CommonUtils.getDrawable(R.drawable.returns_map));
                    switchFragment(homeListFragment).commit();
                }
            }
        });

        viewModel.uc.isChooseVehicle.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MyVehicleActivity.class);
                intent.putExtra("lpn", binding.tvLpn.getText().toString());
                intent.putExtra("source", 1);//来自于首页
                // onActivityResult does not check the request code; it only looks for a "result"
                // extra.
                startActivityForResult(intent, 1);

            }
        });

    }

    /**
     * Builds the transaction but doesn't commit it, so every caller must call commit. A child is
     * added the first time it is shown, tagged with its class name, and later switches only hide
     * and show.
     */
    private FragmentTransaction switchFragment(Fragment targetFragment) {

        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        if (!targetFragment.isAdded()) {
            // 如果目标fragment未被添加，则添加到Fragment管理器中

            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.fragment, targetFragment, targetFragment.getClass().getName());

        } else {
            // 隐藏当前的fragment，显示下一个
            transaction.hide(currentFragment).show(targetFragment);

        }

        // currentFragment is updated before the caller commits, so the next switch hides this
        // target.
        currentFragment = targetFragment;
        return transaction;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent or a missing "result" extra leaves the label unchanged; resultCode is not
        // checked.
        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty((VehiclesRealTimeEntity.RealBean) data.getExtras().getSerializable("result"))) {
            VehiclesRealTimeEntity.RealBean vehicle = (VehiclesRealTimeEntity.RealBean) data.getExtras().getSerializable("result");
            if (EmptyUtils.isNotEmpty(vehicle)) {
                binding.tvLpn.setText(vehicle.plateNo);
                // The chosen vehicle is broadcast on RxBus to any subscriber.
                RxBus.getDefault().post(vehicle);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label is refreshed on every resume, so a "choose_lpn" value saved elsewhere shows up
        // here; if it is empty, the label falls back to the prompt text.
        if (EmptyUtils.isNotEmpty(SPUtils.getInstance().getString("choose_lpn")))
            binding.tvLpn.setText(SPUtils.getInstance().getString("choose_lpn"));
        else
            binding.tvLpn.setText("选择车辆");
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public int initVariableId() {
        return 2;
    }


}
