/*
 * Gives direct handles to the update dialog's version text, notes text and cancel and update
 * buttons, all found by their ids. It declares no variables, so setVariable refuses every id and
 * executeBindings only takes and clears the dirty flags; callers fill the texts and set the click
 * listeners through the public fields themselves.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.com.elromex.newenergy.R;

/**
 * Binds ac_updata_app_dialog, the update offer: the new version, its notes and the two buttons. It has no variables.
 */
public class AcUpdataAppDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The four ids map to indices 1 to 4 of the mapped array, in the order the constructor
        // reads them back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_version, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.tv_update, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvUpdate;
    @NonNull
    public final TextView tvVersion;
    /**
     * Dirty bits: 0x1 view model replaced, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    public AcUpdataAppDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed slots: the binding watches no observable value.
        super(bindingComponent, root, 0);
        // Five views: the root at index 0 and the four id views at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the four id views keep theirs.
        this.mboundView0.setTag(null);
        this.tvVersion = (TextView) bindings[1];
        this.tvContent = (TextView) bindings[2];
        this.tvCancel = (TextView) bindings[3];
        this.tvUpdate = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2, so hasPendingBindings stays true from construction until the first
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There is no included binding, so only these flags count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, so a caller setting a variable through the generic
        // ViewDataBinding API gets a refusal rather than an error.
        return false;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing the flags is the whole pass; no view here depends on them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AcUpdataAppDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcUpdataAppDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.ac_updata_app_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcUpdataAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcUpdataAppDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and bound through bind.
        return bind(inflater.inflate(R.layout.ac_updata_app_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static AcUpdataAppDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcUpdataAppDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of ac_updata_app_dialog carries this tag; any other view throws.
        if (!"layout/ac_updata_app_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcUpdataAppDialogBinding(bindingComponent, view);
    }
}
