/*
 * Holds the scanner layout's root and its viewfinder view; no view here takes a value from the
 * view model. setViewModel stores the view model, sets bit 0x1 and requests a rebind, and
 * executeBindings only takes and clears the flags, so the views stay as the layout drew them. Code
 * that needs the viewfinder reads vFinder directly.
 */
package cn.com.elromex.newenergy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.scanning.scanerCode.ScanerCodeViewModel;

/**
 * Binds ac_scaner_code, the scanner screen: its viewfinder and hint. Nothing in it is bound to the view model.
 */
public class AcScanerCodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // v_finder is found by its id and stored at index 1; nothing is bound to it, and its tag
        // is left as is.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_finder, 1);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final View vFinder;
    @Nullable
    private ScanerCodeViewModel mViewModel;
    /**
     * Dirty bits: 0x1 view model replaced, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    public AcScanerCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed slots: the binding watches no observable value.
        super(bindingComponent, root, 0);
        // Two views: the FrameLayout root at index 0 and the viewfinder at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vFinder = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full rebind bit 0x2 replaces any other bits, leaving a pending pass until
            // executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no included binding, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 is the id setViewModel reports; other ids are refused with false.
        if (2 == variableId) {
            setViewModel((ScanerCodeViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ScanerCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The bit keeps hasPendingBindings true until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ScanerCodeViewModel getViewModel() {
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
            // Clearing the flags here is the whole effect of a pass; no view reads the view model.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScanerCodeViewModel viewModel = mViewModel;
    }

    @NonNull
    public static AcScanerCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcScanerCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.ac_scaner_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcScanerCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcScanerCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and bound through bind.
        return bind(inflater.inflate(R.layout.ac_scaner_code, null, false), bindingComponent);
    }

    @NonNull
    public static AcScanerCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcScanerCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of ac_scaner_code carries this tag; any other view throws.
        if (!"layout/ac_scaner_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcScanerCodeBinding(bindingComponent, view);
    }
}
