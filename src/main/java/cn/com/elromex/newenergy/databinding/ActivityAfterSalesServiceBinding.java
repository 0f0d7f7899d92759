/*
 * Connects the after-sales service screen's views to an AfterSalesServiceViewModel through the
 * Android data binding library. The constructor collects the views and the nested toolbar binding
 * into slots, then invalidateAll marks everything dirty and requests a rebind. Setters and
 * observable changes OR bits into mDirtyFlags. executeBindings takes and clears those bits under
 * the lock and applies only the groups whose masks they hit: the list's layout and adapter, the
 * refresh and load-more commands, and the toolbar's view model. The nested toolbar binding is
 * invalidated, queried and executed along with this one.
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
import cn.com.elromex.newenergy.ui.service.afterSalesService.AfterSalesServiceViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yyydjk.library.DropDownMenu;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Binds activity_after_sales_service: the filter menu over the refreshable list of service stations.
 */
public class ActivityAfterSalesServiceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five view slots in all; slot 0, the root, includes layout_toolbar, whose binding lands
        // in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{3}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The drop-down menu is found by its id rather than by a binding tag and goes into slot 4,
        // so the constructor leaves its tag alone.
        sViewsWithIds.put(R.id.dropDownMenu, 4);
    }

    @NonNull
    public final DropDownMenu dropDownMenu;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView2;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @Nullable
    public final LayoutToolbarBinding include;
    @Nullable
    private AfterSalesServiceViewModel mViewModel;
    /**
     * Dirty bits: 0x1 observableList, 0x2 include, 0x4 view model replaced, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityAfterSalesServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves two observed-object slots; executeBindings registers slot 0 for the view
        // model's list.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[1];
        this.smartRefreshLayout.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.dropDownMenu = (DropDownMenu) bindings[4];
        this.include = (LayoutToolbarBinding) bindings[3];
        // Marks the toolbar binding as a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.include);
        setRootTag(root);
        // Starts with the full-rebind bit, so the first pass sets every binding even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The full-rebind bit 0x8 alone selects every group in
            // executeBindings, since each mask tested there (0x8, 0xd, 0xc) includes it.
            mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no bits of its own pending, this binding still reports pending work if the toolbar
        // has any.
        return include.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 is the view model variable; any other id is refused with false. A value of another
        // type throws ClassCastException at the cast.
        if (2 == variableId) {
            setViewModel((AfterSalesServiceViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable AfterSalesServiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 re-applies the adapter, the refresh commands and the toolbar, but not the
            // layout manager or divider, which only the full rebind sets.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public AfterSalesServiceViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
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
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass leaves fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        AfterSalesServiceViewModel viewModel = mViewModel;
        ObservableList viewModelObservableList = viewModel != null ? viewModel.observableList : null;
        // Re-registering on each pass moves the change listener to whichever list the current view
        // model holds; a null view model leaves slot 0 with nothing to observe.
        updateRegistration(0, viewModelObservableList);
        // The layout manager and horizontal divider are set only on a full rebind, so once per
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView2, LineManagers.horizontal());
        }
        // 0xd means list changed, view model replaced or full rebind. A list change alone gives
        // 0x1 & 0xd = 0x1, so the adapter is rebound, while 0x1 & 0xc = 0 skips the commands and
        // the toolbar below.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModel != null ? viewModel.itemBinding : null, viewModelObservableList,
                    viewModel != null ? viewModel.adapter : null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            cn.com.elromex.newenergy.binding.SmartRefreshLayout.ViewAdapter.onRefreshLoadMore(this.smartRefreshLayout,
                    viewModel != null ? viewModel.onRefreshCommand : null, viewModel != null ? viewModel.onLoadMoreCommand : null);
            // The toolbar binding receives this same view model object as its own.
            include.setToolbarViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings right after its view model is set, within the same
        // pass.
        executeBindingsOn(include);
    }

    @NonNull
    public static ActivityAfterSalesServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAfterSalesServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_after_sales_service, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAfterSalesServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAfterSalesServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is not attached anywhere before bind checks its
        // tag.
        return bind(inflater.inflate(R.layout.activity_after_sales_service, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAfterSalesServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAfterSalesServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; a view from another layout, or one with no tag,
        // fails here with a RuntimeException.
        if (!"layout/activity_after_sales_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAfterSalesServiceBinding(bindingComponent, view);
    }
}
