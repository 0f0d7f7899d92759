/*
 * Binds one order row to an OrderItemViewModel. The charging station name, order id, charging data
 * and SOC text each appear in two views, a top set and a bottom set, and the row's two containers
 * share one click command. Five observable fields and the view model reference each own a bit in
 * mDirtyFlags, with a seventh bit for a full refresh. setViewModel, invalidateAll and the field
 * callbacks set bits and request a rebind. executeBindings swaps the bits out under the lock,
 * re-registers listeners, and writes each value to both of its views. The static inflate and bind
 * factories create the binding after checking the root view's layout tag.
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
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.me.myOrder.OrderInfoEntity;
import cn.com.elromex.newenergy.ui.me.myOrder.OrderItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemOrderBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views reachable only by id, in slots 12 to 19. Slots 0 to 11 hold the views with
        // expressions, which are found through their binding tags.
        sViewsWithIds.put(R.id.iv_icon, 12);
        sViewsWithIds.put(R.id.iv_next, 13);
        sViewsWithIds.put(R.id.timer, 14);
        sViewsWithIds.put(R.id.rl_, 15);
        sViewsWithIds.put(R.id.iv_icon_, 16);
        sViewsWithIds.put(R.id.iv_next_, 17);
        sViewsWithIds.put(R.id.tv_status_2, 18);
        sViewsWithIds.put(R.id.tv_yuan, 19);
    }
    // views
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivIcon1;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final ImageView ivNext1;
    @NonNull
    public final LinearLayout llCharging;
    @NonNull
    private final RelativeLayout rlRoot;
    @NonNull
    private final TextView tvAllSocBottom;
    @NonNull
    private final TextView tvChargingStationNameTop;
    @NonNull
    private final TextView tvOrderIdTop;
    @NonNull
    private final TextView tvChargingDataTop;
    @NonNull
    private final TextView tvAllSocTop;
    @NonNull
    private final TextView tvOrderIdBottom;
    @NonNull
    private final TextView tvChargingDataBottom;
    @NonNull
    public final RelativeLayout rl;
    @NonNull
    public final RelativeLayout rlHasBeenCharging;
    @NonNull
    public final Chronometer timer;
    @NonNull
    public final TextView tvActualMonetary;
    @NonNull
    public final TextView tvChargingStationName;
    @NonNull
    public final TextView tvStatus2;
    @NonNull
    public final TextView tvYuan;
    // variables
    @Nullable
    private OrderItemViewModel mViewModel;

    /**
     * Bits 0 to 4 are chargingData, allSoc, entity, chargingStationName and actualMonetary; 0x20
     * is the view model reference and 0x40 a full refresh. Note that the bit order is not the
     * order in which executeBindings reads the fields.
     */
    private long mDirtyFlags = -1L;
    public ItemOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 listener slots, matching localFieldId 0 to 4 used in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 5);
        // 20 slots, indexes 0 to 19. The largest index, 19 for tvYuan, must stay below this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // The id-only views (icons, rl, timer, tvStatus2, tvYuan) get no setTag(null), because
        // they carry no binding tag to clear.
        this.ivIcon = (ImageView) bindings[12];
        this.ivIcon1 = (ImageView) bindings[16];
        this.ivNext = (ImageView) bindings[13];
        this.ivNext1 = (ImageView) bindings[17];
        this.llCharging = (LinearLayout) bindings[1];
        this.llCharging.setTag(null);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvAllSocBottom = (TextView) bindings[10];
        this.tvAllSocBottom.setTag(null);
        this.tvChargingStationNameTop = (TextView) bindings[2];
        this.tvChargingStationNameTop.setTag(null);
        this.tvOrderIdTop = (TextView) bindings[3];
        this.tvOrderIdTop.setTag(null);
        this.tvChargingDataTop = (TextView) bindings[4];
        this.tvChargingDataTop.setTag(null);
        this.tvAllSocTop = (TextView) bindings[5];
        this.tvAllSocTop.setTag(null);
        this.tvOrderIdBottom = (TextView) bindings[8];
        this.tvOrderIdBottom.setTag(null);
        this.tvChargingDataBottom = (TextView) bindings[9];
        this.tvChargingDataBottom.setTag(null);
        this.rl = (RelativeLayout) bindings[15];
        this.rlHasBeenCharging = (RelativeLayout) bindings[6];
        this.rlHasBeenCharging.setTag(null);
        this.timer = (Chronometer) bindings[14];
        this.tvActualMonetary = (TextView) bindings[11];
        this.tvActualMonetary.setTag(null);
        this.tvChargingStationName = (TextView) bindings[7];
        this.tvChargingStationName.setTag(null);
        this.tvStatus2 = (TextView) bindings[18];
        this.tvYuan = (TextView) bindings[19];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x60, 0x61, 0x62, 0x64, 0x68, 0x70)
                // includes 0x40, so this single bit refreshes all views.
                mDirtyFlags = 0x40L;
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
        boolean variableSet = true;
        // 2 is the id of the "viewModel" variable
        if (2 == variableId) {
            setViewModel((OrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OrderItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is also in every mask, so replacing or clearing the view model rewrites both
            // click targets and every text.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public OrderItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the first argument of each updateRegistration call: 0
        // chargingData, 1 allSoc, 2 entity, 3 chargingStationName, 4 actualMonetary. A mismatch
        // would set the wrong dirty bit and refresh the wrong views.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChargingData((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelAllSoc((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelEntity((ObservableField<OrderInfoEntity>) object, fieldId);
            case 3 :
                return onChangeViewModelChargingStationName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelActualMonetary((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChargingData(ObservableField<String> ViewModelChargingData, int fieldId) {
        // Only whole-value changes (fieldId 0) mark the field dirty. The same rule holds in each
        // callback below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllSoc(ObservableField<String> ViewModelAllSoc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(ObservableField<OrderInfoEntity> ViewModelEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargingStationName(ObservableField<String> ViewModelChargingStationName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActualMonetary(ObservableField<String> ViewModelActualMonetary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together lets a change made during this pass set a new
            // bit and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderItemViewModel viewModel = mViewModel;
        String viewModelChargingDataGet = null;
        String viewModelAllSocGet = null;
        BindingCommand viewModelItemClick = null;
        String viewModelEntityGetId = null;
        OrderInfoEntity viewModelEntityGet = null;
        String viewModelChargingStationNameGet = null;
        String viewModelActualMonetaryGet = null;
        ObservableField<String> viewModelChargingData = null;
        ObservableField<String> viewModelAllSoc = null;
        ObservableField<String> viewModelChargingStationName = null;
        ObservableField<String> viewModelActualMonetary = null;
        ObservableField<OrderInfoEntity> viewModelEntity = null;

        // 0x7f covers all seven bits; with none set, no field is read.
        if (((dirtyFlags & 0x7fL) != 0)) {


            // 0x61 is chargingData's own bit plus the view model and full-refresh bits. Example:
            // chargingData.set(...) leaves dirtyFlags at 0x1, so only the 0x61 blocks run and only
            // the two charging-data views change.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.chargingData
                    viewModelChargingData = viewModel.chargingData;
                }
                // Registering null drops the listener left on a previous view model's field.
                updateRegistration(0, viewModelChargingData);


                if (viewModelChargingData != null) {
                    // read viewModel.chargingData.get()
                    viewModelChargingDataGet = viewModelChargingData.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.allSoc
                    viewModelAllSoc = viewModel.allSoc;
                }
                updateRegistration(1, viewModelAllSoc);


                if (viewModelAllSoc != null) {
                    // read viewModel.allSoc.get()
                    viewModelAllSocGet = viewModelAllSoc.get();
                }
            }
            // itemClick is not observable, so it is re-read only when the view model reference
            // changes or on a full refresh.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemClick
                    viewModelItemClick = viewModel.itemClick;
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
                // Only the entity ObservableField is watched. A change to the id inside an
                // existing OrderInfoEntity is not seen until the field's value is set again.
                updateRegistration(2, viewModelEntity);


                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGet = viewModelEntity.get();
                }
                // With no entity value, both order-id views are given null text.
                if (viewModelEntityGet != null) {
                    // read (viewModel.entity.get()).id
                    viewModelEntityGetId = viewModelEntityGet.id;
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.chargingStationName
                    viewModelChargingStationName = viewModel.chargingStationName;
                }
                updateRegistration(3, viewModelChargingStationName);


                if (viewModelChargingStationName != null) {
                    // read viewModel.chargingStationName.get()
                    viewModelChargingStationNameGet = viewModelChargingStationName.get();
                }
            }
            // Example: actualMonetary.set(...) sets 0x10; of the masks, only 0x70 matches, so just
            // tvActualMonetary is re-read and written.
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.actualMonetary
                    viewModelActualMonetary = viewModel.actualMonetary;
                }
                updateRegistration(4, viewModelActualMonetary);


                if (viewModelActualMonetary != null) {
                    // read viewModel.actualMonetary.get()
                    viewModelActualMonetaryGet = viewModelActualMonetary.get();
                }
            }
        }
        // The same command, possibly null when there is no view model, goes to both llCharging and
        // rlHasBeenCharging, so either container triggers the one itemClick.
        if ((dirtyFlags & 0x60L) != 0) {
            ViewAdapter.onClickCommand(this.llCharging, viewModelItemClick
                , false);
            ViewAdapter.onClickCommand(this.rlHasBeenCharging, viewModelItemClick
                , false);
        }
        // Top and bottom views are written under the same mask from one read, so both always show
        // the same value.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.tvAllSocBottom, viewModelAllSocGet);
            TextViewBindingAdapter.setText(this.tvAllSocTop, viewModelAllSocGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.tvChargingStationNameTop, viewModelChargingStationNameGet);
            TextViewBindingAdapter.setText(this.tvChargingStationName, viewModelChargingStationNameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.tvOrderIdTop, viewModelEntityGetId);
            TextViewBindingAdapter.setText(this.tvOrderIdBottom, viewModelEntityGetId);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.tvChargingDataTop, viewModelChargingDataGet);
            TextViewBindingAdapter.setText(this.tvChargingDataBottom, viewModelChargingDataGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.tvActualMonetary, viewModelActualMonetaryGet);
        }
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ItemOrderBinding) DataBindingUtil.inflate(inflater, R.layout.item_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes through bind, so the layout tag check below applies.
        return bind(inflater.inflate(R.layout.item_order, null, false), bindingComponent);
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; any other tag, including null, throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/item_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.chargingData
        flag 1 (0x2L): viewModel.allSoc
        flag 2 (0x4L): viewModel.entity
        flag 3 (0x8L): viewModel.chargingStationName
        flag 4 (0x10L): viewModel.actualMonetary
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
