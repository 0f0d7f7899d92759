package cn.com.elromex.newenergy.viewmodel.base;

import android.app.Application;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.view.View;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * View model of a screen with the layout_toolbar title bar: a back button, the title, and an
 * optional right-hand text or icon whose clicks subclasses handle.
 */
public class ToolbarViewModel extends BaseViewModel {
    public ObservableField<String> titleText = new ObservableField<>("");
    public ObservableField<String> rightText = new ObservableField<>("");
    public ObservableInt rightTextVisibleObservable = new ObservableInt(View.GONE);
    public ObservableInt rightIconVisibleObservable = new ObservableInt(View.GONE);

    public BindingCommand backOnClick = new BindingCommand(this::finish);

    public ToolbarViewModel(@NonNull Application application) {
        super(application);
    }

    public void setTitleText(String text) {
        titleText.set(text);
    }

    public void setRightText(String text) {
        rightText.set(text);
    }

    public void setRightTextVisible(int visibility) {
        rightTextVisibleObservable.set(visibility);
    }

    public void setRightIconVisible(int visibility) {
        rightIconVisibleObservable.set(visibility);
    }

    /** The right-hand text's click; nothing unless a screen overrides it. */
    public BindingCommand rightTextOnClick() {
        return new BindingCommand(() -> {
        });
    }

    /** The right-hand icon's click; nothing unless a screen overrides it. */
    public BindingCommand rightIconOnClick() {
        return new BindingCommand(() -> {
        });
    }
}
