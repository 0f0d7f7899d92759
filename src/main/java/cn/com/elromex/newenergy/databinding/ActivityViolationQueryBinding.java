/*
 * Connects the violation query screen's views to a ViolationQueryViewModel. A long bitmask,
 * mDirtyFlags, records which inputs changed, so that executeBindings re-reads and re-applies only
 * those. Five ObservableField<String> values from the view model fill five text views, and six
 * BindingCommand fields become click handlers on the row layouts and the query button. An included
 * toolbar binding receives the same view model. setViewModel, invalidateAll and onFieldChange set
 * bits under a lock. executeBindings then takes a snapshot of the flags, clears them, and pushes
 * the matching updates to the views and the toolbar.
 */
package cn.com.elromex.newenergy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.service.violationQuery.ViolationQueryViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityViolationQueryBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 16 slots cover every view that mapBindings resolves. The toolbar layout is included
        // under the root (index 0) and lands in slot 12, which the constructor later casts to
        // LayoutToolbarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {12},
            new int[] {cn.com.elromex.newenergy.R.layout.layout_toolbar});
        // These three inputs have ids but no binding expressions, so they take the trailing slots
        // 13 to 15. They are exposed as public fields and are never updated by executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_lpn, 13);
        sViewsWithIds.put(R.id.et_engineno, 14);
        sViewsWithIds.put(R.id.et_classno, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout provinceLayout;
    @NonNull
    private final android.widget.TextView vehicleText;
    @NonNull
    private final android.widget.Button queryButton;
    @NonNull
    private final android.widget.TextView provinceText;
    @NonNull
    private final android.widget.FrameLayout cityLayout;
    @NonNull
    private final android.widget.TextView cityText;
    @NonNull
    private final android.widget.FrameLayout sfjcLayout;
    @NonNull
    private final android.widget.TextView abbrText;
    @NonNull
    private final android.widget.FrameLayout zmLayout;
    @NonNull
    private final android.widget.TextView zmText;
    @NonNull
    private final android.widget.FrameLayout vehicleLayout;
    @NonNull
    public final android.widget.EditText etClassno;
    @NonNull
    public final android.widget.EditText etEngineno;
    @NonNull
    public final android.widget.EditText etLpn;
    @Nullable
    public final cn.com.elromex.newenergy.databinding.LayoutToolbarBinding include;
    // variables
    @Nullable
    private ViolationQueryViewModel mViewModel;

    public ActivityViolationQueryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable local slots, matching cases 0 to 5 in onFieldChange:
        // five view-model fields plus the include.
        super(bindingComponent, root, 6);
        // The array is indexed by slot, not by field order, so each cast below must use the slot
        // that its view received in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.etClassno = (android.widget.EditText) bindings[15];
        this.etEngineno = (android.widget.EditText) bindings[14];
        this.etLpn = (android.widget.EditText) bindings[13];
        this.include = (cn.com.elromex.newenergy.databinding.LayoutToolbarBinding) bindings[12];
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.include);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag drops the marker that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.provinceLayout = (android.widget.FrameLayout) bindings[1];
        this.provinceLayout.setTag(null);
        this.vehicleText = (android.widget.TextView) bindings[10];
        this.vehicleText.setTag(null);
        this.queryButton = (android.widget.Button) bindings[11];
        this.queryButton.setTag(null);
        this.provinceText = (android.widget.TextView) bindings[2];
        this.provinceText.setTag(null);
        this.cityLayout = (android.widget.FrameLayout) bindings[3];
        this.cityLayout.setTag(null);
        this.cityText = (android.widget.TextView) bindings[4];
        this.cityText.setTag(null);
        this.sfjcLayout = (android.widget.FrameLayout) bindings[5];
        this.sfjcLayout.setTag(null);
        this.abbrText = (android.widget.TextView) bindings[6];
        this.abbrText.setTag(null);
        this.zmLayout = (android.widget.FrameLayout) bindings[7];
        this.zmLayout.setTag(null);
        this.zmText = (android.widget.TextView) bindings[8];
        this.zmText.setTag(null);
        this.vehicleLayout = (android.widget.FrameLayout) bindings[9];
        this.vehicleLayout.setTag(null);
        // Stores this binding on the root view so that later lookups from the view return this
        // binding.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view and installs
        // every click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than OR-ing them. 0x80 is flag 7, and every mask
                // tested in executeBindings (0xdf, 0xc0, 0xc1, 0xc2, 0xc4, 0xc8, 0xd0) contains
                // it, so each branch runs on the next pass.
                mDirtyFlags = 0x80L;
        }
        // The toolbar's dirty state is not kept in mDirtyFlags, so it has to be invalidated on its
        // own.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the include bit 0x20, means this binding still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, because executeBindings ends by running the
        // toolbar's bindings.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false so the caller knows this
        // layout has no such variable.
        if (2 == variableId) {
            setViewModel((ViolationQueryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ViolationQueryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is flag 6. It appears in the command mask 0xc0 and in every field mask, so a
            // new view model re-reads all fields and re-registers their observers. For example,
            // 0x40 & 0xc1 = 0x40, which is non-zero, so the currentZm branch runs.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners on this binding that variable id 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public ViolationQueryViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar uses the same lifecycle owner as this binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings (0 to 4), or 5
        // for the include. Any other slot returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentZm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentCityName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentVehicleType((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCurrentProvinceName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCurrentAbbr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeInclude((cn.com.elromex.newenergy.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentZm(android.databinding.ObservableField<java.lang.String> ViewModelCurrentZm, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports. It sets bit 0x1
        // and returns true to request a rebind. Changes to any other property id are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentCityName(android.databinding.ObservableField<java.lang.String> ViewModelCurrentCityName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentVehicleType(android.databinding.ObservableField<java.lang.String> ViewModelCurrentVehicleType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentProvinceName(android.databinding.ObservableField<java.lang.String> ViewModelCurrentProvinceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentAbbr(android.databinding.ObservableField<java.lang.String> ViewModelCurrentAbbr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is the one bit missing from mask 0xdf. A toolbar-only change therefore skips every
     * read branch, and the pass reduces to executeBindingsOn(include).
     */
    private boolean onChangeInclude(cn.com.elromex.newenergy.databinding.LayoutToolbarBinding Include, int fieldId) {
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
            // The flags are copied and zeroed under the lock. Changes that arrive while this pass
            // runs then set bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentZmGet = null;
        java.lang.String viewModelCurrentProvinceNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCurrentAbbr = null;
        java.lang.String viewModelCurrentCityNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCurrentCityName = null;
        android.databinding.ObservableField<java.lang.String> viewModelCurrentZm = null;
        android.databinding.ObservableField<java.lang.String> viewModelCurrentProvinceName = null;
        android.databinding.ObservableField<java.lang.String> viewModelCurrentVehicleType = null;
        BindingCommand viewModelOnClickSfjcGetOnClickCommand = null;
        BindingCommand viewModelOnClickCityGetOnClickCommand = null;
        BindingCommand viewModelQueryGetOnClickCommand = null;
        java.lang.String viewModelCurrentAbbrGet = null;
        java.lang.String viewModelCurrentVehicleTypeGet = null;
        BindingCommand viewModelOnClickProvinceGetOnClickCommand = null;
        BindingCommand viewModelOnClickVehicleTypeGetOnClickCommand = null;
        // A local copy means a concurrent setViewModel cannot swap the view model in the middle of
        // this pass.
        ViolationQueryViewModel viewModel = mViewModel;
        BindingCommand viewModelOnClickZmGetOnClickCommand = null;

        // 0xdf covers every flag except the include bit 0x20.
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0xc0L) != 0) {

                    // With a null view model all six commands stay null, and those nulls are still
                    // handed to the click adapters below.
                    if (viewModel != null) {
                        // read viewModel.onClickSfjc
                        viewModelOnClickSfjcGetOnClickCommand = viewModel.onClickSfjc;
                        // read viewModel.onClickCity
                        viewModelOnClickCityGetOnClickCommand = viewModel.onClickCity;
                        // read viewModel.query
                        viewModelQueryGetOnClickCommand = viewModel.query;
                        // read viewModel.onClickProvince
                        viewModelOnClickProvinceGetOnClickCommand = viewModel.onClickProvince;
                        // read viewModel.onClickVehicleType
                        viewModelOnClickVehicleTypeGetOnClickCommand = viewModel.onClickVehicleType;
                        // read viewModel.onClickZm
                        viewModelOnClickZmGetOnClickCommand = viewModel.onClickZm;
                    }
            }
            // 0xc1 is the currentZm bit plus the view-model and invalidate bits.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentZm
                        viewModelCurrentZm = viewModel.currentZm;
                    }
                    // Points the slot-0 listener at whatever field the current view model holds.
                    // This is how later set() calls on currentZm reach onChangeViewModelCurrentZm.
                    updateRegistration(0, viewModelCurrentZm);

                    // A null field leaves the text null, and that null is then passed to setText
                    // for zmText.
                    if (viewModelCurrentZm != null) {
                        // read viewModel.currentZm.get()
                        viewModelCurrentZmGet = viewModelCurrentZm.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentCityName
                        viewModelCurrentCityName = viewModel.currentCityName;
                    }
                    // Slot 1 follows the currentCityName field, so its changes arrive as case 1 of
                    // onFieldChange.
                    updateRegistration(1, viewModelCurrentCityName);

                    if (viewModelCurrentCityName != null) {
                        // read viewModel.currentCityName.get()
                        viewModelCurrentCityNameGet = viewModelCurrentCityName.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentVehicleType
                        viewModelCurrentVehicleType = viewModel.currentVehicleType;
                    }
                    // Slot 2 follows currentVehicleType, which is case 2 of onFieldChange.
                    updateRegistration(2, viewModelCurrentVehicleType);

                    if (viewModelCurrentVehicleType != null) {
                        // read viewModel.currentVehicleType.get()
                        viewModelCurrentVehicleTypeGet = viewModelCurrentVehicleType.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentProvinceName
                        viewModelCurrentProvinceName = viewModel.currentProvinceName;
                    }
                    // Slot 3 follows currentProvinceName, which is case 3 of onFieldChange.
                    updateRegistration(3, viewModelCurrentProvinceName);

                    if (viewModelCurrentProvinceName != null) {
                        // read viewModel.currentProvinceName.get()
                        viewModelCurrentProvinceNameGet = viewModelCurrentProvinceName.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentAbbr
                        viewModelCurrentAbbr = viewModel.currentAbbr;
                    }
                    // Slot 4 follows currentAbbr, which is case 4 of onFieldChange.
                    updateRegistration(4, viewModelCurrentAbbr);

                    if (viewModelCurrentAbbr != null) {
                        // read viewModel.currentAbbr.get()
                        viewModelCurrentAbbrGet = viewModelCurrentAbbr.get();
                    }
            }
        }
        // The toolbar view model and all click handlers are refreshed together, and only when the
        // view model was replaced or everything was invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.include.setToolbarViewModel(viewModel);
            ViewAdapter.onClickCommand(this.provinceLayout, viewModelOnClickProvinceGetOnClickCommand, false);
            ViewAdapter.onClickCommand(this.queryButton, viewModelQueryGetOnClickCommand, false);
            ViewAdapter.onClickCommand(this.cityLayout, viewModelOnClickCityGetOnClickCommand, false);
            ViewAdapter.onClickCommand(this.sfjcLayout, viewModelOnClickSfjcGetOnClickCommand, false);
            ViewAdapter.onClickCommand(this.zmLayout, viewModelOnClickZmGetOnClickCommand, false);
            ViewAdapter.onClickCommand(this.vehicleLayout, viewModelOnClickVehicleTypeGetOnClickCommand, false);
        }
        // Each setText uses the same mask as its read above, so a view is only written when its
        // value was re-read. For example, flags 0x4 update vehicleText alone.
        if ((dirtyFlags & 0xc4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleText, viewModelCurrentVehicleTypeGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.provinceText, viewModelCurrentProvinceNameGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, viewModelCurrentCityNameGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.abbrText, viewModelCurrentAbbrGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.zmText, viewModelCurrentZmGet);
        }
        // The toolbar's pending bindings run after it has received the view model at the top of
        // this pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentZm
        flag 1 (0x2L): viewModel.currentCityName
        flag 2 (0x4L): viewModel.currentVehicleType
        flag 3 (0x8L): viewModel.currentProvinceName
        flag 4 (0x10L): viewModel.currentAbbr
        flag 5 (0x20L): include
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/

    @NonNull
    public static ActivityViolationQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityViolationQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and returns the
        // binding created for the layout's id.
        return DataBindingUtil.<ActivityViolationQueryBinding>inflate(inflater, R.layout.activity_violation_query, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityViolationQueryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityViolationQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_violation_query, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityViolationQueryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityViolationQueryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of the activity_violation_query layout must carry this tag. Any other view is
        // rejected with a RuntimeException rather than being bound.
        if (!"layout/activity_violation_query_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityViolationQueryBinding(bindingComponent, view);
    }
}
