/*
 * Binds the integral screen's layout to a MyIntegralViewModel. One TextView shows a
 * registration-time string, another gets a click command, and the view model is handed on to an
 * included toolbar binding. Setters and field-change callbacks only set bits in mDirtyFlags under
 * a lock and request a rebind. executeBindings later takes and clears those bits, updates only the
 * views whose bits are set, and then runs the toolbar's own pending bindings. Instances come from
 * the static inflate and bind methods, which check the root view's tag before construction.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.me.myAccount.integral.MyIntegralViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityMyIntegralBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four binding slots: 0 to 2 hold the root and two text views, and slot 3 receives the
        // toolbar include declared inside the root (index 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {3}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }

    @Nullable
    public final LayoutToolbarBinding include;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private MyIntegralViewModel mViewModel;
    // runtime flag data
    private long mDirtyFlags = -1;

    public ActivityMyIntegralBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of observed local fields: id 0 for registeredTime and id 1 for the
        // toolbar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // mapBindings walks the inflated tree and returns the views at their slot indexes, with
        // the included toolbar binding at index 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.include = (LayoutToolbarBinding) bindings[3];
        setContainedBinding(this.include);
        // data binding root view
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);

        setRootTag(root);
        // Schedules the first full pass, so the views show the current view model, or nulls,
        // before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 rather than OR-ing it replaces any pending bits; 8 alone passes both
            // masks in executeBindings (0xd and 0xc), so every view is refreshed.
            mDirtyFlags = 8;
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
        // Pending work in the toolbar counts here because executeBindings also runs the toolbar's
        // bindings.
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
            setViewModel((MyIntegralViewModel) variable);
        } else {
            // Any other id is ignored and reported with false, so the caller can tell the variable
            // does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null view model is accepted; the next pass then clears the text and passes a null command
     * and a null toolbar view model.
     */
    public void setViewModel(@Nullable MyIntegralViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public MyIntegralViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRegisteredTime((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeInclude((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelRegisteredTime(ObservableField<String> ViewModelRegisteredTime, int fieldId) {
        // Only fieldId 0, the whole-object change, sets the bit; other ids return false and
        // request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInclude(LayoutToolbarBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // The 0x2 bit matches no mask in executeBindings, so a toolbar change only leads
                // to the toolbar's own bindings being run at the end.
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change that arrives mid-pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyIntegralViewModel viewModel = mViewModel;
        ObservableField<String> viewModelRegisteredTime = null;
        BindingCommand viewModelIntegralMall = null;
        String viewModelRegisteredTimeGet = null;

        // The 0xd mask covers registeredTime, the view model and a full rebind; a
        // registeredTime-only change (0x1) enters here but fails 0xc, so only the text is
        // refreshed.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.integralMall
                    viewModelIntegralMall = viewModel.integralMall;
                }
            }

            if (viewModel != null) {
                // read viewModel.registeredTime
                viewModelRegisteredTime = viewModel.registeredTime;
            }
            // Registers registeredTime under local id 0 so its changes reach onFieldChange;
            // passing null when the view model is null drops the old registration.
            updateRegistration(0, viewModelRegisteredTime);

            if (viewModelRegisteredTime != null) {
                // read viewModel.registeredTime.get()
                viewModelRegisteredTimeGet = viewModelRegisteredTime.get();
            }
        }
        // The toolbar view model and the click command are not observed, so they are re-sent only
        // when the view model is new or a full rebind runs.
        if ((dirtyFlags & 0xcL) != 0) {
            this.include.setToolbarViewModel(viewModel);
            ViewAdapter.onClickCommand(this.mboundView1, viewModelIntegralMall, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelRegisteredTimeGet);
        }
        // Runs after setToolbarViewModel, so the toolbar binds with the current view model.
        ViewDataBinding.executeBindingsOn(include);
    }

    @NonNull
    public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyIntegralBinding) DataBindingUtil.<ActivityMyIntegralBinding>inflate(inflater, R.layout.activity_my_integral, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_integral, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyIntegralBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyIntegralBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, fails
        // with a RuntimeException naming the tag it found.
        if (!"layout/activity_my_integral_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyIntegralBinding(bindingComponent, view);
    }
}
