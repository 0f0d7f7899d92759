/*
 * Binds a charging-station list row to a HomeListItemViewModel. Eight ObservableField values,
 * taken from the view model and its entity, fill nine TextViews, and the row's root LinearLayout
 * gets the item click command. Setting the view model, or a change in an observed field, only ORs
 * a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object lock, re-reads the affected values, re-registers their listeners under local
 * ids 0 to 7, and then writes only the views whose bits were set. The static inflate and bind
 * factories create instances and require the root view to carry this layout's tag.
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
import cn.com.elromex.newenergy.entity.ChargingStation;
import cn.com.elromex.newenergy.viewmodel.home.HomeListItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemChargingStationBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings receives no included-layout table for this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root LinearLayout at index 0 of the mapped views; it holds no text and only receives the
     * click command.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView9 show, in order: station name, distance, address, station type,
     * price, fast-charge count, fast-charge total, slow-charge count and slow-charge total, as
     * written in executeBindings.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * Found through sViewsWithIds rather than a binding tag; executeBindings never writes a
     * view-model value to it.
     */
    @NonNull
    public final TextView tvOpenAllDay;
    /**
     * May be null, in which case executeBindings unregisters each field it refreshes and writes
     * null text.
     */
    @Nullable
    private HomeListItemViewModel mViewModel;
    // Bits 0-7: observable fields, bit 8: view model, bit 9: invalidate all
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps tv_open_all_day to bindings index 10, the one view located by id instead of by tag.
        sViewsWithIds.put(R.id.tv_open_all_day, 10);
    }

    public ItemChargingStationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of observable slots this binding may register, matching local field ids
        // 0 to 7.
        super(bindingComponent, root, 8);
        // All bits are set here until invalidateAll below replaces them with only the
        // invalidate-all bit.
        this.mDirtyFlags = -1L;
        // 11 is the view count: tagged views 0 to 9 plus tvOpenAllDay at index 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tagged view's tag is cleared once it has been mapped; tvOpenAllDay keeps its tag
        // because it was found by id.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvOpenAllDay = (TextView) bindings[10];
        // Lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 sets only bit 9, and every mask in executeBindings includes bit 9, so the next
            // pass refreshes every view.
            this.mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is still waiting for executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2 is handled, the same id that setViewModel reports through
        // notifyPropertyChanged; other ids return false to show the variable was not taken.
        if (2 != variableId) {
            return false;
        }
        // A value that is not a HomeListItemViewModel fails this cast with ClassCastException.
        setViewModel((HomeListItemViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable HomeListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 8 makes the next pass re-read every field from the new view model, including the
            // non-observable itemClick.
            this.mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public HomeListItemViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so these cases
        // must stay in step with those calls; for example, a distance change arrives as slot 2 and
        // sets bit 4.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFastChargeTotalNum((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelStationType((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelDistance((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelPrice((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelSlowChargeTotalNum((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelEntity((ObservableField<ChargingStation.DataBean>) object, fieldId);
            case 6:
                return onChangeViewModelFastChargeNum((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelSlowChargeNum((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelFastChargeTotalNum(ObservableField<String> ViewModelFastChargeTotalNum, int fieldId) {
        // fieldId 0 is what an ObservableField reports when set is called; other ids return false
        // and schedule nothing. The handlers below follow the same pattern for bits 2 through 128.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelStationType(ObservableField<String> ViewModelStationType, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelDistance(ObservableField<String> ViewModelDistance, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewModelPrice(ObservableField<String> ViewModelPrice, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeViewModelSlowChargeTotalNum(ObservableField<String> ViewModelSlowChargeTotalNum, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Only replacing the whole DataBean is noticed here; changing its address or stationName in
     * place sets no bit.
     */
    private boolean onChangeViewModelEntity(ObservableField<ChargingStation.DataBean> ViewModelEntity, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeViewModelFastChargeNum(ObservableField<String> ViewModelFastChargeNum, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        return true;
    }

    private boolean onChangeViewModelSlowChargeNum(ObservableField<String> ViewModelSlowChargeNum, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String ViewModelEntityStationName = null;
        ObservableField<String> viewModelFastChargeTotalNum = null;
        String viewModelFastChargeTotalNumGet = null;
        ObservableField<String> viewModelStationType = null;
        String viewModelStationTypeGet = null;
        ObservableField<String> viewModelDistance = null;
        String viewModelDistanceGet = null;
        ObservableField<String> viewModelPrice = null;
        String viewModelPriceGet = null;
        ObservableField<String> viewModelSlowChargeTotalNum = null;
        String viewModelSlowChargeTotalNumGet = null;
        ObservableField<ChargingStation.DataBean> viewModelEntity = null;
        String viewModelEntityStationAddress = null;
        ObservableField<String> viewModelFastChargeNum = null;
        String viewModelFastChargeNumGet = null;
        ObservableField<String> viewModelSlowChargeNum = null;
        String viewModelSlowChargeNumGet = null;
        BindingCommand viewModelItemClickCommand = null;
        // Flags are copied and cleared under the lock, so a change that lands during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HomeListItemViewModel viewModel = this.mViewModel;
        // 1023 covers all ten bits; if none is set, nothing is read or written.
        if ((dirtyFlags & 1023) != 0) {
            // 769 is bits 9, 8 and 0, so the fast-charge total is re-read when it changed, when
            // the view model was replaced or when everything was invalidated. For example, a
            // price-only change gives dirtyFlags 8: 8 & 769 is 0, so this block is skipped, while
            // 8 & 776 is 8, so only price is refreshed.
            if ((dirtyFlags & 769) != 0) {
                if (viewModel != null) {
                    viewModelFastChargeTotalNum = viewModel.fastChargeTotalNum;
                }
                // Registering slot 0 moves the listener to the current field; passing null when
                // there is no view model drops the old listener.
                updateRegistration(0, viewModelFastChargeTotalNum);
                if (viewModelFastChargeTotalNum != null) {
                    viewModelFastChargeTotalNumGet = viewModelFastChargeTotalNum.get();
                }
            }
            if ((dirtyFlags & 770) != 0) {
                if (viewModel != null) {
                    viewModelStationType = viewModel.stationType;
                }
                updateRegistration(1, viewModelStationType);
                if (viewModelStationType != null) {
                    viewModelStationTypeGet = viewModelStationType.get();
                }
            }
            // itemClick is a plain field, not an observable one, so it is picked up only through
            // bits 8 and 9 (768), never through a field change.
            if ((dirtyFlags & 768) != 0) {
                if (viewModel != null) {
                    viewModelItemClickCommand = viewModel.itemClick;
                }
            }
            if ((dirtyFlags & 772) != 0) {
                if (viewModel != null) {
                    viewModelDistance = viewModel.distance;
                }
                updateRegistration(2, viewModelDistance);
                if (viewModelDistance != null) {
                    viewModelDistanceGet = viewModelDistance.get();
                }
            }
            if ((dirtyFlags & 776) != 0) {
                if (viewModel != null) {
                    viewModelPrice = viewModel.price;
                }
                updateRegistration(3, viewModelPrice);
                if (viewModelPrice != null) {
                    viewModelPriceGet = viewModelPrice.get();
                }
            }
            if ((dirtyFlags & 784) != 0) {
                if (viewModel != null) {
                    viewModelSlowChargeTotalNum = viewModel.slowChargeTotalNum;
                }
                updateRegistration(4, viewModelSlowChargeTotalNum);
                if (viewModelSlowChargeTotalNum != null) {
                    viewModelSlowChargeTotalNumGet = viewModelSlowChargeTotalNum.get();
                }
            }
            if ((dirtyFlags & 800) != 0) {
                if (viewModel != null) {
                    viewModelEntity = viewModel.entity;
                }
                updateRegistration(5, viewModelEntity);
                // A null entity field or a null DataBean leaves both strings null, so the name and
                // address views get null text.
                ChargingStation.DataBean viewModelEntityGet = viewModelEntity != null ? viewModelEntity.get() : null;
                if (viewModelEntityGet != null) {
                    viewModelEntityStationAddress = viewModelEntityGet.address;
                    ViewModelEntityStationName = viewModelEntityGet.stationName;
                }
            }
            if ((dirtyFlags & 832) != 0) {
                if (viewModel != null) {
                    viewModelFastChargeNum = viewModel.fastChargeNum;
                }
                updateRegistration(6, viewModelFastChargeNum);
                if (viewModelFastChargeNum != null) {
                    viewModelFastChargeNumGet = viewModelFastChargeNum.get();
                }
            }
            if ((dirtyFlags & 896) != 0) {
                if (viewModel != null) {
                    viewModelSlowChargeNum = viewModel.slowChargeNum;
                }
                updateRegistration(7, viewModelSlowChargeNum);
                if (viewModelSlowChargeNum != null) {
                    viewModelSlowChargeNumGet = viewModelSlowChargeNum.get();
                }
            }
        }
        // Views are written only after all values are read, and each guard uses the same mask as
        // the block that read its value.
        if ((dirtyFlags & 768) != 0) {
            // The root LinearLayout's click is rebound to the current command, which is null when
            // there is no view model.
            ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClickCommand, false);
        }
        if ((dirtyFlags & 800) != 0) {
            // Name and address share the entity bit, so both are rewritten whenever the DataBean
            // is replaced.
            TextViewBindingAdapter.setText(this.mboundView1, ViewModelEntityStationName);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelEntityStationAddress);
        }
        if ((dirtyFlags & 772) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelDistanceGet);
        }
        if ((dirtyFlags & 770) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelStationTypeGet);
        }
        if ((dirtyFlags & 776) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelPriceGet);
        }
        if ((dirtyFlags & 832) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelFastChargeNumGet);
        }
        if ((dirtyFlags & 769) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelFastChargeTotalNumGet);
        }
        if ((dirtyFlags & 896) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelSlowChargeNumGet);
        }
        if ((dirtyFlags & 784) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, viewModelSlowChargeTotalNumGet);
        }
    }

    @NonNull
    public static ItemChargingStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChargingStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the row layout with the given parent and returns its
        // binding.
        return (ItemChargingStationBinding) DataBindingUtil.inflate(inflater, R.layout.item_charging_station, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemChargingStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChargingStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the row itself; bind then checks the
        // root tag.
        return bind(inflater.inflate(R.layout.item_charging_station, null, false), bindingComponent);
    }

    @NonNull
    public static ItemChargingStationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChargingStationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of item_charging_station carries this tag; a view with another tag or no
        // tag throws instead of being bound.
        if ("layout/item_charging_station_0".equals(view.getTag())) {
            return new ItemChargingStationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
