/*
 * Drives the order list screen from its view model. One observable list fills a RecyclerView
 * through the view model's item binding and adapter, and the refresh layout gets the view model's
 * refresh and load-more commands. The list sits in slot 0 and sets bit 0x1 when it or its contents
 * change. Replacing the view model sets 0x2 and a full rebind sets 0x4. executeBindings runs only
 * the steps whose masks match, and it sets the layout manager and divider only on a full rebind.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.me.myOrder.OrderViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Binds fragment_order: a refreshable list of charging orders, and the no-data image and text.
 */
public class FragmentOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The no-data image and text are found by id at indices 3 and 4 and take no bound values.
        sViewsWithIds.put(R.id.iv_no_data, 3);
        sViewsWithIds.put(R.id.tv_no_data, 4);
    }

    @NonNull
    public final ImageView ivNoData;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView2;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final TextView tvNoData;
    @Nullable
    private OrderViewModel mViewModel;
    /**
     * Dirty bits: 0x1 observableList, 0x2 view model replaced, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observable slot, and it is used by the list.
        super(bindingComponent, root, 1);
        // Five entries: the root, refresh layout and list come from binding tags at 0 to 2, then
        // the two id-only views follow.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[1];
        this.smartRefreshLayout.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.ivNoData = (ImageView) bindings[3];
        // The id-only views have no binding tag, so nothing is cleared on them.
        this.tvNoData = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough, since every mask in executeBindings contains it.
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
        // Only variable id 2 is accepted, and its value must be an OrderViewModel or the cast
        // throws.
        if (2 == variableId) {
            setViewModel((OrderViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Null clears the adapter inputs and both refresh commands on the next pass and unregisters
     * the list.
     */
    public void setViewModel(@Nullable OrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public OrderViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Adding, removing or changing items also arrives here with field id 0 and marks bit 0x1.
     */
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
            mDirtyFlags = 0;
        }
        OrderViewModel viewModel = mViewModel;
        ObservableList viewModelObservableList = viewModel != null ? viewModel.observableList : null;
        // Re-registering on each pass keeps slot 0 on the current view model's list, so a list
        // from a replaced view model no longer marks bits.
        updateRegistration(0, viewModelObservableList);
        // These run only on a full rebind, so a new view model keeps the layout manager and
        // divider already on the RecyclerView.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView2, LineManagers.horizontal());
        }
        // Mask 0x7 matches any bit. When an item is added, dirtyFlags is 0x1: 0x1 & 0x7 is
        // nonzero, so the adapter is set again, while 0x1 & 0x4 and 0x1 & 0x6 are zero, so the
        // layout manager and refresh handlers stay as they were.
        if ((dirtyFlags & 0x7L) != 0) {
            // Null item ids and a null view holder factory leave those choices to the library's
            // defaults.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModel != null ? viewModel.itemBinding : null, viewModelObservableList,
                    viewModel != null ? viewModel.adapter : null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // The two commands are not observed. A command replaced on the same view model reaches the
        // layout only through setViewModel or invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {
            cn.com.elromex.newenergy.binding.SmartRefreshLayout.ViewAdapter.onRefreshLoadMore(this.smartRefreshLayout,
                    viewModel != null ? viewModel.onRefreshCommand : null, viewModel != null ? viewModel.onLoadMoreCommand : null);
        }
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the detached root.
        return bind(inflater.inflate(R.layout.fragment_order, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor clears this tag on the root, so binding the same view twice throws here.
        if (!"layout/fragment_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderBinding(bindingComponent, view);
    }
}
