/*
 * Binds the ac_end_charging layout to an EndChargingViewModel. Each observable it reads, and the
 * view model itself, owns one bit in mDirtyFlags: 1 is the included toolbar binding, 2 the view
 * model's time field, 4 its appOrderBean field, 8 a new view model and 16 a full invalidation.
 * Listener callbacks and setViewModel set bits, and executeBindings reads and clears them to
 * refresh only the matching TextViews and click commands. Invalidation, pending checks, the
 * lifecycle owner and execution are each passed on to the nested toolbar binding. Instances come
 * from the static inflate and bind factories, which end in the constructor.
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
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.scanning.endCharging.EndChargingViewModel;
import cn.com.elromex.newenergy.ui.scanning.generatedBills.AppOrderBean;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class AcEndChargingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final LayoutToolbarBinding include;
    @NonNull
    public final ImageView ivDownUpward;
    @NonNull
    public final ImageView ivSeal;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Bit set of pending changes, using the bit meanings above; callbacks set bits while
     * executeBindings reads and clears them, so every access holds this object's lock.
     */
    private long mDirtyFlags;
    @Nullable
    private EndChargingViewModel mViewModel;

    static {
        // Sixteen binding slots: 0 to 11 are bound views, 12 is the included toolbar, and 13 to 15
        // are the views looked up by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);

        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {12}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_seal, 13);
        sViewsWithIds.put(R.id.iv_down_upward, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
    }

    public AcEndChargingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots, matching localFieldId 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1L;

        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);

        this.include = (LayoutToolbarBinding) bindings[12];
        // Tracks the toolbar as a nested binding of this one.
        this.setContainedBinding(this.include);
        this.ivDownUpward = (ImageView) bindings[14];
        this.ivSeal = (ImageView) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView = (RecyclerView) bindings[15];
        // Stores this binding on the root view so it can be found again from that view.
        this.setRootTag(root);

        // Replaces the -1 set above with bit 16, which is part of every mask executeBindings
        // tests, so the first pass fills every view.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since bit 16 alone already selects every branch in
            // executeBindings.
            this.mDirtyFlags = 16L;
        }

        // The toolbar is invalidated too, because its views are refreshed only through
        // executeBindingsOn at the end of executeBindings.
        this.include.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the toolbar counts as pending here, because executing this binding also
        // executes the toolbar.
        if (this.include.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Variable id 2 is the only one this layout accepts; any other id changes nothing and
        // returns false, so the caller can tell the variable was not used.
        if (2 == variableId) {
            this.setViewModel((EndChargingViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable EndChargingViewModel viewModel) {
        this.mViewModel = viewModel;

        synchronized (this) {
            // Bit 8 selects every branch that reads the view model, including the toolbar's view
            // model and both click commands.
            this.mDirtyFlags |= 8L;
        }

        // Notifies observers of this binding that variable 2 changed, then schedules a rebind.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public EndChargingViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes under the same lifecycle.
        this.include.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean returnValue = false;

        // localFieldId is the observable slot: 0 for the toolbar, and 1 and 2 for the fields
        // registered in executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0:
                returnValue = this.onChangeInclude((LayoutToolbarBinding) object, fieldId);
                break;
            case 1:
                returnValue = this.onChangeViewModelTime((ObservableField<String>) object, fieldId);
                break;
            case 2:
                returnValue = this.onChangeViewModelAppOrderBean((ObservableField<AppOrderBean>) object, fieldId);
        }

        return returnValue;
    }

    private boolean onChangeInclude(LayoutToolbarBinding include, int fieldId) {
        boolean changed;

        // Only fieldId 0 marks the binding dirty; any other property id is ignored and returns
        // false.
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

    private boolean onChangeViewModelTime(ObservableField<String> viewModelTime, int fieldId) {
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

    private boolean onChangeViewModelAppOrderBean(ObservableField<AppOrderBean> viewModelAppOrderBean, int fieldId) {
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

    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving during this pass sets a fresh
        // bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String actualMonetary = null;
        String allSoc = null;
        BindingCommand evaluation = null;
        String gunHead = null;
        ObservableField appOrderBean = null;
        AppOrderBean viewModelAppOrderBeanGet = null;
        String id = null;
        ObservableField viewModelTime = null;
        BindingCommand costCheckDetails = null;
        String endSoc = null;
        String time = null;
        String endTime = null;
        // Read once into a local, so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        EndChargingViewModel viewModel = this.mViewModel;

        String startSoc = null;
        String startTime = null;
        // Mask 30 is bits 2, 4, 8 and 16, so a toolbar change alone (bit 1) reads nothing here.
        // Each inner mask is one field's own bit plus 8 and 16. For example, a time change sets
        // only bit 2: 2 & 24 and 2 & 28 are zero, and only the time text is read.
        if ((dirtyFlags & 30L) != 0L) {
            if ((dirtyFlags & 24L) != 0L && viewModel != null) {
                costCheckDetails = viewModel.costCheckDetails;
                evaluation = viewModel.evaluation;
            }

            if ((dirtyFlags & 26L) != 0L) {
                if (viewModel != null) {
                    viewModelTime = viewModel.time;
                }

                // Re-registers slot 1 on the time field of the current view model, so a replaced
                // view model's field stops triggering this binding; with no view model the slot
                // gets null.
                this.updateRegistration(1, viewModelTime);
                if (viewModelTime != null) {
                    time = (String) viewModelTime.get();
                }
            }

            if ((dirtyFlags & 28L) != 0L) {
                if (viewModel != null) {
                    appOrderBean = viewModel.appOrderBean;
                }

                this.updateRegistration(2, appOrderBean);
                if (appOrderBean != null) {
                    viewModelAppOrderBeanGet = (AppOrderBean) appOrderBean.get();
                }

                // With no view model, or an empty appOrderBean, all eight strings stay null and
                // are written as null below.
                if (viewModelAppOrderBeanGet != null) {
                    startTime = viewModelAppOrderBeanGet.startTime;
                    gunHead = viewModelAppOrderBeanGet.gunHead;
                    endTime = viewModelAppOrderBeanGet.endTime;
                    allSoc = viewModelAppOrderBeanGet.allSoc;
                    endSoc = viewModelAppOrderBeanGet.endSoc;
                    startSoc = viewModelAppOrderBeanGet.startSoc;
                    id = viewModelAppOrderBeanGet.id;
                    actualMonetary = viewModelAppOrderBeanGet.actualMonetary;
                }
            }
        }

        // Only a new view model or a full invalidation rewires the toolbar and the two click
        // commands, because these come from plain fields rather than observables.
        if ((dirtyFlags & 24L) != 0L) {
            this.include.setToolbarViewModel(viewModel);
            ViewAdapter.onClickCommand(this.mboundView10, costCheckDetails, false);
            ViewAdapter.onClickCommand(this.mboundView11, evaluation, false);
        }

        // All bean fields are written together since they come from one observable; view 5 is left
        // out because it shows the separate time field.
        if ((dirtyFlags & 28L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, id);
            TextViewBindingAdapter.setText(this.mboundView2, gunHead);
            TextViewBindingAdapter.setText(this.mboundView3, startTime);
            TextViewBindingAdapter.setText(this.mboundView4, endTime);
            TextViewBindingAdapter.setText(this.mboundView6, allSoc);
            TextViewBindingAdapter.setText(this.mboundView7, startSoc);
            TextViewBindingAdapter.setText(this.mboundView8, endSoc);
            TextViewBindingAdapter.setText(this.mboundView9, actualMonetary);
        }

        if ((dirtyFlags & 26L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, time);
        }

        // Runs the toolbar's pending bindings after its view model may have been set above.
        executeBindingsOn(this.include);
    }

    @NonNull
    public static AcEndChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcEndChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil inflates the layout into root and creates the binding for it.
        return (AcEndChargingBinding) DataBindingUtil.inflate(inflater, R.layout.ac_end_charging, root, attachToRoot, component);
    }

    @NonNull
    public static AcEndChargingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcEndChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.ac_end_charging, null, false), component);
    }

    @NonNull
    public static AcEndChargingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcEndChargingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root view must carry this layout's tag; a view inflated from any other layout throws
        // here.
        if (!"layout/ac_end_charging_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new AcEndChargingBinding(component, view);
        }
    }
}
