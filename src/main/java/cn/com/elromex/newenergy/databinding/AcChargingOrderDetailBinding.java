/*
 * Binds the ac_charging_order_detail layout, which includes layout_toolbar, to a
 * ChargingOrderDetailViewModel. The same view model is handed to the included toolbar binding, and
 * the model's determine command becomes the click command of tvDetermine. The included binding is
 * treated as a child: invalidation, pending checks, the lifecycle owner and each binding pass are
 * forwarded to it, and its own pass runs at the end of this one. Dirty state is kept in
 * mDirtyFlags and guarded by synchronized(this).
 */
package cn.com.elromex.newenergy.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.scanning.chargingOrderDetail.ChargingOrderDetailViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class AcChargingOrderDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar layout is included under the root (index 0) and stored in bindings slot 2.
        // The count of 3 matches the slots given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        // No views are looked up by id alone.
        sViewsWithIds = null;
    }
    @Nullable
    public final LayoutToolbarBinding include;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final TextView tvDetermine;
    @Nullable
    private ChargingOrderDetailViewModel mViewModel;
    // dirty flags, see the flag mapping at the end of the class
    private long mDirtyFlags = -1L;

    public AcChargingOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Tracks one observable field: local id 0, the included binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.include = (LayoutToolbarBinding) bindings[2];
        // Links include to this binding as its containing binding.
        setContainedBinding(this.include);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvDetermine = (TextView) bindings[1];
        this.tvDetermine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because the 0x6 mask in executeBindings includes it.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so a full refresh also covers the included layout.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here as well.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted; any other id returns false.
        if (2 == variableId) {
            setViewModel((ChargingOrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ChargingOrderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in the 0x6 mask, so the next pass gives the model to the toolbar again and
            // re-reads determine.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public ChargingOrderDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar uses the same lifecycle owner as this binding.
        this.include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the include, is tracked. Its bit 0x1 is outside the 0x6 mask, so such a
        // change runs a pass whose only effect is executeBindingsOn(include).
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(LayoutToolbarBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelDetermineOnClickCommand = null;
        ChargingOrderDetailViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model the command stays null, and null is passed both as the toolbar
                // model and as the click command.
                if (viewModel != null) {
                    // read ViewModel.determine
                    viewModelDetermineOnClickCommand = viewModel.determine;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.include.setToolbarViewModel(viewModel);
            // Hands determine to ViewAdapter.onClickCommand for tvDetermine, with false as the
            // last argument.
            ViewAdapter.onClickCommand(this.tvDetermine, viewModelDetermineOnClickCommand, false);
        }
        // Runs the toolbar's pending bindings in this same pass, after its view model was set
        // above.
        executeBindingsOn(include);
    }
    @NonNull
    public static AcChargingOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcChargingOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AcChargingOrderDetailBinding)DataBindingUtil.inflate(inflater, R.layout.ac_charging_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcChargingOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcChargingOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the tag check in bind applies.
        return bind(inflater.inflate(R.layout.ac_charging_order_detail, null, false), bindingComponent);
    }
    @NonNull
    public static AcChargingOrderDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcChargingOrderDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged layout/ac_charging_order_detail_0 is accepted; any other tag throws
        // RuntimeException.
        if (!"layout/ac_charging_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcChargingOrderDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
