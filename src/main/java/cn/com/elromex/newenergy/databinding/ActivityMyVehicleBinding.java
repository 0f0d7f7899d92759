/*
 * Binds the vehicle screen to a MyVehicleViewModel. Three text views show total, working and
 * charging vehicle counts, a RecyclerView shows the view model's item list, and the view model is
 * passed to an included toolbar binding. The three text views are two-way: each has an
 * InverseBindingListener that copies edited text back into the matching ObservableField.
 * Field-change callbacks and setViewModel set bits in mDirtyFlags under a lock. executeBindings
 * clears those bits, updates only the views whose bits are set, and then runs the toolbar's
 * bindings. The static inflate and bind methods create instances after checking the root's tag.
 */
package cn.com.elromex.newenergy.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.view.DynamicWave;
import cn.com.elromex.newenergy.viewmodel.me.myVehicle.MyVehicleItemViewModel;
import cn.com.elromex.newenergy.viewmodel.me.myVehicle.MyVehicleViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityMyVehicleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 to 4 hold the root, three text views and the RecyclerView; slot 5 holds
        // the toolbar include inside the root; slots 6 and 7 are found by id for rl_content and
        // dynamicWave.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {5}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 6);
        sViewsWithIds.put(R.id.dynamicWave, 7);
    }

    /**
     * Found only by id: it receives no bound value and its tag is not cleared in the constructor.
     */
    @NonNull
    public final DynamicWave dynamicWave;
    @Nullable
    public final LayoutToolbarBinding include;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final RecyclerView mboundView4;
    @NonNull
    public final RelativeLayout rlContent;
    @Nullable
    private MyVehicleViewModel mViewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Reads mViewModel each time it fires, so it keeps working after setViewModel swaps the
        // view model, and it does nothing while the view model or its field is null.
        @Override
        public void onChange() {
            // writes the text back into viewModel.totalVehicles
            String callbackArg0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.totalVehicles
            ObservableField<String> viewModelTotalVehicles = null;
            // viewModel
            MyVehicleViewModel viewModel = mViewModel;
            boolean viewModelTotalVehiclesJavaLangObjectNull = false;


            // The same flag is reused for both null checks: first the view model, then its field.
            viewModelTotalVehiclesJavaLangObjectNull = (viewModel) != (null);
            if (viewModelTotalVehiclesJavaLangObjectNull) {


                viewModelTotalVehicles = viewModel.totalVehicles;

                viewModelTotalVehiclesJavaLangObjectNull = (viewModelTotalVehicles) != (null);
                if (viewModelTotalVehiclesJavaLangObjectNull) {




                    // Setting the field notifies its observer (local id 4), which sets bit 0x10
                    // and requests a pass that applies the text to mboundView1 again.
                    viewModelTotalVehicles.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Same pattern as the totalVehicles listener: it fires on mboundView2 edits, and a write
        // to workVehicle sets bit 0x1 through local id 0.
        @Override
        public void onChange() {
            // writes the text back into viewModel.workVehicle
            String callbackArg0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            MyVehicleViewModel viewModel = mViewModel;
            boolean viewModelWorkVehicleJavaLangObjectNull = false;
            // viewModel.workVehicle
            ObservableField<String> viewModelWorkVehicle = null;


            viewModelWorkVehicleJavaLangObjectNull = (viewModel) != (null);
            if (viewModelWorkVehicleJavaLangObjectNull) {


                viewModelWorkVehicle = viewModel.workVehicle;

                viewModelWorkVehicleJavaLangObjectNull = (viewModelWorkVehicle) != (null);
                if (viewModelWorkVehicleJavaLangObjectNull) {




                    viewModelWorkVehicle.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Same pattern again: it fires on mboundView3 edits, and a write to chargeVehicles sets
        // bit 0x2 through local id 1.
        @Override
        public void onChange() {
            // writes the text back into viewModel.chargeVehicles
            String callbackArg0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel.chargeVehicles
            ObservableField<String> viewModelChargeVehicles = null;
            // viewModel
            MyVehicleViewModel viewModel = mViewModel;
            boolean viewModelChargeVehiclesJavaLangObjectNull = false;


            viewModelChargeVehiclesJavaLangObjectNull = (viewModel) != (null);
            if (viewModelChargeVehiclesJavaLangObjectNull) {


                viewModelChargeVehicles = viewModel.chargeVehicles;

                viewModelChargeVehiclesJavaLangObjectNull = (viewModelChargeVehicles) != (null);
                if (viewModelChargeVehiclesJavaLangObjectNull) {




                    viewModelChargeVehicles.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // runtime flag data
    private long mDirtyFlags = -1;

    public ActivityMyVehicleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observed local fields: 0 workVehicle, 1 chargeVehicles, 2 the toolbar binding, 3
        // observableList and 4 totalVehicles, matching the cases in onFieldChange.
        super(bindingComponent, root, 5);
        // mapBindings fills the eight slots from the inflated tree, including the id-only views at
        // 6 and 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.dynamicWave = (DynamicWave) bindings[7];
        this.include = (LayoutToolbarBinding) bindings[5];
        setContainedBinding(this.include);
        // data binding root view
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.rlContent = (RelativeLayout) bindings[6];

        setRootTag(root);
        // Schedules the first full pass, which also installs the text watchers and the
        // RecyclerView managers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits are 0x1 workVehicle, 0x2 chargeVehicles, 0x4 toolbar, 0x8 item list, 0x10
            // totalVehicles, 0x20 new view model and 0x40 (64) full rebind; 64 alone passes every
            // mask in executeBindings, and the field's starting value of -1 sets all bits.
            mDirtyFlags = 64;
        }
        // The toolbar keeps its own dirty bits, so it has to be invalidated separately.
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
        // Pending work in the toolbar counts here because executeBindings also runs it.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((MyVehicleViewModel) variable);
        } else {
            // Any other id is left alone and false is returned.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null view model is accepted; the next pass reads null for every field and unregisters the
     * observed fields.
     */
    public void setViewModel(@Nullable MyVehicleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 passes every per-view mask (0x60, 0x61, 0x62, 0x68, 0x70) but not the 0x40-only
            // block, so views are refreshed without reinstalling the watchers or the RecyclerView
            // managers.
            mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public MyVehicleViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local id used in updateRegistration; an unknown id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelWorkVehicle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelChargeVehicles((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeInclude((LayoutToolbarBinding) object, fieldId);
            case 3:
                return onChangeViewModelObservableList((ObservableList<MyVehicleItemViewModel>) object, fieldId);
            case 4:
                return onChangeViewModelTotalVehicles((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelWorkVehicle(ObservableField<String> ViewModelWorkVehicle, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the view dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChargeVehicles(ObservableField<String> ViewModelChargeVehicles, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInclude(LayoutToolbarBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x4 appears in no mask in executeBindings, so a toolbar change only reruns the
                // toolbar's own bindings at the end.
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelObservableList(ObservableList<MyVehicleItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // A change to the item list sets 0x8, which passes the 0x68 mask and makes the
                // next pass call setAdapter again.
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotalVehicles(ObservableField<String> ViewModelTotalVehicles, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock means a change that arrives mid-pass
            // sets fresh bits and triggers another pass.
            mDirtyFlags = 0;
        }
        String viewModelWorkVehicleGet = null;
        ObservableField<String> viewModelWorkVehicle = null;
        ObservableField<String> viewModelChargeVehicles = null;
        ItemBinding<MyVehicleItemViewModel> viewModelItemBinding = null;
        BindingRecyclerViewAdapter<MyVehicleItemViewModel> viewModelAdapter = null;
        ObservableList<MyVehicleItemViewModel> viewModelObservableList = null;
        String viewModelChargeVehiclesGet = null;
        String viewModelTotalVehiclesGet = null;
        ObservableField<String> viewModelTotalVehicles = null;
        MyVehicleViewModel viewModel = mViewModel;

        // 0x7b is every bit except the toolbar's 0x4; a chargeVehicles-only change (0x2) passes
        // 0x7b and 0x62 but fails 0x61, 0x68 and 0x70, so only mboundView3's text is read and set.
        if ((dirtyFlags & 0x7bL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.workVehicle
                    viewModelWorkVehicle = viewModel.workVehicle;
                }
                // Registers workVehicle under local id 0 so edits reach onFieldChange; null drops
                // the old registration, and the same holds for ids 1, 3 and 4 below.
                updateRegistration(0, viewModelWorkVehicle);

                if (viewModelWorkVehicle != null) {
                    // read viewModel.workVehicle.get()
                    viewModelWorkVehicleGet = viewModelWorkVehicle.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.chargeVehicles
                    viewModelChargeVehicles = viewModel.chargeVehicles;
                }
                updateRegistration(1, viewModelChargeVehicles);

                if (viewModelChargeVehicles != null) {
                    // read viewModel.chargeVehicles.get()
                    viewModelChargeVehiclesGet = viewModelChargeVehicles.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // Item binding, adapter and list are read together because setAdapter takes all
                // three, but only the list is observed (local id 3).
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.observableList
                    viewModelObservableList = viewModel.observableList;
                }
                updateRegistration(3, viewModelObservableList);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.totalVehicles
                    viewModelTotalVehicles = viewModel.totalVehicles;
                }
                updateRegistration(4, viewModelTotalVehicles);

                if (viewModelTotalVehicles != null) {
                    // read viewModel.totalVehicles.get()
                    viewModelTotalVehiclesGet = viewModelTotalVehicles.get();
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The toolbar gets the view model only when it is new or a full rebind runs, since the
            // view model reference itself is not observed.
            this.include.setToolbarViewModel(viewModel);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTotalVehiclesGet);
        }
        // Installed only on a full rebind: the listeners read mViewModel when they fire, so a new
        // view model needs no new watchers, and the linear layout manager and horizontal line
        // manager do not depend on the view model.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView4, LayoutManagers.linear());
            ViewAdapter.setLineManager(this.mboundView4, LineManagers.horizontal());
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelWorkVehicleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelChargeVehiclesGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Reapplied whenever the list, the view model or the whole binding is dirty, using the
            // view model's own adapter and item binding.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView4, viewModelItemBinding, viewModelObservableList, viewModelAdapter, (BindingRecyclerViewAdapter.ItemIds<? super MyVehicleItemViewModel>)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // Runs last, after setToolbarViewModel, so the toolbar binds with the current view model.
        ViewDataBinding.executeBindingsOn(include);
    }

    @NonNull
    public static ActivityMyVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyVehicleBinding) DataBindingUtil.<ActivityMyVehicleBinding>inflate(inflater, R.layout.activity_my_vehicle, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks the tag and binds the new root.
        return bind(inflater.inflate(R.layout.activity_my_vehicle, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyVehicleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyVehicleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, fails
        // with a RuntimeException naming the tag it found.
        if (!"layout/activity_my_vehicle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyVehicleBinding(bindingComponent, view);
    }
}
