/*
 * Binds the change-password screen to a ChangePasswordViewModel. Three EditTexts mirror oldPwd,
 * newPwd and confirmNewPwd in both directions, a text view runs viewModel.confirm on click, and
 * the included toolbar binding gets the same view model. Edits flow from each EditText through its
 * InverseBindingListener into the matching ObservableField. Field changes, a new view model and
 * toolbar changes each set one bit in mDirtyFlags and request a rebind. executeBindings tests
 * those bits against per-view masks so only the EditTexts and command whose inputs changed are
 * refreshed, then runs the toolbar binding's pending work.
 */
package cn.com.elromex.newenergy.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elromex.newenergy.ui.me.myAccount.myInfo.changePassword.ChangePasswordViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityChangePasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etConfirm;
    @NonNull
    public final EditText etOriginal;
    @NonNull
    public final EditText etPassword;
    @Nullable
    public final LayoutToolbarBinding include;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvConfirm;
    /**
     * Called when etConfirm's text changes, it copies the text into viewModel.confirmNewPwd, or
     * drops it if the view model or field is null. Setting the field fires its observer and sets
     * bit 0x1, so the next pass writes the text back to etConfirm only.
     */
    private InverseBindingListener etConfirmandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etConfirm);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ChangePasswordViewModel viewModel = mViewModel;
            // viewModel.confirmNewPwd != null
            boolean viewModelConfirmNewPwdJavaLangObjectNull = false;
            // viewModel.confirmNewPwd
            ObservableField<String> viewModelConfirmNewPwd = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelConfirmNewPwd = viewModel.confirmNewPwd;

                viewModelConfirmNewPwdJavaLangObjectNull = (viewModelConfirmNewPwd) != (null);
                if (viewModelConfirmNewPwdJavaLangObjectNull) {




                    viewModelConfirmNewPwd.set(((java.lang.String) callbackArg_0));
                }
            }

        }
    };
    /**
     * The same path for etOriginal into viewModel.oldPwd. The resulting bit is 0x2, so only
     * etOriginal is refreshed.
     */
    private InverseBindingListener etOriginalandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etOriginal);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ChangePasswordViewModel viewModel = mViewModel;
            // viewModel.oldPwd != null
            boolean viewModelOldPwdJavaLangObjectNull = false;
            // viewModel.oldPwd
            ObservableField<String> viewModelOldPwd = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOldPwd = viewModel.oldPwd;

                viewModelOldPwdJavaLangObjectNull = (viewModelOldPwd) != (null);
                if (viewModelOldPwdJavaLangObjectNull) {




                    viewModelOldPwd.set(((java.lang.String) callbackArg_0));
                }
            }

        }
    };
    /**
     * The same path for etPassword into viewModel.newPwd, giving bit 0x8 and a refresh of
     * etPassword alone.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newPwd
            ObservableField<String> viewModelNewPwd = null;
            // viewModel
            ChangePasswordViewModel viewModel = mViewModel;
            // viewModel.newPwd != null
            boolean viewModelNewPwdJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelNewPwd = viewModel.newPwd;

                viewModelNewPwdJavaLangObjectNull = (viewModelNewPwd) != (null);
                if (viewModelNewPwdJavaLangObjectNull) {




                    viewModelNewPwd.set(((java.lang.String) callbackArg_0));
                }
            }

        }
    };
    @Nullable
    private ChangePasswordViewModel mViewModel;

    static {
        // Six slots: 0 is the root LinearLayout, 1 etOriginal, 2 etPassword, 3 etConfirm, 4
        // tvConfirm and 5 the included toolbar. No view is looked up by id alone, so the id table
        // is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{5}, new int[]{cn.com.elromex.newenergy.R.layout.layout_toolbar});
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 confirmNewPwd, 0x2 oldPwd, 0x4 toolbar binding, 0x8 newPwd, 0x10 new view model,
     * 0x20 full invalidation. Starting at -1 sets all bits.
     */
    private long mDirtyFlags = -1L;

    public ActivityChangePasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observed local fields, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4);
        // The field assignments below must use the same slot numbers that the include table and
        // mapBindings use.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etConfirm = (EditText) bindings[3];
        this.etConfirm.setTag(null);
        this.etOriginal = (EditText) bindings[1];
        this.etOriginal.setTag(null);
        this.etPassword = (EditText) bindings[2];
        this.etPassword.setTag(null);
        this.include = (LayoutToolbarBinding) bindings[5];
        this.setContainedBinding(this.include);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm = (TextView) bindings[4];
        this.tvConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is inside every mask tested in executeBindings, so setting it alone forces a
            // complete pass. That includes the text watchers, which only this bit enables.
            mDirtyFlags = 0x20L;
        }
        // The toolbar binding keeps its own dirty state, so it is invalidated separately.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the viewModel variable, also used in notifyPropertyChanged. Any other id returns
        // false.
        if (2 == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ChangePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 falls in every field mask, so a new or null view model rereads all three
            // password fields, the confirm command and the toolbar view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ChangePasswordViewModel getViewModel() {
        return mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls in executeBindings: 0 is confirmNewPwd, 1
        // oldPwd and 3 newPwd, while 2 is the toolbar binding. Each handler acts only on fieldId
        // 0, the whole object changing, and otherwise returns false so no rebind is asked for.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelConfirmNewPwd((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelOldPwd((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeInclude((LayoutToolbarBinding) object, fieldId);
            case 3:
                return onChangeViewModelNewPwd((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelConfirmNewPwd(ObservableField<String> ViewModelConfirmNewPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOldPwd(ObservableField<String> ViewModelOldPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInclude(LayoutToolbarBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNewPwd(ObservableField<String> ViewModelNewPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a change during this pass
        // leaves new bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConfirmNewPwdGet = null;
        java.lang.String viewModelOldPwdGet = null;
        BindingCommand viewModelConfirmOnClickCommand = null;
        java.lang.String viewModelNewPwdGet = null;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.confirmNewPwd
        ObservableField<String> viewModelConfirmNewPwd = null;
        // viewModel
        ChangePasswordViewModel viewModel = mViewModel;
        // viewModel.oldPwd
        ObservableField<String> viewModelOldPwd = null;
        // viewModel.newPwd
        ObservableField<String> viewModelNewPwd = null;

        // 0x3b covers every bit except the toolbar's 0x4. A toolbar-only change therefore skips
        // all view model reads and goes straight to executeBindingsOn.
        if ((dirtyFlags & 0x3bL) != 0) {

            // read viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);

            // Example: typing in etConfirm gives flags 0x1. 0x1 & 0x31 is nonzero, while 0x1 &
            // 0x32, 0x38 and 0x30 are all zero, so only confirmNewPwd is reread and only etConfirm
            // is set.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.confirmNewPwd
                    viewModelConfirmNewPwd = viewModel.confirmNewPwd;
                }

                // Moves the slot 0 observer to the current field. With a null view model the field
                // is null and the old observer is just removed.
                updateRegistration(0, viewModelConfirmNewPwd);

                if (viewModelConfirmNewPwd != null) {
                    // read viewModel.confirmNewPwd.get()
                    viewModelConfirmNewPwdGet = viewModelConfirmNewPwd.get();
                }
            }
            // oldPwd is reread on its own bit 0x2, a new view model, or full invalidation.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.oldPwd
                    viewModelOldPwd = viewModel.oldPwd;
                }

                updateRegistration(1, viewModelOldPwd);

                if (viewModelOldPwd != null) {
                    // read viewModel.oldPwd.get()
                    viewModelOldPwdGet = viewModelOldPwd.get();
                }
            }
            // newPwd uses its bit 0x8 together with the same view model and invalidation bits.
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.newPwd
                    viewModelNewPwd = viewModel.newPwd;
                }

                updateRegistration(3, viewModelNewPwd);

                if (viewModelNewPwd != null) {
                    // read viewModel.newPwd.get()
                    viewModelNewPwdGet = viewModelNewPwd.get();
                }
            }
            // The confirm command depends only on the view model instance, so password edits never
            // reread it.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModelJavaLangObjectNull) {




                    // read viewModel.confirm
                    viewModelConfirmOnClickCommand = viewModel.confirm;
                }
            }
        }

        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.etConfirm, viewModelConfirmNewPwdGet);
        }
        // Watchers are installed only under 0x20, so they are not added again on every edit.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etConfirm, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etConfirmandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etOriginal, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etOriginalandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.etOriginal, viewModelOldPwdGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.etPassword, viewModelNewPwdGet);
        }
        // The toolbar view model and click command change only with the view model, under the same
        // 0x30 mask that read the command.
        if ((dirtyFlags & 0x30L) != 0) {

            this.include.setToolbarViewModel(viewModel);
            ViewAdapter.onClickCommand(this.tvConfirm, viewModelConfirmOnClickCommand, false);
        }
        // Runs the toolbar binding's pending work last, after it has been handed the view model.
        executeBindingsOn(include);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return ((ActivityChangePasswordBinding)DataBindingUtil.inflate(inflater, cn.com.elromex.newenergy.R.layout.activity_change_password, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.com.elromex.newenergy.R.layout.activity_change_password, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's root tag is accepted; anything else throws, naming
        // the tag it found.
        if (!"layout/activity_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangePasswordBinding(bindingComponent, view);
    }
}
