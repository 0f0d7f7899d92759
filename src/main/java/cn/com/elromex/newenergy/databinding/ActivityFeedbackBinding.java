/*
 * Binds the feedback screen (a root LinearLayout, a clickable TextView, an EditText and an
 * included toolbar) to a FeedbackViewModel. Setting the view model or invalidating only sets bits
 * in mDirtyFlags and requests a rebind. executeBindings then wires the view model's submit command
 * to the TextView's click, passes the view model to the toolbar, and binds the toolbar after that.
 */
package cn.com.elromex.newenergy.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import cn.com.elromex.newenergy.viewmodel.me.set.FeedbackViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityFeedbackBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etFeedback;
    @Nullable
    public final LayoutToolbarBinding include;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Bits of pending work: 1 means the toolbar binding changed, 2 the view model was set and 4 a
     * full invalidation. Mask 6 in executeBindings covers the last two.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private FeedbackViewModel mViewModel;

    static {
        // There are four slots: 0 is the root, 1 the TextView, 2 the included toolbar from
        // layout_toolbar, and 3 the EditText.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The EditText is found by id into slot 3; executeBindings never writes to it.
        sViewsWithIds.put(R.id.et_feedback, 3);
    }

    public ActivityFeedbackBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Only one observable field is tracked, local id 0 for the toolbar binding.
        super(component, view, 1);
        Object[] bindings = mapBindings(component, view, 4, sIncludes, sViewsWithIds);
        this.etFeedback = (EditText) bindings[3];
        this.include = (LayoutToolbarBinding) bindings[2];
        this.setContainedBinding(this.include);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_feedback, null, false), component);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityFeedbackBinding) DataBindingUtil.inflate(inflater, R.layout.activity_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A root inflated from any other layout lacks this tag and throws instead of being bound
        // to the wrong views.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityFeedbackBinding(component, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes mask 6, so a full invalidation rebinds both the click command and
            // the toolbar.
            this.mDirtyFlags = 4L;
        }

        this.include.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.include.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Variable id 2 is the view model; other ids return false.
        if (2 == variableId) {
            this.setViewModel((FeedbackViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setViewModel(@Nullable FeedbackViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 passes mask 6, which reattaches the click command from the new view model.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public FeedbackViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.include.setLifecycleOwner(owner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0 exists, so any other id reports no change.
        return localFieldId != 0 ? false : this.onChangeInclude((LayoutToolbarBinding) object, fieldId);
    }

    private boolean onChangeInclude(LayoutToolbarBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 lies outside mask 6, so it updates no local view; the toolbar rebinds
                // itself through executeBindingsOn.
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps changes made during binding for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FeedbackViewModel viewModel = this.mViewModel;
        BindingCommand submitCommand = null;

        // With a null view model the command stays null, and that null is what the click adapter
        // receives.
        if ((6L & dirtyFlags) != 0L && viewModel != null) {
            submitCommand = viewModel.submit;
        }

        if ((6L & dirtyFlags) != 0L) {
            include.setToolbarViewModel(viewModel);
            ViewAdapter.onClickCommand(this.mboundView1, submitCommand, false);
        }

        // Runs last, so the toolbar binds with the view model it was just given.
        executeBindingsOn(include);
    }
}
