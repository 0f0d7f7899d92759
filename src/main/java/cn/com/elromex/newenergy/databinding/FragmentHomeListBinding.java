/*
 * Binds the home list layout to a HomeListViewModel. The RecyclerView is fed from the model's item
 * binding, observable list and adapter, and the SmartRefreshLayout is wired to the model's refresh
 * and load-more commands. The binding observes the list through one registration slot, so a list
 * change re-runs the adapter step without touching the refresh commands. Three dirty bits separate
 * a list change (1), a new model (2) and a full invalidate (4). executeBindings masks them to
 * choose which steps run, and the drop-down menu is only exposed as a field.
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
import android.widget.RelativeLayout;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.viewmodel.home.HomeListAdapter;
import cn.com.elromex.newenergy.viewmodel.home.HomeListItemViewModel;
import cn.com.elromex.newenergy.viewmodel.home.HomeListViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yyydjk.library.DropDownMenu;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class FragmentHomeListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is set on a list change, bit 2 by setViewModel and bit 4 by invalidateAll. All reads
     * and writes hold this object's lock.
     */
    private long mDirtyFlags;
    @Nullable
    private HomeListViewModel mViewModel;
    @NonNull
    public final DropDownMenu dropDownMenu;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView2;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    public FragmentHomeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, which updateRegistration(0, …) uses for the
        // model's list.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Fills 4 slots: root 0, refresh layout 1, RecyclerView 2, and the drop-down menu 3 from
        // sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.dropDownMenu = (DropDownMenu)bindings[3];
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RecyclerView)bindings[2];
        this.mboundView2.setTag(null);
        this.smartRefreshLayout = (SmartRefreshLayout)bindings[1];
        this.smartRefreshLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 is the only bit that sets the layout manager and line manager. It also falls
            // inside masks 7 and 6, so a full pass runs every step.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setViewModel((HomeListViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable HomeListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 rebinds the adapter and the refresh commands, but not the layout manager.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public HomeListViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the list registered in executeBindings. No other slot exists, so any
        // other id returns false.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelObservableList((ObservableList)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelObservableList(ObservableList<HomeListItemViewModel> ViewModelObservableList, int fieldId) {
        // Only fieldId 0 marks the list dirty. Returning true lets the base class schedule a
        // rebind, while false leaves the binding untouched.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HomeListAdapter viewModelAdapter = null;
        ItemBinding viewModelItemBinding = null;
        ObservableList<HomeListItemViewModel> viewModelObservableList = null;
        HomeListViewModel viewModel = this.mViewModel;
        BindingCommand viewModelOnLoadMoreCommand = null;
        // Example: a list change alone leaves flags at 1. Since 1 & 7 is nonzero, the list, item
        // binding and adapter are read again and re-registered. Since 1 & 6 = 0, both commands
        // stay null and the refresh step below is skipped, so the layout keeps its current
        // listeners.
        long dirtyFlagsForViewModel = dirtyFlags & 7L;
        BindingCommand viewModelOnRefreshCommand;
        if (dirtyFlagsForViewModel != 0L) {
            // The commands are read only when the model was replaced or everything was
            // invalidated, and never on a list-only change.
            if ((dirtyFlags & 6L) != 0L && viewModel != null) {
                viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                viewModelOnRefreshCommand = viewModel.onRefreshCommand;
            } else {
                viewModelOnRefreshCommand = null;
            }

            // Read on any dirty bit, so the adapter step always gets the model's current values. A
            // null model leaves all three null.
            if (viewModel != null) {
                viewModelItemBinding = viewModel.itemBinding;
                viewModelAdapter = viewModel.adapter;
                viewModelObservableList = viewModel.observableList;
            }

            // Points slot 0 at the model's current list, so changes to that list come back through
            // onFieldChange with local field 0.
            this.updateRegistration(0, viewModelObservableList);
        } else {
            viewModelOnRefreshCommand = null;
        }

        // Runs only on invalidateAll. Setting a new model keeps the layout manager and line
        // manager already in place.
        if ((dirtyFlags & 4L) != 0L) {
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, LayoutManagers.linear());
            ViewAdapter.setLineManager(this.mboundView2, LineManagers.horizontal());
        }

        if (dirtyFlagsForViewModel != 0L) {
            // No item-id source or view-holder factory is supplied, so both are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelItemBinding, viewModelObservableList, viewModelAdapter, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }

        if ((dirtyFlags & 6L) != 0L) {
            // Fully qualified to reach the app's own refresh adapter without clashing with the
            // imported com.scwang SmartRefreshLayout of the same simple name.
            cn.com.elromex.newenergy.binding.SmartRefreshLayout.ViewAdapter.onRefreshLoadMore(this.smartRefreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
        }

    }

    @NonNull
    public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeListBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_home_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home_list, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from fragment_home_list, including one with a null tag,
        // with a RuntimeException.
        if (!"layout/fragment_home_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentHomeListBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the menu is found by id. The other captured views are found by their binding tags.
        sViewsWithIds.put(R.id.dropDownMenu, 3);
    }
}
