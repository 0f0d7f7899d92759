/*
 * Wraps the inflated after-sales service list item, holding its root LinearLayout, seven public
 * text views and a slot for an AfterSalesServiceItemViewModel. The static inflate and bind methods
 * create instances, and bind rejects views whose tag is not this layout's marker. The constructor
 * resolves views by slot index through mapBindings and then marks everything dirty.
 * executeBindings only consumes the dirty flags and writes no view values.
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

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.service.afterSalesService.AfterSalesServiceItemViewModel;

public class ItemAfterSalesServiceBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root
        // layout, so these ids use slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_position, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_qualification, 3);
        sViewsWithIds.put(R.id.tv_exclusive, 4);
        sViewsWithIds.put(R.id.tv_index, 5);
        sViewsWithIds.put(R.id.tv_distance, 6);
        sViewsWithIds.put(R.id.tv_address, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private AfterSalesServiceItemViewModel mViewModel;

    // directly accessed views
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvDistance;
    @NonNull
    public final android.widget.TextView tvExclusive;
    @NonNull
    public final android.widget.TextView tvIndex;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPosition;
    @NonNull
    public final android.widget.TextView tvQualification;

    /**
     * Bit set of pending work that starts at -1 (all bits); the constructor's invalidateAll then
     * narrows it to 0x2. It is read and written only inside synchronized(this) blocks.
     */
    private long mDirtyFlags = -1;

    public ItemAfterSalesServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument 0 means this layout registers no observable fields, which is why
        // onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        // Size 8 must cover the highest slot in sViewsWithIds (7) plus the root at 0; the casts
        // below depend on each slot holding that view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, which bind compared against the layout marker, so calling
        // bind on this same view again fails that check.
        this.rootLayout.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[7];
        this.tvDistance = (android.widget.TextView) bindings[6];
        this.tvExclusive = (android.widget.TextView) bindings[4];
        this.tvIndex = (android.widget.TextView) bindings[5];
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvPosition = (android.widget.TextView) bindings[1];
        this.tvQualification = (android.widget.TextView) bindings[3];
        // Records this binding on the root view so the data binding library can map the view back
        // to it.
        setRootTag(root);
        // Schedules the first binding pass after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this layout's single all-bindings bit; assigning instead of OR-ing
                // replaces any older bits.
                mDirtyFlags = 0x2L;
        }
        // Posts the rebind; hasPendingBindings keeps returning true until executeBindings resets
        // the flags to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 2, so a generic caller can tell the variable does
        // not belong to this layout.
        boolean variableSet = true;
            // 2 is the id of the "viewModel" variable
            if (2 == variableId) {
                setViewModel((AfterSalesServiceItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable AfterSalesServiceItemViewModel ViewModel) {
        // Only stores the reference; no dirty bit, property notification or rebind follows, so
        // this call does not update any view.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public AfterSalesServiceItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable slots there is no field change to react to, so nothing is ever
        // marked dirty here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and then resets the flags under the lock; no view values are written from the
        // copy afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemAfterSalesServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls through to the four-argument overload with the app-wide default component, which
        // that overload accepts as null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAfterSalesServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, attaching the view to root
        // only when attachToRoot is true.
        return (ItemAfterSalesServiceBinding)DataBindingUtil.inflate(inflater, R.layout.item_after_sales_service, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAfterSalesServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAfterSalesServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then validates and wraps the
        // view through bind.
        return bind(inflater.inflate(R.layout.item_after_sales_service, null, false), bindingComponent);
    }
    @NonNull
    public static ItemAfterSalesServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAfterSalesServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's marker string; any other tag, including null,
        // throws before a binding is built.
        if (!"layout/item_after_sales_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAfterSalesServiceBinding(bindingComponent, view);
    }
}
