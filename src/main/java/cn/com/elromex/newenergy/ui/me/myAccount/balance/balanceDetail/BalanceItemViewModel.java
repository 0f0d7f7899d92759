/*
 * Wraps one balance record for a list row. It keeps the record, builds a signed amount string, and
 * on click opens the income-or-spending detail screen, passing the record as the serializable
 * extra "data". Type 1 gets a plus sign and any other type a minus, matching the colour rule in
 * BalanceFragmentViewModel's adapter.
 */
package cn.com.elromex.newenergy.ui.me.myAccount.balance.balanceDetail;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.ui.me.myAccount.balance.incomeOrSpendingDetail.IncomeOrSpendingDetailActivity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 余额item
 */
public class BalanceItemViewModel extends ItemViewModel<BalanceFragmentViewModel> {

    //余额收入、支出数据
    public ObservableField<BalanceListInfoEntity> entity = new ObservableField<>();
    //金额
    public ObservableField<String> money = new ObservableField<>();

    /**
     * Item点击事件
     */
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // This works because BalanceListInfoEntity implements Serializable; the detail screen
            // receives the record under the key "data".
            bundle.putSerializable("data", entity.get());
            viewModel.startActivity(IncomeOrSpendingDetailActivity.class, bundle);
        }
    });

    public BalanceItemViewModel(@NonNull BalanceFragmentViewModel viewModel, @NonNull BalanceListInfoEntity entity) {
        super(viewModel);
        this.entity.set(entity);
        // Example: type "1" with money 12.5 gives "+12.5", and type "2" gives "-12.5". Because
        // money is a double, a value of 10 shows as "10.0".
        if (Integer.valueOf(entity.type) == 1) {
            money.set("+" + entity.money);
        } else {
            money.set("-" + entity.money);
        }
    }
}
