/*
 * Settings screen view model: it sets the toolbar title on creation and opens the feedback screen
 * directly. Update check, cache and exit taps are passed to the screen by flipping flags in uc.
 * Flipping makes every tap produce a change notification, because an observable boolean notifies
 * only when its value differs.
 */
package cn.com.elromex.newenergy.viewmodel.me.set;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.ui.me.set.FeedbackActivity;
import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class SetViewModel extends ToolbarViewModel {
    public UIChangeObservable uc = new UIChangeObservable();


    public SetViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        setTitleText("设置");
    }

    public BindingCommand feedback = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // This command navigates through the base class itself; the other commands leave the
            // work to whoever observes uc.
            startActivity(FeedbackActivity.class);
        }
    });

    public BindingCommand checkUpdata = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The flag alternates on each tap, so its true or false value means nothing; only the
            // change does.
            uc.isCheckUpdata.set(!uc.isCheckUpdata.get());
        }
    });

    public BindingCommand cache = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.cache.set(!uc.cache.get());
        }
    });

    public BindingCommand exit = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.exitApp.set(!uc.exitApp.get());
        }
    });


    public class UIChangeObservable{
        public ObservableBoolean isCheckUpdata = new ObservableBoolean(false);
        public ObservableBoolean cache = new ObservableBoolean(false);
        public ObservableBoolean exitApp = new ObservableBoolean(false);

    }
}
