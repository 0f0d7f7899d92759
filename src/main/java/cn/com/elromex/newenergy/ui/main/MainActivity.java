/*
 * Hosts the app's four main tabs in a pager that cannot be swiped, with a bottom bar of four icon
 * and label pairs and a scan button. Tab clicks and pager selection both go through
 * setCurrentItem, which moves the pager and marks one icon and label pair as selected. The scan
 * button asks for camera permission and then opens the scanner screen. A back press goes first to
 * the fragments through BackHandlerHelper, and otherwise needs a second press within two seconds
 * to exit. A looping scan-line animation runs while the screen is in front, and a new intent
 * carrying the "exit" flag clears the stored token and closes the screen.
 */
package cn.com.elromex.newenergy.ui.main;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.adapter.MyFragmentPagerAdapter;
import cn.com.elromex.newenergy.databinding.ActivityMainBinding;
import cn.com.elromex.newenergy.ui.home.HomeFragment;
import cn.com.elromex.newenergy.ui.mall.MallFragment;
import cn.com.elromex.newenergy.ui.me.MyFragment;
import cn.com.elromex.newenergy.ui.scanning.scanerCode.ScanerCodeActivity;
import cn.com.elromex.newenergy.ui.service.ServiceFragment;
import cn.com.elromex.newenergy.utils.fragmentBack.BackHandlerHelper;
import cn.com.elromex.newenergy.view.viewPager.NoSlidingViewPager;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.StatusBarUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * APP首页
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener {
    /**
     * Icon and label views for the tabs, in index order home 0, community 1, service 2, my 3;
     * setCurrentItem toggles their selected state together.
     */
    private ImageView ivHome, ivCommunity, ivService, ivMy;
    private TextView tvHome, tvCommunity, tvService, tvMy;
    private NoSlidingViewPager vpContent;

    private ActivityMainBinding mBinding;

    /**
     * Built in onCreate and started in onStart, so initSaomaAnimator must stay in onCreate or
     * onStart will dereference null.
     */
    private ObjectAnimator animator;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initId copies its views into the fields below.
        mBinding = DataBindingUtil.setContentView(MainActivity.this, R.layout.activity_main);
        StatusBarUtils.with(this).init();

        initId();

        // 微信分配的应用id
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        // Registers the same app id the API object was created with, so later calls through it use
        // this app.
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        // Listeners are attached before the fragments, and initContentFragment relies on vpContent
        // already having been set by initId.
        initListener();
        initContentFragment();

        initSaomaAnimator();
    }

    /**
     * 全局ID,用于内容区的切换
     */
    private void initId() {
        vpContent = mBinding.vpContent;
        ivHome = mBinding.ivHome;
        ivCommunity = mBinding.ivCommunity;
        ivService = mBinding.ivService;
        ivMy = mBinding.ivMy;

        tvHome = mBinding.tvHome;
        tvCommunity = mBinding.tvCommunity;
        tvService = mBinding.tvService;
        tvMy = mBinding.tvMy;
    }

    private void initListener() {
        mBinding.llHome.setOnClickListener(this);
        mBinding.llCommunity.setOnClickListener(this);
        mBinding.llService.setOnClickListener(this);
        mBinding.llMy.setOnClickListener(this);
        mBinding.rlScanning.setOnClickListener(this);
    }

    private void initContentFragment() {
        //创建Fragment并且给ViewPager设置适配器
        ArrayList<Fragment> fragments = new ArrayList<>();
        // List order fixes the pager index, so the community tab (index 1) shows MallFragment.
        fragments.add(new HomeFragment());
        fragments.add(new MallFragment());
        fragments.add(new ServiceFragment());
        fragments.add(new MyFragment());
        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        vpContent.setAdapter(pagerAdapter);
        // With four pages a limit of 3 keeps every page alive, so switching tabs does not rebuild
        // fragments.
        vpContent.setOffscreenPageLimit(3);
        vpContent.addOnPageChangeListener(this);
        //设置初始页面
        setCurrentItem(0);
    }

    //扫码动画
    private void initSaomaAnimator() {
        animator = ObjectAnimator.ofFloat(mBinding.sweepCodePayLine, "translationY", new float[]{0.0F, 40.0F, 0.0F, -40.0F, 0.0F});
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(2500L);
    }

    /**
     * True only while page 1 is selected; onPageSelected keeps it in step with the pager.
     */
    public boolean backHandled = false;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (1 == position) {
            backHandled = true;
        } else {
            backHandled = false;
        }
        // Re-running setCurrentItem with the already selected page updates the tab highlight;
        // positions outside 0 to 3 change nothing.
        switch (position) {
            case 0:
                setCurrentItem(0);
                break;
            case 1:
                setCurrentItem(1);
                break;
            case 2:
                setCurrentItem(2);
                break;
            case 3:
                setCurrentItem(3);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.ll_community:
                // Each tab case skips the update when its page is already showing.
                if (vpContent.getCurrentItem() != 1) {
                    setCurrentItem(1);
                }
                break;
            case R.id.ll_home:
                if (vpContent.getCurrentItem() != 0) {
                    setCurrentItem(0);
                }
                break;
            case R.id.ll_my:
                if (vpContent.getCurrentItem() != 3) {
                    setCurrentItem(3);
                }
                break;
            case R.id.ll_service:
                if (vpContent.getCurrentItem() != 2) {
                    setCurrentItem(2);
                }
                break;
            case R.id.rl_scanning:
                //申请相机权限
                checkCameraPermission();
                break;
        }
    }

    private void checkCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The result arrives later in the consumer: true opens the scanner, false shows a short
        // toast and stays here.
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            startActivity(new Intent(MainActivity.this, ScanerCodeActivity.class));
                        } else { // 未获取权限
                            ToastUtils.showShort("权限被拒绝");
                        }
                    }
                });
    }

    /**
     * 切换内容
     *
     * @param item 选中的item
     */
    private void setCurrentItem(int item) {
        // Only one flag turns true for items 0 to 3; any other value leaves all four pairs
        // unselected while the pager is still asked to move.
        boolean home = false, community = false, service = false, my = false;
        switch (item) {
            case 0:
                home = true;
                break;
            case 1:
                community = true;
                break;
            case 2:
                service = true;
                break;
            case 3:
                my = true;
                break;
        }
        vpContent.setCurrentItem(item);
        ivHome.setSelected(home);
        tvHome.setSelected(home);
        ivCommunity.setSelected(community);
        tvCommunity.setSelected(community);
        ivService.setSelected(service);
        tvService.setSelected(service);
        ivMy.setSelected(my);
        tvMy.setSelected(my);
    }

    @Override
    protected void onStart() {
        super.onStart();
        animator.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ending in onPause snaps the line to its final keyframe, 0; starting again here resumes
        // the loop from the beginning.
        animator.start();
        // Analytics session calls are paired: onResume here, onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        animator.end();
        MobclickAgent.onPause(this);
    }

    /**
     * Static, so the flag is shared by every instance of this activity in the process.
     */
    private static Boolean isExit = false;

    /**
     * First press sets the flag, shows the toast and schedules a reset after 2 s. Example: a press
     * at 0 s arms it, a press at 1.5 s finishes and exits the process, and a press at 2.5 s only
     * re-arms it.
     */
    private void exitSystem() {
        if (!isExit) {
            isExit = true;

            ToastUtils.showShort("再按一次退出程序");
            ScheduledExecutorService exec = new ScheduledThreadPoolExecutor(2);
            exec.schedule(new Runnable() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2, TimeUnit.SECONDS);
            // Shutdown stops new tasks but, under the executor's default policy, the already
            // scheduled reset still runs.
            exec.shutdown();
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra defaults to false, so only an intent that explicitly sets "exit" true clears
        // the token and finishes.
        if (null != intent && intent.getBooleanExtra("exit", false)) {
            SPUtils.getInstance().put("token", "");
            finish();
        }
    }

    /**
     * 重写 onBackPressed()方法,处理返回键逻辑
     */
    @Override
    public void onBackPressed() {
        // handleBackPress returns true when a fragment consumed the press; only otherwise does the
        // exit logic run.
        if (!BackHandlerHelper.handleBackPress(this)) {
            exitSystem();
        }
    }

}
