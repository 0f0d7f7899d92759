/*
 * View model for the order detail screen. It sets the toolbar title to "订单详情" when constructed and
 * exposes a determine command for the layout to bind.
 */
package cn.com.elromex.newenergy.ui.scanning.chargingOrderDetail;

import android.app.Application;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ChargingOrderDetailViewModel extends ToolbarViewModel{
    public ChargingOrderDetailViewModel(@NonNull Application application) {
        super(application);
        setTitleText("订单详情");
    }
    /**
     * Bound by the layout as the confirm action. Running it calls call(), whose body contains no
     * statements.
     */
    public BindingCommand determine=new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });
}
