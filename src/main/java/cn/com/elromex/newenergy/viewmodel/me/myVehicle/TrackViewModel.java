/*
 * Holds the track-playback screen state: a speed level that cycles through four multipliers along
 * with its label, and a play flag that the play command toggles.
 */
package cn.com.elromex.newenergy.viewmodel.me.myVehicle;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class TrackViewModel extends ToolbarViewModel {

    /**
     * multiples and multipleLevels are parallel arrays indexed by level, so their lengths and
     * order must match.
     */
    public int[] multiples = {1, 2, 4, 8};
    public String[] multipleLevels = {"1倍数", "2倍数", "4倍数", "8倍数"};

    public ObservableField<Integer> level = new ObservableField<>(0);

    public ObservableField<String> multipleText = new ObservableField<>(multipleLevels[level.get()]);

    public UIChangeObservable uc = new UIChangeObservable();


    public TrackViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitleText("轨迹回放");
    }


    public class UIChangeObservable {
        // 是否播放
        public ObservableBoolean play = new ObservableBoolean(false);
    }

    public BindingCommand multipleClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Advances the level and wraps it with the modulo, so repeated clicks give 0, 1, 2, 3,
            // 0. The label is then refreshed from the new level.
            level.set((level.get() + 1) % multipleLevels.length);
            multipleText.set(multipleLevels[level.get()]);
        }
    });
    public BindingCommand play = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.play.set(!uc.play.get());
        }
    });

}
