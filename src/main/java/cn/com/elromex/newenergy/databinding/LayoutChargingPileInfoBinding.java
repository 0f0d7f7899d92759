/*
 * Binds a layout whose root is a single FrameLayout and which exposes no variables and observes no
 * fields, so binding only tracks whether a bind is pending. The constructor maps the root, tags it
 * and requests a first bind. executeBindings then just clears the pending flag. The static inflate
 * and bind methods build instances after checking the root's layout tag.
 */
package cn.com.elromex.newenergy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.com.elromex.newenergy.R;

public class LayoutChargingPileInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 0x1, the full-refresh request from invalidateAll, is ever set; zero means no bind
     * is pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutChargingPileInfoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observed-field slots, since nothing in this layout is bound to an observable.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Maps one view: the FrameLayout root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, LayoutChargingPileInfoBinding.sIncludes, LayoutChargingPileInfoBinding.sViewsWithIds);
        (this.mboundView0 = (FrameLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id and stores nothing, so any variable passed in has no effect on
        // the views.
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are ever registered, so no change is reported as needing a rebind.
        return false;
    }

    protected void executeBindings() {
        // Clearing the flag is the whole bind: there are no views to update, and
        // hasPendingBindings reports false afterwards.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static LayoutChargingPileInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChargingPileInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (LayoutChargingPileInfoBinding) DataBindingUtil.inflate(inflater, R.layout.layout_charging_pile_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutChargingPileInfoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChargingPileInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then binds the new root; the caller must
        // attach the returned view itself.
        return bind(inflater.inflate(R.layout.layout_charging_pile_info, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static LayoutChargingPileInfoBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChargingPileInfoBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        LayoutChargingPileInfoBinding layout_charging_pile_info_0;
        // A root without this layout's tag string makes the method throw a RuntimeException that
        // names the tag it found.
        if ("layout/layout_charging_pile_info_0".equals(view.getTag())) {
            layout_charging_pile_info_0 = new LayoutChargingPileInfoBinding(bindingComponent, view);
        } else {
            layout_charging_pile_info_0 = null;
        }
        if (layout_charging_pile_info_0 == null) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return layout_charging_pile_info_0;
    }
}
