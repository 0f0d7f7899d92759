/*
 * Binds one vehicle row of a list to a MyVehicleItemViewModel: plate number, status, speed and
 * address texts, plus click and long-click commands on the root layout. Pending work is kept as
 * bits in mDirtyFlags. setViewModel, invalidateAll and the field-change callbacks set bits and
 * request a rebind. executeBindings then takes and clears the bits under the lock, re-registers
 * listeners on the view model's observable fields, and writes only the values whose bits are set.
 * The static inflate and bind factories build the binding, and bind first checks the root view's
 * layout tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.entity.VehicleEntity;
import cn.com.elromex.newenergy.viewmodel.me.myVehicle.MyVehicleItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemMyVehicleBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have ids but no expressions, with their slots in the bindings array:
     * iv_check at 5 and iv_address at 6. Slots 0 to 4 are the tagged views that carry expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_check, 5);
        sViewsWithIds.put(R.id.iv_address, 6);
    }
    // views
    @NonNull
    public final ImageView ivAddress;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvPlateNo;
    @NonNull
    private final TextView tvSpeed;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvStatus;
    // variables
    @Nullable
    private MyVehicleItemViewModel mViewModel;

    /**
     * Bits 0 to 3 stand for the four observable fields, bit 4 (0x10) for the view model reference
     * and bit 5 (0x20) for a full refresh. The starting value -1 is replaced by 0x20 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ItemMyVehicleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable slots this binding can listen to, and it matches
        // localFieldId 0 to 3 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 4);
        // 7 is the slot count: indexes 0 to 6 cover the five bound views and the two views found
        // by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivAddress = (ImageView) bindings[6];
        this.ivCheck = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Views with expressions have their binding marker tag cleared once mapped, which leaves
        // their tags free; ivAddress and ivCheck were found by id and are left untouched.
        this.rootLayout.setTag(null);
        this.tvPlateNo = (TextView) bindings[1];
        this.tvPlateNo.setTag(null);
        this.tvSpeed = (TextView) bindings[3];
        this.tvSpeed.setTag(null);
        this.tvAddress = (TextView) bindings[4];
        this.tvAddress.setTag(null);
        this.tvStatus = (TextView) bindings[2];
        this.tvStatus.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x20 alone is enough. Every mask tested in
                // executeBindings (0x30, 0x31, 0x32, 0x34, 0x38) includes 0x20, so this one bit
                // refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment a change is recorded until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "viewModel" variable
        if (2 == variableId) {
            setViewModel((MyVehicleItemViewModel) variable);
        }
        else {
            // Any other id is reported as not handled, so a caller can tell the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyVehicleItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is also part of every mask, so a new view model, or null, refreshes both
            // commands and all four texts.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public MyVehicleItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 speed, 1
        // address, 2 status, 3 entity. A true result asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSpeed((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelAddress((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelStatus((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelEntity((ObservableField<VehicleEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSpeed(ObservableField<String> ViewModelSpeed, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports; any other property
        // id is ignored and reported false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(ObservableField<String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(ObservableField<String> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(ObservableField<VehicleEntity> ViewModelEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives while the rest of
            // this method runs sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyVehicleItemViewModel viewModel = mViewModel;
        String viewModelStatusGet = null;
        String viewModelAddressGet = null;
        String viewModelSpeedGet = null;
        VehicleEntity viewModelEntityGet = null;
        BindingCommand viewModelItemLongClick = null;
        String viewModelEntityGetPlateNo = null;
        BindingCommand viewModelItemClick = null;
        ObservableField<String> viewModelSpeed = null;
        ObservableField<String> viewModelAddress = null;
        ObservableField<String> viewModelStatus = null;
        ObservableField<VehicleEntity> viewModelEntity = null;

        if (((dirtyFlags & 0x3fL) != 0)) {

            // The commands depend only on the view model reference, so they are re-read only for
            // bit 0x10 or 0x20.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemLongClick
                    viewModelItemLongClick = viewModel.itemLongClick;
                    // read viewModel.itemClick
                    viewModelItemClick = viewModel.itemClick;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.speed
                    viewModelSpeed = viewModel.speed;
                }
                // Called even with null, which drops the listener on the old field when the view
                // model is replaced or cleared. Example: speed.set("30") sets 0x1, so dirtyFlags
                // is 0x1; only the 0x31 checks match, and only tvSpeed is re-read and rewritten.
                updateRegistration(0, viewModelSpeed);

                if (viewModelSpeed != null) {
                    // read viewModel.speed.get()
                    viewModelSpeedGet = viewModelSpeed.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.address;
                }
                updateRegistration(1, viewModelAddress);

                if (viewModelAddress != null) {
                    // read viewModel.address.get()
                    viewModelAddressGet = viewModelAddress.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.status;
                }
                updateRegistration(2, viewModelStatus);

                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    viewModelStatusGet = viewModelStatus.get();
                }
            }
            // Only the entity ObservableField is registered. A change inside the VehicleEntity
            // object itself sets no bit, and the plate text updates only when the field's value is
            // set again.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
                updateRegistration(3, viewModelEntity);

                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGet = viewModelEntity.get();
                }

                // With no entity value the plate view gets null text.
                if (viewModelEntityGet != null) {
                    // read (viewModel.entity.get()).plateNo
                    viewModelEntityGetPlateNo = viewModelEntityGet.plateNo;
                }
            }
        }
        // Views are written only after all reads, using the same masks as the read phase.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewAdapter.onLongClickCommand(this.rootLayout, viewModelItemLongClick);
            ViewAdapter.onClickCommand(this.rootLayout, viewModelItemClick
                , false);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.tvPlateNo, viewModelEntityGetPlateNo);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tvSpeed, viewModelSpeedGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.tvAddress, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tvStatus, viewModelStatusGet);
        }
    }

    @NonNull
    public static ItemMyVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ItemMyVehicleBinding) DataBindingUtil.inflate(inflater, R.layout.item_my_vehicle, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMyVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyVehicleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // This path inflates without a parent and goes through bind, so the tag check below
        // applies to it.
        return bind(inflater.inflate(R.layout.item_my_vehicle, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMyVehicleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyVehicleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, including null, throws with
        // the tag in the message.
        if (!"layout/item_my_vehicle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyVehicleBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.speed
        flag 1 (0x2L): viewModel.address
        flag 2 (0x4L): viewModel.status
        flag 3 (0x8L): viewModel.entity
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
