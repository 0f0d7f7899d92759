/*
 * Binds the electricity prices detail layout, whose only bound content is the included toolbar.
 * The ElectricityPricesDetailViewModel is handed to the toolbar binding, and the recycler view is
 * exposed for callers to fill. mDirtyFlags uses three bits, set by the toolbar change listener, by
 * setViewModel and by invalidateAll. executeBindings clears them under the lock and pushes the
 * view model to the toolbar when either of the last two is set; invalidation, pending state and
 * the lifecycle owner are also passed on to the toolbar.
 */
package cn.com.elromex.newenergy.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import cn.com.elromex.newenergy.ui.scanning.electricityPricesDetail.ElectricityPricesDetailViewModel;

public class AcElectricityPricesDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final LayoutToolbarBinding include;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    private final LinearLayout llRoot;
    /**
     * 0x1 means the toolbar changed, 0x2 that the view model was replaced and 0x4 a full
     * invalidate; it starts as all ones until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ElectricityPricesDetailViewModel mViewModel;

    static {
        // Three binding slots: 0 is the root, 1 is the toolbar include and 2 is the recycler,
        // which sViewsWithIds maps by ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 2);
    }

    public AcElectricityPricesDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local observer slot, which onFieldChange ties to the toolbar binding.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        include = (LayoutToolbarBinding) bindings[1];
        setContainedBinding(include);
        llRoot = (LinearLayout) bindings[0];
        llRoot.setTag(null);
        recycler = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static AcElectricityPricesDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return AcElectricityPricesDetailBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcElectricityPricesDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AcElectricityPricesDetailBinding>inflate(inflater,
                R.layout.ac_electricity_prices_detail,
                root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcElectricityPricesDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return AcElectricityPricesDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcElectricityPricesDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return AcElectricityPricesDetailBinding.bind(inflater.inflate(R.layout.ac_electricity_prices_detail, null, false), bindingComponent);
    }

    @NonNull
    public static AcElectricityPricesDetailBinding bind(@NonNull View view) {
        return AcElectricityPricesDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcElectricityPricesDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not mark it as this layout's root, before any slot is
        // cast.
        if (!"layout/ac_electricity_prices_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcElectricityPricesDetailBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x4, which overlaps the 0x6 mask, so the next pass
            // re-pushes the view model.
            mDirtyFlags = 0x4;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when any bit is set here, or when the toolbar still has pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((ElectricityPricesDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ElectricityPricesDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 overlaps the 0x6 mask in executeBindings, so the next pass hands the new view
            // model, or null, to the toolbar.
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ElectricityPricesDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInclude((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInclude(LayoutToolbarBinding Include, int fieldId) {
        // 0x1 lies outside the 0x6 mask, so a toolbar change alone does not re-push the view
        // model; the toolbar's own pending work still runs through executeBindingsOn.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears the flags under the lock, so a change made during the bind
        // is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ElectricityPricesDetailViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x6L) != 0) {

            this.include.setToolbarViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings on every pass, whatever the snapshot held.
        executeBindingsOn(include);
    }
}
