/*
 * Binds the vehicle position screen's views to a VehiclePositionViewModel. The constructor locates
 * 18 tagged views, the included toolbar binding and four views known only by id, then marks
 * everything dirty. Pending work is tracked in one long bit mask, mDirtyFlags: setViewModel sets
 * bit 1024, invalidateAll sets 2048, and each of ten observed slots sets its own low bit through
 * onFieldChange. executeBindings snapshots and clears that mask under the instance lock, re-reads
 * only the view-model fields whose bits (or 1024 or 2048) are set, and re-registers listeners on
 * them. It then writes text and click commands to the views and finishes by running the toolbar
 * binding.
 */
package cn.com.elromex.newenergy.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import cn.com.elromex.newenergy.entity.VehiclesRealTimeEntity;
import cn.com.elromex.newenergy.view.LinearProgress;
import cn.com.elromex.newenergy.viewmodel.me.myVehicle.VehiclePositionViewModel;

import com.amap.api.maps.MapView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityVehiclePositionBinding extends ViewDataBinding {
    /**
     * Describes the single included layout: layout_toolbar, placed inside the root view (slot 0)
     * and stored at slot 18 of the 23-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the four views that have ids but no bound expressions to slots 19 to 22, so mapBindings
     * finds them by id rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final LayoutToolbarBinding include;
    /**
     * ll1, ll2, progress and vMap are public and are never written by executeBindings.
     */
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final LinearLayout ll2;
    @NonNull
    public final LinearProgress progress;
    @NonNull
    public final MapView vMap;
    /**
     * Views in slots 0 to 17 are found through their binding tags; the constructor clears each tag
     * once the view is captured.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final ImageView mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final LinearLayout mboundView17;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * May be null; executeBindings then keeps every view-model local null, so the adapters receive
     * null text and null commands.
     */
    @Nullable
    private VehiclePositionViewModel mViewModel;
    /**
     * Bits 1 to 512 belong to observed slots 0 to 9 (speed, address, accumulativeDuration,
     * consumptionTime, mile, remainingMileage, include, soc, entity, monitoring), 1024 to a new
     * view model and 2048 to a full refresh; every read and write is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        // 23 is the total slot count: root 0, tagged views 1 to 17, the include at 18 and id-only
        // views 19 to 22.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{18}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_map, 19);
        sViewsWithIds.put(R.id.progress, 20);
        sViewsWithIds.put(R.id.ll_1, 21);
        sViewsWithIds.put(R.id.ll_2, 22);
    }

    public ActivityVehiclePositionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the number of observable slots, matching the localFieldId cases 0 to 9 in
        // onFieldChange.
        super(bindingComponent, root, 10);
        // -1 sets every bit until invalidateAll below narrows it to 2048; either way the first
        // executeBindings runs every block.
        this.mDirtyFlags = -1;
        // Walks the view tree once and fills an array indexed by slot; each cast below relies on
        // the layout placing that view type at that slot.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.include = (LayoutToolbarBinding) bindings[18];
        // Attaches the toolbar binding to this one as its container.
        this.setContainedBinding(this.include);
        this.ll1 = (LinearLayout) bindings[21];
        this.ll2 = (LinearLayout) bindings[22];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.progress = (LinearProgress) bindings[20];
        this.vMap = (MapView) bindings[19];
        // Stores this binding on the root view so DataBindingUtil can later look it up from the
        // view.
        this.setRootTag(root);
        // Schedules the first full bind; nothing reaches the views until executeBindings runs.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityVehiclePositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityVehiclePositionBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVehiclePositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses this binding class from the layout id; with attachToRoot true,
        // the inflated view is added to root.
        return DataBindingUtil.<ActivityVehiclePositionBinding>inflate(inflater, R.layout.activity_vehicle_position, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVehiclePositionBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityVehiclePositionBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVehiclePositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then goes through the tag
        // check in bind.
        return ActivityVehiclePositionBinding.bind(inflater.inflate(R.layout.activity_vehicle_position, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVehiclePositionBinding bind(@NonNull View view) {
        return ActivityVehiclePositionBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVehiclePositionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag names this layout; a view from any other layout, or one with no tag,
        // is refused here with a RuntimeException.
        if (!"layout/activity_vehicle_position_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVehiclePositionBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than adding to it, since every mask tested in
            // executeBindings contains 2048 and so every block will run.
            this.mDirtyFlags = 2048;
        }
        // The toolbar keeps its own dirty flags, so it has to be invalidated separately.
        this.include.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if either this binding or the toolbar binding still has bits set.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 2 is the only id handled; any other id returns false so the caller knows
            // it was not taken, and a value of another type fails the cast with a
            // ClassCastException.
            case 2:
                this.setViewModel((VehiclePositionViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VehiclePositionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1024 is in every mask, so the next pass re-reads every view-model field and
            // re-registers every listener.
            this.mDirtyFlags |= 1024;
        }
        // Notifies observers of this binding that variable 2 changed, then schedules the rebind.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public VehiclePositionViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so both follow the same lifecycle.
        this.include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings; each
        // cast relies on that slot holding the type registered there.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelSpeed((ObservableField<String>) object, fieldId);
            case 1:
                return this.onChangeViewModelAddress((ObservableField<String>) object, fieldId);
            case 2:
                return this.onChangeViewModelAccumulativeDuration((ObservableField<String>) object, fieldId);
            case 3:
                return this.onChangeViewModelConsumptionTime((ObservableField<String>) object, fieldId);
            case 4:
                return this.onChangeViewModelMile((ObservableField<String>) object, fieldId);
            case 5:
                return this.onChangeViewModelRemainingMileage((ObservableField<String>) object, fieldId);
            case 6:
                return this.onChangeInclude((LayoutToolbarBinding) object, fieldId);
            case 7:
                return this.onChangeViewModelSoc((ObservableField<String>) object, fieldId);
            case 8:
                return this.onChangeViewModelEntity((ObservableField<VehiclesRealTimeEntity.RealBean>) object, fieldId);
            case 9:
                return this.onChangeViewModelMonitoring((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 is the whole-object change an ObservableField reports on set; other ids are
     * ignored. Returning true tells the base class that a rebind is needed.
     */
    private boolean onChangeViewModelSpeed(ObservableField<String> ViewModelSpeed, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * This and the following handlers follow the same pattern, each setting the bit 2 to the power
     * of its slot: address 2, accumulativeDuration 4, consumptionTime 8, mile 16, remainingMileage
     * 32, include 64, soc 128, entity 256, monitoring 512.
     */
    private boolean onChangeViewModelAddress(ObservableField<String> ViewModelAddress, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelAccumulativeDuration(ObservableField<String> ViewModelAccumulativeDuration, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelConsumptionTime(ObservableField<String> ViewModelConsumptionTime, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelMile(ObservableField<String> ViewModelMile, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelRemainingMileage(ObservableField<String> ViewModelRemainingMileage, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeInclude(LayoutToolbarBinding Include, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSoc(ObservableField<String> ViewModelSoc, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Fires when the RealBean held by the field is replaced; the bean's own fields are read during
     * the bind but not observed.
     */
    private boolean onChangeViewModelEntity(ObservableField<VehiclesRealTimeEntity.RealBean> ViewModelEntity, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelMonitoring(ObservableField<String> ViewModelMonitoring, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing together under the lock means a change that arrives during the
            // bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<String> ViewModelSpeed = null;
        ObservableField<String> ViewModelAddress = null;
        ObservableField<String> ViewModelAccumulativeDuration = null;
        ObservableField<String> ViewModelConsumptionTime = null;
        ObservableField<String> ViewModelMile = null;
        ObservableField<String> ViewModelRemainingMileage = null;
        String viewModelAddressGet = null;
        String viewModelEntityHatchback = null;
        VehiclePositionViewModel viewModel = this.mViewModel;
        BindingCommand viewModelUnder = null;
        String viewModelEntityChargingStatus = null;
        ObservableField<String> ViewModelSoc = null;
        BindingCommand viewModelTrip = null;
        ObservableField<VehiclesRealTimeEntity.RealBean> ViewModelEntity = null;
        BindingCommand viewModelOn = null;
        String viewModelSpeedGet = null;
        ObservableField<String> ViewModelMonitoring = null;
        BindingCommand viewModelMonitoringSwitch = null;
        String viewModelEntityVehicleStatus = null;
        String viewModelAccumulativeDurationGet = null;
        String viewModelMonitoringGet = null;
        String viewModelRemainingMileageGet = null;
        String viewModelConsumptionTimeGet = null;
        String viewModelMileGet = null;
        String viewModelSocGet = null;
        VehiclesRealTimeEntity.RealBean viewModelEntityGet = null;
        // 3072 is 1024 plus 2048: the click commands are plain fields with no observer, so they
        // are re-read only for a new view model or a full refresh.
        if ((dirtyFlags & 3072) != 0) {
            if ((dirtyFlags & 3072) != 0) {
                if (viewModel != null) {
                    viewModelUnder = viewModel.under;
                }
                if (viewModel != null) {
                    viewModelTrip = viewModel.trip;
                }
                if (viewModel != null) {
                    viewModelOn = viewModel.on;
                }
                if (viewModel != null) {
                    viewModelMonitoringSwitch = viewModel.monitoringSwitch;
                }
            }
        }
        // 3073 adds bit 1 (speed). Example: speed.set fires slot 0 and mDirtyFlags becomes 1; 1 &
        // 3073 is nonzero, so speed is re-read here and written to both speed views, while 1 &
        // 3074 and every other mask give 0, so nothing else is touched.
        if ((dirtyFlags & 3073) != 0) {
            if (viewModel != null) {
                ViewModelSpeed = viewModel.speed;
            }
            // Moves the slot 0 listener onto the current field and drops any listener on a
            // previous view model's field; a null field just removes it.
            this.updateRegistration(0, ViewModelSpeed);
            if (ViewModelSpeed != null) {
                viewModelSpeedGet = ViewModelSpeed.get();
            }
        }
        if ((dirtyFlags & 3074) != 0) {
            if (viewModel != null) {
                ViewModelAddress = viewModel.address;
            }
            this.updateRegistration(1, ViewModelAddress);
            if (ViewModelAddress != null) {
                viewModelAddressGet = ViewModelAddress.get();
            }
        }
        if ((dirtyFlags & 3076) != 0) {
            if (viewModel != null) {
                ViewModelAccumulativeDuration = viewModel.accumulativeDuration;
            }
            this.updateRegistration(2, ViewModelAccumulativeDuration);
            if (ViewModelAccumulativeDuration != null) {
                viewModelAccumulativeDurationGet = ViewModelAccumulativeDuration.get();
            }
        }
        if ((dirtyFlags & 3080) != 0) {
            if (viewModel != null) {
                ViewModelConsumptionTime = viewModel.consumptionTime;
            }
            this.updateRegistration(3, ViewModelConsumptionTime);
            if (ViewModelConsumptionTime != null) {
                viewModelConsumptionTimeGet = ViewModelConsumptionTime.get();
            }
        }
        if ((dirtyFlags & 3088) != 0) {
            if (viewModel != null) {
                ViewModelMile = viewModel.mile;
            }
            this.updateRegistration(4, ViewModelMile);
            if (ViewModelMile != null) {
                viewModelMileGet = ViewModelMile.get();
            }
        }
        if ((dirtyFlags & 3104) != 0) {
            if (viewModel != null) {
                ViewModelRemainingMileage = viewModel.remainingMileage;
            }
            this.updateRegistration(5, ViewModelRemainingMileage);
            if (ViewModelRemainingMileage != null) {
                viewModelRemainingMileageGet = ViewModelRemainingMileage.get();
            }
        }
        // 3200 adds bit 128 (soc), whose text goes to mboundView1.
        if ((dirtyFlags & 3200) != 0) {
            if (viewModel != null) {
                ViewModelSoc = viewModel.soc;
            }
            this.updateRegistration(7, ViewModelSoc);
            if (ViewModelSoc != null) {
                viewModelSocGet = ViewModelSoc.get();
            }
        }
        // 3328 adds bit 256 (entity); the three status strings stay null when either the view
        // model or the held RealBean is null, so those views are cleared.
        if ((dirtyFlags & 3328) != 0) {
            if (viewModel != null) {
                ViewModelEntity = viewModel.entity;
            }
            this.updateRegistration(8, ViewModelEntity);
            if (ViewModelEntity != null) {
                viewModelEntityGet = ViewModelEntity.get();
            }

            if (viewModelEntityGet != null) {
                viewModelEntityVehicleStatus = viewModelEntityGet.vehicleStatus;
                viewModelEntityHatchback = viewModelEntityGet.hatchback;
                viewModelEntityChargingStatus = viewModelEntityGet.chargingStatus;
            }
        }
        // 3584 adds bit 512 (monitoring).
        if ((dirtyFlags & 3584) != 0) {
            if (viewModel != null) {
                ViewModelMonitoring = viewModel.monitoring;
            }
            this.updateRegistration(9, ViewModelMonitoring);
            if (ViewModelMonitoring != null) {
                viewModelMonitoringGet = ViewModelMonitoring.get();
            }
        }
        // The toolbar receives the same view model object, including null.
        if ((dirtyFlags & 3072) != 0) {
            this.include.setToolbarViewModel(viewModel);
            // Views 14, 15, 17 and 6 receive their click commands; with no view model each one
            // receives null.
            ViewAdapter.onClickCommand(this.mboundView14, viewModelOn, false);
            ViewAdapter.onClickCommand(this.mboundView15, viewModelMonitoringSwitch, false);
            ViewAdapter.onClickCommand(this.mboundView17, viewModelTrip, false);
            ViewAdapter.onClickCommand(this.mboundView6, viewModelUnder, false);
        }
        if ((dirtyFlags & 3200) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelSocGet);
        }
        if ((dirtyFlags & 3328) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelEntityVehicleStatus);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelEntityHatchback);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelEntityChargingStatus);
        }
        if ((dirtyFlags & 3076) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, viewModelAccumulativeDurationGet);
        }
        if ((dirtyFlags & 3073) != 0) {
            // Speed and address each feed two text views, so both views are set under the same
            // mask.
            TextViewBindingAdapter.setText(this.mboundView12, viewModelSpeedGet);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelSpeedGet);
        }
        if ((dirtyFlags & 3074) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, viewModelAddressGet);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelAddressGet);
        }
        if ((dirtyFlags & 3584) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, viewModelMonitoringGet);
        }
        if ((dirtyFlags & 3104) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelRemainingMileageGet);
        }
        if ((dirtyFlags & 3080) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelConsumptionTimeGet);
        }
        if ((dirtyFlags & 3088) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, viewModelMileGet);
        }
        // Runs the toolbar's own pending bindings in this same pass, after this layout's views are
        // set.
        ViewDataBinding.executeBindingsOn(this.include);
    }
}
