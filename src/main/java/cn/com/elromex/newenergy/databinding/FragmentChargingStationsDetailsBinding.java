/*
 * Keeps the charging-station detail screen in step with its view model. Four price and time texts
 * each follow their own observable string, four station texts follow one observable detail bean,
 * and the fee-detail and comments rows get click commands. Each observable sits in a numbered
 * slot, and a change in a slot sets that slot's bit in mDirtyFlags. executeBindings then reads and
 * clears the bits and rewrites only the views whose mask matches, so several changes before a pass
 * cost one rebind.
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
import cn.com.elromex.newenergy.viewmodel.home.chargingStationsDetails.ChargingStationsDetailsFragmentViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds fragment_charging_stations_details: the price now and next, the station's operator, phone, hours and payment, and the rows to the fee table and the comments.
 */
public class FragmentChargingStationsDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout includes nothing, so there are no included bindings to build.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The time-price row has an id but no binding tag, so it is found through this table. It
        // goes into index 11, just past the tagged views at 0 to 10.
        sViewsWithIds.put(R.id.ll_time_price, 11);
    }

    @NonNull
    public final LinearLayout llComments;
    @NonNull
    public final LinearLayout llElectricityFeeDetail;
    @NonNull
    public final LinearLayout llTimePrice;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvBusineHours;
    @NonNull
    public final TextView tvCurrentPrice;
    @NonNull
    public final TextView tvCurrentTimePeriod;
    @NonNull
    public final TextView tvNextPrice;
    @NonNull
    public final TextView tvNextTime;
    @NonNull
    public final TextView tvOperatorName;
    @NonNull
    public final TextView tvPayment;
    @NonNull
    public final TextView tvServiceTel;
    /**
     * Replace it only through setViewModel, which sets bit 0x20 so the next pass sees the new
     * object.
     */
    @Nullable
    private ChargingStationsDetailsFragmentViewModel mViewModel;
    /**
     * Dirty bits: 0x1 currentPrice, 0x2 currentTimePeriod, 0x4 nextTime, 0x8 nextPrice, 0x10 dataBean, 0x20 view model replaced, 0x40 full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentChargingStationsDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots, matching the slots 0 to 4 that executeBindings
        // registers.
        super(bindingComponent, root, 5);
        // The array has 12 entries: indices 0 to 10 come from the layout's binding tags and index
        // 11 comes from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the binding tag from the root view now that its reference is held. This includes
        // the root, so the same view cannot be passed to bind again.
        this.mboundView0.setTag(null);
        this.tvCurrentPrice = (TextView) bindings[1];
        this.tvCurrentPrice.setTag(null);
        this.tvCurrentTimePeriod = (TextView) bindings[2];
        this.tvCurrentTimePeriod.setTag(null);
        this.tvNextTime = (TextView) bindings[3];
        this.tvNextTime.setTag(null);
        this.tvNextPrice = (TextView) bindings[4];
        this.tvNextPrice.setTag(null);
        this.tvOperatorName = (TextView) bindings[5];
        this.tvOperatorName.setTag(null);
        this.tvServiceTel = (TextView) bindings[6];
        this.tvServiceTel.setTag(null);
        this.tvBusineHours = (TextView) bindings[7];
        this.tvBusineHours.setTag(null);
        this.tvPayment = (TextView) bindings[8];
        this.tvPayment.setTag(null);
        this.llElectricityFeeDetail = (LinearLayout) bindings[9];
        this.llElectricityFeeDetail.setTag(null);
        this.llComments = (LinearLayout) bindings[10];
        this.llComments.setTag(null);
        // This view is matched by id, so it has no binding tag to clear.
        this.llTimePrice = (LinearLayout) bindings[11];
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass fills every view and registers every slot.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed because 0x40 is in every mask in
            // executeBindings, so other pending bits add nothing.
            mDirtyFlags = 0x40L;
        }
        // Schedules the pass instead of running it, so calls made before it runs merge into one
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 2 is the only id taken. Any other id returns false, and a value of another
        // type for id 2 throws ClassCastException at the cast.
        if (2 == variableId) {
            setViewModel((ChargingStationsDetailsFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Null is accepted: the next pass then clears every text and click command and empties all
     * five slots.
     */
    public void setViewModel(@Nullable ChargingStationsDetailsFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is in every mask, so this rewrites all views even when the same view model
            // is set again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ChargingStationsDetailsFragmentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Only field id 0, which an observable uses to report a change of its whole value, marks a
     * bit. Returning true requests a rebind. For example, setting nextPrice, which sits in slot 3,
     * sets bit 1 << 3 = 0x8.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every observed slot marks its own bit, 1 << localFieldId, on a change of its value.
        if (fieldId == 0) {
            // The lock keeps this from racing the snapshot-and-clear at the start of
            // executeBindings.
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
        // Reading and clearing under one lock means a change that arrives while views are being
        // written sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChargingStationsDetailsFragmentViewModel viewModel = mViewModel;
        ObservableField<String> viewModelCurrentPrice = viewModel != null ? viewModel.currentPrice : null;
        ObservableField<String> viewModelCurrentTimePeriod = viewModel != null ? viewModel.currentTimePeriod : null;
        ObservableField<String> viewModelNextTime = viewModel != null ? viewModel.nextTime : null;
        ObservableField<String> viewModelNextPrice = viewModel != null ? viewModel.nextPrice : null;
        ObservableField<ChargingStationDetail.ObjectBean> viewModelDataBean = viewModel != null ? viewModel.dataBean : null;
        // Each call points a slot at the current observable and replaces what it held. With a null
        // view model the slot is emptied, so an old view model stops marking bits.
        updateRegistration(0, viewModelCurrentPrice);
        updateRegistration(1, viewModelCurrentTimePeriod);
        updateRegistration(2, viewModelNextTime);
        updateRegistration(3, viewModelNextPrice);
        updateRegistration(4, viewModelDataBean);
        // If only currentPrice changed, dirtyFlags is 0x1. 0x1 & 0x61 is nonzero, so this text is
        // set, while 0x1 & 0x62, 0x64, 0x68, 0x70 and 0x60 are zero and every other view is
        // skipped.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.tvCurrentPrice, viewModelCurrentPrice != null ? viewModelCurrentPrice.get() : null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.tvCurrentTimePeriod, viewModelCurrentTimePeriod != null ? viewModelCurrentTimePeriod.get() : null);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.tvNextTime, viewModelNextTime != null ? viewModelNextTime.get() : null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.tvNextPrice, viewModelNextPrice != null ? viewModelNextPrice.get() : null);
        }
        // Slot 4 holds the whole bean, so one change reported by dataBean refreshes operator,
        // phone, hours and payment together.
        if ((dirtyFlags & 0x70L) != 0) {
            // A null view model, a null dataBean or an empty one each give null text.
            ChargingStationDetail.ObjectBean viewModelDataBeanGet = viewModelDataBean != null ? viewModelDataBean.get() : null;
            TextViewBindingAdapter.setText(this.tvOperatorName, viewModelDataBeanGet != null ? viewModelDataBeanGet.operatorName : null);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ChargingStationDetail.ObjectBean viewModelDataBeanGet = viewModelDataBean != null ? viewModelDataBean.get() : null;
            TextViewBindingAdapter.setText(this.tvServiceTel, viewModelDataBeanGet != null ? viewModelDataBeanGet.serviceTel : null);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ChargingStationDetail.ObjectBean viewModelDataBeanGet = viewModelDataBean != null ? viewModelDataBean.get() : null;
            TextViewBindingAdapter.setText(this.tvBusineHours, viewModelDataBeanGet != null ? viewModelDataBeanGet.busineHours : null);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ChargingStationDetail.ObjectBean viewModelDataBeanGet = viewModelDataBean != null ? viewModelDataBean.get() : null;
            TextViewBindingAdapter.setText(this.tvPayment, viewModelDataBeanGet != null ? viewModelDataBeanGet.payment : null);
        }
        // The two click commands are read straight from the view model and not registered.
        // Replacing one on the same view model reaches the rows only after setViewModel or
        // invalidateAll.
        if ((dirtyFlags & 0x60L) != 0) {
            ViewAdapter.onClickCommand(this.llElectricityFeeDetail, viewModel != null ? viewModel.electricityFeeDetail : null, false);
            ViewAdapter.onClickCommand(this.llComments, viewModel != null ? viewModel.comments : null, false);
        }
    }

    @NonNull
    public static FragmentChargingStationsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChargingStationsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_charging_stations_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentChargingStationsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChargingStationsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the detached root view.
        return bind(inflater.inflate(R.layout.fragment_charging_stations_details, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentChargingStationsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChargingStationsDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check rejects a view from another layout, or a root already bound, since the
        // constructor clears this tag, before any cast can fail.
        if (!"layout/fragment_charging_stations_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChargingStationsDetailsBinding(bindingComponent, view);
    }
}
