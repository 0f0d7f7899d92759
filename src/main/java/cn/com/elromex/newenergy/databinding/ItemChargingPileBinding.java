/*
 * Binds one charging-pile list item to a ChargingPileItemViewModel: the entity's equipment name,
 * id and type fill three text views and the equipmentPower observable fills a fourth. setViewModel
 * and the two observable listeners set bits in mDirtyFlags; executeBindings snapshots and clears
 * them and refreshes only the views whose mask matches. The status text, the two images and the
 * two inner layouts are found by id and exposed as public fields, but nothing here writes to them.
 * Instances come from the static inflate and bind methods, and bind rejects views without this
 * layout's marker tag.
 */
package cn.com.elromex.newenergy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.entity.ChargeEquipmentEntity;
import cn.com.elromex.newenergy.viewmodel.home.chargingStationsDetails.ChargingPileItemViewModel;

public class ItemChargingPileBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The id-located views take slots 5 to 9, after the root at 0 and the four tagged text
        // views at 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_1, 5);
        sViewsWithIds.put(R.id.iv_type, 6);
        sViewsWithIds.put(R.id.ll_2, 7);
        sViewsWithIds.put(R.id.iv_charging_pile_state, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvName;
    @NonNull
    private final android.widget.TextView tvEquipmentId;
    @NonNull
    private final android.widget.TextView tvPower;
    @NonNull
    private final android.widget.TextView tvType;
    // variables
    @Nullable
    private ChargingPileItemViewModel mViewModel;

    // directly accessed views
    @NonNull
    public final android.widget.ImageView ivChargingPileState;
    @NonNull
    public final android.widget.ImageView ivType;
    @NonNull
    public final android.widget.LinearLayout ll1;
    @NonNull
    public final android.widget.LinearLayout ll2;
    @NonNull
    public final android.widget.TextView tvStatus;

    /**
     * Bits are 0x1 equipmentPower changed, 0x2 entity changed, 0x4 view model replaced and 0x8
     * full refresh. The field starts at -1, is narrowed to 0x8 by the constructor, and is touched
     * only under synchronized(this).
     */
    private long mDirtyFlags = -1;

    public ItemChargingPileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for viewModel.equipmentPower and 1 for viewModel.entity,
        // matching the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 2);
        // Ten slots, 0 through 9; the casts below assume each slot holds the view type found at
        // that position in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivChargingPileState = (android.widget.ImageView) bindings[8];
        this.ivType = (android.widget.ImageView) bindings[6];
        this.ll1 = (android.widget.LinearLayout) bindings[5];
        this.ll2 = (android.widget.LinearLayout) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Each view found by binding tag has that tag cleared once it is mapped.
        this.rootLayout.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvEquipmentId = (android.widget.TextView) bindings[2];
        this.tvEquipmentId.setTag(null);
        this.tvPower = (android.widget.TextView) bindings[3];
        this.tvPower.setTag(null);
        this.tvType = (android.widget.TextView) bindings[4];
        this.tvType.setTag(null);
        // The id-located views, such as tvStatus, are not passed to setTag(null).
        this.tvStatus = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // Requests the first pass only after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in every mask that executeBindings tests (0xf, 0xd, 0xe), so it
                // forces all four text views to be recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 2 is accepted; any other id returns false and leaves the current view model
        // unchanged.
        boolean variableSet = true;
            // 2 is the id of the "viewModel" variable
            if (2 == variableId) {
                setViewModel((ChargingPileItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable ChargingPileItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both 0xd and 0xe. Worked case: a new view model gives flags 0x4, so
            // 0x4 & 0xd = 0x4 and 0x4 & 0xe = 0x4, both observables are re-registered and all four
            // texts are rewritten.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding of property id 2, the viewModel variable, before
        // scheduling the pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public ChargingPileItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from updateRegistration; an unknown slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEquipmentPower((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelEntity((ObservableField<ChargeEquipmentEntity.DataBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-value change, sets bit 0x1 and returns true to get a rebind; any
     * other id is ignored.
     */
    private boolean onChangeViewModelEquipmentPower(ObservableField<String> ViewModelEquipmentPower, int fieldId) {
        // 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the entity observable, setting bit 0x2; the entity object's own fields are not
     * watched.
     */
    private boolean onChangeViewModelEntity(ObservableField<ChargeEquipmentEntity.DataBean> ViewModelEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so changes that arrive during the pass set
            // fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, so a null view model, null observable or null entity ends
        // with the affected text views set to null.
        java.lang.String androidMViewModelEquipmentPowerGet = null;
        java.lang.String viewModelEntityEquipmentName = null;
        cn.com.elromex.newenergy.viewmodel.home.chargingStationsDetails.ChargingPileItemViewModel viewModel = mViewModel;
        cn.com.elromex.newenergy.entity.ChargeEquipmentEntity.DataBean viewModelEntity = null;
        java.lang.String viewModelEntityEquipmentId = null;
        android.databinding.ObservableField<cn.com.elromex.newenergy.entity.ChargeEquipmentEntity.DataBean> viewModelEntity_ = null;
        android.databinding.ObservableField<java.lang.String> viewModelEquipmentPower = null;
        java.lang.String viewModelEntityEquipmentType = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Power block, mask 0xd: power changed, view model replaced or full refresh. Worked
            // case: if only equipmentPower changed, flags are 0x1; 0x1 & 0xd = 1 runs this block,
            // while 0x1 & 0xe = 0 skips the entity block, so only tvPower is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.equipmentPower
                        viewModelEquipmentPower = viewModel.equipmentPower;
                    }
                    // Re-points slot 0 at the current observable, so later changes arrive in
                    // onChangeViewModelEquipmentPower; the listener on any earlier observable is
                    // dropped.
                    updateRegistration(0, viewModelEquipmentPower);


                    if (viewModelEquipmentPower != null) {
                        // read viewModel.equipmentPower.get()
                        androidMViewModelEquipmentPowerGet = viewModelEquipmentPower.get();
                    }
            }
            // Entity block, mask 0xe: entity changed, view model replaced or full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity_ = viewModel.entity;
                    }
                    // Registers slot 1 before reading, so a later set on the entity observable
                    // triggers another pass.
                    updateRegistration(1, viewModelEntity_);


                    if (viewModelEntity_ != null) {
                        // read viewModel.entity.get()
                        viewModelEntity = viewModelEntity_.get();
                    }


                    // Name, id and type are read once from the current entity; changing them in
                    // place without setting the observable leaves the texts stale.
                    if (viewModelEntity != null) {
                        // read viewModel.entity.equipmentName
                        viewModelEntityEquipmentName = viewModelEntity.equipmentName;
                        // read viewModel.entity.equipmentId
                        viewModelEntityEquipmentId = viewModelEntity.equipmentId;
                        // read viewModel.entity.equipmentType
                        viewModelEntityEquipmentType = viewModelEntity.equipmentType;
                    }
            }
        }
        // Writes come after all reads and use the same masks, so a view is touched only when its
        // inputs were recomputed.
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelEntityEquipmentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEquipmentId, viewModelEntityEquipmentId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, viewModelEntityEquipmentType);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs under mask 0xd, the same mask that read the power value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPower, androidMViewModelEquipmentPowerGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.equipmentPower
        flag 1 (0x2L): viewModel.entity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    @NonNull
    public static ItemChargingPileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChargingPileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, attaching the view to root
        // only when attachToRoot is true.
        return (ItemChargingPileBinding)DataBindingUtil.inflate(inflater, R.layout.item_charging_pile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChargingPileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChargingPileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then validates and wraps the
        // view through bind.
        return bind(inflater.inflate(R.layout.item_charging_pile, null, false), bindingComponent);
    }
    @NonNull
    public static ItemChargingPileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChargingPileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, including one with a null tag, makes bind
        // throw a RuntimeException naming the tag it found.
        if (!"layout/item_charging_pile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChargingPileBinding(bindingComponent, view);
    }
}
