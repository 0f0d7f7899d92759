/*
 * Runs the app's start screen, which either shows a three-page intro pager on first start or tries
 * an automatic login. initParam reads a first-start flag from SPUtils, and initViewObservable then
 * picks the branch. On the intro branch, the activity registers itself as the pager's page
 * listener so the dot indicator follows the page. On the login branch, a delayed task checks for a
 * stored token and calls loginByToken. A successful login saves the user fields and opens
 * MainActivity; a missing token, an unsuccessful login or a request error opens LoginActivity.
 * onDestroy drops the pending delayed task.
 */
package cn.com.elromex.newenergy.ui.loading;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.adapter.MyFragmentPagerAdapter;
import cn.com.elromex.newenergy.databinding.ActivityLoadingBinding;
import cn.com.elromex.newenergy.entity.LoginEntity;
import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.http.RetrofitClient;
import cn.com.elromex.newenergy.ui.main.MainActivity;
import cn.com.elromex.newenergy.ui.me.account.login.LoginActivity;
import cn.com.elromex.newenergy.utils.EmptyUtils;
import cn.com.elromex.newenergy.utils.PasswordUtils;
import cn.com.elromex.newenergy.viewmodel.loading.LoadingViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

public class LoadingActivity extends BaseActivity<ActivityLoadingBinding, LoadingViewModel> implements ViewPager.OnPageChangeListener {

    private boolean APP_FIRST_START;
    public List<Fragment> fragments;
    private Handler handler = new Handler();

    /**
     * The flag defaults to true when the key has never been stored, so a fresh install takes the
     * intro pager branch.
     */
    @Override
    public void initParam() {
        //获取第一启动的标识
        APP_FIRST_START = SPUtils.getInstance().getBoolean("APP_FIRST_START", true);
        statusBarStatus = 1;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViewObservable() {
        // Only one branch runs: either the guide pages are shown with no login attempt, or the
        // login check runs with no pager set up.
        if (APP_FIRST_START) {
            //ViewPage界面
            fragments = new ArrayList<>();
            fragments.add(new LoadingOneFragment());
            fragments.add(new LoadingTwoFragment());
            fragments.add(new LoadingLastFragment());
            // The adapter serves the three pages from the list in the order they were added.
            binding.vp.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
            // Registering this activity as the listener is what routes page changes to
            // onPageSelected and so to the indicator.
            binding.vp.addOnPageChangeListener(this);
            binding.vp.setCurrentItem(0);
            // setLength resets the indicator selection to 0, which matches the pager starting on
            // item 0 on the line above.
            binding.indicator.setLength(fragments.size());

        } else {
            //跳转
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Without a stored token no request is made, and control goes straight to the
                    // login screen.
                    if (EmptyUtils.isNotEmpty(SPUtils.getInstance().getString("token"))) {
                        // Every outcome of this request starts another activity and then calls
                        // finish, so Back does not return to this start screen.
                        RetrofitClient.getInstance().create(ApiService.class)
                                .loginByToken()
                                .compose(RxUtils.schedulersTransformer())
                                .compose(RxUtils.exceptionTransformer())
                                .doOnSubscribe(new Consumer<Disposable>() {
                                    @Override
                                    public void accept(Disposable disposable) throws Exception {

                                    }
                                })
                                .subscribe(new Consumer<LoginEntity>() {
                                    @Override
                                    public void accept(LoginEntity loginEntity) throws Exception {
                                        // isOk alone decides the route. User data is saved only
                                        // when it is true, before MainActivity starts.
                                        if (loginEntity.isOk()) {
                                            saveInfo(loginEntity);
                                            startActivity(MainActivity.class);
                                            finish();
                                        } else {
                                            startActivity(LoginActivity.class);
                                            finish();
                                        }
                                    }
                                }, (Consumer) new Consumer<ResponseThrowable>() {
                                    // The error callback is declared for ResponseThrowable, and
                                    // the raw Consumer cast on the argument lets it be passed as
                                    // subscribe's error consumer.
                                    @Override
                                    public void accept(ResponseThrowable throwable) throws Exception {
                                        //失败，显示登录界面
                                        startActivity(LoginActivity.class);
                                        finish();
                                    }
                                }, new Action() {
                                    @Override
                                    public void run() throws Exception {

                                    }
                                });
                    } else {
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
            }, 1000);
        }
    }

    /**
     * 登录成功，保存token和用户信息
     * @param loginEntity
     */
    private void saveInfo(LoginEntity loginEntity) {
        // The token returned by the server replaces the stored one, so the next start's
        // loginByToken check uses the new value.
        SPUtils.getInstance().put("token", loginEntity.token);
        SPUtils.getInstance().put("user_id", loginEntity.appUserBean.id);
        SPUtils.getInstance().put("user_name", loginEntity.appUserBean.name);
        SPUtils.getInstance().put("user_phoneNumber", loginEntity.appUserBean.phoneNumber);
        // Optional fields are written only when not empty, so an empty value in the response
        // leaves any previously stored value for that key untouched.
        if (EmptyUtils.isNotEmpty(loginEntity.appUserBean.passWord)) {
            // The stored password is the value returned by PasswordUtils.digest, not the string
            // received.
            SPUtils.getInstance().put("user_passWord", PasswordUtils.digest(loginEntity.appUserBean.passWord));
        }
        if (EmptyUtils.isNotEmpty(loginEntity.appUserBean.userPhoto)) {
            SPUtils.getInstance().put("user_Photo", loginEntity.appUserBean.userPhoto);
        }
        if (EmptyUtils.isNotEmpty(loginEntity.appUserBean.status)) {
            SPUtils.getInstance().put("user_status", loginEntity.appUserBean.status);
        }
        if (EmptyUtils.isNotEmpty(loginEntity.appUserBean.registTime)) {
            SPUtils.getInstance().put("user_registTime", loginEntity.appUserBean.registTime);
        }
        if (EmptyUtils.isNotEmpty(loginEntity.appUserBean.verificationCode)) {
            SPUtils.getInstance().put("user_verificationCode", loginEntity.appUserBean.verificationCode);
        }
        if (EmptyUtils.isNotEmpty(loginEntity.appUserBean.userType)) {
            SPUtils.getInstance().put("user_type", loginEntity.appUserBean.userType);
        }
        // The money key is always written, falling back to "0", so later reads of user_money never
        // find it missing after a login.
        if (EmptyUtils.isNotEmpty(loginEntity.appUserBean.money)) {
            SPUtils.getInstance().put("user_money", loginEntity.appUserBean.money);
        } else {
            SPUtils.getInstance().put("user_money", "0");
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the highlighted dot in step with the page. For example, swiping to the third page
        // passes 2 and enlarges the third dot.
        binding.indicator.setSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Returns pages straight from the list given to it, and its count equals that list's size.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public MyViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback, so the one-second login task cannot start
        // an activity after this one is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_loading;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
