/*
 * Shows the user's charging orders in three swipeable tabs (all, charging and completed), each
 * backed by an OrderFragment built with its tab title. initData fills the title and fragment
 * lists, which pair up by index, hands them to the pager adapter, links the tab strip to the pager
 * and logs an analytics event on entry.
 */
package cn.com.elromex.newenergy.ui.me.myOrder;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.adapter.MyFragmentPagerAdapter;
import cn.com.elromex.newenergy.databinding.AcMyOrderBinding;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseActivity;

public class MyOrderActivity extends BaseActivity<AcMyOrderBinding, MyOrderViewModel> {

    private ArrayList<String> mTitleList = new ArrayList<>(3);
    private ArrayList<Fragment> mFragments = new ArrayList<>(3);

    @Override
    public void initData() {
        super.initData();

        initFragmentList();

        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),mFragments,mTitleList);
        binding.vp.setAdapter(mAdapter);
        // With three pages, a limit of two keeps every page alive: from page 0, pages 1 and 2 both
        // stay created, so switching tabs does not rebuild them.
        binding.vp.setOffscreenPageLimit(2);
        mAdapter.notifyDataSetChanged();

        // 1 = TabLayout.MODE_FIXED
        binding.tab.setTabMode(1);
        binding.tab.setupWithViewPager(binding.vp);

        //友盟统计
        MobclickAgent.onEvent(this, "to_my_order_list");
    }

    private void initFragmentList() {
        mTitleList.clear();
        mTitleList.add("全部");
        mTitleList.add("充电中");
        mTitleList.add("已完成");
        mFragments.add(OrderFragment.newInstance(mTitleList.get(0)));
        mFragments.add(OrderFragment.newInstance(mTitleList.get(1)));
        mFragments.add(OrderFragment.newInstance(mTitleList.get(2)));
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.ac_my_order;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
