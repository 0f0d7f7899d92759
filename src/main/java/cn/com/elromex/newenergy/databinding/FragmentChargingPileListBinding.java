/*
 * Shows a station's charging piles in a RecyclerView driven by a ChargingPileListViewModel,
 * through the Android data binding library. The view model's observable list is watched in slot 0.
 * Its changes, a new view model or invalidateAll each set a bit in mDirtyFlags. executeBindings
 * sets a linear layout manager and a horizontal line manager once per full rebind. It hands the
 * item binding, list and adapter to BindingRecyclerViewAdapters.setAdapter whenever any bit is
 * set.
 */
package cn.com.elromex.newenergy.databinding;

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
import cn.com.elromex.newenergy.viewmodel.home.chargingStationsDetails.ChargingPileListViewModel;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Binds fragment_charging_pile_list: the list of a station's charging piles.
 */
public class FragmentChargingPileListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes and no views found by id alone; both the root and the list are found by
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;
    @Nullable
    private ChargingPileListViewModel mViewModel;
    /**
     * Dirty bits: 0x1 observableList, 0x2 view model replaced, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentChargingPileListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, for the view model's list.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first pass sets the layout manager, line manager and adapter, the last with nulls if
        // no view model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full rebind and the only bit that reaches the layout-manager block.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 is the view model; other ids return false, and a value of the wrong type fails the
        // cast.
        if (2 == variableId) {
            setViewModel((ChargingPileListViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ChargingPileListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 misses the 0x4 layout-manager test, so a new view model only re-runs setAdapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ChargingPileListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every observed slot marks its own bit, 1 << localFieldId, on a change of its value.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a list change during the pass sets its bit
            // again for the next one.
            mDirtyFlags = 0;
        }
        ChargingPileListViewModel viewModel = mViewModel;
        // A null view model leaves the list null, so slot 0 below watches nothing and changes to a
        // previous list no longer mark this binding.
        ObservableList viewModelObservableList = viewModel != null ? viewModel.observableList : null;
        updateRegistration(0, viewModelObservableList);
        // Set only on a full rebind, so they are not reapplied for each list change.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView1, LineManagers.horizontal());
        }
        // 0x7 covers all three bits, so any change re-runs setAdapter. Example: an item added to
        // the list sets 0x1; 0x1 & 0x7 = 0x1 re-runs it, while 0x1 & 0x4 = 0 leaves the layout
        // manager alone.
        if ((dirtyFlags & 0x7L) != 0) {
            // Item ids and the view-holder factory are passed as null; a null view model also
            // passes a null item binding and adapter.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModel != null ? viewModel.itemBinding : null, viewModelObservableList,
                    viewModel != null ? viewModel.adapter : null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    @NonNull
    public static FragmentChargingPileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChargingPileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_charging_pile_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentChargingPileListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChargingPileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_charging_pile_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentChargingPileListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChargingPileListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag does not name this layout fails with a RuntimeException instead of
        // being bound.
        if (!"layout/fragment_charging_pile_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChargingPileListBinding(bindingComponent, view);
    }
}
