/*
 * Binds the electricity fee detail screen (a root LinearLayout, a RecyclerView and an included
 * toolbar) to an ElectricityFeeDetailViewModel. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, then pushes
 * the view model's item binding, adapter and observable list into the RecyclerView and hands the
 * view model to the toolbar. The list is watched under local field id 1 and the toolbar binding
 * under id 0.
 */
package cn.com.elromex.newenergy.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.viewmodel.home.chargingStationsDetails.ElectricityFeeDetailItemViewModel;
import cn.com.elromex.newenergy.viewmodel.home.chargingStationsDetails.ElectricityFeeDetailViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityElectricityFeeDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;
    @Nullable
    public final LayoutToolbarBinding include;
    /**
     * Bits of pending work: 1 means the toolbar binding changed, 2 the item list changed, 4 the
     * view model was set and 8 a full invalidation. The field starts as all ones until the
     * constructor's invalidateAll sets it to 8.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ElectricityFeeDetailViewModel mViewModel;

    static {
        // There are three binding slots: 0 is the root LinearLayout, 1 the RecyclerView and 2 the
        // included toolbar, which is inflated from layout_toolbar inside root slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        // No view is found by id alone; every kept view comes from a bound tag or from the
        // include.
        sViewsWithIds = null;
    }

    public ActivityElectricityFeeDetailBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // The 2 is the count of observable fields this binding can listen to, matching local ids 0
        // and 1 in onFieldChange.
        super(component, view, 2);
        Object[] bindings = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
        this.include = (LayoutToolbarBinding) bindings[2];
        this.setContainedBinding(this.include);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(view);
        // Schedules the first full bind, so the RecyclerView gets its layout manager and adapter
        // before it is first drawn.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityElectricityFeeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityElectricityFeeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_electricity_fee_detail, null, false), component);
    }

    @NonNull
    public static ActivityElectricityFeeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityElectricityFeeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityElectricityFeeDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_electricity_fee_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityElectricityFeeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityElectricityFeeDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root must carry this layout's tag, so a view inflated from another layout throws
        // here instead of being cast to the wrong views.
        if (!"layout/activity_electricity_fee_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityElectricityFeeDetailBinding(component, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 8 alone passes every mask tested in
            // executeBindings (14, 12 and 8).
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

        return this.include.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Variable id 2 is the view model; any other id returns false to tell the caller it was
        // not taken.
        if (2 == variableId) {
            this.setViewModel((ElectricityFeeDetailViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setViewModel(@Nullable ElectricityFeeDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 passes masks 14 and 12 but not 8, so a new view model rebinds the adapter and
            // the toolbar without resetting the layout manager.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ElectricityFeeDetailViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.include.setLifecycleOwner(owner);
    }

    /**
     * Routes listener callbacks by local field id; returning true marks the change as needing a
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeInclude((LayoutToolbarBinding) object, fieldId);
            case 1:
                return this.onChangeViewModelObservableList((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInclude(LayoutToolbarBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 2 passes only mask 14, so a change to the list's contents rebinds the adapter data but
     * leaves the toolbar and the layout manager alone.
     */
    private boolean onChangeViewModelObservableList(ObservableList<ElectricityFeeDetailItemViewModel> viewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means changes made during binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ItemBinding<ElectricityFeeDetailItemViewModel> itemBinding = null;
        ElectricityFeeDetailViewModel viewModel = this.mViewModel;
        BindingRecyclerViewAdapter<ElectricityFeeDetailItemViewModel> adapter = null;
        ObservableList<ElectricityFeeDetailItemViewModel> observableList = null;

        if ((14L & dirtyFlags) != 0L) {
            // With a null view model, the item binding, adapter and list all stay null and are
            // bound as null.
            if (viewModel != null) {
                itemBinding = viewModel.itemBinding;
                adapter = viewModel.adapter;
                observableList = viewModel.observableList;
            }

            // Moves the list listener to the current list, and null drops it, so the list of a
            // replaced view model no longer triggers rebinds.
            this.updateRegistration(1, observableList);
        }

        if ((12L & dirtyFlags) != 0L) {
            include.setToolbarViewModel(viewModel);
        }
        if ((8L & dirtyFlags) != 0L) {
            // The layout manager and divider do not depend on the view model, so they are set only
            // on a full invalidation.
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, LayoutManagers.linear());
            ViewAdapter.setLineManager(this.mboundView1, LineManagers.horizontal());
        }
        if ((14L & dirtyFlags) != 0L) {
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, itemBinding, (ObservableList) observableList, adapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }

        // Runs last, so the toolbar binds with the view model it was just handed.
        executeBindingsOn(include);
    }
}
