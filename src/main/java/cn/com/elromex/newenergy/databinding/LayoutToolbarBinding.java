/*
 * Binds a toolbar layout to a ToolbarViewModel, covering the back icon, title text, right-hand
 * text and right-hand icon. setToolbarViewModel or setVariable stores the view model and sets a
 * dirty bit. executeBindings reads and clears the bits and, for each bit group, reads the view
 * model's observables and click commands and applies them to the views. Four observables are
 * watched through slots 0 to 3: the icon visibility, the text visibility, the title and the right
 * text. A change in any of them sets only its own bit and refreshes only the views that depend on
 * it. Instances come from the static inflate and bind methods, which check the root's layout tag.
 */
package cn.com.elromex.newenergy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class LayoutToolbarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivRightIcon;
    /**
     * Dirty bits under synchronized(this): 0x1 icon visibility, 0x2 right text visibility, 0x4
     * title, 0x8 right text, 0x10 view model replaced, 0x20 full refresh. 0x3F covers all of them.
     */
    private long mDirtyFlags;
    @Nullable
    private ToolbarViewModel mToolbarViewModel;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvRightText;
    @NonNull
    public final TextView tvTitle;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutToolbarBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four observed-field slots, numbered 0 to 3 both in onFieldChange and in the
        // updateRegistration calls of executeBindings.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1L;
        // Five views are mapped: index 0 is the toolbar root, 1 the back icon, 2 the title, 3 the
        // right text and 4 the right icon. The casts below must follow that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, LayoutToolbarBinding.sIncludes, LayoutToolbarBinding.sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag((Object) null);
        this.ivRightIcon = (ImageView) bindings[4];
        this.ivRightIcon.setTag((Object) null);
        this.toolbar = (Toolbar) bindings[0];
        this.toolbar.setTag((Object) null);
        this.tvRightText = (TextView) bindings[3];
        this.tvRightText.setTag((Object) null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit 0x20, which lies in every mask tested in
            // executeBindings, so all views are rebound, click handlers included.
            this.mDirtyFlags = 32L;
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
        boolean variableSet = true;
        // Variable id 1 is the toolbar view model; other ids return false and change nothing.
        if (1 == variableId) {
            this.setToolbarViewModel((ToolbarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setToolbarViewModel(@Nullable final ToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized (this) {
            // Bit 0x10 alone passes every group mask, since each one includes 0x30. A new view
            // model therefore re-reads all four observables and refreshes every view and click
            // handler.
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public ToolbarViewModel getToolbarViewModel() {
        return this.mToolbarViewModel;
    }

    /**
     * Slot numbers match the updateRegistration calls: 0 is icon visibility, 1 right text
     * visibility, 2 title and 3 right text. An unknown slot returns false.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeToolbarViewModelRightIconVisibleObservable((ObservableInt) object, fieldId);
            }
            case 1: {
                return this.onChangeToolbarViewModelRightTextVisibleObservable((ObservableInt) object, fieldId);
            }
            case 2: {
                return this.onChangeToolbarViewModelTitleText((ObservableField<String>) object, fieldId);
            }
            case 3: {
                return this.onChangeToolbarViewModelRightText((ObservableField<String>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeToolbarViewModelRightIconVisibleObservable(final ObservableInt ToolbarViewModelRightIconVisibleObservable, final int fieldId) {
        // Only fieldId 0 marks the icon visibility dirty and asks for a rebind. The three handlers
        // below follow the same rule for bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeToolbarViewModelRightTextVisibleObservable(final ObservableInt ToolbarViewModelRightTextVisibleObservable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeToolbarViewModelTitleText(final ObservableField<String> ToolbarViewModelTitleText, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeToolbarViewModelRightText(final ObservableField<String> ToolbarViewModelRightText, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8;
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        BindingCommand toolbarViewModelRightTextOnClick = null;
        String toolbarViewModelRightTextGet = null;
        int toolbarViewModelRightIconVisibleObservableGet = 0;
        BindingCommand toolbarViewModelBackOnClick = null;
        String toolbarViewModelTitleTextGet = null;
        int toolbarViewModelRightTextVisibleObservableGet = 0;
        BindingCommand toolbarViewModelRightIconOnClick = null;
        // The flags are snapshotted and cleared under the lock, so a change arriving during the
        // bind sets a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ToolbarViewModel ToolbarViewModel = this.mToolbarViewModel;
        if ((dirtyFlags & 0x3FL) != 0x0L) {
            // Click commands are fetched only for a new view model or a full refresh; observable
            // changes alone never rebuild them. rightTextOnClick() and rightIconOnClick() are
            // called again on each such rebind, while backOnClick is read as a field.
            if ((dirtyFlags & 0x30L) != 0x0L && ToolbarViewModel != null) {
                toolbarViewModelRightTextOnClick = ToolbarViewModel.rightTextOnClick();
                toolbarViewModelBackOnClick = ToolbarViewModel.backOnClick;
                toolbarViewModelRightIconOnClick = ToolbarViewModel.rightIconOnClick();
            }
            // Example: titleText changes, so onFieldChange sets 0x4. Only the 0x34 group and the
            // tvTitle update pass, while the 0x31, 0x32 and 0x38 groups and the click handlers are
            // skipped and keep their earlier values.
            if ((dirtyFlags & 0x31L) != 0x0L) {
                ObservableInt ToolbarViewModelRightIconVisibleObservable = null;
                if (ToolbarViewModel != null) {
                    ToolbarViewModelRightIconVisibleObservable = ToolbarViewModel.rightIconVisibleObservable;
                }
                // Re-registering slot 0 makes the listener follow the current view model's
                // observable, or drops it when that observable is null.
                this.updateRegistration(0, ToolbarViewModelRightIconVisibleObservable);
                if (ToolbarViewModelRightIconVisibleObservable != null) {
                    // With no view model or no observable the visibility stays 0, which equals
                    // View.VISIBLE, so the icon is shown by default.
                    toolbarViewModelRightIconVisibleObservableGet = ToolbarViewModelRightIconVisibleObservable.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                ObservableInt ToolbarViewModelRightTextVisibleObservable = null;
                if (ToolbarViewModel != null) {
                    ToolbarViewModelRightTextVisibleObservable = ToolbarViewModel.rightTextVisibleObservable;
                }
                this.updateRegistration(1, ToolbarViewModelRightTextVisibleObservable);
                if (ToolbarViewModelRightTextVisibleObservable != null) {
                    // The same default of 0, View.VISIBLE, applies to the right text when nothing
                    // is bound.
                    toolbarViewModelRightTextVisibleObservableGet = ToolbarViewModelRightTextVisibleObservable.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                ObservableField<String> ToolbarViewModelTitleText = null;
                if (ToolbarViewModel != null) {
                    ToolbarViewModelTitleText = ToolbarViewModel.titleText;
                }
                this.updateRegistration(2, ToolbarViewModelTitleText);
                if (ToolbarViewModelTitleText != null) {
                    toolbarViewModelTitleTextGet = ToolbarViewModelTitleText.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0x0L) {
                ObservableField<String> ToolbarViewModelRightText = null;
                if (ToolbarViewModel != null) {
                    ToolbarViewModelRightText = ToolbarViewModel.rightText;
                }
                this.updateRegistration(3, ToolbarViewModelRightText);
                if (ToolbarViewModelRightText != null) {
                    toolbarViewModelRightTextGet = ToolbarViewModelRightText.get();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0x0L) {
            // When the view model is null, all three commands stay null and are passed on as null.
            ViewAdapter.onClickCommand(this.ivBack, toolbarViewModelBackOnClick, false);
            ViewAdapter.onClickCommand(this.ivRightIcon, toolbarViewModelRightIconOnClick, false);
            ViewAdapter.onClickCommand(this.tvRightText, toolbarViewModelRightTextOnClick, false);
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            // The int goes straight to setVisibility, so the observable must hold View.VISIBLE,
            // INVISIBLE or GONE values.
            this.ivRightIcon.setVisibility(toolbarViewModelRightIconVisibleObservableGet);
        }
        // Text and visibility are set under separate checks. A rightText change (0x8) leaves
        // tvRightText's visibility untouched, and a visibility change (0x2) leaves its text
        // untouched.
        if ((dirtyFlags & 0x38L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvRightText, toolbarViewModelRightTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            this.tvRightText.setVisibility(toolbarViewModelRightTextVisibleObservableGet);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvTitle, toolbarViewModelTitleTextGet);
        }
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (LayoutToolbarBinding) DataBindingUtil.inflate(inflater, R.layout.layout_toolbar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then binds the new root; the caller must
        // attach the returned view itself.
        return bind(inflater.inflate(R.layout.layout_toolbar, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static LayoutToolbarBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutToolbarBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        LayoutToolbarBinding layout_toolbar_0;
        // Any root whose tag is not this layout's tag string leads to a RuntimeException that
        // names the tag found.
        if ("layout/layout_toolbar_0".equals(view.getTag())) {
            layout_toolbar_0 = new LayoutToolbarBinding(bindingComponent, view);
        } else {
            layout_toolbar_0 = null;
        }
        if (layout_toolbar_0 == null) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return layout_toolbar_0;
    }
}
