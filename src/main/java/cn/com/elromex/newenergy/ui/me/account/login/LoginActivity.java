/*
 * Hosts the two login pages in a tabbed pager and starts third-party sign-in. initData registers
 * with the WeChat API, builds the pager and requests runtime permissions. When the view model's
 * toThirdPartyLogin value changes to 1, 2 or 3, the activity starts Umeng OAuth for WeChat, QQ or
 * Weibo. authListener then resets that value and reports the outcome with toasts. Activity results
 * and saved state are forwarded to UMShareAPI, and onStart re-spaces the tabs through reflection
 * once they are laid out.
 */
package cn.com.elromex.newenergy.ui.me.account.login;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.adapter.MyFragmentPagerAdapter;
import cn.com.elromex.newenergy.databinding.ActivityLoginBinding;
import cn.com.elromex.newenergy.viewmodel.me.account.login.LoginViewModel;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    /**
     * Tab titles, matched with mFragments by index: position 0 is account/password login and
     * position 1 is phone login.
     */
    private ArrayList<String> mTitleList = new ArrayList(2);
    private ArrayList<Fragment> mFragments = new ArrayList<>(2);
    private IWXAPI api;

    @Override
    public void initParam() {
        super.initParam();
        // Overrides the inherited statusBarStatus after the base class's own initParam has run, so
        // this value is the one kept.
        statusBarStatus = 1;
    }

    @Override
    public void initData() {
        super.initData();

        /**
         * 微信API初始化
         */
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");

        /**
         * 初始化Tab后,初始化Fragment
         */
        initFragmentList();

        //viewPager 适配器
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitleList);
        // The adapter pairs mFragments and mTitleList by index, so initFragmentList has to run
        // first. An offscreen limit of 2 covers both pages, so neither fragment is destroyed when
        // switching tabs.
        binding.vp.setAdapter(myFragmentPagerAdapter);
        //设置缓存页面的数量
        binding.vp.setOffscreenPageLimit(2);
        myFragmentPagerAdapter.notifyDataSetChanged();
        binding.tab.setTabMode(TabLayout.MODE_FIXED);
        // Binding the tabs after the adapter is set lets them be created from the adapter's pages.
        binding.tab.setupWithViewPager(binding.vp);

        initPermission(); // 动态获取权限
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //观察者模式响应第三方登录
        viewModel.toThirdPartyLogin.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // Maps 1 to WeChat, 2 to QQ and 3 to Weibo. Any other value, including the 0
                // written back in authListener.onStart, falls to default and does nothing.
                switch (viewModel.toThirdPartyLogin.get()) {
                    case 1: {//微信
                        UMShareAPI.get(getApplication()).doOauthVerify(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                        break;
                    }
                    case 2: {//QQ
                        UMShareAPI.get(getApplication()).doOauthVerify(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
                        break;
                    }
                    case 3: {//微博
                        UMShareAPI.get(getApplication()).doOauthVerify(LoginActivity.this, SHARE_MEDIA.SINA, authListener);
                        break;
                    }
                    default: {
                        break;
                    }
                }


            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    /**
     * 初始化Tab后,初始化Fragment
     */
    private void initFragmentList() {
        // Called once from initData; titles and fragments are added in the same order, so tab i
        // shows page i.
        mTitleList.clear();
        mTitleList.add("账户密码登录");
        mTitleList.add("手机号登录");
        mFragments.add(AccountPwdLoginFragment.newInstance());
        mFragments.add(MobilePhoneLoginFragment.newInstance());
    }

    /**
     * Shared by all three platforms' doOauthVerify calls. Only onStart changes state; the other
     * callbacks just show a toast.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //在此处将要登录的平台标记设置为0,再次点击第三方登录的时候会触发viewModel.toThirdPartyLogin的观察者模式
            viewModel.toThirdPartyLogin.set(0);
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            ToastUtils.showLong("成功了！");
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtils.showLong("失败: " + t.getMessage());
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.showLong("取消了");
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the bundle so the Umeng SDK can save its own authorization state along with the
        // activity's.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    /**
     * 动态获取权限，一些保护权限，除了要在AndroidManifest中声明权限，还要使用如下代码动态获取
     */
    private void initPermission() {
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};

        // 判断你要的权限是否已经全部通过
        RxPermissions rxPermission = new RxPermissions(this);
        // RxPermissions emits one Boolean for the whole array, true only when every permission is
        // granted, so a single denial among the five shows the toast. The request is asynchronous
        // and does not hold up initData.
        rxPermission.request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (!granted) {
                    ToastUtils.showShort("权限被拒绝");
                }
            }
        });
    }


    /**
     * 设置Tab两边的花空
     *
     * @param tabLayout
     * @param leftDip
     * @param rightDip
     */
    public void setIndicator(TabLayout tabLayout, int leftDip, int rightDip) {
        // getDeclaredField looks only at the runtime class itself, so this requires tabLayout's
        // exact class to declare a field named mTabStrip holding the LinearLayout of tab views.
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Dips are converted with the system display metrics: at density 2.0, 20 dip becomes 40
        // px, and the int cast drops any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip, and the side
            // margins are taken out of each share. Padding is cleared first so that only the
            // margins create the gap.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * 这个在LoginActivity.java里获取QQ是否授权成功的判断方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the Umeng SDK so the authorization outcome coming back from the
        // other app reaches authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posting defers setIndicator until the queued layout work has run and the tabs created in
        // initData exist. It repeats on every onStart and reapplies the same margins.
        binding.tab.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(binding.tab, 20, 20);
            }
        });
    }
}
