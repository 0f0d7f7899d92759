/*
 * Binds one checkup list row: a LinearLayout holding two TextViews that show the number and the
 * content of the testBean held in the view model's entity field. The view model arrives through
 * setViewModel or setVariable. Each change sets a bit in mDirtyFlags and requests a rebind, and
 * executeBindings later reads and clears those bits and copies the bean's strings into the views.
 * The entity ObservableField is also watched through slot 0, so replacing the bean inside it marks
 * bit 0x1 and triggers the same path. Instances come from the static inflate and bind methods,
 * which check the root view's layout tag.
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
import cn.com.elromex.newenergy.ui.service.vehicleCheckup.VehicleCheckupItemViewModel;
import cn.com.elromex.newenergy.ui.service.vehicleCheckup.testBean;

public class ItemVehicleCheckupBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits, guarded by synchronized(this): 0x1 means the entity field changed, 0x2
     * means the view model was replaced, and 0x4 is a full refresh from invalidateAll. Zero means
     * nothing is left to apply.
     */
    private long mDirtyFlags;
    @Nullable
    private VehicleCheckupItemViewModel mViewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemVehicleCheckupBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The last argument reserves one observed-field slot, the one that updateRegistration(0,
        // ...) fills with the entity field.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Collects the three mapped views into an array indexed 0 for the root, 1 for the number
        // text and 2 for the content text; the casts below rely on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, ItemVehicleCheckupBinding.sIncludes, ItemVehicleCheckupBinding.sViewsWithIds);
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.setRootTag(root);
        // Schedules the first bind, so the texts are filled even if no view model is ever set; in
        // that case both TextViews get null text.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the -1 from the constructor with the single
            // full-refresh bit 0x4, which the 0x7 mask in executeBindings accepts.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted, as the view model. Any other id leaves state unchanged
        // and returns false, so the caller knows it was not consumed.
        if (2 == variableId) {
            this.setViewModel((VehicleCheckupItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final VehicleCheckupItemViewModel ViewModel) {
        // The reference is stored before the bit is set, so the rebind that follows reads the new
        // view model. A null argument is allowed and clears both texts on the next bind.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public VehicleCheckupItemViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0, the entity field registered in executeBindings, is the only slot in use; any
        // other slot returns false.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelEntity((ObservableField<testBean>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModelEntity(final ObservableField<testBean> ViewModelEntity, final int fieldId) {
        // Only fieldId 0 marks the row dirty and returns true to ask for a rebind; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        String viewModelEntityNum = null;
        String viewModelEntityContent = null;
        // The flags are read and zeroed together under the lock, so a change that lands while the
        // views are being updated sets a new bit and causes another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final VehicleCheckupItemViewModel ViewModel = this.mViewModel;
        // Example: after setViewModel the flags are 0x2, and 0x2 & 0x7 is nonzero, so the entity
        // is read again; with flags at 0 nothing is touched.
        if ((dirtyFlags & 0x7L) != 0x0L) {
            ObservableField<testBean> ViewModelEntity = null;
            if (ViewModel != null) {
                ViewModelEntity = ViewModel.entity;
            }
            // Re-registering slot 0 moves the change listener to the current view model's entity
            // field, or drops it when that field is null.
            this.updateRegistration(0, ViewModelEntity);
            testBean viewModelEntityGet = null;
            if (ViewModelEntity != null) {
                viewModelEntityGet = ViewModelEntity.get();
            }
            // A null view model, null field or null bean leaves both strings null, and the
            // TextViews are then given null text.
            if (viewModelEntityGet != null) {
                viewModelEntityNum = viewModelEntityGet.getNum();
                viewModelEntityContent = viewModelEntityGet.getContent();
            }
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelEntityNum);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelEntityContent);
        }
    }

    @NonNull
    public static ItemVehicleCheckupBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVehicleCheckupBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ItemVehicleCheckupBinding) DataBindingUtil.inflate(inflater, R.layout.item_vehicle_checkup, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemVehicleCheckupBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVehicleCheckupBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then binds the new root, so the caller must
        // add the returned view to a hierarchy itself.
        return bind(inflater.inflate(R.layout.item_vehicle_checkup, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemVehicleCheckupBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVehicleCheckupBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        ItemVehicleCheckupBinding item_vehicle_checkup_0;
        // The root must carry this layout's tag string. A view from another layout, or one with no
        // tag, never reaches the constructor and makes the method throw instead of returning null.
        if ("layout/item_vehicle_checkup_0".equals(view.getTag())) {
            item_vehicle_checkup_0 = new ItemVehicleCheckupBinding(bindingComponent, view);
        } else {
            item_vehicle_checkup_0 = null;
        }
        if (item_vehicle_checkup_0 == null) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return item_vehicle_checkup_0;
    }
}
