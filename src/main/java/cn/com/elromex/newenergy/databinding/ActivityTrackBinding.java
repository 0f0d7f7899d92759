/*
 * Binds the track screen's views to a TrackViewModel. The text view in slot 2 shows multipleText
 * and writes changes back to it, and clicks on it and on the play image run multipleClick and
 * play. The map view and seek bar are only looked up by id and exposed. Work is tracked as bits in
 * mDirtyFlags, which executeBindings reads and clears. The included toolbar shares the view model,
 * lifecycle owner and invalidation, and its bindings run at the end of each pass.
 */
package cn.com.elromex.newenergy.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.viewmodel.me.myVehicle.TrackViewModel;

import com.amap.api.maps.MapView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityTrackBinding extends ViewDataBinding {
    /**
     * Describes the single layout_toolbar include, which fills slot 3 of the 6-slot view array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the map and seek bar ids to slots 4 and 5; neither view has expression bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView btPlay;
    @Nullable
    public final LayoutToolbarBinding include;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    /**
     * Attached to mboundView2 by executeBindings on bit 8. Text changes before a view model
     * exists, or while multipleText is null, are dropped.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the view's text back into the view model's multipleText field
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(ActivityTrackBinding.this.mboundView2);

            cn.com.elromex.newenergy.viewmodel.me.myVehicle.TrackViewModel viewModel = ActivityTrackBinding.this.mViewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> multipleText = viewModel.multipleText;
                if (multipleText != null) {
                    multipleText.set(callbackArg0);
                }
            }

        }
    };
    @NonNull
    public final SeekBar seekBar;
    @Nullable
    private TrackViewModel mViewModel;
    /**
     * Bits: 1 = multipleText changed, 2 = toolbar changed, 4 = view model replaced, 8 = full
     * invalidation. It starts at -1 until invalidateAll sets 8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final MapView vMap;

    static {
        // Slots: 0 root, 1 btPlay, 2 text view, 3 toolbar, 4 map, 5 seek bar. The 6 must match the
        // count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        final String[] includeLayouts = new String[]{"layout_toolbar"};
        final int[] includeIndexes = new int[]{3};
        final int[] includeLayoutIds = new int[]{R.layout.layout_toolbar};
        sIncludes.setIncludes(0, includeLayouts, includeIndexes, includeLayoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_map, 4);
        sViewsWithIds.put(R.id.seek_bar, 5);
    }

    public ActivityTrackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 covers observer slot 0 (multipleText) and slot 1 (toolbar), matching
        // onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btPlay = (ImageView) bindings[1];
        this.btPlay.setTag((Object) null);
        this.include = (LayoutToolbarBinding) bindings[3];
        this.setContainedBinding(this.include);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        // seekBar and vMap get no tag reset, since they are found through sViewsWithIds rather
        // than by binding tags.
        this.seekBar = (SeekBar) bindings[5];
        this.vMap = (MapView) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 8, which every mask in executeBindings contains, so one full pass follows.
            this.mDirtyFlags = 8L;
        }

        this.include.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the toolbar also counts for this binding.
        if (this.include.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is viewModel; other ids return false without changing anything.
        if (2 == variableId) {
            this.setViewModel((TrackViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable TrackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 triggers the command, toolbar and text updates on the next pass, without
            // reattaching the watcher.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public TrackViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.include.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by registration slot; unknown slots report no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelMultipleText((ObservableField) object, fieldId);
            case 1:
                return this.onChangeInclude((LayoutToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelMultipleText(ObservableField<String> ObservableField, int fieldId) {
        // Only the whole-object notification (fieldId 0) marks multipleText dirty.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeInclude(LayoutToolbarBinding Include, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and clearing the flags in one locked step keeps concurrent changes for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TrackViewModel viewModel = this.mViewModel;
        BindingCommand play = null;
        BindingCommand multipleClick = null;
        String viewModelMultipleTextGet = null;
        // Mask 13 = 1|4|8. Example: multipleText.set fires and flags become 1, so the text is
        // refreshed, but 1&12 is zero and the click commands stay as bound.
        if ((dirtyFlags & 13L) != 0L) {
            ObservableField viewModelMultipleText = null;
            if (viewModel != null) {
                viewModelMultipleText = viewModel.multipleText;
            }

            // Moves the observer to the current view model's field; a null field removes any
            // earlier registration.
            this.updateRegistration(0, viewModelMultipleText);
            if (viewModelMultipleText != null) {
                viewModelMultipleTextGet = (java.lang.String) viewModelMultipleText.get();
            }

            // The commands are read only when the view model changed or everything was
            // invalidated; otherwise they stay null and are not used.
            if ((dirtyFlags & 12L) != 0L && viewModel != null) {
                multipleClick = viewModel.multipleClick;
                play = viewModel.play;
            }
        }

        // Click handlers and the toolbar's view model change only on bits 4 or 8. A null view
        // model passes null commands.
        if ((dirtyFlags & 12L) != 0L) {
            ViewAdapter.onClickCommand(this.btPlay, play, false);
            this.include.setToolbarViewModel(viewModel);
            ViewAdapter.onClickCommand(this.mboundView2, multipleClick, false);
        }

        if ((dirtyFlags & 13L) != 0L) {
            // setText skips unchanged content, so a value written back by the inverse listener
            // does not start another update.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelMultipleTextGet);
        }

        if ((dirtyFlags & 8L) != 0L) {
            // The watcher is installed once per full invalidation and forwards each change to
            // mboundView2androidTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView2androidTextAttrChanged);
        }

        // Runs the toolbar's own pending bindings after this binding's updates.
        executeBindingsOn(this.include);
    }

    @NonNull
    public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil for the activity_track layout, using the given
        // binding component.
        return (ActivityTrackBinding) DataBindingUtil.inflate(inflater, R.layout.activity_track, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_track, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTrackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTrackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for the activity_track layout is accepted; any other tag, or none,
        // throws a RuntimeException.
        if (!"layout/activity_track_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityTrackBinding(bindingComponent, view);
        }
    }
}
