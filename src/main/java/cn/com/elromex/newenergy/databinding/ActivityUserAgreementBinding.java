/*
 * Binds the user agreement screen to a UserAgreementViewModel; the only bound value is that view
 * model, passed to the included toolbar. The WebView is exposed as a public field found by its id
 * and has no bound values. Dirty bits are 0x1 for a toolbar change, 0x2 for a new view model and
 * 0x4 for a full invalidation. Setters only set bits and request a rebind, and executeBindings
 * consumes them.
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

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.viewmodel.me.account.register.UserAgreementViewModel;

public class ActivityUserAgreementBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root LinearLayout, 1 is the toolbar include placed inside the
        // root, and 2 is the WebView.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
            // The WebView has no binding tag, so it is located by R.id.web and stored at index 2.
            sViewsWithIds.put(R.id.web, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final cn.com.elromex.newenergy.databinding.LayoutToolbarBinding include;
    @NonNull
    public final android.webkit.WebView web;
    // variables
    @Nullable
    private UserAgreementViewModel mViewModel;

    private long mDirtyFlags = -1L;

    public ActivityUserAgreementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observable local field, id 0, for the toolbar include; no list is watched
        // here.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.include = (cn.com.elromex.newenergy.databinding.LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The WebView's tag is not cleared, since mapBindings found it by id rather than by a
        // binding tag.
        this.web = (android.webkit.WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Assigned rather than ORed; 0x4 lies in the 0x6 mask, so a full invalidation
                // reruns the toolbar binding.
                mDirtyFlags = 0x4L;
        }
        // The include's own dirty state is separate and is reset here as well.
        include.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; other ids return false and are ignored.
        if (2 == variableId) {
            setViewModel((UserAgreementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UserAgreementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 also lies inside 0x6, so the next pass pushes the new view model to the
            // toolbar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public UserAgreementViewModel getViewModel() {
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
            case 0 :
                return onChangeInclude((cn.com.elromex.newenergy.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(cn.com.elromex.newenergy.databinding.LayoutToolbarBinding Include, int fieldId) {
        // Only fieldId 0 sets bit 0x1. That bit is outside the 0x6 mask, so the toolbar view model
        // is not set again, and the include rebinds itself through executeBindingsOn.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during binding survive
        // to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserAgreementViewModel viewModel = mViewModel;
        // Example: setViewModel leaves 0x2, and 0x2 & 0x6 = 0x2, so the toolbar gets the view
        // model. A toolbar-only change leaves 0x1, and 0x1 & 0x6 = 0, so this step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.include.setToolbarViewModel(viewModel);
        }
        // Runs the include's pending bindings after it has received the view model.
        executeBindingsOn(include);
    }

    @NonNull
    public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUserAgreementBinding)DataBindingUtil.<ActivityUserAgreementBinding>inflate(inflater, cn.com.elromex.newenergy.R.layout.activity_user_agreement, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached; the tag check in bind then verifies the
        // layout.
        return bind(inflater.inflate(cn.com.elromex.newenergy.R.layout.activity_user_agreement, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUserAgreementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserAgreementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not tagged as this layout's root is rejected with a RuntimeException.
        if (!"layout/activity_user_agreement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserAgreementBinding(bindingComponent, view);
    }

}
