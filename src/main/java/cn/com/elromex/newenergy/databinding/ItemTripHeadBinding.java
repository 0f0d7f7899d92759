/*
 * Binds the trip list header to a TripHeadViewModel in both directions: plateNo, address,
 * startTime and endTime fill four text views, and text entered in those views is written back to
 * the same fields by InverseBindingListeners. The startTime and endTime views also run onStartTime
 * and onEndTime on click, and a fifth view runs queryTripList. Changes are kept as bits in
 * mDirtyFlags: 1, 2, 4 and 8 for address, startTime, plateNo and endTime in slots 0 to 3, 16 for a
 * new view model and 32 for a full invalidation. executeBindings takes the bits and touches only
 * views whose masks match.
 */
package cn.com.elromex.newenergy.databinding;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.me.myVehicle.trip.TripHeadViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemTripHeadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root view; it gets no binding and is held only so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Two-way bound to plateNo.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Two-way bound to address.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Two-way bound to startTime and also runs onStartTime on click.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Two-way bound to endTime and also runs onEndTime on click.
     */
    @NonNull
    private final TextView mboundView4;
    /**
     * Has no text binding; a click runs queryTripList.
     */
    @NonNull
    private final TextView mboundView5;
    /**
     * Pending-change bits as laid out above; every access after construction holds
     * synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private TripHeadViewModel mViewModel;
    /**
     * Each listener copies its view's text into the matching view model field; they exist before
     * the views are assigned but are attached only when bit 32 is processed.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged;
    private InverseBindingListener mboundView2androidTextAttrChanged;
    private InverseBindingListener mboundView3androidTextAttrChanged;
    private InverseBindingListener mboundView4androidTextAttrChanged;

    public ItemTripHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable slots, matching localFieldId cases 0 to 3.
        super(bindingComponent, root, 4);
        this.mboundView1androidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                // mViewModel is read at call time, so text goes to whichever model is bound now;
                // with no model or a null field the text is dropped.
                String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
                TripHeadViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ObservableField plateNo = viewModel.plateNo;
                    if (plateNo != null) {
                        // Setting the field fires onChangeViewModelPlateNo and a rebind that sets
                        // the same text back; TextViewBindingAdapter.setText skips unchanged text,
                        // which ends that round trip.
                        plateNo.set(callbackArg_0);
                    }

                }
            }
        };
        // Same path as above for the address view and field.
        this.mboundView2androidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
                TripHeadViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ObservableField address = viewModel.address;
                    if (address != null) {
                        address.set(callbackArg_0);
                    }

                }
            }
        };
        // Same path for startTime; the view also carries a click command.
        this.mboundView3androidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
                TripHeadViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ObservableField startTime = viewModel.startTime;
                    if (startTime != null) {
                        startTime.set(callbackArg_0);
                    }

                }
            }
        };
        // Same path for endTime; the view also carries a click command.
        this.mboundView4androidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
                TripHeadViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ObservableField endTime = viewModel.endTime;
                    if (endTime != null) {
                        endTime.set(callbackArg_0);
                    }

                }
            }
        };
        // -1 sets every bit until invalidateAll narrows the value to 32.
        this.mDirtyFlags = -1L;
        // Maps the six views by binding index; none is found by id alone.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from that view.
        this.setRootTag(root);
        // Schedules the first full bind, which also attaches the four text watchers.
        this.invalidateAll();
    }

    @NonNull
    public static ItemTripHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; DataBindingUtil.inflate picks the binding class from
        // R.layout.item_trip_head.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTripHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTripHeadBinding) DataBindingUtil.inflate(inflater, R.layout.item_trip_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTripHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTripHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout params; bind then checks its
        // tag.
        return bind(inflater.inflate(R.layout.item_trip_head, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemTripHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTripHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag marks an item_trip_head layout; a view from any other layout fails here
        // with a RuntimeException.
        if (!"layout/item_trip_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemTripHeadBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask, including the one that attaches the text watchers, so a
            // full invalidation re-attaches them and refreshes everything.
            this.mDirtyFlags = 32L;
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
        // 2 is the variable id for viewModel, also passed to notifyPropertyChanged; other ids
        // return false.
        if (2 == variableId) {
            this.setViewModel((TripHeadViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable TripHeadViewModel ViewModel) {
        // Stored before the bit is set and the rebind requested, so that pass reads this model;
        // null clears every text and command.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 16 is in every mask except the watcher mask 32, so a new model refreshes texts
            // and commands while the watchers already attached stay, which works because they read
            // mViewModel when called.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public TripHeadViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order is 0 address, 1 startTime, 2 plateNo, 3 endTime, which differs from the view
        // order; it must match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelAddress((ObservableField<String>) object, fieldId);
            case 1:
                return this.onChangeViewModelStartTime((ObservableField<String>) object, fieldId);
            case 2:
                return this.onChangeViewModelPlateNo((ObservableField<String>) object, fieldId);
            case 3:
                return this.onChangeViewModelEndTime((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelAddress(ObservableField<String> Observable, int fieldId) {
        // ObservableField reports a new value with field id 0; other ids change nothing and return
        // false, so no rebind follows.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                // Bit 1 only matches mask 49, refreshing the address view mboundView2.
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelStartTime(ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                // Bit 2 only matches mask 50, refreshing the startTime view mboundView3.
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelPlateNo(ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                // Bit 4 only matches mask 52, refreshing the plateNo view mboundView1.
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelEndTime(ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                // Bit 8 only matches mask 56, refreshing the endTime view mboundView4.
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock: a field set during this pass, including one set by a
            // text watcher, gets a fresh bit and another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TripHeadViewModel viewModel = this.mViewModel;
        ObservableField startTime = null;
        BindingCommand onEndTime = null;
        BindingCommand queryTripList = null;
        ObservableField address = null;
        ObservableField plateNo = null;
        ObservableField endTime = null;
        BindingCommand onStartTime = null;
        String viewModelStartTimeGet = null;
        String viewModelPlateNoGet = null;
        String viewModelAddressGet = null;
        String viewModelEndTimeGet = null;
        // Example: typing a plate number sets plateNo and leaves flags at 4; 4 & 52 is nonzero, so
        // only the plateNo block and the mboundView1 text update run, while 48, 49, 50, 56 and 32
        // all give 0.
        if ((63L & dirtyFlags) != 0L) {
            // The three commands are plain fields with no listener, so they are read only for a
            // new model or a full invalidation.
            if ((48L & dirtyFlags) != 0L && viewModel != null) {
                onEndTime = viewModel.onEndTime;
                queryTripList = viewModel.queryTripList;
                onStartTime = viewModel.onStartTime;
            }

            if ((49L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    address = viewModel.address;
                }

                // Points slot 0 at the current address field, replacing any earlier one, so its
                // later set calls reach onChangeViewModelAddress; with no model the slot is
                // emptied.
                this.updateRegistration(0, address);
                if (address != null) {
                    viewModelAddressGet = (String) address.get();
                }
            }

            if ((50L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    startTime = viewModel.startTime;
                }

                this.updateRegistration(1, startTime);
                if (startTime != null) {
                    viewModelStartTimeGet = (String) startTime.get();
                }
            }

            if ((52L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    plateNo = viewModel.plateNo;
                }

                this.updateRegistration(2, plateNo);
                if (plateNo != null) {
                    viewModelPlateNoGet = (String) plateNo.get();
                }
            }

            if ((56L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    endTime = viewModel.endTime;
                }

                this.updateRegistration(3, endTime);
                if (endTime != null) {
                    viewModelEndTimeGet = (String) endTime.get();
                }
            }
        }

        if ((52L & dirtyFlags) != 0L) {
            // A null model or field leaves the text null, which clears the view.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelPlateNoGet);
        }

        if ((32L & dirtyFlags) != 0L) {
            // Only the inverse listener is given; the null before, on and after callbacks mean
            // nothing else reacts to typing.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView4androidTextAttrChanged);
        }

        if ((49L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelAddressGet);
        }

        if ((50L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelStartTimeGet);
        }

        if ((48L & dirtyFlags) != 0L) {
            // The same two views that show start and end times also take clicks, so a click and a
            // text update can both touch them.
            ViewAdapter.onClickCommand(this.mboundView3, onStartTime, false);
            ViewAdapter.onClickCommand(this.mboundView4, onEndTime, false);
            ViewAdapter.onClickCommand(this.mboundView5, queryTripList, false);
        }

        if ((56L & dirtyFlags) != 0L) {
            // endTime is written after its click command is set; the two are independent, so the
            // order has no effect.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelEndTimeGet);
        }

    }
}
