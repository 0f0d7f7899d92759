/*
 * Binds the charging-station details layout to a ChargingStationsDetailsViewModel and keeps the
 * views in step with it. The constructor finds every view by slot index, and a bit mask,
 * mDirtyFlags, records which values are stale: each observed field of the view model owns one bit,
 * a new view model sets 0x200 and a full invalidate sets 0x400. onFieldChange and setViewModel
 * only set bits and ask for a rebind. executeBindings then takes and clears the mask, re-reads
 * only the fields whose bits are set, re-registers their listeners, writes the text views and the
 * navigation click command, and runs the included toolbar binding. The static inflate and bind
 * factories create instances, and bind first checks the root view's tag.
 */
package cn.com.elromex.newenergy.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.viewmodel.home.chargingStationsDetails.ChargingStationsDetailsViewModel;

public class ActivityChargingStationsDetailsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots cover every view this binding knows. The root, at slot 0, includes
        // layout_toolbar, whose binding is stored in slot 10.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {10},
            new int[] {R.layout.layout_toolbar});
        // Views that have an id but no binding expression get slots 11 to 14, so mapBindings can
        // place them by id. Unlike the bound views, their tags are not cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_open_all_day, 11);
        sViewsWithIds.put(R.id.iv_pic, 12);
        sViewsWithIds.put(R.id.tab, 13);
        sViewsWithIds.put(R.id.vp, 14);
    }
    // views
    @Nullable
    public final LayoutToolbarBinding include;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    private final LinearLayout mboundView0;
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
    public final TextView navigation;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final TextView tvChargingStationsName;
    @NonNull
    public final TextView tvOpenAllDay;
    @NonNull
    public final ViewPager vp;
    // variables
    @Nullable
    private ChargingStationsDetailsViewModel mViewModel;
    /**
     * Starts with every bit set, so the binding counts as fully stale before its first pass.
     * invalidateAll in the constructor then narrows the mask to 0x400.
     */
    private long mDirtyFlags = -1L;

    public ActivityChargingStationsDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of observer slots, matching the local field ids 0 to 8 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 9);
        // The returned array is indexed by slot: 0 is the root LinearLayout, 1 to 9 are views with
        // bindings, 10 is the toolbar binding and 11 to 14 come from sViewsWithIds. The casts
        // below depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.include = (LayoutToolbarBinding) bindings[10];
        // Registers the toolbar binding as a child of this binding. invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings all forward to it.
        setContainedBinding(this.include);
        this.ivPic = (ImageView) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Bound views carry a lookup tag that mapBindings used to find them. The tag is cleared
        // once the view is held in a field.
        this.mboundView0.setTag(null);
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
        this.navigation = (TextView) bindings[9];
        this.navigation.setTag(null);
        this.tab = (TabLayout) bindings[13];
        this.tvChargingStationsName = (TextView) bindings[1];
        this.tvChargingStationsName.setTag(null);
        this.tvOpenAllDay = (TextView) bindings[11];
        this.vp = (ViewPager) bindings[14];
        // Stores this binding on the root view, so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Forces the first pass to bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any pending bits are replaced by 0x400 alone. Every
                // section mask in executeBindings contains 0x400; for example, 0x400 & 0x601 =
                // 0x400, which is not zero, so each section runs.
                mDirtyFlags = 0x400L;
        }
        // The toolbar is invalidated too, so it also rebinds fully on the next pass.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are still pending while either this mask or the toolbar's own state is dirty.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the viewModel variable. Any other id returns false, which tells the caller that
        // this layout has no such variable.
        if (2 == variableId) {
            setViewModel((ChargingStationsDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ChargingStationsDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every section mask of executeBindings. A new view model therefore
            // makes every field be re-read and every listener be moved to the new model's fields.
            mDirtyFlags |= 0x200L;
        }
        // Notifies listeners of this binding that property 2 changed, then schedules
        // executeBindings. The views are not touched here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public ChargingStationsDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that a listener was registered under. Each case sets the bit 1
        // << localFieldId; for example, slot 7 (fastChargeNum) sets 0x80. An unknown slot returns
        // false and sets nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddress((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelFastChargeTotalNum((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelStationName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelStationType((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelDistance((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelSlowChargeTotalNum((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeInclude((LayoutToolbarBinding) object, fieldId);
            case 7 :
                return onChangeViewModelFastChargeNum((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelSlowChargeNum((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddress(ObservableField<String> ViewModelAddress, int fieldId) {
        // ObservableField.set reports its change with field id 0. Any other id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFastChargeTotalNum(ObservableField<String> ViewModelFastChargeTotalNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStationName(ObservableField<String> ViewModelStationName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStationType(ObservableField<String> ViewModelStationType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistance(ObservableField<String> ViewModelDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSlowChargeTotalNum(ObservableField<String> ViewModelSlowChargeTotalNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40 when the included toolbar binding reports a change under field id 0.
     */
    private boolean onChangeInclude(LayoutToolbarBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFastChargeNum(ObservableField<String> ViewModelFastChargeNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSlowChargeNum(ObservableField<String> ViewModelSlowChargeNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the same lock the change handlers use. A change
        // that arrives during this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAddressGet = null;
        java.lang.String viewModelFastChargeTotalNumGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAddress = null;
        java.lang.String viewModelStationNameGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelNaviClick = null;
        android.databinding.ObservableField<java.lang.String> viewModelFastChargeTotalNum = null;
        java.lang.String viewModelStationTypeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelStationName = null;
        java.lang.String viewModelFastChargeNumGet = null;
        cn.com.elromex.newenergy.viewmodel.home.chargingStationsDetails.ChargingStationsDetailsViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelSlowChargeNum = null;
        java.lang.String viewModelSlowChargeTotalNumGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSlowChargeTotalNum = null;
        android.databinding.ObservableField<java.lang.String> viewModelFastChargeNum = null;
        java.lang.String viewModelDistanceGet = null;
        java.lang.String viewModelSlowChargeNumGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelDistance = null;
        android.databinding.ObservableField<java.lang.String> viewModelStationType = null;

        // 0x7bf is the union of the read masks below. When none of their bits is set, no
        // view-model field is read.
        if ((dirtyFlags & 0x7bfL) != 0) {
            // 0x601 is the address bit 0x1 plus the view-model bit 0x200 and the full-invalidate
            // bit 0x400. For example, a dirty mask of 0x1 runs this section, while a dirty mask of
            // 0x2 skips it.
            if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.address;
                    }
                    // Points observer slot 0 at the current address field. This matches case 0 of
                    // onFieldChange and moves the listener whenever the view model has been
                    // replaced.
                    updateRegistration(0, viewModelAddress);


                    // When the view model or its field is null, the value stays null and the view
                    // is given null text.
                    if (viewModelAddress != null) {
                        // read viewModel.address.get()
                        viewModelAddressGet = viewModelAddress.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fastChargeTotalNum
                        viewModelFastChargeTotalNum = viewModel.fastChargeTotalNum;
                    }
                    updateRegistration(1, viewModelFastChargeTotalNum);


                    if (viewModelFastChargeTotalNum != null) {
                        // read viewModel.fastChargeTotalNum.get()
                        viewModelFastChargeTotalNumGet = viewModelFastChargeTotalNum.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.stationName
                        viewModelStationName = viewModel.stationName;
                    }
                    updateRegistration(2, viewModelStationName);


                    if (viewModelStationName != null) {
                        // read viewModel.stationName.get()
                        viewModelStationNameGet = viewModelStationName.get();
                    }
            }
            // naviClick is not observable and has no bit of its own. It is re-read only when the
            // view model changes or everything is invalidated (0x600).
            if ((dirtyFlags & 0x600L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.naviClick
                        viewModelNaviClick = viewModel.naviClick;
                    }
            }
            // 0x608 covers the stationType bit 0x8 together with the view-model and invalidate
            // bits.
            if ((dirtyFlags & 0x608L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.stationType
                        viewModelStationType = viewModel.stationType;
                    }
                    updateRegistration(3, viewModelStationType);


                    if (viewModelStationType != null) {
                        // read viewModel.stationType.get()
                        viewModelStationTypeGet = viewModelStationType.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.distance
                        viewModelDistance = viewModel.distance;
                    }
                    updateRegistration(4, viewModelDistance);


                    if (viewModelDistance != null) {
                        // read viewModel.distance.get()
                        viewModelDistanceGet = viewModelDistance.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.slowChargeTotalNum
                        viewModelSlowChargeTotalNum = viewModel.slowChargeTotalNum;
                    }
                    updateRegistration(5, viewModelSlowChargeTotalNum);


                    if (viewModelSlowChargeTotalNum != null) {
                        // read viewModel.slowChargeTotalNum.get()
                        viewModelSlowChargeTotalNumGet = viewModelSlowChargeTotalNum.get();
                    }
            }
            // fastChargeNum uses slot 7 and bit 0x80 because slot 6 and bit 0x40 belong to the
            // included toolbar.
            if ((dirtyFlags & 0x680L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fastChargeNum
                        viewModelFastChargeNum = viewModel.fastChargeNum;
                    }
                    updateRegistration(7, viewModelFastChargeNum);


                    if (viewModelFastChargeNum != null) {
                        // read viewModel.fastChargeNum.get()
                        viewModelFastChargeNumGet = viewModelFastChargeNum.get();
                    }
            }
            // 0x700 is the slowChargeNum bit 0x100 plus 0x600.
            if ((dirtyFlags & 0x700L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.slowChargeNum
                        viewModelSlowChargeNum = viewModel.slowChargeNum;
                    }
                    updateRegistration(8, viewModelSlowChargeNum);


                    if (viewModelSlowChargeNum != null) {
                        // read viewModel.slowChargeNum.get()
                        viewModelSlowChargeNumGet = viewModelSlowChargeNum.get();
                    }
            }
        }


        // The toolbar receives the same view model, and naviClick is attached to the navigation
        // view. Both happen only on a view-model change or a full invalidate.
        if ((dirtyFlags & 0x600L) != 0) {

            this.include.setToolbarViewModel(viewModel);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.navigation, viewModelNaviClick, false);
        }
        // Each write is guarded by the same mask as the matching read, so a value is written only
        // in a pass where it was read. Here the distance goes to mboundView2.
        if ((dirtyFlags & 0x610L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDistanceGet);
        }
        // The address goes to mboundView3.
        if ((dirtyFlags & 0x601L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAddressGet);
        }
        // The station type goes to mboundView4.
        if ((dirtyFlags & 0x608L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelStationTypeGet);
        }
        // The fast-charge number goes to mboundView5.
        if ((dirtyFlags & 0x680L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelFastChargeNumGet);
        }
        // The fast-charge total goes to mboundView6.
        if ((dirtyFlags & 0x602L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelFastChargeTotalNumGet);
        }
        // The slow-charge number goes to mboundView7.
        if ((dirtyFlags & 0x700L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelSlowChargeNumGet);
        }
        // The slow-charge total goes to mboundView8.
        if ((dirtyFlags & 0x620L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelSlowChargeTotalNumGet);
        }
        // The station name goes to tvChargingStationsName.
        if ((dirtyFlags & 0x604L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvChargingStationsName, viewModelStationNameGet);
        }
        // Runs the toolbar's pending bindings after its view model was set above, so it binds with
        // the current model.
        executeBindingsOn(include);
    }

    @NonNull
    public static ActivityChargingStationsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChargingStationsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChargingStationsDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_charging_stations_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChargingStationsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChargingStationsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.activity_charging_stations_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChargingStationsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChargingStationsDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other view is rejected with an exception
        // that shows the tag actually found.
        if (!"layout/activity_charging_stations_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChargingStationsDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.address
        flag 1 (0x2L): viewModel.fastChargeTotalNum
        flag 2 (0x4L): viewModel.stationName
        flag 3 (0x8L): viewModel.stationType
        flag 4 (0x10L): viewModel.distance
        flag 5 (0x20L): viewModel.slowChargeTotalNum
        flag 6 (0x40L): include
        flag 7 (0x80L): viewModel.fastChargeNum
        flag 8 (0x100L): viewModel.slowChargeNum
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
