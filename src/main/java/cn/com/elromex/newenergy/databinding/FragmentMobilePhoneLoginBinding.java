/*
 * Two-way binds the fragment_mobile_phone_login layout to a MobilePhoneLoginViewModel. The view
 * model's ObservableField<String> members phone, sendAuthCode and verificationCode are registered
 * as local fields 0, 1 and 2. A change in one of them reaches onFieldChange, sets that field's
 * dirty bit, and on the next executeBindings pass its value is copied into the matching text view.
 * The reverse path runs through three InverseBindingListener fields, installed as text watchers on
 * an invalidate-all pass, which write each view's text back into the same field. The login and
 * send-code click commands are attached whenever the view model itself is replaced or everything
 * is invalidated.
 */
package cn.com.elromex.newenergy.databinding;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.viewmodel.me.account.login.MobilePhoneLoginViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

@SuppressWarnings("unchecked")
public class FragmentMobilePhoneLoginBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The login layout is found by its id rather than by a binding tag and is stored at index
        // 5, after the five tagged views at 0 to 4.
        sViewsWithIds.put(R.id.login, 5);
    }
    // views
    @NonNull
    public final RelativeLayout login;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final EditText phone;
    @NonNull
    public final TextView sendVerificationCode;
    @NonNull
    public final EditText verificationCode;
    // variables
    @Nullable
    private MobilePhoneLoginViewModel mViewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of phone text is viewModel.phone.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            MobilePhoneLoginViewModel viewModel = mViewModel;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel.phone
            ObservableField<java.lang.String> viewModelPhone = null;

            // If the view model or its phone field is null, the typed text is dropped; otherwise
            // set pushes it into the field, which notifies onChangeViewModelPhone and schedules a
            // rebind.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {

                    viewModelPhone.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener sendVerificationCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sendVerificationCode text is viewModel.sendAuthCode.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(sendVerificationCode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.sendAuthCode != null
            boolean viewModelSendAuthCodeJavaLangObjectNull = false;
            // viewModel
            MobilePhoneLoginViewModel viewModel = mViewModel;
            // viewModel.sendAuthCode
            ObservableField<java.lang.String> viewModelSendAuthCode = null;

            // Same pattern for the send-code TextView: any text change, including one made by
            // setText during executeBindings, is written into sendAuthCode when the view model and
            // field are non-null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSendAuthCode = viewModel.sendAuthCode;

                viewModelSendAuthCodeJavaLangObjectNull = (viewModelSendAuthCode) != (null);
                if (viewModelSendAuthCodeJavaLangObjectNull) {

                    viewModelSendAuthCode.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener verificationCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of verificationCode text is viewModel.verificationCode.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(verificationCode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.verificationCode != null
            boolean viewModelVerificationCodeJavaLangObjectNull = false;
            // viewModel.verificationCode
            ObservableField<java.lang.String> viewModelVerificationCode = null;
            // viewModel
            MobilePhoneLoginViewModel viewModel = mViewModel;

            // Same pattern for the verification code EditText; the view model is read at callback
            // time, so a model swapped in later is used without reinstalling the watcher.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelVerificationCode = viewModel.verificationCode;

                viewModelVerificationCodeJavaLangObjectNull = (viewModelVerificationCode) != (null);
                if (viewModelVerificationCodeJavaLangObjectNull) {

                    viewModelVerificationCode.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };

    // fields
    private long mDirtyFlags = -1L;

    public FragmentMobilePhoneLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three local field slots are reserved, matching the indices 0, 1 and 2 that
        // executeBindings passes to updateRegistration.
        super(bindingComponent, root, 3);
        // Six entries: the five tagged views plus login, which sViewsWithIds puts at index 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.login = (RelativeLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.phone = (EditText) bindings[1];
        this.phone.setTag(null);
        this.sendVerificationCode = (TextView) bindings[2];
        this.sendVerificationCode.setTag(null);
        this.verificationCode = (EditText) bindings[3];
        this.verificationCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Every mask tested in executeBindings contains 0x10, so this single bit makes the
                // next pass redo every binding, including the text watchers.
                mDirtyFlags = 0x10L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; other ids return false and leave mViewModel unchanged.
        if (2 == variableId) {
            setViewModel((MobilePhoneLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MobilePhoneLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 falls inside the 0x18, 0x19, 0x1a and 0x1c masks, so a new model re-reads both
            // commands and re-registers all three fields; the watchers are not reinstalled because
            // they read mViewModel when they fire.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public MobilePhoneLoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 phone, 1 sendAuthCode, 2
        // verificationCode; any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSendAuthCode((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelVerificationCode((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField<java.lang.String> viewModelPhone, int fieldId) {
        // ObservableField.set reports its change with field id 0, the only id that marks phone
        // dirty; returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendAuthCode(ObservableField<java.lang.String> viewModelSendAuthCode, int fieldId) {
        // Same rule for sendAuthCode, setting bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerificationCode(ObservableField<java.lang.String> viewModelVerificationCode, int fieldId) {
        // Same rule for verificationCode, setting bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets changes made during this pass set new
        // bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSendAuthCodeGet = null;
        java.lang.String viewModelPhoneGet = null;
        BindingCommand viewModelCodeOnClickCommand = null;
        BindingCommand viewModelLoginOnClickCommand = null;
        java.lang.String viewModelVerificationCodeGet = null;
        MobilePhoneLoginViewModel viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelPhone = null;
        ObservableField<java.lang.String> viewModelSendAuthCode = null;
        ObservableField<java.lang.String> viewModelVerificationCode = null;

        // 0x1f is every bit, so when nothing is pending no view-model member is read at all.
        if ((dirtyFlags & 0x1fL) != 0) {

            // The two commands are re-read only when the model is replaced (0x8) or everything is
            // invalidated (0x10), not when a text field changes.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeOnClickCommand
                        viewModelCodeOnClickCommand = viewModel.codeOnClickCommand;
                        // read viewModel.loginOnClickCommand
                        viewModelLoginOnClickCommand = viewModel.loginOnClickCommand;
                    }
            }
            // 0x19 is phone, model or invalidate all; for example phone.set("138") sets 0x1, and
            // 0x1 & 0x19 is nonzero while 0x1 & 0x1a is zero, so only the phone text is refreshed.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    // Called even with null, so the listener moves from a replaced model's field
                    // to the new one, or is removed; the old model's field then no longer drives
                    // this view.
                    updateRegistration(0, viewModelPhone);

                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendAuthCode
                        viewModelSendAuthCode = viewModel.sendAuthCode;
                    }
                    // Same re-registration for sendAuthCode in slot 1, keyed by mask 0x1a
                    // (sendAuthCode, model or invalidate all).
                    updateRegistration(1, viewModelSendAuthCode);

                    if (viewModelSendAuthCode != null) {
                        // read viewModel.sendAuthCode.get()
                        viewModelSendAuthCodeGet = viewModelSendAuthCode.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verificationCode
                        viewModelVerificationCode = viewModel.verificationCode;
                    }
                    // Same re-registration for verificationCode in slot 2, keyed by mask 0x1c.
                    updateRegistration(2, viewModelVerificationCode);

                    if (viewModelVerificationCode != null) {
                        // read viewModel.verificationCode.get()
                        viewModelVerificationCodeGet = viewModelVerificationCode.get();
                    }
            }
        }
        // With a null view model both commands stay null and null is handed to onClickCommand for
        // the login text and the send-code view.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView4, viewModelLoginOnClickCommand, false);
            ViewAdapter.onClickCommand(this.sendVerificationCode, viewModelCodeOnClickCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which stops the round trip through the text watcher from repeating.
            TextViewBindingAdapter.setText(this.phone, viewModelPhoneGet);
        }
        // Watchers are installed only on an invalidate-all pass, which happens at least once
        // because the constructor calls invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.sendVerificationCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, sendVerificationCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.verificationCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.sendVerificationCode, viewModelSendAuthCodeGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.verificationCode, viewModelVerificationCodeGet);
        }
    }

    @NonNull
    public static FragmentMobilePhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMobilePhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMobilePhoneLoginBinding>inflate(inflater, R.layout.fragment_mobile_phone_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMobilePhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMobilePhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This overload inflates without a parent and without attaching, then validates the root
        // tag through bind.
        return bind(inflater.inflate(R.layout.fragment_mobile_phone_login, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMobilePhoneLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMobilePhoneLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged exactly with this layout's tag is accepted; any other tag, including
        // null, throws a RuntimeException.
        if (!"layout/fragment_mobile_phone_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMobilePhoneLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.sendAuthCode
        flag 2 (0x4L): viewModel.verificationCode
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
