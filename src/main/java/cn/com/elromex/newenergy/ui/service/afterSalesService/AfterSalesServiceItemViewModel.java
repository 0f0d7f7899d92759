/*
 * Wraps one ASSBean for a list row; the constructor stores the bean in entity, which
 * AfterSalesServiceAdapter reads when binding.
 */
package cn.com.elromex.newenergy.ui.service.afterSalesService;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class AfterSalesServiceItemViewModel extends ItemViewModel<AfterSalesServiceViewModel> {
    /**
     * Set once by the constructor; the adapter reads it through get() at bind time.
     */
    public ObservableField<ASSBean> entity = new ObservableField<>();


    //条目的点击事件
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });

    public AfterSalesServiceItemViewModel(@NonNull AfterSalesServiceViewModel viewModel, @NonNull ASSBean item) {
        super(viewModel);
        entity.set(item);
    }
}
