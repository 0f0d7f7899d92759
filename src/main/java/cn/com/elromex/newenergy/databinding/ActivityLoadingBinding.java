/*
 * Holds direct references to the loading screen's views (a RelativeLayout root, a ViewPager and a
 * ViewPagerIndicator) and a slot for a LoadingViewModel. The static inflate overloads build the
 * view tree through DataBindingUtil or a LayoutInflater. They end in bind, which checks the root's
 * tag before the constructor maps views to fields. The constructor resolves every view once
 * through mapBindings, using the sViewsWithIds table, then marks everything dirty. mDirtyFlags is
 * the shared state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it, each under the same lock on this.
 */
package cn.com.elromex.newenergy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.loading.ViewPagerIndicator;
import cn.com.elromex.newenergy.viewmodel.loading.LoadingViewModel;

public class ActivityLoadingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their index in the array mapBindings
     * returns: vp goes to 1 and indicator to 2, with the root at 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ViewPagerIndicator indicator;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ViewPager vp;
    /**
     * Bit set of bindings still to run; any nonzero value makes hasPendingBindings true. It is
     * only read or written inside synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private LoadingViewModel mViewModel;
    
    public ActivityLoadingBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit while the views are being mapped; invalidateAll at the end narrows it
        // to 2.
        this.mDirtyFlags = -1L;
        // 3 is the array length, one slot per tracked view: root 0, vp 1, indicator 2.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, ActivityLoadingBinding.sIncludes, ActivityLoadingBinding.sViewsWithIds);
        this.indicator = (ViewPagerIndicator)bindings[2];
        this.mboundView0 = (RelativeLayout)bindings[0];
        // The root carried the layout tag that bind checked; it is cleared once the view has been
        // mapped.
        this.mboundView0.setTag((Object)null);
        this.vp = (ViewPager)bindings[1];
        // Attaches this binding to the root view so DataBindingUtil can find it again from that
        // view.
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks all bindings dirty; requestRebind then schedules executeBindings
            // instead of running it inline.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Only id 2 is accepted and passed to setViewModel through an unchecked cast, so an object
     * that is not a LoadingViewModel throws ClassCastException; any other id returns false.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setViewModel((LoadingViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Stores the reference only; it changes neither mDirtyFlags nor the rebind queue.
     */
    public void setViewModel(@Nullable final LoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    
    @Nullable
    public LoadingViewModel getViewModel() {
        return this.mViewModel;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock, which ends the pending state; this layout has
        // no expressions to apply.
        synchronized (this) {
            final long mValue = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @NonNull
    public static ActivityLoadingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityLoadingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_loading and returns its binding, adding it to root
        // only when attachToRoot is true.
        return (ActivityLoadingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_loading, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityLoadingBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityLoadingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so layout params from a parent are not
        // applied.
        return bind(inflater.inflate(R.layout.activity_loading, (ViewGroup)null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityLoadingBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityLoadingBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_loading_0"; a view from another layout, or
        // one with a null tag, fails here with a RuntimeException that names the tag it found.
        if (!"layout/activity_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoadingBinding(bindingComponent, view);
    }
    
    static {
        // The layout includes no other binding layouts.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.vp, 1);
        ActivityLoadingBinding.sViewsWithIds.put(R.id.indicator, 2);
    }
}
