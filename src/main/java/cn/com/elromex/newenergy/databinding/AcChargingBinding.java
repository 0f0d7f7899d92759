/*
 * Binds the ac_charging layout to a ChargingViewModel and shows six ObservableField<String> values
 * (balance, chargingAmount, current, voltage, electricity, power) in six TextViews. Each field is
 * registered under a local id from 0 to 5. When a field changes, onFieldChange sets that field's
 * bit in mDirtyFlags, and executeBindings later re-reads and re-displays only the fields whose
 * bits are set. Setting the view model (bit 0x40) or calling invalidateAll (bit 0x80) sets bits
 * that every field mask contains, so all six views refresh. mDirtyFlags is shared between change
 * notifications and the binding pass, so every read or write of it is synchronized on this.
 */
package cn.com.elromex.newenergy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.scanning.charging.ChargingViewModel;

public class AcChargingBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the views that have no binding expression to fixed slots 7–17 of the bindings
        // array. Slots 0–6 hold the root and the six bound TextViews, which mapBindings finds by
        // their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.view2, 10);
        sViewsWithIds.put(R.id.iv_left, 11);
        sViewsWithIds.put(R.id.iv_right, 12);
        sViewsWithIds.put(R.id.timer, 13);
        sViewsWithIds.put(R.id.tv_end_charging, 14);
        sViewsWithIds.put(R.id.tv_progress, 15);
        sViewsWithIds.put(R.id.tv_bai_fen_hao, 16);
        sViewsWithIds.put(R.id.ll_notice, 17);
    }
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final LinearLayout llNotice;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    private final RelativeLayout layoutRoot;
    @NonNull
    private final TextView tvElectricity;
    @NonNull
    private final TextView tvVoltage;
    @NonNull
    private final TextView tvChargingAmount;
    @NonNull
    private final TextView tvCurrent;
    @NonNull
    private final TextView tvBalance;
    @NonNull
    private final TextView tvPower;
    @NonNull
    public final Chronometer timer;
    @NonNull
    public final TextView tvBaiFenHao;
    @NonNull
    public final TextView tvEndCharging;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final View view;
    @NonNull
    public final View view2;
    /**
     * Only executeBindings reads this view model's fields. A null value is allowed and makes all
     * six bound texts null.
     */
    @Nullable
    private ChargingViewModel mViewModel;
    // dirty flags, see the flag mapping at the end of the class
    private long mDirtyFlags = -1L;

    /**
     * Wraps a root that is already inflated. The 6 passed to super is the number of observable
     * fields tracked, matching the local ids 0–5 used by updateRegistration.
     */
    public AcChargingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
        // There are 18 slots: 7 views found by tag (0–6) plus 11 found through the id table
        // (7–17).
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[8];
        this.ivLeft = (ImageView) bindings[11];
        this.ivRight = (ImageView) bindings[12];
        this.llNotice = (LinearLayout) bindings[17];
        this.llTitle = (LinearLayout) bindings[7];
        this.layoutRoot = (RelativeLayout) bindings[0];
        // Each bound view's marker tag is cleared once mapBindings has found the view.
        this.layoutRoot.setTag(null);
        this.tvElectricity = (TextView) bindings[1];
        this.tvElectricity.setTag(null);
        this.tvVoltage = (TextView) bindings[2];
        this.tvVoltage.setTag(null);
        this.tvChargingAmount = (TextView) bindings[3];
        this.tvChargingAmount.setTag(null);
        this.tvCurrent = (TextView) bindings[4];
        this.tvCurrent.setTag(null);
        this.tvBalance = (TextView) bindings[5];
        this.tvBalance.setTag(null);
        this.tvPower = (TextView) bindings[6];
        this.tvPower.setTag(null);
        this.timer = (Chronometer) bindings[13];
        this.tvBaiFenHao = (TextView) bindings[16];
        this.tvEndCharging = (TextView) bindings[14];
        this.tvProgress = (TextView) bindings[15];
        this.view = (View) bindings[9];
        this.view2 = (View) bindings[10];
        // setRootTag attaches this binding to the root view. invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x80 alone is enough because every mask tested in
                // executeBindings includes it, so the next pass re-reads all six fields.
                mDirtyFlags = 0x80L;
        }
        // This schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set. executeBindings clears all bits at the start of
            // its pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one this layout accepts. Any other id returns false so the
        // caller knows it was not taken, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (2 == variableId) {
            setViewModel((ChargingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ChargingViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the pass requested below reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every field mask. A new model therefore refreshes all six texts and
            // moves each registration onto the new model's fields.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding's own variable id 2 that the view model changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public ChargingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings: 0 balance, 1
        // chargingAmount, 2 current, 3 voltage, 4 electricity, 5 power. Returning true tells the
        // base class a rebind is needed; false for an unknown id requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBalance((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelChargingAmount((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrent((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelVoltage((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelElectricity((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelPower((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBalance(ObservableField<String> ViewModelBalance, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set. Any other fieldId
        // returns false and sets no bit. The five handlers below follow the same rule, each with
        // its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargingAmount(ObservableField<String> ViewModelChargingAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrent(ObservableField<String> ViewModelCurrent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoltage(ObservableField<String> ViewModelVoltage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelElectricity(ObservableField<String> ViewModelElectricity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPower(ObservableField<String> ViewModelPower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass then sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBalanceGet = null;
        java.lang.String viewModelChargingAmountGet = null;
        java.lang.String viewModelCurrentGet = null;
        java.lang.String viewModelVoltageGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelBalance = null;
        java.lang.String viewModelPowerGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelElectricity = null;
        android.databinding.ObservableField<java.lang.String> viewModelChargingAmount = null;
        android.databinding.ObservableField<java.lang.String> viewModelVoltage = null;
        // The model is read once into a local, so the whole pass works on a single model even if
        // setViewModel runs meanwhile.
        ChargingViewModel viewModel = mViewModel;
        java.lang.String viewModelElectricityGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPower = null;
        android.databinding.ObservableField<java.lang.String> viewModelCurrent = null;

        // 0xff covers all eight flags, so the reads below are skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // Worked example: balance.set() sets 0x1. Since 0x1 & 0xc1 is nonzero, this block
            // runs. 0x1 & 0xc2 and the other masks give zero, so only balance is read and only
            // tvBalance is updated.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.balance
                        viewModelBalance = viewModel.balance;
                    }
                    // Moves the listener for slot 0 onto the model's current balance field and
                    // drops any earlier one. With a null model or a null field there is nothing to
                    // observe, and the text set below becomes null.
                    updateRegistration(0, viewModelBalance);


                    if (viewModelBalance != null) {
                        // read ViewModel.balance.get()
                        viewModelBalanceGet = viewModelBalance.get();
                    }
            }
            // Each following block repeats the balance pattern with its own bit ORed with 0xc0:
            // 0x2 chargingAmount, 0x4 current, 0x8 voltage, 0x10 electricity, 0x20 power.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.chargingAmount
                        viewModelChargingAmount = viewModel.chargingAmount;
                    }
                    updateRegistration(1, viewModelChargingAmount);


                    if (viewModelChargingAmount != null) {
                        // read ViewModel.chargingAmount.get()
                        viewModelChargingAmountGet = viewModelChargingAmount.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.current
                        viewModelCurrent = viewModel.current;
                    }
                    updateRegistration(2, viewModelCurrent);


                    if (viewModelCurrent != null) {
                        // read ViewModel.current.get()
                        viewModelCurrentGet = viewModelCurrent.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.voltage
                        viewModelVoltage = viewModel.voltage;
                    }
                    updateRegistration(3, viewModelVoltage);


                    if (viewModelVoltage != null) {
                        // read ViewModel.voltage.get()
                        viewModelVoltageGet = viewModelVoltage.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.electricity
                        viewModelElectricity = viewModel.electricity;
                    }
                    updateRegistration(4, viewModelElectricity);


                    if (viewModelElectricity != null) {
                        // read ViewModel.electricity.get()
                        viewModelElectricityGet = viewModelElectricity.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.power
                        viewModelPower = viewModel.power;
                    }
                    updateRegistration(5, viewModelPower);


                    if (viewModelPower != null) {
                        // read ViewModel.power.get()
                        viewModelPowerGet = viewModelPower.get();
                    }
            }
        }
        // Texts are set only after all reads are done, using the same masks. A view is touched
        // only when its own field, the model or a full invalidate is dirty. A null value is still
        // passed on to TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.tvElectricity, viewModelElectricityGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.tvVoltage, viewModelVoltageGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.tvChargingAmount, viewModelChargingAmountGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.tvCurrent, viewModelCurrentGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.tvBalance, viewModelBalanceGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.tvPower, viewModelPowerGet);
        }
    }
    /**
     * Inflates ac_charging through DataBindingUtil with the default component. root and
     * attachToRoot have their LayoutInflater meaning.
     */
    @NonNull
    public static AcChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AcChargingBinding)DataBindingUtil.inflate(inflater, R.layout.ac_charging, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcChargingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check there applies.
        return bind(inflater.inflate(R.layout.ac_charging, null, false), bindingComponent);
    }
    @NonNull
    public static AcChargingBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcChargingBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged layout/ac_charging_0 is accepted. Any other tag, including none,
        // throws RuntimeException before a binding is built.
        if (!"layout/ac_charging_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcChargingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.balance
        flag 1 (0x2L): viewModel.chargingAmount
        flag 2 (0x4L): viewModel.current
        flag 3 (0x8L): viewModel.voltage
        flag 4 (0x10L): viewModel.electricity
        flag 5 (0x20L): viewModel.power
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
