/*
 * Shows one station's charging piles: newInstance stores the station id in the fragment arguments,
 * and initData reads it back and asks the view model to load the pile details for that station.
 */
package cn.com.elromex.newenergy.ui.home.chargingStationsDetails;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.FragmentChargingPileListBinding;
import cn.com.elromex.newenergy.viewmodel.home.chargingStationsDetails.ChargingPileListViewModel;
import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * The station page's second tab: the station's charging piles and their states.
 */
public class ChargingPileListFragment extends BaseFragment<FragmentChargingPileListBinding, ChargingPileListViewModel> {

    /**
     * The id goes into the arguments, not a field, so it is still there when the system recreates
     * the fragment through its no-argument constructor.
     */
    public static ChargingPileListFragment newInstance(String stationId) {
        Bundle args = new Bundle();
        args.putString("stationId", stationId);
        ChargingPileListFragment fragment = new ChargingPileListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_charging_pile_list;
    }

    @Override
    public int initVariableId() {
        // Data-binding variable id that the base class binds the view model to in the layout.
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        // getArguments() is set only when the fragment was made through newInstance; otherwise
        // this line throws.
        viewModel.querychargeEquipmentDetail(getActivity(), getArguments().getString("stationId"));
    }
}
