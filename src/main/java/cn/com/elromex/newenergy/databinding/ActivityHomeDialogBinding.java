/*
 * Fills the map station card from a HomeDialogViewModel through the Android data binding library.
 * The station details object and seven string fields of the view model are each watched in their
 * own slot, 0 to 7. Each slot's bit is ORed into mDirtyFlags when that field changes.
 * executeBindings then rewrites only the text views whose bit, or the view-model or full-rebind
 * bit, is set, so one changed field touches one or two views. The navigation and details click
 * commands are set only when the view model is replaced or on a full rebind.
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
import cn.com.elromex.newenergy.entity.ChargingStationDetail;
import cn.com.elromex.newenergy.viewmodel.home.HomeDialogViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds activity_home_dialog, the station card on the map: name, address, distance, type, free and total piles, the price, and the navigation and details buttons.
 */
public class ActivityHomeDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The open-all-day label is found by id in slot 12 and has no binding, so its tag is never
        // cleared and nothing is set on it later.
        sViewsWithIds.put(R.id.tv_open_all_day, 12);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDetails;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvFastChargeNum;
    @NonNull
    public final TextView tvFastChargeTotalNum;
    @NonNull
    public final TextView tvNavigation;
    @NonNull
    public final TextView tvOpenAllDay;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSlowChargeNum;
    @NonNull
    public final TextView tvSlowChargeTotalNum;
    @NonNull
    public final TextView tvStationName;
    @NonNull
    public final TextView tvStationType;
    @Nullable
    private HomeDialogViewModel mViewModel;
    /**
     * Dirty bits: 0x1 chargingStationInfoEntity, 0x2 distance, 0x4 stationType, 0x8 fastChargeNum, 0x10 fastChargeTotalNum, 0x20 slowChargeNum, 0x40 slowChargeTotalNum, 0x80 price, 0x100 view model replaced, 0x200 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityHomeDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight observed slots, one for each field that executeBindings registers.
        super(bindingComponent, root, 8);
        // Thirteen view slots: the root, eleven tagged views and the open-all-day label.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStationName = (TextView) bindings[1];
        this.tvStationName.setTag(null);
        this.tvAddress = (TextView) bindings[2];
        this.tvAddress.setTag(null);
        this.tvDistance = (TextView) bindings[3];
        this.tvDistance.setTag(null);
        this.tvStationType = (TextView) bindings[4];
        this.tvStationType.setTag(null);
        this.tvFastChargeNum = (TextView) bindings[5];
        this.tvFastChargeNum.setTag(null);
        this.tvFastChargeTotalNum = (TextView) bindings[6];
        this.tvFastChargeTotalNum.setTag(null);
        this.tvSlowChargeNum = (TextView) bindings[7];
        this.tvSlowChargeNum.setTag(null);
        this.tvSlowChargeTotalNum = (TextView) bindings[8];
        this.tvSlowChargeTotalNum.setTag(null);
        this.tvPrice = (TextView) bindings[9];
        this.tvPrice.setTag(null);
        this.tvNavigation = (TextView) bindings[10];
        this.tvNavigation.setTag(null);
        this.tvDetails = (TextView) bindings[11];
        this.tvDetails.setTag(null);
        this.tvOpenAllDay = (TextView) bindings[12];
        setRootTag(root);
        // The first full rebind fills every text and click command, with nulls if no view model is
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is in every mask tested in executeBindings, so on its own it rewrites all nine
            // texts and both click commands.
            mDirtyFlags = 0x200L;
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
        // No included layouts, so only this binding's own bits count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 is the view model; other ids return false so the caller knows they were not taken,
        // and a value of the wrong type fails the cast.
        if (2 == variableId) {
            setViewModel((HomeDialogViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable HomeDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x100 is also in every mask, so a new view model, or null, rewrites all texts
            // and both commands.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public HomeDialogViewModel getViewModel() {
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; a field that changes during the pass sets its bit
            // again for the next one.
            mDirtyFlags = 0;
        }
        HomeDialogViewModel viewModel = mViewModel;
        // With no view model every field reference is null, and each text view below is then set
        // to null.
        ObservableField<ChargingStationDetail.ObjectBean> viewModelChargingStationInfoEntity = viewModel != null ? viewModel.chargingStationInfoEntity : null;
        ObservableField<String> viewModelDistance = viewModel != null ? viewModel.distance : null;
        ObservableField<String> viewModelStationType = viewModel != null ? viewModel.stationType : null;
        ObservableField<String> viewModelFastChargeNum = viewModel != null ? viewModel.fastChargeNum : null;
        ObservableField<String> viewModelFastChargeTotalNum = viewModel != null ? viewModel.fastChargeTotalNum : null;
        ObservableField<String> viewModelSlowChargeNum = viewModel != null ? viewModel.slowChargeNum : null;
        ObservableField<String> viewModelSlowChargeTotalNum = viewModel != null ? viewModel.slowChargeTotalNum : null;
        ObservableField<String> viewModelPrice = viewModel != null ? viewModel.price : null;
        // Slot n sets bit 1 << n, so distance in slot 1 sets 0x2 and price in slot 7 sets 0x80.
        // Re-registering on every pass moves the listeners onto the current view model's fields.
        updateRegistration(0, viewModelChargingStationInfoEntity);
        updateRegistration(1, viewModelDistance);
        updateRegistration(2, viewModelStationType);
        updateRegistration(3, viewModelFastChargeNum);
        updateRegistration(4, viewModelFastChargeTotalNum);
        updateRegistration(5, viewModelSlowChargeNum);
        updateRegistration(6, viewModelSlowChargeTotalNum);
        updateRegistration(7, viewModelPrice);
        // A single bit, 0x1, drives both the station name and the address, since both come from
        // the same details object. Each block reads it again through get(), and a null object
        // gives null text.
        if ((dirtyFlags & 0x301L) != 0) {
            ChargingStationDetail.ObjectBean viewModelChargingStationInfoEntityGet = viewModelChargingStationInfoEntity != null ? viewModelChargingStationInfoEntity.get() : null;
            TextViewBindingAdapter.setText(this.tvStationName, viewModelChargingStationInfoEntityGet != null ? viewModelChargingStationInfoEntityGet.stationName : null);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            ChargingStationDetail.ObjectBean viewModelChargingStationInfoEntityGet = viewModelChargingStationInfoEntity != null ? viewModelChargingStationInfoEntity.get() : null;
            TextViewBindingAdapter.setText(this.tvAddress, viewModelChargingStationInfoEntityGet != null ? viewModelChargingStationInfoEntityGet.address : null);
        }
        // Example: a new distance sets 0x2, and only the 0x302 mask matches it, so just tvDistance
        // is rewritten and every other view keeps its text.
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.tvDistance, viewModelDistance != null ? viewModelDistance.get() : null);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.tvStationType, viewModelStationType != null ? viewModelStationType.get() : null);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.tvFastChargeNum, viewModelFastChargeNum != null ? viewModelFastChargeNum.get() : null);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.tvFastChargeTotalNum, viewModelFastChargeTotalNum != null ? viewModelFastChargeTotalNum.get() : null);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.tvSlowChargeNum, viewModelSlowChargeNum != null ? viewModelSlowChargeNum.get() : null);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.tvSlowChargeTotalNum, viewModelSlowChargeTotalNum != null ? viewModelSlowChargeTotalNum.get() : null);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, viewModelPrice != null ? viewModelPrice.get() : null);
        }
        // The click commands are read from view model fields that are not observed, so only a
        // replaced view model or a full rebind reassigns them.
        if ((dirtyFlags & 0x300L) != 0) {
            ViewAdapter.onClickCommand(this.tvNavigation, viewModel != null ? viewModel.naviClick : null, false);
            ViewAdapter.onClickCommand(this.tvDetails, viewModel != null ? viewModel.details : null, false);
        }
    }

    @NonNull
    public static ActivityHomeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_home_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHomeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_home_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHomeDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's, or is missing, fails with a RuntimeException
        // instead of being bound.
        if (!"layout/activity_home_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeDialogBinding(bindingComponent, view);
    }
}
