/*
 * Binds the settings screen's views to a SetViewModel, in one direction only. Four click commands
 * from the view model are attached to three rows and a text view, and the same view model is
 * passed to the included toolbar binding. setViewModel and invalidateAll set bits in mDirtyFlags
 * and ask for a rebind. executeBindings reads and clears those bits and re-attaches the clicks
 * only when the view model bit or the full-invalidation bit is set. Changes in the toolbar binding
 * arrive through onFieldChange and are reported by hasPendingBindings.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.view.SwitchButton;
import cn.com.elromex.newenergy.viewmodel.me.set.SetViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivitySetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Found by id and exposed as a public field only; no expression binds it.
     */
    @NonNull
    public final SwitchButton sbtNewMsg;
    @NonNull
    public final TextView tvCache;
    @Nullable
    public final LayoutToolbarBinding include;
    /**
     * Bit set of pending work: 1 toolbar binding changed, 2 view model replaced, 4 full
     * invalidation. It is guarded by synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private SetViewModel mViewModel;

    public ActivitySetBinding(@NonNull final DataBindingComponent component, @NonNull final View view) {
        // One local observable slot, used by the toolbar binding, which matches the single case
        // handled in onFieldChange.
        super(component, view, 1);
        this.mDirtyFlags = -1L;
        // Collects 8 views by slot: 0 to 4 are tagged views whose tags are cleared below, 5 is the
        // toolbar include, and 6 and 7 are found by id through sViewsWithIds and keep their tags.
        Object[] bindings = mapBindings(component, view, 8, sIncludes, sViewsWithIds);
        LayoutToolbarBinding toolbarBinding = (LayoutToolbarBinding)bindings[5];
        this.include = toolbarBinding;
        this.setContainedBinding(toolbarBinding);
        LinearLayout linearLayout = (LinearLayout)bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag((Object)null);
        RelativeLayout relativeLayout = (RelativeLayout)bindings[1];
        this.mboundView1 = relativeLayout;
        relativeLayout.setTag((Object)null);
        relativeLayout = (RelativeLayout)bindings[2];
        this.mboundView2 = relativeLayout;
        relativeLayout.setTag((Object)null);
        relativeLayout = (RelativeLayout)bindings[3];
        this.mboundView3 = relativeLayout;
        relativeLayout.setTag((Object)null);
        TextView textView = (TextView)bindings[4];
        this.mboundView4 = textView;
        textView.setTag((Object)null);
        SwitchButton switchButton = (SwitchButton)bindings[6];
        this.sbtNewMsg = switchButton;
        textView = (TextView)bindings[7];
        this.tvCache = textView;
        this.setRootTag(view);
        // Sets bit 4 so the first pass attaches the clicks and gives the toolbar its view model.
        this.invalidateAll();
    }

    @NonNull
    public static ActivitySetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Accepts only a root view carrying this layout's binding tag, and throws otherwise.
        if ("layout/activity_set_0".equals(view.getTag())) {
            return new ActivitySetBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_set, (ViewGroup)null, false), component);
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent component) {
        return (ActivitySetBinding)DataBindingUtil.inflate(inflater, R.layout.activity_set, group, attachToParent, component);
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits in one locked step, so a change arriving mid-pass is kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SetViewModel viewModel = this.mViewModel;
        // 6 is 4|2. A change that sets only toolbar bit 1 gives 0 here, so the commands stay null
        // and nothing below is re-attached.
        long viewModelDirty = dirtyFlags & 6L;
        BindingCommand exit;
        BindingCommand feedback;
        BindingCommand checkUpdata;
        BindingCommand cache;
        if (viewModelDirty != 0L && viewModel != null) {
            exit = viewModel.exit;
            feedback = viewModel.feedback;
            checkUpdata = viewModel.checkUpdata;
            cache = viewModel.cache;
        } else {
            checkUpdata = null;
            exit = null;
            feedback = null;
            cache = null;
        }

        // feedback goes to the first row, checkUpdata to the second, cache to the third, and exit
        // to the text view. With no view model, all four receive null.
        if (viewModelDirty != 0L) {
            this.include.setToolbarViewModel(viewModel);
            ViewAdapter.onClickCommand(this.mboundView1, feedback, false);
            ViewAdapter.onClickCommand(this.mboundView2, checkUpdata, false);
            ViewAdapter.onClickCommand(this.mboundView3, cache, false);
            ViewAdapter.onClickCommand(this.mboundView4, exit, false);
        }

        // The toolbar's own pass runs on every call.
        executeBindingsOn(this.include);
    }

    /**
     * True when this binding has bits set or the toolbar binding still has pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        boolean pending;
        if (this.include.hasPendingBindings()) {
            pending = true;
        } else {
            pending = false;
        }

        return pending;
    }

    /**
     * Assigns bit 4 rather than ORing, since bit 4 alone passes the mask in executeBindings. The
     * toolbar binding is invalidated as well.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.include.invalidateAll();
        this.requestRebind();
    }

    /**
     * Only slot 0, the toolbar binding, is observed; any other slot returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        if (localFieldId != 0) {
            changed = false;
        } else {
            changed = this.onChangeInclude((LayoutToolbarBinding)object, fieldId);
        }

        return changed;
    }

    /**
     * Passes the same lifecycle owner on to the toolbar binding.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.include.setLifecycleOwner(owner);
    }

    /**
     * Variable id 2 is taken as the SetViewModel. Any other id returns false so the caller knows
     * it was not handled.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (2 == variableId) {
            this.setViewModel((SetViewModel)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Nullable
    public SetViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Bit 2 makes the next pass re-read all four commands and pass the new model to the toolbar.
     */
    public void setViewModel(@Nullable SetViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    static {
        // 8 binding slots. The root, slot 0, includes layout_toolbar into slot 5, and the switch
        // and cache text are mapped by id to slots 6 and 7.
        IncludedLayouts includedLayouts = new IncludedLayouts(8);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{5}, new int[]{R.layout.layout_toolbar});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.sbt_new_msg, 6);
        sViewsWithIds.put(R.id.tv_cache, 7);
    }

    /**
     * Only fieldId 0 sets bit 1. That bit never passes mask 6, but hasPendingBindings sees it.
     */
    private boolean onChangeInclude(LayoutToolbarBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }
}
