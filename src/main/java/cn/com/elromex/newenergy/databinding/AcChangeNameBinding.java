/*
 * Keeps the nickname EditText and the view model's userName in step in both directions and hands
 * the view model to the included toolbar. setViewModel and userName changes only set bits in
 * mDirtyFlags and request a rebind; executeBindings then takes and clears the bits under a lock
 * and updates just the views whose mask they hit. Text typed into etName travels back through the
 * text watcher, attached on the full rebind, to the inverse listener, which writes userName.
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
import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.me.myAccount.myInfo.changeName.ChangeNameViewModel;

/**
 * Binds ac_change_name: the nickname field, two-way bound to viewModel.userName, under the included toolbar.
 */
public class AcChangeNameBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three views in all; the root, index 0, includes layout_toolbar, whose binding lands at
        // index 2 of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = null;
    }

    @NonNull
    public final EditText etName;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final LayoutToolbarBinding include;
    @Nullable
    private ChangeNameViewModel mViewModel;
    /**
     * Writes the text typed into etName back into viewModel.userName.
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            ChangeNameViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.userName != null) {
                viewModel.userName.set(callbackArg_0);
            }
        }
    };
    /**
     * Dirty bits: 0x1 userName, 0x2 include, 0x4 view model replaced, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;

    public AcChangeNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves two observed slots, 0 and 1, matching the dirty bits 0x1 and 0x2.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.etName = (EditText) bindings[1];
        this.etName.setTag(null);
        this.include = (LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.include);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 lies inside every mask in executeBindings (0xd, 0xc and
            // 0x8), so it alone redoes every binding.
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
        // Id 2 is the id setViewModel reports to notifyPropertyChanged; any other id is refused
        // with false.
        if (2 == variableId) {
            setViewModel((ChangeNameViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ChangeNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ChangeNameViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Changes to a single property of an observed value, rather than to the whole value, set
        // no bit and bring no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step lets a change that arrives during
            // this pass set a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeNameViewModel viewModel = mViewModel;
        ObservableField<String> viewModelUserName = viewModel != null ? viewModel.userName : null;
        // Registering on every pass moves the watch to the new view model's userName after
        // setViewModel, and to nothing when the view model is null.
        updateRegistration(0, viewModelUserName);
        // 0xd is userName (0x1), view model replaced (0x4) or full rebind (0x8); typing a letter
        // sets userName, so bit 0x1 alone re-sets the text while the toolbar mask 0xc is not hit.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.etName, viewModelUserName != null ? viewModelUserName.get() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            include.setToolbarViewModel(viewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher goes on only on a full rebind, so it is attached once per invalidateAll,
            // not on every pass.
            TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, etNameandroidTextAttrChanged);
        }
        // Runs the toolbar's own pending bindings after it has received the view model.
        executeBindingsOn(include);
    }

    @NonNull
    public static AcChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.ac_change_name, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.ac_change_name, null, false), bindingComponent);
    }

    @NonNull
    public static AcChangeNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcChangeNameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of ac_change_name carries this tag; any other view throws instead of being
        // bound.
        if (!"layout/ac_change_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcChangeNameBinding(bindingComponent, view);
    }
}
