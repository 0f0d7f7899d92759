/*
 * Binds the ac_generated_bills layout to a GeneratedBillsViewModel, showing its stationName,
 * connectorID and time observables in three TextViews and handing the view model to the included
 * toolbar. Bits in mDirtyFlags record what changed: 1 is connectorID, 2 stationName, 4 the toolbar
 * binding, 8 time, 16 a new view model and 32 a full invalidation. Callbacks and setViewModel set
 * bits, and executeBindings snapshots and clears them, then updates only the views whose mask
 * matches. Invalidation, pending checks, the lifecycle owner and execution are also passed to the
 * nested toolbar binding.
 */
package cn.com.elromex.newenergy.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.scanning.generatedBills.GeneratedBillsViewModel;

public class AcGeneratedBillsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final LayoutToolbarBinding include;
    @NonNull
    public final ImageView ivPrinter;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Set from callbacks and cleared in executeBindings, so every access holds this object's lock.
     */
    private long mDirtyFlags;
    @Nullable
    private GeneratedBillsViewModel mViewModel;

    static {
        // Six binding slots: 0 to 3 are bound views, 4 is the included toolbar and 5 is the
        // printer image found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);

        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {4}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_printer, 5);
    }

    public AcGeneratedBillsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots, matching localFieldId 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1L;

        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.include = (LayoutToolbarBinding) bindings[4];
        // Tracks the toolbar as a nested binding of this one.
        this.setContainedBinding(this.include);
        this.ivPrinter = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.setRootTag(root);

        // Turns the -1 set above into bit 32, which every mask in executeBindings includes, so the
        // first pass fills all views.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }

        // The toolbar is invalidated as well, since it is refreshed only by executeBindingsOn at
        // the end of executeBindings.
        this.include.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending toolbar work counts as pending here, because executing this binding also
        // executes the toolbar.
        if (this.include.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Only variable id 2 is accepted; any other id returns false and changes nothing.
        if (2 == variableId) {
            this.setViewModel((GeneratedBillsViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable GeneratedBillsViewModel viewModel) {
        this.mViewModel = viewModel;

        synchronized (this) {
            // Bit 16 selects the toolbar and every field read in executeBindings, since each field
            // must be read again from the new view model.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public GeneratedBillsViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes under the same lifecycle.
        this.include.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean returnValue = false;

        // Slots 0, 1 and 3 are the observables registered in executeBindings, and slot 2 is the
        // toolbar; each handler sets its own bit, and any other slot returns false.
        switch (localFieldId) {
            case 0:
                returnValue = this.onChangeViewModelConnectorID((ObservableField<String>) object, fieldId);
                break;
            case 1:
                returnValue = this.onChangeViewModelStationName((ObservableField<String>) object, fieldId);
                break;
            case 2:
                returnValue = this.onChangeInclude((LayoutToolbarBinding) object, fieldId);
                break;
            case 3:
                returnValue = this.onChangeViewModelTime((ObservableField<String>) object, fieldId);
        }

        return returnValue;
    }

    private boolean onChangeViewModelConnectorID(ObservableField<String> viewModelConnectorID, int fieldId) {
        boolean changed;

        // Only fieldId 0 marks the binding dirty; other property ids return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    changed = true;
                    return changed;
                }
            default:
            {
                changed = false;
                return changed;
            }
        }
    }

    private boolean onChangeViewModelStationName(ObservableField<String> viewModelStationName, int fieldId) {
        boolean changed;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                    return changed;
                }
            default:
            {
                changed = false;
                return changed;
            }
        }
    }

    private boolean onChangeInclude(LayoutToolbarBinding include, int fieldId) {
        boolean changed;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                    changed = true;
                    return changed;
                }
            default:
            {
                changed = false;
                return changed;
            }
        }
    }

    private boolean onChangeViewModelTime(ObservableField<String> viewModelTime, int fieldId) {
        boolean changed;

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                    changed = true;
                    return changed;
                }
            default:
            {
                changed = false;
                return changed;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets a new bit and
        // causes another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String connectorIDGet = null;
        String stationNameGet = null;
        String time = null;
        GeneratedBillsViewModel viewModel = this.mViewModel;
        ObservableField timeGet = null;
        ObservableField connectorID = null;
        ObservableField stationName = null;
        // Mask 59 is bits 1, 2, 8, 16 and 32, so a toolbar change alone (bit 4) skips all reads.
        // For a stationName change the flags are 2: 2 & 49 and 2 & 56 are zero and 2 & 50 is 2, so
        // only the station name is read and written.
        if ((dirtyFlags & 59L) != 0L) {
            if ((dirtyFlags & 49L) != 0L) {
                if (viewModel != null) {
                    connectorID = viewModel.connectorID;
                }

                // Re-registers slot 0 on the current view model's connectorID, so a replaced view
                // model's field no longer triggers this binding; with no view model the slot gets
                // null.
                this.updateRegistration(0, connectorID);
                if (connectorID != null) {
                    connectorIDGet = (String) connectorID.get();
                }
            }

            if ((dirtyFlags & 50L) != 0L) {
                if (viewModel != null) {
                    stationName = viewModel.stationName;
                }

                this.updateRegistration(1, stationName);
                if (stationName != null) {
                    stationNameGet = (String) stationName.get();
                }
            }

            if ((dirtyFlags & 56L) != 0L) {
                if (viewModel != null) {
                    timeGet = viewModel.time;
                }

                this.updateRegistration(3, timeGet);
                if (timeGet != null) {
                    time = (String) timeGet.get();
                }
            }
        }

        // Mask 48 is bits 16 and 32 only, so changes to the observables never reset the toolbar's
        // view model.
        if ((dirtyFlags & 48L) != 0L) {
            this.include.setToolbarViewModel(viewModel);
        }

        if ((dirtyFlags & 50L) != 0L) {
            // With no view model, or an empty field, null is passed as the text.
            TextViewBindingAdapter.setText(this.mboundView1, stationNameGet);
        }

        if ((dirtyFlags & 49L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, connectorIDGet);
        }

        if ((dirtyFlags & 56L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, time);
        }

        // Runs the toolbar's pending bindings after its view model may have been set above.
        executeBindingsOn(this.include);
    }

    @NonNull
    public static AcGeneratedBillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcGeneratedBillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil inflates the layout into root and creates the binding for it.
        return (AcGeneratedBillsBinding) DataBindingUtil.inflate(inflater, R.layout.ac_generated_bills, root, attachToRoot, component);
    }

    @NonNull
    public static AcGeneratedBillsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcGeneratedBillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.ac_generated_bills, null, false), component);
    }

    @NonNull
    public static AcGeneratedBillsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcGeneratedBillsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root view must carry this layout's tag; a view from any other layout throws here.
        if (!"layout/ac_generated_bills_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new AcGeneratedBillsBinding(component, view);
        }
    }
}
