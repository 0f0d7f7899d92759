/*
 * Binds the trip screen layout to a TripViewModel. A toolbar include receives the view model. A
 * SmartRefreshLayout gets the view model's refresh and load-more commands. A RecyclerView is
 * filled from the view model's observable list through its item binding and adapter. Setters and
 * change listeners only set bits in mDirtyFlags and request a rebind: 0x1 for a toolbar change,
 * 0x2 for a list change, 0x4 for a new view model and 0x8 for a full invalidation. executeBindings
 * later reads and clears those bits and reapplies only the bindings whose mask they hit. Every
 * static inflate and bind method ends in the constructor.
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
import cn.com.elromex.newenergy.ui.me.myVehicle.trip.TripViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ActivityTripBinding extends ViewDataBinding {
    /**
     * Places the layout_toolbar include inside the view at binding index 0 and stores its binding
     * at index 3 of the four-slot array that mapBindings fills.
     */
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar});
        // No views here are found by id alone; every mapped view carries a binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final cn.com.elromex.newenergy.databinding.LayoutToolbarBinding include;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
    // variables
    @Nullable
    private TripViewModel mViewModel;

    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView2;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8, which
     * every mask in executeBindings contains, so the first pass still binds everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityTripBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable local fields: id 0 for the toolbar include and id 1
        // for the view model's list, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Returns four slots: 0 is the root LinearLayout, 1 the refresh layout, 2 the RecyclerView
        // and 3 the toolbar binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.include = (cn.com.elromex.newenergy.databinding.LayoutToolbarBinding) bindings[3];
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags let mapBindings find these views and are cleared once the references are held.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.smartRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so any earlier pending bits are replaced; 0x8 lies in
                // every mask checked by executeBindings, so all bindings rerun anyway.
                mDirtyFlags = 0x8L;
        }
        // The toolbar include keeps its own dirty state, so it must be invalidated separately.
        include.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar include also counts, since executeBindings runs the include
        // as well.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one this layout accepts; any other id returns false and is
        // ignored.
        if (2 == variableId) {
            setViewModel((TripViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TripViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 hits masks 0xe and 0xc but not 0x8, so the toolbar, refresh commands and
            // adapter rebind while the layout manager is left as is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public TripViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar include uses the same lifecycle owner as this binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar include and 1 is the list registered by
        // updateRegistration(1, ...). Returning true means a rebind is needed; unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((cn.com.elromex.newenergy.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelObservableList((android.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(cn.com.elromex.newenergy.databinding.LayoutToolbarBinding Include, int fieldId) {
        // Only fieldId 0 marks the include dirty; other field ids report no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelObservableList(android.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // A list change sets 0x2, which reruns the adapter binding with the current list
                // but skips the toolbar and refresh commands that sit under 0xc.
                this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change arriving during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelOnLoadMoreCommandAndroidxDatabindingViewCommandBindingCommand = null;
        android.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel> viewModelObservableList = null;
        BindingCommand viewModelOnRefreshCommandAndroidxDatabindingViewCommandBindingCommand = null;
        TripViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<me.goldze.mvvmhabit.base.MultiItemViewModel> viewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<me.goldze.mvvmhabit.base.MultiItemViewModel> viewModelAdapter = null;

        if ((dirtyFlags & 0xeL) != 0) {

                // The commands are read only when a new view model or a full invalidation is
                // pending. On a list-only change they stay null, but the 0xc block that uses them
                // is skipped too.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommandAndroidxDatabindingViewCommandBindingCommand = viewModel.onLoadMoreCommand;
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommandAndroidxDatabindingViewCommandBindingCommand = viewModel.onRefreshCommand;
                }

                // With a null view model, item binding, adapter and list all stay null and are
                // passed on as null.
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.observableList
                    viewModelObservableList = viewModel.observableList;
                }
                // Moves the listener for local field 1 to the current list, or drops it when the
                // list is null, so later list changes set bit 0x2.
                updateRegistration(1, viewModelObservableList);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.include.setToolbarViewModel(viewModel);
            // Example: after setViewModel the flags are 0x4, and 0x4 & 0xc is nonzero, so both
            // commands are rebound to the new view model's values.
            cn.com.elromex.newenergy.binding.SmartRefreshLayout.ViewAdapter.onRefreshLoadMore(this.smartRefreshLayout, viewModelOnRefreshCommandAndroidxDatabindingViewCommandBindingCommand, viewModelOnLoadMoreCommandAndroidxDatabindingViewCommandBindingCommand);
        }
        // Only a full invalidation sets 0x8, so the linear layout manager and horizontal divider
        // are set once per invalidation, not on every list change.
        if ((dirtyFlags & 0x8L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView2, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelItemBinding, viewModelObservableList, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super me.goldze.mvvmhabit.base.MultiItemViewModel>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // Runs after setToolbarViewModel above, so the include binds with the view model just
        // passed to it.
        executeBindingsOn(include);
    }

    @NonNull
    public static ActivityTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTripBinding)DataBindingUtil.<ActivityTripBinding>inflate(inflater, cn.com.elromex.newenergy.R.layout.activity_trip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached; bind then checks the root tag.
        return bind(inflater.inflate(cn.com.elromex.newenergy.R.layout.activity_trip, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTripBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTripBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not exactly this layout's root tag is rejected with a
        // RuntimeException instead of being mapped.
        if (!"layout/activity_trip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTripBinding(bindingComponent, view);
    }

}
