/*
 * Binds an electricity-fee row to an ElectricityFeeDetailItemViewModel, whose time and price
 * ObservableFields fill the row's two TextViews. setViewModel and field changes only OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits under the lock,
 * re-reads the affected fields, re-registers their listeners under local ids 0 and 1, and sets the
 * text. The static inflate and bind factories create instances and check the root view's tag.
 */
package cn.com.elromex.newenergy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.viewmodel.home.chargingStationsDetails.ElectricityFeeDetailItemViewModel;

public class ItemElectricityFeeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, because every view in this row is found by its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root LinearLayout, mapped at index 0; it holds no bound value.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView1 shows the time and mboundView2 shows the price, as written in executeBindings.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private ElectricityFeeDetailItemViewModel mViewModel;
    // Bit 0: price, bit 1: time, bit 2: view model, bit 3: invalidate all
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemElectricityFeeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observable slots: price at local id 0 and time at local id 1.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // 3 views: the root and the two TextViews.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is bit 3, which is in both masks 13 and 14, so the next pass refreshes both price
            // and time.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 2 is accepted, matching the id passed to notifyPropertyChanged in setViewModel;
        // a value of the wrong type fails the cast below.
        if (2 != variableId) {
            return false;
        }
        setViewModel((ElectricityFeeDetailItemViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable ElectricityFeeDetailItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 is in both masks, so a new view model refreshes both texts.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ElectricityFeeDetailItemViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the slots passed to updateRegistration: 0 for price and 1
        // for time.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPrice((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelTime((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelPrice(ObservableField<String> ViewModelPrice, int fieldId) {
        // Only fieldId 0, the id an ObservableField reports on set, marks price dirty;
        // onChangeViewModelTime does the same for bit 1.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelTime(ObservableField<String> ViewModelTime, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    protected void executeBindings() {
        long dirtyFlags;
        String viewModelTimeGet = null;
        ObservableField<String> viewModelPrice = null;
        String viewModelPriceGet = null;
        ObservableField<String> viewModelTime = null;
        // Copying and clearing under the lock keeps a change that arrives mid-pass for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ElectricityFeeDetailItemViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 15) != 0) {
            // 13 is bits 3, 2 and 0. For example, a time-only change gives dirtyFlags 2: 2 & 13 is
            // 0, so price is left alone, while 2 & 14 refreshes time.
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    viewModelPrice = viewModel.price;
                }
                // With no view model, null is registered, which drops the old listener, and the
                // price text becomes null.
                updateRegistration(0, viewModelPrice);
                if (viewModelPrice != null) {
                    viewModelPriceGet = viewModelPrice.get();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    viewModelTime = viewModel.time;
                }
                updateRegistration(1, viewModelTime);
                if (viewModelTime != null) {
                    viewModelTimeGet = viewModelTime.get();
                }
            }
        }
        // Text is written only after both reads, each under the same mask that read its value.
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTimeGet);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPriceGet);
        }
    }

    @NonNull
    public static ItemElectricityFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemElectricityFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemElectricityFeeBinding) DataBindingUtil.inflate(inflater, R.layout.item_electricity_fee, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemElectricityFeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemElectricityFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller attaches the row; bind then checks the root tag.
        return bind(inflater.inflate(R.layout.item_electricity_fee, null, false), bindingComponent);
    }

    @NonNull
    public static ItemElectricityFeeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemElectricityFeeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged as this layout's root throws RuntimeException instead of being
        // bound.
        if ("layout/item_electricity_fee_0".equals(view.getTag())) {
            return new ItemElectricityFeeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
