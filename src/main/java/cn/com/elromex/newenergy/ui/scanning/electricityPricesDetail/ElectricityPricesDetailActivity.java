/*
 * Shows the list of price periods carried in the launching intent's "data" extra. initParam reads
 * the serializable entity, and initData copies its PolicyInfos into mDatas and builds the adapter
 * over that list, so initData needs initParam to have stored entity first. The paired view model
 * only supplies the toolbar title.
 */
package cn.com.elromex.newenergy.ui.scanning.electricityPricesDetail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.AcElectricityPricesDetailBinding;
import cn.com.elromex.newenergy.ui.scanning.scanerCode.GetORCodeInfo;
import cn.com.elromex.newenergy.ui.scanning.scanerCode.PolicyInfos;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

public class ElectricityPricesDetailActivity extends BaseActivity<AcElectricityPricesDetailBinding, ElectricityPricesDetailViewModel> {

    /**
     * Created empty and then filled once in initData; the adapter is given this same list
     * instance.
     */
    private List<PolicyInfos> mDatas = new ArrayList<>();
    private ElectricityPricesDetailAdapter mAdapter;
    private GetORCodeInfo.GetORCodeInfoObject entity;


    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getExtras();
        // Expects a GetORCodeInfoObject under the key "data"; any other type fails the cast.
        entity = (GetORCodeInfo.GetORCodeInfoObject) bundle.getSerializable("data");
    }

    @Override
    public void initData() {
        super.initData();
        mDatas.addAll(entity.PolicyInfos);
        // After the copy only mDatas is used, so the entity reference is dropped.
        entity = null;
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new ElectricityPricesDetailAdapter(mDatas);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.openLoadAnimation(4);
        binding.recycler.setAdapter(mAdapter);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.ac_electricity_prices_detail;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
