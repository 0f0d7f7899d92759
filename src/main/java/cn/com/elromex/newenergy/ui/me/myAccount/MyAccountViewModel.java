/*
 * Backs the My Account screen with click commands bound from the layout. Balance opens
 * BalanceActivity and points opens MyIntegralActivity. Vouchers, coupons, password-free payment
 * and instant use only show the same short "in development" toast. onCreate sets the toolbar title
 * from a string resource. Each command is a plain field, so the layout binds to it directly and a
 * click runs call() on the instance built with this view model.
 */
package cn.com.elromex.newenergy.ui.me.myAccount;

import android.app.Application;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.me.myAccount.balance.balanceDetail.BalanceActivity;
import cn.com.elromex.newenergy.ui.me.myAccount.integral.MyIntegralActivity;
import cn.com.elromex.newenergy.utils.CommonUtils;
import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MyAccountViewModel extends ToolbarViewModel {

    //我的余额的点击事件
    public BindingCommand myBalanceOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Uses the view model's inherited startActivity to open the balance screen with its
            // tabbed record lists.
            startActivity(BalanceActivity.class);
        }
    });
    //我的积分的点击事件
    public BindingCommand myPointsOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(MyIntegralActivity.class);
        }
    });

    //预留
    //我的代金券的点击事件
    public BindingCommand myVouchersOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only shows a toast; no navigation or state change follows.
            ToastUtils.showShort("开发中，敬请期待...");
        }
    });
    //我的优惠券的点击事件
    public BindingCommand myCouponsOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("开发中，敬请期待...");
        }
    });
    //免密代扣支付的点击事件
    public BindingCommand avoidClosePayOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("开发中，敬请期待...");
        }
    });
    //即开即用的点击事件
    public BindingCommand immediatelyOpenedOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("开发中，敬请期待...");
        }
    });

    public MyAccountViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Sets the toolbar title to the my_account string resource each time this view model is
        // created.
        setTitleText(CommonUtils.getString(R.string.my_account));
    }
}
