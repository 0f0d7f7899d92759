/*
 * Binds the violation list screen, whose only bound content is the included toolbar; the
 * ExpandableListView is found by id and is not touched here. mDirtyFlags uses bit 1 for the
 * toolbar slot, bit 2 for a new view model and bit 4 for a full refresh. executeBindings passes
 * the view model to the toolbar when bit 2 or bit 4 is set, then always runs the toolbar's own
 * bindings.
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
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.service.violationQuery.ViolationListViewModel;

public class ActivityViolationListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ExpandableListView elvViolation;
    @Nullable
    public final LayoutToolbarBinding include;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private ViolationListViewModel mViewModel;
    private long mDirtyFlags;

    static {
        // Three slots in all: root 0, the toolbar include 1 and the list view 2, the list view
        // being found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.elv_violation, 2);
    }

    public ActivityViolationListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, which onFieldChange dispatches to onChangeInclude.
        super(bindingComponent, root, 1);
        // -1 sets every bit until invalidateAll below narrows it to 4, so the first pass passes
        // the view model to the toolbar.
        this.mDirtyFlags = -1;
        // Walks the view tree once; each cast below relies on the layout placing that view type at
        // that slot.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.elvViolation = (ExpandableListView) bindings[2];
        this.include = (LayoutToolbarBinding) bindings[1];
        this.setContainedBinding(this.include);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityViolationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityViolationListBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityViolationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityViolationListBinding>inflate(inflater, R.layout.activity_violation_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityViolationListBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityViolationListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityViolationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return ActivityViolationListBinding.bind(inflater.inflate(R.layout.activity_violation_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityViolationListBinding bind(@NonNull View view) {
        return ActivityViolationListBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityViolationListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, or that has no tag, is refused with a
        // RuntimeException.
        if (!"layout/activity_violation_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityViolationListBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-refresh bit; it is part of mask 6 in executeBindings, so the toolbar
            // gets the view model again.
            this.mDirtyFlags = 4;
        }
        // The toolbar keeps its own dirty flags, so it has to be invalidated separately.
        this.include.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if either this binding or the toolbar binding still has bits set.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 2 is the only id handled; any other id returns false, and a value of
            // another type fails the cast.
            case 2:
                this.setViewModel((ViolationListViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ViolationListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 makes the next executeBindings pass the new view model to the toolbar.
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ViolationListViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same lifecycle owner as this one.
        this.include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeInclude((LayoutToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInclude(LayoutToolbarBinding Include, int fieldId) {
        // Only fieldId 0, the whole-object change, sets bit 1; returning true asks the base class
        // for a rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing together under the lock means a later change sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ViolationListViewModel viewModel = this.mViewModel;
        // 6 is 2 plus 4. Example: after setViewModel alone the flags are 2, 2 & 6 is 2, and the
        // toolbar gets the model; bit 1 alone gives 1 & 6 = 0 and skips this step.
        if ((dirtyFlags & 6) != 0) {
            this.include.setToolbarViewModel(viewModel);
        }
        // The toolbar's own pending bindings run on every pass, whatever this binding's flags
        // were.
        ViewDataBinding.executeBindingsOn(this.include);
    }
}
