package cn.com.elromex.newenergy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Binds fragment_base, which has no variables and no observed fields. It only collects the
 * toolbar, container, error views and the loading stub.
 */
public class FragmentBaseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView imgErr;
    @NonNull
    public final LinearLayout llErrorRefresh;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final ViewStubProxy vsLoading;

    static {
        // There are no included layouts. Views 1–5 are found by id, so only the root (index 0) is
        // reached through its tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.com.elromex.newenergy.R.id.tool_bar, 1);
        sViewsWithIds.put(cn.com.elromex.newenergy.R.id.container, 2);
        sViewsWithIds.put(cn.com.elromex.newenergy.R.id.ll_error_refresh, 3);
        sViewsWithIds.put(cn.com.elromex.newenergy.R.id.img_err, 4);
        sViewsWithIds.put(cn.com.elromex.newenergy.R.id.vs_loading, 5);
    }

    private long mDirtyFlags = -1L;

    public FragmentBaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 0 observable slots, so onFieldChange never receives a field and always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (RelativeLayout) bindings[2];
        this.imgErr = (ImageView) bindings[4];
        this.llErrorRefresh = (LinearLayout) bindings[3];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.toolBar = (Toolbar) bindings[1];
        // The stub has no binding until it is inflated; the proxy records it once that happens.
        this.vsLoading = new ViewStubProxy((ViewStub) bindings[5]);
        // Lets the stub's layout, once inflated, be bound as part of this binding.
        this.vsLoading.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit. Nothing reads it, but a nonzero value keeps
            // hasPendingBindings true until the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Before the loading stub is inflated there is nothing to rebind.
        if (this.vsLoading.getBinding() != null) {
            executeBindingsOn(this.vsLoading.getBinding());
        }
    }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return ((FragmentBaseBinding)DataBindingUtil.inflate(inflater, cn.com.elromex.newenergy.R.layout.fragment_base, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.com.elromex.newenergy.R.layout.fragment_base, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBaseBinding(bindingComponent, view);
    }
}
