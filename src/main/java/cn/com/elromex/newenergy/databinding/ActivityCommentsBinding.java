/*
 * Binds the comments layout to a CommentsViewModel. The only value it pushes is that view model,
 * which it hands to the included toolbar binding. The rating bars, the list and the submit text
 * view are exposed as fields for other code to use, with no data bound to them here. mDirtyFlags
 * uses three bits: 0x1 for a change reported by the toolbar binding, 0x2 for a new view model and
 * 0x4 for a full invalidate.
 */
package cn.com.elromex.newenergy.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.view.MyRatingBar;
import cn.com.elromex.newenergy.viewmodel.home.chargingStationsDetails.CommentsViewModel;

public class ActivityCommentsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 holds the included toolbar binding, and 2 to 7 are views
        // found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rb_score, 2);
        sViewsWithIds.put(R.id.rb_facilities, 3);
        sViewsWithIds.put(R.id.rb_environment, 4);
        sViewsWithIds.put(R.id.rb_service, 5);
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.tv_submit_evaluation, 7);
    }
    // views
    @Nullable
    public final LayoutToolbarBinding include;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MyRatingBar rbEnvironment;
    @NonNull
    public final MyRatingBar rbFacilities;
    @NonNull
    public final MyRatingBar rbScore;
    @NonNull
    public final MyRatingBar rbService;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView tvSubmitEvaluation;
    // variables
    @Nullable
    private CommentsViewModel mViewModel;
    /**
     * Starts with every bit set, so the binding is stale until invalidateAll narrows the mask to
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityCommentsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single observer slot, 0, which onFieldChange maps to the toolbar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.include = (LayoutToolbarBinding) bindings[1];
        // Ties the toolbar binding to this one, so invalidation, pending checks, the lifecycle
        // owner and execution are all forwarded to it.
        setContainedBinding(this.include);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbEnvironment = (MyRatingBar) bindings[4];
        this.rbFacilities = (MyRatingBar) bindings[3];
        this.rbScore = (MyRatingBar) bindings[2];
        this.rbService = (MyRatingBar) bindings[5];
        this.recycler = (RecyclerView) bindings[6];
        this.tvSubmitEvaluation = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 alone. The 0x6 mask in executeBindings
                // contains this bit, so the next pass re-sends the view model.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are still pending while either this mask or the toolbar's own state is dirty.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the viewModel variable. Any other id returns false, which tells the caller that
        // this layout has no such variable.
        if (2 == variableId) {
            setViewModel((CommentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CommentsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model for the next executeBindings pass. The call below
            // schedules that pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public CommentsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is known. Any other slot returns false without marking anything.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(LayoutToolbarBinding Include, int fieldId) {
        // Only field id 0 counts. It sets bit 0x1, which marks the binding as pending.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under lock, so a change that arrives during the pass
            // sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.elromex.newenergy.viewmodel.home.chargingStationsDetails.CommentsViewModel viewModel = mViewModel;

        // 0x6 is the view-model bit 0x2 plus the invalidate bit 0x4. For example, a dirty mask of
        // 0x1 alone gives 0x1 & 0x6 = 0, so the view model is not passed again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.include.setToolbarViewModel(viewModel);
        }
        // Runs the toolbar's own pending bindings after it has received the view model.
        executeBindingsOn(include);
    }

    @NonNull
    public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCommentsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_comments, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_comments, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCommentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommentsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other view is rejected with an exception
        // that shows the tag actually found.
        if (!"layout/activity_comments_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommentsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
