/*
 * Supplies click commands for an invite screen. backOnClick closes the screen. The WeChat, QQ and
 * Weibo commands each only show a short toast naming their target, with no other effect in this
 * class.
 */
package cn.com.elromex.newenergy.viewmodel.me.InviteFriends;

import android.app.Application;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class InviteFriendsViewModel extends BaseViewModel {

    public InviteFriendsViewModel(@NonNull Application application){
        super(application);
    }

    /**
     * Closes the hosting screen through BaseViewModel's finish().
     */
    public BindingCommand backOnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    /**
     * 微信
     */
    public BindingCommand wechat = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("邀请微信好友");
        }
    });
    /**
     * qq
     */
    public BindingCommand qq = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("邀请QQ好友");
        }
    });
    /**
     * weibo
     */
    public BindingCommand weibo = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("邀请微博好友");
        }
    });


}
