/*
 * Shows the balance screen as three tabs: All, Income and Spending. Each tab is a RecordsFragment
 * created with its tab title and paged by a ViewPager linked to a TabLayout. initData fills the
 * title and fragment lists first, because the adapter is handed those two lists and reads them to
 * build its pages. It also records an analytics event each time the screen's data is initialised.
 */
package cn.com.elromex.newenergy.ui.me.myAccount.balance.balanceDetail;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.adapter.MyFragmentPagerAdapter;
import cn.com.elromex.newenergy.databinding.ActivityBalanceBinding;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 余额页面
 */
public class BalanceActivity extends BaseActivity<ActivityBalanceBinding, BalanceViewModel> {

    //fragment的title列表
    private ArrayList<String> mTitleList = new ArrayList<>(3);
    //Fragment的集合
    private ArrayList<Fragment> mFragments = new ArrayList<>(3);

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void initData() {
        super.initData();
        initFragmentList();
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitleList);
        // With three pages, the offscreen limit of 2 set next keeps every page alive from any tab.
        // Switching tabs therefore neither recreates fragments nor drops their loaded records.
        binding.vp.setAdapter(adapter);
        //设置缓存的页面数
        binding.vp.setOffscreenPageLimit(2);
        adapter.notifyDataSetChanged();
        //设置Tablayout模式，fixed：平分，scrollable：滑动
        binding.tab.setTabMode(TabLayout.MODE_FIXED);
        //绑定viewpager
        binding.tab.setupWithViewPager(binding.vp);
        //友盟统计点击事件
        MobclickAgent.onEvent(this, "to_balance_list");
    }

    /**
     * 加载fragment
     */
    private void initFragmentList() {
        // Titles are added in tab order, and each fragment gets the title at the same index. These
        // are the same strings that BalanceFragmentViewModel checks in getData to choose the
        // request type.
        mTitleList.clear();
        mTitleList.add("全部");
        mTitleList.add("收入");
        mTitleList.add("支出");
        mFragments.add(RecordsFragment.newInstance(mTitleList.get(0)));
        mFragments.add(RecordsFragment.newInstance(mTitleList.get(1)));
        mFragments.add(RecordsFragment.newInstance(mTitleList.get(2)));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_balance;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
