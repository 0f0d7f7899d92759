/*
 * Binds the community fragment layout to a CommuntyViewModel. The static factories either inflate
 * the layout or take a view whose tag is "layout/fragment_community_0", and the constructor pulls
 * the root, the status view and the toolbar out of that tree into fields. The view model is only
 * stored. No view takes a value from it, so a rebind pass just clears the dirty flags.
 */
package cn.com.elromex.newenergy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.viewmodel.community.CommuntyViewModel;

public class FragmentCommunityBinding extends ViewDataBinding {
    /**
     * Always null here, because this layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the array that mapBindings builds. The static block puts the
     * status view at slot 1 and the toolbar at slot 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 2 means "rebind everything". It is read and written under this object's lock because
     * setters and the rebind pass can run on different threads.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    private CommuntyViewModel mViewModel;
    @NonNull
    public final View viewStatus;

    public FragmentCommunityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Walks the view tree once and fills 3 slots: slot 0 is the tagged root, and slots 1 and 2
        // come from sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the layout tag that bind checked, so the root no longer carries it once captured.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar)bindings[2];
        this.viewStatus = (View)bindings[1];
        this.setRootTag(root);
        // Replaces the all-bits-set value with bit 2 and schedules the first binding pass.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only id 2 is accepted and routed to setViewModel. Any other id returns false, telling the
     * caller this layout has no such variable. A value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setViewModel((CommuntyViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable CommuntyViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, which matches
        // executeBindings binding nothing from the model.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public CommuntyViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change can dirty this binding.
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // Takes and clears the flags under the lock. No view is updated from them.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the view can be attached to root when attachToRoot is
        // true.
        return (FragmentCommunityBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_community, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then hands the view to bind, which checks its
        // tag.
        return bind(inflater.inflate(R.layout.fragment_community, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCommunityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommunityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from fragment_community, including one with a null tag, fails here
        // with a RuntimeException instead of being cast into the wrong binding.
        if (!"layout/fragment_community_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentCommunityBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_status, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }
}
