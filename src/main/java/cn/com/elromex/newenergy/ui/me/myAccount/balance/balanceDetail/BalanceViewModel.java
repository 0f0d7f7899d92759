/*
 * Backs the balance screen's header. It sets the toolbar title once on create and reloads the
 * displayed balance from saved preferences on every resume. The top-up command opens
 * TopUpActivity.
 */
package cn.com.elromex.newenergy.ui.me.myAccount.balance.balanceDetail;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.me.myAccount.balance.topUp.TopUpActivity;
import cn.com.elromex.newenergy.utils.CommonUtils;
import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * 余额页面
 */
public class BalanceViewModel extends ToolbarViewModel {

    public final ObservableField<String> money = new ObservableField<>();//余额

    //充值的点击事件
    public BindingCommand topUp = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(TopUpActivity.class);
        }
    });

    public BalanceViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitleText(CommonUtils.getString(R.string.available_balance));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is read on resume rather than on create, so it refreshes after returning
        // from top-up, provided the stored user_money value was updated in the meantime.
        money.set(SPUtils.getInstance().getString("user_money"));
    }
}
