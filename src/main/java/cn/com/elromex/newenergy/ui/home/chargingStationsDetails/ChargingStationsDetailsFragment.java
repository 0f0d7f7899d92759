/*
 * Shows the first tab for one station: newInstance puts the station object in the fragment
 * arguments, and initViewObservable hooks the view model's isShowTimePrice flag to the time-price
 * row's visibility, then hands the station to the view model.
 */
package cn.com.elromex.newenergy.ui.home.chargingStationsDetails;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.FragmentChargingStationsDetailsBinding;
import cn.com.elromex.newenergy.entity.ChargingStationDetail;
import cn.com.elromex.newenergy.viewmodel.home.chargingStationsDetails.ChargingStationsDetailsFragmentViewModel;
import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * The station page's first tab: the price now and next, the operator, and the ways to the fee
 * table and the comments.
 */
public class ChargingStationsDetailsFragment extends BaseFragment<FragmentChargingStationsDetailsBinding, ChargingStationsDetailsFragmentViewModel> {

    public static ChargingStationsDetailsFragment newInstance(ChargingStationDetail.ObjectBean station) {
        Bundle args = new Bundle();
        // The station goes in as a Serializable, so its type must stay Serializable for the Bundle
        // to accept it.
        args.putSerializable("station", station);
        ChargingStationsDetailsFragment fragment = new ChargingStationsDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_charging_stations_details;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.isShowTimePrice.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // VISIBLE when the flag is true and GONE otherwise, so a hidden row takes no space
                // in the layout.
                binding.llTimePrice.setVisibility(viewModel.uc.isShowTimePrice.get() ? View.VISIBLE : View.GONE);
            }
        });
        // Done after the callback is added, so a flag change the view model makes while taking the
        // station already updates the row.
        viewModel.setDataBean((ChargingStationDetail.ObjectBean) getArguments().getSerializable("station"));
    }
}
