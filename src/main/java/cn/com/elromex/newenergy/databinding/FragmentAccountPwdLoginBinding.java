/*
 * Binds the account/password login form to an AccountPwdLoginViewModel in both directions. The
 * view model's username and password ObservableFields are written into two EditTexts, and two
 * InverseBindingListener objects copy typed text back into those fields with set(). Two
 * BindingCommand fields become click handlers on the eye icon and the login text. A four-bit mask
 * tracks changes: bits 0x1 and 0x2 for the fields, 0x4 for a new view model and 0x8 for a full
 * invalidate. executeBindings clears the mask under a lock and applies only the updates whose bits
 * were set. The text watchers that drive the inverse listeners are installed only on the
 * invalidate pass.
 */
package cn.com.elromex.newenergy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.viewmodel.me.account.login.AccountPwdLoginViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentAccountPwdLoginBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts. The three views with ids but no expressions take slots 5
        // to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_user, 5);
        sViewsWithIds.put(R.id.forgot_password, 6);
        sViewsWithIds.put(R.id.login, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView forgotPassword;
    @NonNull
    public final android.widget.ImageView ivEye;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView ivUser;
    @NonNull
    public final android.widget.RelativeLayout login;
    @NonNull
    private final android.widget.TextView loginText;
    @NonNull
    public final android.widget.EditText password;
    @NonNull
    public final android.widget.EditText username;
    // variables
    @Nullable
    private AccountPwdLoginViewModel mViewModel;
    // inverse binding: writes the edited text back into the view model
    private android.databinding.InverseBindingListener passwordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Reads the password EditText's current text and stores it in viewModel.password. If the
        // view model or its field is null, the text is dropped. The set() notifies the field's
        // observers, including this binding's slot 1, which then marks bit 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // viewModel
            cn.com.elromex.newenergy.viewmodel.me.account.login.AccountPwdLoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener usernameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // This is the username counterpart of the password listener. It copies the username
        // EditText's text into viewModel.username when both are non-null, and the resulting
        // notification marks bit 0x1 through slot 0.
        @Override
        public void onChange() {
            // Inverse of viewModel.username.get()
            //         is viewModel.username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(username);
            // localize variables for thread safety
            // viewModel
            cn.com.elromex.newenergy.viewmodel.me.account.login.AccountPwdLoginViewModel viewModel = mViewModel;
            // viewModel.username != null
            boolean viewModelUsernameJavaLangObjectNull1 = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.username
            android.databinding.ObservableField<java.lang.String> viewModelUsername1 = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUsername1 = viewModel.username;

                viewModelUsernameJavaLangObjectNull1 = (viewModelUsername1) != (null);
                if (viewModelUsernameJavaLangObjectNull1) {




                    viewModelUsername1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentAccountPwdLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed slots: username is 0 and password is 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // The views in slots 5 to 7 keep their tags because they were found by id rather than by a
        // binding tag.
        this.forgotPassword = (android.widget.TextView) bindings[6];
        this.ivEye = (android.widget.ImageView) bindings[3];
        this.ivEye.setTag(null);
        this.ivUser = (android.widget.ImageView) bindings[5];
        this.login = (android.widget.RelativeLayout) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginText = (android.widget.TextView) bindings[4];
        this.loginText.setTag(null);
        this.password = (android.widget.EditText) bindings[2];
        this.password.setTag(null);
        this.username = (android.widget.EditText) bindings[1];
        this.username.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3. It is part of every mask tested in executeBindings (0xf, 0xd, 0xc,
                // 0xe, 0x8), so the next pass refreshes all views and installs the text watchers.
                mDirtyFlags = 0x8L;
        }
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
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false.
        if (2 == variableId) {
            setViewModel((AccountPwdLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AccountPwdLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of masks 0xd, 0xc and 0xe, so a new view model re-reads both fields and
            // both commands. It is not part of 0x8, so the text watchers are not attached again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public AccountPwdLoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateRegistration calls: 0 for username and 1 for password. Any
        // other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsername((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsername(android.databinding.ObservableField<java.lang.String> ViewModelUsername, int fieldId) {
        // fieldId 0 is the whole-value change from ObservableField.set, so it sets bit 0x1 and
        // requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(android.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // Same rule for password, which marks bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so that bits set during this pass carry over to
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUsernameGet = null;
        java.lang.String viewModelPasswordGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        cn.com.elromex.newenergy.viewmodel.me.account.login.AccountPwdLoginViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        BindingCommand viewModelPasswordShowSwitchOnClickCommand = null;
        BindingCommand viewModelLoginOnClickCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers the username bit, the view-model bit and the invalidate bit. For example,
            // flags 0x2 (a password edit) give 0x2 & 0xd = 0, so the username branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel != null ? viewModel.username : null
                    viewModelUsername = ((viewModel != null) ? viewModel.username : null);
                    // Slot 0 is re-pointed at the current username field, or at null when there is
                    // no view model, so set() calls on that field reach onChangeViewModelUsername.
                    updateRegistration(0, viewModelUsername);

                    if (viewModelUsername != null) {
                        // read viewModel.username.get()
                        viewModelUsernameGet = viewModelUsername.get();
                    }
            }
            // The commands do not depend on any field bit, so only a new view model (0x4) or an
            // invalidate (0x8) re-reads them.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordShowSwitchOnClickCommand
                        viewModelPasswordShowSwitchOnClickCommand = viewModel.passwordShowSwitchOnClickCommand;
                        // read viewModel.loginOnClickCommand
                        viewModelLoginOnClickCommand = viewModel.loginOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel != null ? viewModel.password : null
                    viewModelPassword = ((viewModel != null) ? viewModel.password : null);
                    // Slot 1 now follows the current password field, so its changes arrive as case
                    // 1 of onFieldChange.
                    updateRegistration(1, viewModelPassword);

                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null view model, both commands are null and are passed to the click adapter
            // as null.
            ViewAdapter.onClickCommand(this.ivEye, viewModelPasswordShowSwitchOnClickCommand, false);
            ViewAdapter.onClickCommand(this.loginText, viewModelLoginOnClickCommand, false);
        }
        // 0xe covers the password bit, the view-model bit and the invalidate bit. A username edit
        // (0x1) leaves the password EditText untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener objects never change, so the watchers are attached only on the
            // invalidate pass (bit 0x8) and later passes reuse them.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.username, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameandroidTextAttrChanged);
        }
        // On the invalidate pass the username text is written after its watcher is attached just
        // above, while the password text was written before its own.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.username, viewModelUsernameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.username
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @NonNull
    public static FragmentAccountPwdLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAccountPwdLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the fragment_account_pwd_login layout, optionally attaching it
        // to root, and returns its binding.
        return DataBindingUtil.<FragmentAccountPwdLoginBinding>inflate(inflater, R.layout.fragment_account_pwd_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAccountPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAccountPwdLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.fragment_account_pwd_login, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAccountPwdLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAccountPwdLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of fragment_account_pwd_login is accepted. Any other tag,
        // including null, raises a RuntimeException.
        if (!"layout/fragment_account_pwd_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAccountPwdLoginBinding(bindingComponent, view);
    }
}
