/*
 * Binds the vehicle checkup screen to a VehicleCheckupViewModel. The view model goes to a toolbar
 * include nested inside a RelativeLayout. Its itemBinding, adapter and observable list of
 * VehicleCheckupItemViewModel fill a RecyclerView that has a linear layout manager and horizontal
 * dividers. An ImageView and a TextView are exposed only as fields found by id, with no bound
 * values. Change sources only set bits in mDirtyFlags (0x1 toolbar, 0x2 list, 0x4 new view model,
 * 0x8 full invalidation), and executeBindings reads and clears them, rerunning only the bindings
 * whose mask they hit.
 */
package cn.com.elromex.newenergy.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.service.vehicleCheckup.VehicleCheckupViewModel;

public class ActivityVehicleCheckupBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root LinearLayout, 1 the RelativeLayout, 2 the RecyclerView, 3 the
        // toolbar include, 4 the circle image and 5 the test text. The include is declared inside
        // index 1, not the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
            // These two views carry no binding tag and are found by id at indexes 4 and 5.
            sViewsWithIds.put(R.id.iv_circle, 4);
            sViewsWithIds.put(R.id.tv_test, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivCircle;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final cn.com.elromex.newenergy.databinding.LayoutToolbarBinding include;
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    @NonNull
    public final android.widget.TextView tvTest;
    // variables
    @Nullable
    private VehicleCheckupViewModel mViewModel;

    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView2;
    /**
     * Every bit is set at first; the constructor's invalidateAll then leaves just 0x8, which all
     * masks in executeBindings contain.
     */
    private long mDirtyFlags = -1L;

    public ActivityVehicleCheckupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable local fields: 0 for the include and 1 for the item list.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Views found by id keep their tags; only the tagged views below have theirs cleared.
        this.ivCircle = (android.widget.ImageView) bindings[4];
        this.include = (cn.com.elromex.newenergy.databinding.LayoutToolbarBinding) bindings[3];
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.rlContent = (android.widget.RelativeLayout) bindings[1];
        this.rlContent.setTag(null);
        this.tvTest = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Assigned, not ORed; 0x8 alone is enough, since every mask in executeBindings
                // includes it.
                mDirtyFlags = 0x8L;
        }
        // The include's own dirty state is separate and is reset here too.
        include.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar include also counts, since executeBindings runs it.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted; other ids return false.
        if (2 == variableId) {
            setViewModel((VehicleCheckupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VehicleCheckupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 hits masks 0xe and 0xc but not 0x8, so the toolbar and adapter rebind while
            // the layout manager is left as is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public VehicleCheckupViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the caller a rebind is needed; unknown local ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((cn.com.elromex.newenergy.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelObservableList((android.databinding.ObservableList<cn.com.elromex.newenergy.ui.service.vehicleCheckup.VehicleCheckupItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(cn.com.elromex.newenergy.databinding.LayoutToolbarBinding Include, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelObservableList(android.databinding.ObservableList<cn.com.elromex.newenergy.ui.service.vehicleCheckup.VehicleCheckupItemViewModel> ViewModelObservableList, int fieldId) {
        // Only fieldId 0 marks the list dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Example: a list change gives 0x2. Since 0x2 & 0xe is nonzero the adapter is set
                // again, while 0x2 & 0xc is 0, so the toolbar is skipped.
                this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes arriving during binding set
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<cn.com.elromex.newenergy.ui.service.vehicleCheckup.VehicleCheckupItemViewModel> viewModelObservableList = null;
        VehicleCheckupViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<cn.com.elromex.newenergy.ui.service.vehicleCheckup.VehicleCheckupItemViewModel> viewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<cn.com.elromex.newenergy.ui.service.vehicleCheckup.VehicleCheckupItemViewModel> viewModelAdapter = null;

        if ((dirtyFlags & 0xeL) != 0) {

                // A null view model leaves itemBinding, adapter and list null, and they are passed
                // on as null.
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.observableList
                    viewModelObservableList = viewModel.observableList;
                }
                // Moves the listener for local field 1 to the current list, or removes it if the
                // list is null, so later list changes set 0x2.
                updateRegistration(1, viewModelObservableList);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.include.setToolbarViewModel(viewModel);
        }
        // Runs only on a full invalidation, so list and view-model updates don't set the layout
        // manager and dividers again.
        if ((dirtyFlags & 0x8L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView2, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelItemBinding, viewModelObservableList, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super cn.com.elromex.newenergy.ui.service.vehicleCheckup.VehicleCheckupItemViewModel>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // Runs last, so the include binds with the view model just given to it.
        executeBindingsOn(include);
    }

    @NonNull
    public static ActivityVehicleCheckupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVehicleCheckupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityVehicleCheckupBinding)DataBindingUtil.<ActivityVehicleCheckupBinding>inflate(inflater, cn.com.elromex.newenergy.R.layout.activity_vehicle_checkup, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVehicleCheckupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVehicleCheckupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the layout root is not attached.
        return bind(inflater.inflate(cn.com.elromex.newenergy.R.layout.activity_vehicle_checkup, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVehicleCheckupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVehicleCheckupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not tagged as this layout's root is rejected with a RuntimeException.
        if (!"layout/activity_vehicle_checkup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVehicleCheckupBinding(bindingComponent, view);
    }

}
