/*
 * Binds the registration screen's views to a RegisterViewModel in both directions. The constructor
 * maps the inflated views into fields and attaches the toolbar's nested binding. Calls to
 * setViewModel, changes to the four observed ObservableField<String> values and calls to
 * invalidateAll each set bits in mDirtyFlags and ask for a rebind. executeBindings later reads and
 * clears those bits and pushes text and click commands into the views. The reverse path runs
 * through four InverseBindingListener objects, attached as text watchers on a full pass, which
 * copy edited text back into the model's fields. The toolbar binding gets the same view model,
 * lifecycle owner and invalidations as this binding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.viewmodel.me.account.register.RegisterViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityRegisterBinding extends ViewDataBinding {
    /**
     * Describes where included layouts sit among the mapped views; it is filled in by the static
     * block and passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that are located by id rather than by a binding
     * tag; it is filled in by the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivEye;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * This view and mboundView7 only receive click commands in executeBindings: this one the view
     * model's userAgreement, the next one register.
     */
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    public final EditText phone;
    @NonNull
    public final EditText pwd;
    @NonNull
    public final RadioButton rbLogistics;
    @NonNull
    public final RadioButton rbOnline;
    @NonNull
    public final RadioButton rbPrivate;
    @NonNull
    public final RadioGroup rgUserType;
    @NonNull
    public final TextView sendVerificationCode;
    @NonNull
    public final EditText verificationCode;
    /**
     * Nested binding for the included toolbar layout; its change callbacks arrive in onFieldChange
     * as local field 4.
     */
    @Nullable
    public final LayoutToolbarBinding include;
    /**
     * Bit set of pending work: 1 phone, 2 sendAuthCode, 4 verificationCode, 8 password, 16 toolbar
     * binding, 32 view model replaced, 64 full invalidation. It is read and written only under
     * synchronized(this), because field callbacks and binding passes can interleave.
     */
    private long mDirtyFlags;
    @Nullable
    private RegisterViewModel mViewModel;
    /**
     * Each of these four listeners copies one view's current text into the matching field of
     * whatever view model is set when the edit happens.
     */
    private InverseBindingListener phoneandroidTextAttrChanged;
    private InverseBindingListener pwdandroidTextAttrChanged;
    private InverseBindingListener sendVerificationCodeandroidTextAttrChanged;
    private InverseBindingListener verificationCodeandroidTextAttrChanged;

    public ActivityRegisterBinding(@NonNull final DataBindingComponent component, @NonNull final View view) {
        // 5 is the number of local observable slots: 0 to 3 for the four text fields and 4 for the
        // toolbar binding, matching the cases in onFieldChange.
        super(component, view, 5);
        // Reads the phone box's text and stores it in model.phone. When no view model is set or
        // its field is null, the edit stays only in the view. Storing the text fires
        // onChangeViewModelPhone, which sets bit 1 and schedules a pass that writes the text back
        // to the view.
        this.phoneandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(ActivityRegisterBinding.this.phone);
                final RegisterViewModel model = ActivityRegisterBinding.this.mViewModel;
                boolean fieldPresent = false;
                boolean modelPresent;
                if (model != null) {
                    modelPresent = true;
                } else {
                    modelPresent = false;
                }

                if (modelPresent) {
                    ObservableField<String> field = model.phone;
                    if (field != null) {
                        fieldPresent = true;
                    }

                    if (fieldPresent) {
                        field.set(textString);
                    }
                }

            }
        };
        // Same pattern as the phone listener, feeding the pwd box into model.password.
        this.pwdandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(ActivityRegisterBinding.this.pwd);
                final RegisterViewModel model = ActivityRegisterBinding.this.mViewModel;
                boolean fieldPresent = false;
                boolean modelPresent;
                if (model != null) {
                    modelPresent = true;
                } else {
                    modelPresent = false;
                }

                if (modelPresent) {
                    ObservableField<String> field = model.password;
                    if (field != null) {
                        fieldPresent = true;
                    }

                    if (fieldPresent) {
                        field.set(textString);
                    }
                }

            }
        };
        // Same pattern for sendVerificationCode, a TextView rather than an EditText, feeding
        // model.sendAuthCode, so text set on that view also travels back into the model.
        this.sendVerificationCodeandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(ActivityRegisterBinding.this.sendVerificationCode);
                final RegisterViewModel model = ActivityRegisterBinding.this.mViewModel;
                boolean fieldPresent = false;
                boolean modelPresent;
                if (model != null) {
                    modelPresent = true;
                } else {
                    modelPresent = false;
                }

                if (modelPresent) {
                    ObservableField<String> field = model.sendAuthCode;
                    if (field != null) {
                        fieldPresent = true;
                    }

                    if (fieldPresent) {
                        field.set(textString);
                    }
                }

            }
        };
        // Same pattern, feeding the verificationCode box into model.verificationCode.
        this.verificationCodeandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(ActivityRegisterBinding.this.verificationCode);
                final RegisterViewModel model = ActivityRegisterBinding.this.mViewModel;
                boolean fieldPresent = false;
                boolean modelPresent;
                if (model != null) {
                    modelPresent = true;
                } else {
                    modelPresent = false;
                }

                if (modelPresent) {
                    ObservableField<String> field = model.verificationCode;
                    if (field != null) {
                        fieldPresent = true;
                    }

                    if (fieldPresent) {
                        field.set(textString);
                    }
                }

            }
        };
        // All bits are set while the views are being mapped; invalidateAll at the end of the
        // constructor replaces them with bit 64 only.
        this.mDirtyFlags = -1L;
        // Collects 13 views by slot: 0 to 7 are tagged views, 8 is the toolbar include, and 9 to
        // 12 are the radio group and buttons found through sViewsWithIds.
        Object[] bindings = mapBindings(component, view, 13, sIncludes, sViewsWithIds);
        LayoutToolbarBinding toolbarBinding = (LayoutToolbarBinding)bindings[8];
        this.include = toolbarBinding;
        this.setContainedBinding(toolbarBinding);
        this.ivEye = (ImageView)bindings[3];
        // Each tagged view has its layout tag cleared after mapping. The radio views in slots 9 to
        // 12 were found by id and keep their tags.
        this.ivEye.setTag((Object)null);
        LinearLayout linearLayout = (LinearLayout)bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag((Object)null);
        TextView textView = (TextView)bindings[6];
        this.mboundView6 = textView;
        textView.setTag((Object)null);
        textView = (TextView)bindings[7];
        this.mboundView7 = textView;
        textView.setTag((Object)null);
        EditText editText = (EditText)bindings[1];
        this.phone = editText;
        editText.setTag((Object)null);
        editText = (EditText)bindings[2];
        this.pwd = editText;
        editText.setTag((Object)null);
        this.rbLogistics = (RadioButton)bindings[12];
        this.rbOnline = (RadioButton)bindings[11];
        this.rbPrivate = (RadioButton)bindings[10];
        this.rgUserType = (RadioGroup)bindings[9];
        textView = (TextView)bindings[5];
        this.sendVerificationCode = textView;
        textView.setTag((Object)null);
        editText = (EditText)bindings[4];
        this.verificationCode = editText;
        editText.setTag((Object)null);
        this.setRootTag(view);
        // Schedules the first pass with bit 64, which both loads every text field and attaches the
        // text watchers.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root view carrying this layout's binding tag is accepted; a view inflated from
        // any other layout fails here with a RuntimeException naming the tag it has.
        if ("layout/activity_register_0".equals(view.getTag())) {
            return new ActivityRegisterBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_register, (ViewGroup)null, false), component);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent component) {
        return (ActivityRegisterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_register, group, attachToParent, component);
    }

    /**
     * Applies pending bits to the views. Each block is guarded by a mask, so a pass touches only
     * the views whose sources changed.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits in one locked step, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RegisterViewModel viewModel = this.mViewModel;
        BindingCommand register;
        String passwordText;
        BindingCommand codeOnClickCommand;
        BindingCommand userAgreement;
        BindingCommand passwordShowSwitchOnClickCommand;
        String sendAuthCodeText;
        String verificationCodeText;
        String phoneText;
        // 111 is 64|32|8|4|2|1, every bit except the toolbar's 16. When only bit 16 is set, all
        // locals stay null, every later guard fails, and only the toolbar's own pass at the end
        // runs.
        if ((dirtyFlags & 111L) != 0L) {
            // 96 is 64|32, so the click commands are read only when the view model is replaced or
            // everything is invalidated. With a null view model the commands become null.
            if ((dirtyFlags & 96L) != 0L && viewModel != null) {
                codeOnClickCommand = viewModel.codeOnClickCommand;
                register = viewModel.register;
                userAgreement = viewModel.userAgreement;
                passwordShowSwitchOnClickCommand = viewModel.passwordShowSwitchOnClickCommand;
            } else {
                register = null;
                codeOnClickCommand = null;
                userAgreement = null;
                passwordShowSwitchOnClickCommand = null;
            }

            // 97 is 96|1. A phone edit sets bit 1 alone: 97 matches and 96 does not, so only the
            // phone text is reloaded and the commands are left as they were.
            if ((dirtyFlags & 97L) != 0L) {
                ObservableField<String> phoneField;
                if (viewModel != null) {
                    phoneField = viewModel.phone;
                } else {
                    phoneField = null;
                }

                // Slot 0 is pointed at the current model's phone field, so after a view model
                // swap, changes to the new field reach onFieldChange case 0. A null field leaves
                // the slot without a field.
                this.updateRegistration(0, phoneField);
                if (phoneField != null) {
                    phoneText = phoneField.get();
                } else {
                    phoneText = null;
                }
            } else {
                phoneText = null;
            }

            // Mask 98 is 96|2 and slot 1, handled the same way for sendAuthCode.
            if ((dirtyFlags & 98L) != 0L) {
                ObservableField<String> sendAuthCodeField;
                if (viewModel != null) {
                    sendAuthCodeField = viewModel.sendAuthCode;
                } else {
                    sendAuthCodeField = null;
                }

                this.updateRegistration(1, sendAuthCodeField);
                if (sendAuthCodeField != null) {
                    sendAuthCodeText = sendAuthCodeField.get();
                } else {
                    sendAuthCodeText = null;
                }
            } else {
                sendAuthCodeText = null;
            }

            // Mask 100 is 96|4 and slot 2, for verificationCode.
            if ((dirtyFlags & 100L) != 0L) {
                ObservableField<String> verificationCodeField;
                if (viewModel != null) {
                    verificationCodeField = viewModel.verificationCode;
                } else {
                    verificationCodeField = null;
                }

                this.updateRegistration(2, verificationCodeField);
                if (verificationCodeField != null) {
                    verificationCodeText = verificationCodeField.get();
                } else {
                    verificationCodeText = null;
                }
            } else {
                verificationCodeText = null;
            }

            // Mask 104 is 96|8 and slot 3, for password.
            if ((dirtyFlags & 104L) != 0L) {
                ObservableField<String> passwordField;
                if (viewModel != null) {
                    passwordField = viewModel.password;
                } else {
                    passwordField = null;
                }

                this.updateRegistration(3, passwordField);
                if (passwordField != null) {
                    passwordText = passwordField.get();
                } else {
                    passwordText = null;
                }
            } else {
                passwordText = null;
            }
        } else {
            register = null;
            passwordText = null;
            codeOnClickCommand = null;
            userAgreement = null;
            passwordShowSwitchOnClickCommand = null;
            sendAuthCodeText = null;
            verificationCodeText = null;
            phoneText = null;
        }

        // The toolbar gets the same view model. The four commands are attached to the eye icon,
        // the two text views and the send-code view; with a null model, null commands are passed.
        if ((dirtyFlags & 96L) != 0L) {
            this.include.setToolbarViewModel(viewModel);
            ViewAdapter.onClickCommand(this.ivEye, passwordShowSwitchOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView6, userAgreement, false);
            ViewAdapter.onClickCommand(this.mboundView7, register, false);
            ViewAdapter.onClickCommand(this.sendVerificationCode, codeOnClickCommand, false);
        }

        if ((dirtyFlags & 97L) != 0L) {
            TextViewBindingAdapter.setText(this.phone, phoneText);
        }

        // Watchers are attached only on a full invalidation, not on every pass. A plain
        // setViewModel (bit 32) does not re-attach them, because the listeners read mViewModel at
        // the moment of each edit.
        if ((dirtyFlags & 64L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.phone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.phoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.pwd, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.pwdandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.sendVerificationCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.sendVerificationCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.verificationCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.verificationCodeandroidTextAttrChanged);
        }

        if ((dirtyFlags & 104L) != 0L) {
            TextViewBindingAdapter.setText(this.pwd, passwordText);
        }

        if ((dirtyFlags & 98L) != 0L) {
            TextViewBindingAdapter.setText(this.sendVerificationCode, sendAuthCodeText);
        }

        if ((dirtyFlags & 100L) != 0L) {
            TextViewBindingAdapter.setText(this.verificationCode, verificationCodeText);
        }

        // Runs the toolbar's own pass on every call, after it has been given the view model above.
        executeBindingsOn(this.include);
    }

    /**
     * Reports pending work when this binding has bits set or when the toolbar binding has pending
     * work of its own.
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
     * Assigns rather than ORs, because bit 64 alone passes every mask in executeBindings, so no
     * other bit adds anything.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }

        this.include.invalidateAll();
        this.requestRebind();
    }

    /**
     * Routes a change callback by local slot to the handler that sets its dirty bit, and returns
     * whether a bit was set. Unknown slots return false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
        case 0:
            changed = this.onChangeViewModelPhone((ObservableField<String>)object, fieldId);
            break;
        case 1:
            changed = this.onChangeViewModelSendAuthCode((ObservableField<String>)object, fieldId);
            break;
        case 2:
            changed = this.onChangeViewModelVerificationCode((ObservableField<String>)object, fieldId);
            break;
        case 3:
            changed = this.onChangeViewModelPassword((ObservableField<String>)object, fieldId);
            break;
        case 4:
            changed = this.onChangeInclude((LayoutToolbarBinding)object, fieldId);
            break;
        default:
            changed = false;
        }

        return changed;
    }

    /**
     * The toolbar binding is given the same lifecycle owner, so both bindings observe under one
     * lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.include.setLifecycleOwner(owner);
    }

    /**
     * Variable id 2 is taken as the RegisterViewModel. Any other id returns false to show it was
     * not consumed here.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (2 == variableId) {
            this.setViewModel((RegisterViewModel)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Nullable
    public RegisterViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Bit 32 makes the next pass reload the commands and all four text fields and re-register
     * slots 0 to 3 on the new model's fields. notifyPropertyChanged(2) tells observers of this
     * binding that variable 2 changed.
     */
    public void setViewModel(@Nullable RegisterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    static {
        // 13 binding slots. The root, slot 0, includes layout_toolbar, whose binding goes into
        // slot 8.
        IncludedLayouts includedLayouts = new IncludedLayouts(13);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{8}, new int[]{R.layout.layout_toolbar});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // The radio group and buttons take slots 9 to 12. No expression binds them; they are only
        // exposed as public fields.
        viewsWithIds.put(R.id.rg_user_type, 9);
        sViewsWithIds.put(R.id.rb_private, 10);
        sViewsWithIds.put(R.id.rb_online, 11);
        sViewsWithIds.put(R.id.rb_logistics, 12);
    }

    /**
     * Only fieldId 0 marks the toolbar dirty, as bit 16. executeBindings never tests that bit, but
     * hasPendingBindings sees it, and the toolbar's own pass runs at the end of every pass.
     */
    private boolean onChangeInclude(LayoutToolbarBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 8 makes mask 104 pass, so only the pwd box is reloaded. As with the other field
     * handlers, other field ids are ignored.
     */
    private boolean onChangeViewModelPassword(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 1 reloads the phone box through mask 97.
     */
    private boolean onChangeViewModelPhone(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 2 reloads sendVerificationCode through mask 98.
     */
    private boolean onChangeViewModelSendAuthCode(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 4 reloads the verificationCode box through mask 100.
     */
    private boolean onChangeViewModelVerificationCode(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }
}
