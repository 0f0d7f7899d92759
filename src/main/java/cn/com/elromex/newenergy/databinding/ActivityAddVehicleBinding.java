/*
 * Binds the add-vehicle screen: the VIN EditText follows viewModel.vin in both directions, the
 * prompt and add texts run the view model's prompt and addVehicle commands when clicked, and the
 * included toolbar gets the view model. setViewModel and vin changes only set dirty bits and
 * request a rebind; executeBindings takes and clears them under a lock and updates only the views
 * whose mask they hit. Typing reaches vin through the text watcher, attached on the full rebind,
 * and the inverse listener.
 */
package cn.com.elromex.newenergy.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.viewmodel.me.myVehicle.AddVehicleViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds activity_add_vehicle: the VIN field, two-way bound to viewModel.vin, the licence hint and the add button.
 */
public class ActivityAddVehicleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five views; the root, index 0, includes layout_toolbar, whose binding lands at index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{4}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = null;
    }

    @NonNull
    public final EditText etVin;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAddVehicle;
    @NonNull
    public final TextView tvPrompt;
    @Nullable
    public final LayoutToolbarBinding include;
    @Nullable
    private AddVehicleViewModel mViewModel;
    /**
     * Writes the text typed into etVin back into viewModel.vin.
     */
    private InverseBindingListener etVinandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etVin);
            AddVehicleViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.vin != null) {
                viewModel.vin.set(callbackArg_0);
            }
        }
    };
    /**
     * Dirty bits: 0x1 vin, 0x2 include, 0x4 view model replaced, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddVehicleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots, 0 and 1, matching the dirty bits 0x1 and 0x2.
        super(bindingComponent, root, 2);
        // Indices 1 to 3 are etVin, tvPrompt and tvAddVehicle, each with its tag cleared once
        // found.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etVin = (EditText) bindings[1];
        this.etVin.setTag(null);
        this.tvPrompt = (TextView) bindings[2];
        this.tvPrompt.setTag(null);
        this.tvAddVehicle = (TextView) bindings[3];
        this.tvAddVehicle.setTag(null);
        this.include = (LayoutToolbarBinding) bindings[4];
        setContainedBinding(this.include);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x8 lies inside every mask in executeBindings (0xd,
            // 0xc and 0x8).
            mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own flags and must be invalidated on its own.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return include.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 is the id setViewModel reports; other ids are refused with false.
        if (2 == variableId) {
            setViewModel((AddVehicleViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable AddVehicleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public AddVehicleViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar is a separate binding and gets the same owner.
        include.setLifecycleOwner(lifecycleOwner);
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
        // Changes to one property of an observed value, rather than the whole value, set no bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing in one locked step lets a change during this pass mark a bit for
            // the next one.
            mDirtyFlags = 0;
        }
        AddVehicleViewModel viewModel = mViewModel;
        ObservableField<String> viewModelVin = viewModel != null ? viewModel.vin : null;
        // Registering on every pass moves the watch to the new view model's vin after
        // setViewModel, and drops it when the view model is null.
        updateRegistration(0, viewModelVin);
        // Typing a letter sets vin, slot 0 sets bit 0x1, and on the next pass 0x1 & 0xd re-sets
        // the text while 0x1 & 0xc = 0 leaves the click commands and toolbar alone.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.etVin, viewModelVin != null ? viewModelVin.get() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null view model hands null commands to both texts.
            ViewAdapter.onClickCommand(this.tvPrompt, viewModel != null ? viewModel.prompt : null, false);
            ViewAdapter.onClickCommand(this.tvAddVehicle, viewModel != null ? viewModel.addVehicle : null, false);
            include.setToolbarViewModel(viewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher goes on only on a full rebind, once per invalidateAll rather than on
            // every pass.
            TextViewBindingAdapter.setTextWatcher(this.etVin, null, null, null, etVinandroidTextAttrChanged);
        }
        // Runs the toolbar's pending bindings after it has received the view model.
        executeBindingsOn(include);
    }

    @NonNull
    public static ActivityAddVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_add_vehicle, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and bound through bind.
        return bind(inflater.inflate(R.layout.activity_add_vehicle, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddVehicleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddVehicleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_add_vehicle carries this tag; any other view throws.
        if (!"layout/activity_add_vehicle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddVehicleBinding(bindingComponent, view);
    }
}
