/*
 * Feedback screen view model: it sets the toolbar title on creation and reports each submit tap
 * through an observable flag in uc.
 */
package cn.com.elromex.newenergy.viewmodel.me.set;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class FeedbackViewModel extends ToolbarViewModel {
    public UIChangeObservable uc = new UIChangeObservable();

    public FeedbackViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        setTitleText("意见反馈");
    }

    public BindingCommand submit = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Flipping the flag rather than setting it to true makes every tap a real change,
            // because an observable boolean notifies only when its value differs.
            uc.submit.set(!uc.submit.get());
        }
    });


    public class UIChangeObservable{
        public ObservableBoolean submit = new ObservableBoolean(false);
    }
}
