/*
 * Stand-in for the customised copy of the MVVM framework me.goldze.mvvmhabit that the app was built
 * against (no fitting version is served): written from the app's callers, only what they use.
 */
package me.goldze.mvvmhabit.base;

import android.support.annotation.NonNull;

/** A row of a list with several row layouts, tagged with its kind. */
public class MultiItemViewModel<VM extends BaseViewModel> extends ItemViewModel<VM> {
    private Object itemType;

    public MultiItemViewModel(@NonNull VM viewModel) {
        super(viewModel);
    }

    public Object getItemType() {
        return itemType;
    }

    public void multiItemType(@NonNull Object itemType) {
        this.itemType = itemType;
    }
}
