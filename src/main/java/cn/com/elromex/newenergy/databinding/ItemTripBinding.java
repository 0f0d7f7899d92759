/*
 * Connects one trip list row to a TripItemViewModel: five observable fields of the view model fill
 * six text views, and its itemClick command handles taps on the whole row. Each observable change
 * or view model swap ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits and refreshes only the views whose mask overlaps them. Bits 1, 2, 4, 8 and
 * 16 stand for mile, startAddress, endAddress, entity and time in slots 0 to 4, bit 32 for a new
 * view model and bit 64 for a full invalidation. bind checks the root tag before the constructor
 * maps the views.
 */
package cn.com.elromex.newenergy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.entity.TripEntity;
import cn.com.elromex.newenergy.ui.me.myVehicle.trip.TripItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemTripBinding extends ViewDataBinding {
    /**
     * There are no included layouts and no views found by id alone, so mapBindings locates all
     * seven views from their tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Row root; its click handler comes from the view model's itemClick.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Shows the entity's start_time; mboundView3 shows its stop_time.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    /**
     * Shows the time field; mboundView6 shows mile.
     */
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * The two address views are the only public ones, so callers can reach them directly.
     */
    @NonNull
    public final TextView tvStartAddress;
    @NonNull
    public final TextView tvStopAddress;
    /**
     * Pending-change bits as laid out above; every access after construction holds
     * synchronized(this), so a bit set while executeBindings copies and clears the flags is not
     * lost.
     */
    private long mDirtyFlags;
    @Nullable
    private TripItemViewModel mViewModel;

    public ItemTripBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observable slots, matching localFieldId cases 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5);
        // -1 sets every bit until invalidateAll below narrows the value to 64.
        this.mDirtyFlags = -1L;
        // Each array index is a view's binding index; indexes 2 and 4 are the address views, kept
        // under public names.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags used to locate the views are cleared once each view is held in a field.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.tvStartAddress = (TextView) bindings[2];
        this.tvStartAddress.setTag((Object) null);
        this.tvStopAddress = (TextView) bindings[4];
        this.tvStopAddress.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from that view.
        this.setRootTag(root);
        // Schedules the first full bind; the views stay unfilled until executeBindings runs.
        this.invalidateAll();
    }

    @NonNull
    public static ItemTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; DataBindingUtil.inflate picks the binding class from
        // R.layout.item_trip.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTripBinding) DataBindingUtil.inflate(inflater, R.layout.item_trip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout params; bind then checks its
        // tag.
        return bind(inflater.inflate(R.layout.item_trip, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemTripBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTripBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag marks an item_trip layout; a view from any other layout fails here with a
        // RuntimeException.
        if (!"layout/item_trip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemTripBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 64 is in every mask in executeBindings, so the smaller
            // bits it replaces are already covered and all views refresh and all slots
            // re-register.
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the variable id for viewModel, also passed to notifyPropertyChanged; any other id
        // returns false so the caller knows this layout has no such variable.
        if (2 == variableId) {
            this.setViewModel((TripItemViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable TripItemViewModel ViewModel) {
        // Stored before bit 32 is set and the rebind requested, so that pass reads this model;
        // null is allowed and clears every text.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public TripItemViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so these cases
        // must keep that order: 0 mile, 1 startAddress, 2 endAddress, 3 entity, 4 time.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelMile((ObservableField<String>) object, fieldId);
            case 1:
                return this.onChangeViewModelStartAddress((ObservableField<String>) object, fieldId);
            case 2:
                return this.onChangeViewModelEndAddress((ObservableField<String>) object, fieldId);
            case 3:
                return this.onChangeViewModelEntity((ObservableField<TripEntity>) object, fieldId);
            case 4:
                return this.onChangeViewModelTime((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelMile(ObservableField<String> Observable, int fieldId) {
        // ObservableField reports a new value with field id 0; other ids leave the flags unchanged
        // and return false, so no rebind follows.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                // Among the view masks only 97 contains bit 1, so just mboundView6 is refreshed.
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelStartAddress(ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                // Bit 2 only matches mask 98, refreshing tvStartAddress.
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelEndAddress(ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                // Bit 4 only matches mask 100, refreshing tvStopAddress.
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelEntity(ObservableField<TripEntity> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                // Bit 8 only matches mask 104, refreshing both time views from the entity.
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelTime(ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                // Bit 16 only matches mask 112, refreshing mboundView5.
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock: changes arriving during this pass set new bits and
            // cause another pass instead of being erased.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TripItemViewModel viewModel = this.mViewModel;
        ObservableField entity = null;
        String viewModelMileGet = null;
        String viewModelStartAddressGet = null;
        ObservableField mile = null;
        String viewModelEndAddressGet = null;
        BindingCommand itemClick = null;
        String viewModelTimeGet = null;
        String startTime = null;
        String stopTime = null;
        // Example: if only time changed, flags are 16; 16 & 112 is nonzero, so the time block
        // runs, while 97, 96, 98, 100 and 104 all give 0 and their views are left alone.
        if ((127L & dirtyFlags) != 0L) {
            if ((97L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    mile = viewModel.mile;
                }

                // Points slot 0 at the current mile field, replacing any earlier one, so its later
                // set calls reach onChangeViewModelMile; with no model the slot is emptied.
                this.updateRegistration(0, mile);
                if (mile != null) {
                    viewModelMileGet = (String) mile.get();
                }
            }

            // itemClick is a plain field with no listener, so it is read only for a new model or a
            // full invalidation.
            if ((96L & dirtyFlags) != 0L && viewModel != null) {
                itemClick = viewModel.itemClick;
            }

            if ((98L & dirtyFlags) != 0L) {
                ObservableField startAddress = null;
                if (viewModel != null) {
                    startAddress = viewModel.startAddress;
                }

                this.updateRegistration(1, startAddress);
                if (startAddress != null) {
                    viewModelStartAddressGet = (String) startAddress.get();
                }
            }

            if ((100L & dirtyFlags) != 0L) {
                ObservableField endAddress = null;
                if (viewModel != null) {
                    endAddress = viewModel.endAddress;
                }

                this.updateRegistration(2, endAddress);
                if (endAddress != null) {
                    viewModelEndAddressGet = (String) endAddress.get();
                }
            }

            if ((104L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    entity = viewModel.entity;
                }

                this.updateRegistration(3, entity);
                TripEntity viewModelEntityGet = null;
                if (entity != null) {
                    viewModelEntityGet = (TripEntity) entity.get();
                }

                // With no entity both times stay null and both time views are cleared.
                if (viewModelEntityGet != null) {
                    startTime = viewModelEntityGet.start_time;
                    stopTime = viewModelEntityGet.stop_time;
                }
            }

            if ((112L & dirtyFlags) != 0L) {
                ObservableField time = null;
                if (viewModel != null) {
                    time = viewModel.time;
                }

                this.updateRegistration(4, time);
                if (time != null) {
                    viewModelTimeGet = (String) time.get();
                }
            }
        }

        if ((96L & dirtyFlags) != 0L) {
            ViewAdapter.onClickCommand(this.mboundView0, itemClick, false);
        }

        if ((104L & dirtyFlags) != 0L) {
            // start_time and stop_time are shown as stored, with no formatting.
            TextViewBindingAdapter.setText(this.mboundView1, startTime);
            TextViewBindingAdapter.setText(this.mboundView3, stopTime);
        }

        if ((112L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelTimeGet);
        }

        if ((97L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelMileGet);
        }

        if ((98L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvStartAddress, viewModelStartAddressGet);
        }

        if ((100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvStopAddress, viewModelEndAddressGet);
        }

    }
}
