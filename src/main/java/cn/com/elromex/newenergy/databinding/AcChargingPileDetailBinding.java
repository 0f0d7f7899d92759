/*
 * Binds the charging pile detail layout to a ChargingPileDetailViewModel. It copies the model's
 * observable station name, operator name, power, money and electricity prices into text views,
 * along with the entity's connector ID, and attaches a click command to the prices row. Each
 * observable's change listener sets its own bit in mDirtyFlags, and setViewModel and invalidateAll
 * set their own bits as well. executeBindings takes a snapshot of the flags, clears them under the
 * lock, and re-reads and rewrites only the views whose mask overlaps the snapshot. The included
 * toolbar binding gets the same view model, and invalidation, pending state and the lifecycle
 * owner are passed on to it.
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
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.scanning.chargingPileDetail.ChargingPileDetailViewModel;
import cn.com.elromex.newenergy.ui.scanning.scanerCode.GetORCodeInfo;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class AcChargingPileDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivZhuang;
    @Nullable
    public final LayoutToolbarBinding include;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvStartCharging;
    @NonNull
    public final TextView tvYuan;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final TextView tvConnectorId;
    @NonNull
    private final TextView tvStationName;
    @NonNull
    private final TextView tvOperatorName;
    @NonNull
    private final TextView tvPower;
    @NonNull
    private final TextView tvMoney;
    @NonNull
    private final RelativeLayout rlElectricityPricesDetail;
    @NonNull
    private final TextView tvPricesLabel;
    /**
     * One bit per change source: 0x1 station name, 0x2 prices, 0x4 operator name, 0x8 toolbar,
     * 0x10 money, 0x20 entity, 0x40 power, 0x80 view model replaced and 0x100 full invalidate. It
     * starts as all ones until the constructor's invalidateAll narrows it to 0x100.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ChargingPileDetailViewModel mViewModel;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{8}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_yuan, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.iv_zhuang, 11);
        sViewsWithIds.put(R.id.tv_start_charging, 12);
    }

    public AcChargingPileDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves seven local observer slots, numbered 0 to 6, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 7);
        // Fills a 13-entry array: slot 0 is the root, 1 to 7 are the tagged views, 8 is the
        // toolbar include and 9 to 12 are the views mapped by ID.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        include = (LayoutToolbarBinding) bindings[8];
        // Records the toolbar as a child of this binding before any rebind can run.
        setContainedBinding(include);
        ivZhuang = (ImageView) bindings[11];
        llRoot = (LinearLayout) bindings[0];
        // Each tagged view has its layout binding tag cleared once it has been captured into its
        // field.
        llRoot.setTag(null);
        tvConnectorId = (TextView) bindings[1];
        tvConnectorId.setTag(null);
        tvStationName = (TextView) bindings[2];
        tvStationName.setTag(null);
        tvOperatorName = (TextView) bindings[3];
        tvOperatorName.setTag(null);
        tvPower = (TextView) bindings[4];
        tvPower.setTag(null);
        tvMoney = (TextView) bindings[5];
        tvMoney.setTag(null);
        rlElectricityPricesDetail = (RelativeLayout) bindings[6];
        rlElectricityPricesDetail.setTag(null);
        tvPricesLabel = (TextView) bindings[7];
        tvPricesLabel.setTag(null);
        recyclerView = (RecyclerView) bindings[10];
        tvStartCharging = (TextView) bindings[12];
        tvYuan = (TextView) bindings[9];
        setRootTag(root);
        // Schedules the first full bind, so every bound view is filled from whatever view model is
        // set by then.
        invalidateAll();
    }

    @NonNull
    public static AcChargingPileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return AcChargingPileDetailBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcChargingPileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AcChargingPileDetailBinding>inflate(inflater,
                R.layout.ac_charging_pile_detail,
                root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcChargingPileDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return AcChargingPileDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcChargingPileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return AcChargingPileDetailBinding.bind(inflater.inflate(R.layout.ac_charging_pile_detail, null, false), bindingComponent);
    }

    @NonNull
    public static AcChargingPileDetailBinding bind(@NonNull View view) {
        return AcChargingPileDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcChargingPileDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not mark it as this layout's root, failing early instead
        // of casting the wrong views into the fields.
        if (!"layout/ac_charging_pile_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcChargingPileDetailBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than OR-ing into them; 0x100 is part of every refresh
            // mask in executeBindings, so the next pass rewrites every bound view.
            mDirtyFlags = 256;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has any dirty bit, or when the toolbar still has pending work
        // of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the view model variable id; for any other id nothing changes and false is
        // returned.
        if (2 == variableId) {
            setViewModel((ChargingPileDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ChargingPileDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x80 is part of every read mask, so a new view model, or null, makes the next pass
            // re-read all fields and move every listener onto the new observables.
            mDirtyFlags |= 0x80;
        }
        // Uses the same id that setVariable accepts for the view model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ChargingPileDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner on to the toolbar binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings; slot 3
        // is the toolbar, and unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStationName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelElectricityPrices((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelOperatorName((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeInclude((LayoutToolbarBinding) object, fieldId);
            case 4:
                return onChangeViewModelMoney((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelEntity((ObservableField<GetORCodeInfo.GetORCodeInfoObject>) object, fieldId);
            case 6:
                return onChangeViewModelPower((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelStationName(ObservableField<String> ViewModelstationName, int fieldId) {
        // Only fieldId 0, a change of the observable's whole value, marks the view dirty;
        // returning true asks for a rebind, and any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelElectricityPrices(ObservableField<String> ViewModelelectricityPrices, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOperatorName(ObservableField<String> ViewModeloperatorName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInclude(LayoutToolbarBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMoney(ObservableField<String> ViewModelmoney, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEntity(ObservableField<GetORCodeInfo.GetORCodeInfoObject> ViewModelentity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPower(ObservableField<String> ViewModelpower, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // For example, a set on power marks only 0x40, which overlaps the 0x1f7 and 0x1c0
                // masks, so the next pass rewrites tvPower alone.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the snapshot and clearing the flags under the lock means a change that
            // arrives during the bind sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChargingPileDetailViewModel viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelStationName = null;
        ObservableField<java.lang.String> viewModelElectricityPrices = null;
        ObservableField<java.lang.String> viewModelOperatorName = null;
        ObservableField<java.lang.String> viewModelMoney = null;
        ObservableField<java.lang.String> viewModelPower = null;
        java.lang.String viewModelPowerGet = null;
        java.lang.String viewModelStationNameGet = null;
        java.lang.String viewModelOperatorNameGet = null;
        ObservableField<GetORCodeInfo.GetORCodeInfoObject> viewModelEntity = null;
        BindingCommand viewModelElectricityPricesDetail = null;
        java.lang.String viewModelMoneyGet = null;
        java.lang.String viewModelEntityConnectorID = null;
        java.lang.String viewModelElectricityPricesGet = null;
        GetORCodeInfo.GetORCodeInfoObject viewModelEntityGet = null;

        // 0x1f7 is every bit except 0x8, so a change to the toolbar alone skips all reads and only
        // runs the toolbar's own bindings at the end.
        if ((dirtyFlags & 0x1f7L) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.stationName
                    viewModelStationName = viewModel.stationName;
                }
                // Moves the slot 0 listener to the current observable; when the view model is null
                // this passes null and the slot is left without a listener.
                updateRegistration(0, viewModelStationName);


                if (viewModelStationName != null) {
                    // read viewModel.stationName.get()
                    viewModelStationNameGet = viewModelStationName.get();
                }
            }
            // The click command is a plain field with no observable, so it is read only when the
            // view model is replaced or on a full invalidate.
            if ((dirtyFlags & 0x180L) != 0) {

                if (viewModel != null) {
                    // read viewModel.electricityPricesDetail
                    viewModelElectricityPricesDetail = viewModel.electricityPricesDetail;
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.electricityPrices
                    viewModelElectricityPrices = viewModel.electricityPrices;
                }
                updateRegistration(1, viewModelElectricityPrices);


                if (viewModelElectricityPrices != null) {
                    // read viewModel.electricityPrices.get()
                    viewModelElectricityPricesGet = viewModelElectricityPrices.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.operatorName
                    viewModelOperatorName = viewModel.operatorName;
                }
                updateRegistration(2, viewModelOperatorName);


                if (viewModelOperatorName != null) {
                    // read viewModel.operatorName.get()
                    viewModelOperatorNameGet = viewModelOperatorName.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.money
                    viewModelMoney = viewModel.money;
                }
                updateRegistration(4, viewModelMoney);


                if (viewModelMoney != null) {
                    // read viewModel.money.get()
                    viewModelMoneyGet = viewModelMoney.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
                updateRegistration(5, viewModelEntity);


                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGet = viewModelEntity.get();
                }


                // ConnectorID is read from the entity's current value, so it refreshes only when
                // the entity observable is set, the view model changes or everything is
                // invalidated, not when the entity object is changed in place.
                if (viewModelEntityGet != null) {
                    // read viewModel.entity.get().ConnectorID
                    viewModelEntityConnectorID = viewModelEntityGet.ConnectorID;
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.power
                    viewModelPower = viewModel.power;
                }
                updateRegistration(6, viewModelPower);


                if (viewModelPower != null) {
                    // read viewModel.power.get()
                    viewModelPowerGet = viewModelPower.get();
                }
            }
        }
        // The toolbar gets this view model, and the prices row gets its click command, only when
        // the view model reference changes or on a full invalidate.
        if ((dirtyFlags & 0x180L) != 0) {

            this.include.setToolbarViewModel(viewModel);
            ViewAdapter.onClickCommand(this.rlElectricityPricesDetail, viewModelElectricityPricesDetail, false);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Each view is written only under the same mask that read its value; a null view
            // model, observable or entity value writes null text.
            TextViewBindingAdapter.setText(this.tvConnectorId, viewModelEntityConnectorID);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.tvStationName, viewModelStationNameGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.tvOperatorName, viewModelOperatorNameGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.tvPower, viewModelPowerGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.tvMoney, viewModelMoneyGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.tvPricesLabel, viewModelElectricityPricesGet);
        }
        // Runs the toolbar's pending bindings on every pass, even when this binding's snapshot was
        // zero.
        executeBindingsOn(include);
    }
}
