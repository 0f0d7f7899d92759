/*
 * Binds the fragment_my layout to a MyViewModel. It looks up the layout's views once, copies the
 * view model's userName, phoneNumber and money strings into four TextViews, and hands the view
 * model's click commands to fourteen clickable layouts. Three things can request a refresh:
 * setViewModel, a change in one of the three registered ObservableFields, or invalidateAll. Each
 * one ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits and refreshes only the views whose bits are set. Text changes flow back the other way
 * through four InverseBindingListener objects, which write TextView contents into the matching
 * ObservableField.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.view.GradationScrollView;
import cn.com.elromex.newenergy.viewmodel.me.MyViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Instances are created through the static inflate and bind methods at the end. Views that callers
 * may need are public final fields. Views that only this class drives are private.
 */
public class FragmentMyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 19);
        sViewsWithIds.put(R.id.view_status, 20);
        sViewsWithIds.put(R.id.rl_content, 21);
        sViewsWithIds.put(R.id.iv_head_portrait, 22);
        sViewsWithIds.put(R.id.iv_my_account, 23);
        sViewsWithIds.put(R.id.ll_my_account, 24);
        sViewsWithIds.put(R.id.iv_recharge_record, 25);
        sViewsWithIds.put(R.id.iv_my_collection, 26);
        sViewsWithIds.put(R.id.iv_integral_mall, 27);
        sViewsWithIds.put(R.id.iv_my_vehicle, 28);
        sViewsWithIds.put(R.id.iv_invite_friends, 29);
        sViewsWithIds.put(R.id.iv_help_center, 30);
        sViewsWithIds.put(R.id.iv_about_us, 31);
        sViewsWithIds.put(R.id.iv_set_up, 32);
        sViewsWithIds.put(R.id.title_bar, 33);
        sViewsWithIds.put(R.id.title, 34);
        sViewsWithIds.put(R.id.more, 35);
    }

    @NonNull
    public final RelativeLayout aboutUs;
    @NonNull
    public final RelativeLayout helpCenter;
    @NonNull
    public final RelativeLayout integralMall;
    @NonNull
    public final RelativeLayout inviteFriends;
    @NonNull
    public final ImageView ivAboutUs;
    @NonNull
    public final CircleImageView ivHeadPortrait;
    @NonNull
    public final ImageView ivHelpCenter;
    @NonNull
    public final ImageView ivIntegralMall;
    @NonNull
    public final ImageView ivInviteFriends;
    @NonNull
    public final ImageView ivMyAccount;
    @NonNull
    public final ImageView ivMyCollection;
    @NonNull
    public final ImageView ivMyVehicle;
    @NonNull
    public final ImageView ivRechargeRecord;
    @NonNull
    public final ImageView ivSetUp;
    @NonNull
    public final LinearLayout llMyAccount;
    /**
     * Bit flags for pending work. 0x1 is a userName change, 0x2 a phoneNumber change, 0x4 a money
     * change, 0x8 a new view model, and 0x10 a full rebind. The initial -1 is replaced by 0x10
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout myHeadInfo;
    @NonNull
    private final LinearLayout coupons;
    @NonNull
    private final TextView userNameText;
    @NonNull
    private final TextView phoneNumberText;
    @NonNull
    private final TextView moneyText;
    @NonNull
    private final LinearLayout myBalance;
    @NonNull
    private final TextView moneyValueText;
    @NonNull
    private final LinearLayout integral;
    @NonNull
    private final LinearLayout vouchers;
    @NonNull
    public final ImageView more;
    @NonNull
    public final RelativeLayout myAccount;
    @NonNull
    public final RelativeLayout myCollection;
    @NonNull
    public final RelativeLayout myVehicle;
    @NonNull
    public final RelativeLayout rechargeRecord;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final GradationScrollView scrollview;
    @NonNull
    public final RelativeLayout setUp;
    @NonNull
    public final TextView title;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final View viewStatus;
    /**
     * Read by executeBindings and by the four inverse listeners. It may be null, and then every
     * view-model read is skipped and views get null values.
     */
    @Nullable
    private MyViewModel mViewModel;
    /**
     * Runs when userNameText's text changes. It reads the current text and stores it in
     * viewModel.userName, and does nothing if the view model or that field is null.
     */
    private InverseBindingListener userNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tmpViewModelUserNameGet0 = TextViewBindingAdapter.getTextString(userNameText);
            MyViewModel viewModel = mViewModel;
            boolean viewModelInt01 = viewModel != null;
            if (viewModelInt01) {
                ObservableField<String> viewModelUserName = viewModel.userName;
                boolean viewModelUserNameInt02 = viewModelUserName != null;
                if (viewModelUserNameInt02) {
                    viewModelUserName.set(tmpViewModelUserNameGet0);
                }
            }
        }
    };
    /**
     * Same flow as the userName listener, copying phoneNumberText into viewModel.phoneNumber.
     */
    private InverseBindingListener phoneNumberAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tmpViewModelPhoneNumberGet0 = TextViewBindingAdapter.getTextString(phoneNumberText);
            MyViewModel viewModel = mViewModel;
            boolean viewModelInt01 = viewModel != null;
            if (viewModelInt01) {
                ObservableField<String> viewModelPhoneNumber = viewModel.phoneNumber;
                boolean viewModelPhoneNumberInt02 = viewModelPhoneNumber != null;
                if (viewModelPhoneNumberInt02) {
                    viewModelPhoneNumber.set(tmpViewModelPhoneNumberGet0);
                }
            }
        }
    };
    /**
     * Copies moneyText into viewModel.money.
     */
    private InverseBindingListener moneyTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tmpViewModelMoneyGet0 = TextViewBindingAdapter.getTextString(moneyText);
            MyViewModel viewModel = mViewModel;
            boolean viewModelInt01 = viewModel != null;
            if (viewModelInt01) {
                ObservableField<String> viewModelMoney = viewModel.money;
                boolean viewModelMoneyInt02 = viewModelMoney != null;
                if (viewModelMoneyInt02) {
                    viewModelMoney.set(tmpViewModelMoneyGet0);
                }
            }
        }
    };
    /**
     * Also writes viewModel.money, so text changes in either moneyText or moneyValueText end up in
     * the same field.
     */
    private InverseBindingListener moneyValueTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tmpViewModelMoneyGet0 = TextViewBindingAdapter.getTextString(moneyValueText);
            MyViewModel viewModel = mViewModel;
            boolean viewModelInt01 = viewModel != null;
            if (viewModelInt01) {
                ObservableField<String> viewModelMoney = viewModel.money;
                boolean viewModelMoneyInt02 = viewModelMoney != null;
                if (viewModelMoneyInt02) {
                    viewModelMoney.set(tmpViewModelMoneyGet0);
                }
            }
        }
    };

    public FragmentMyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 reserves observable slots 0, 1 and 2, which updateRegistration and onFieldChange
        // use for userName, phoneNumber and money.
        super(bindingComponent, root, 3);
        // Asks for 36 slots, which covers index 0 through the highest index 35 in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.aboutUs = (RelativeLayout) bindings[17];
        // Only views taken from slots 0 to 18 have their tag cleared after lookup. Views in the
        // id-mapped slots 19 to 35 keep their tags.
        this.aboutUs.setTag(null);
        this.helpCenter = (RelativeLayout) bindings[16];
        this.helpCenter.setTag(null);
        this.integralMall = (RelativeLayout) bindings[13];
        this.integralMall.setTag(null);
        this.inviteFriends = (RelativeLayout) bindings[15];
        this.inviteFriends.setTag(null);
        this.ivAboutUs = (ImageView) bindings[31];
        this.ivHeadPortrait = (CircleImageView) bindings[22];
        this.ivHelpCenter = (ImageView) bindings[30];
        this.ivIntegralMall = (ImageView) bindings[27];
        this.ivInviteFriends = (ImageView) bindings[29];
        this.ivMyAccount = (ImageView) bindings[23];
        this.ivMyCollection = (ImageView) bindings[26];
        this.ivMyVehicle = (ImageView) bindings[28];
        this.ivRechargeRecord = (ImageView) bindings[25];
        this.ivSetUp = (ImageView) bindings[32];
        this.llMyAccount = (LinearLayout) bindings[24];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.myHeadInfo = (LinearLayout) bindings[1];
        this.myHeadInfo.setTag(null);
        this.coupons = (LinearLayout) bindings[10];
        this.coupons.setTag(null);
        this.userNameText = (TextView) bindings[2];
        this.userNameText.setTag(null);
        this.phoneNumberText = (TextView) bindings[3];
        this.phoneNumberText.setTag(null);
        this.moneyText = (TextView) bindings[5];
        this.moneyText.setTag(null);
        this.myBalance = (LinearLayout) bindings[6];
        this.myBalance.setTag(null);
        this.moneyValueText = (TextView) bindings[7];
        this.moneyValueText.setTag(null);
        this.integral = (LinearLayout) bindings[8];
        this.integral.setTag(null);
        this.vouchers = (LinearLayout) bindings[9];
        this.vouchers.setTag(null);
        this.more = (ImageView) bindings[35];
        this.myAccount = (RelativeLayout) bindings[4];
        this.myAccount.setTag(null);
        this.myCollection = (RelativeLayout) bindings[12];
        this.myCollection.setTag(null);
        this.myVehicle = (RelativeLayout) bindings[14];
        this.myVehicle.setTag(null);
        this.rechargeRecord = (RelativeLayout) bindings[11];
        this.rechargeRecord.setTag(null);
        this.rlContent = (RelativeLayout) bindings[21];
        this.scrollview = (GradationScrollView) bindings[19];
        this.setUp = (RelativeLayout) bindings[18];
        this.setUp.setTag(null);
        this.title = (TextView) bindings[34];
        this.titleBar = (RelativeLayout) bindings[33];
        this.viewStatus = (View) bindings[20];
        setRootTag(root);
        // Requesting a full rebind here means the first executeBindings fills in every text, click
        // command and text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, dropping any bits already set. 0x10 is contained in
            // every mask that executeBindings tests, so nothing is missed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until the first executeBindings clears the flags, and
            // again after any later change sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the variable id for viewModel, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false.
        if (2 == variableId) {
            setViewModel((MyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MyViewModel ViewModel) {
        // The reference is stored before the flag is set under the lock. A rebind that reads flag
        // 0x8 therefore also sees the new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners on this binding that the viewModel variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public MyViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0, 1 and 2 must stay matched to
        // userName, phoneNumber and money. Any other slot is reported as unhandled.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUserName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelPhoneNumber((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelMoney((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelUserName(ObservableField<String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Sets only the userName bit, so the next rebind refreshes userNameText and skips
                // the phone, money and click-command work.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhoneNumber(ObservableField<String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // The phoneNumber bit 0x2 is tested by the 0x1a mask in executeBindings.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMoney(ObservableField<String> ViewModelMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // The money bit 0x4 is tested by the 0x1c mask, which updates both money
                // TextViews.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock. A change that arrives while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserNameGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAboutUs = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMyHeadInfoBindingClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMyAccountBindingClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMyCollection = null;
        cn.com.elromex.newenergy.viewmodel.me.MyViewModel viewModel = mViewModel;
        java.lang.String viewModelMoneyGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMoney = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = null;
        java.lang.String viewModelPhoneNumberGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMyVehicle = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMyIntegral = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelIntegralMall = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelVouchers = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMyBalanceOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCoupons = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelInviteFriends = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelHelpCenter = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRechargeRecord = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSetUp = null;

        // 0x1f combines all five flag bits, so the reading phase runs whenever any bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x18 is the view-model bit plus the full-rebind bit. Click commands are read
                // again only when the view model itself changes, not when one of its strings does.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.myIntegral
                            viewModelMyIntegral = viewModel.myIntegral;
                            // read viewModel.myHeadInfoBindingClick
                            viewModelMyHeadInfoBindingClick = viewModel.myHeadInfoBindingClick;
                            // read viewModel.inviteFriends
                            viewModelInviteFriends = viewModel.inviteFriends;
                            // read viewModel.helpCenter
                            viewModelHelpCenter = viewModel.helpCenter;
                            // read viewModel.integralMall
                            viewModelIntegralMall = viewModel.integralMall;
                            // read viewModel.vouchers
                            viewModelVouchers = viewModel.vouchers;
                            // read viewModel.rechargeRecord
                            viewModelRechargeRecord = viewModel.rechargeRecord;
                            // read viewModel.myAccountBindingClick
                            viewModelMyAccountBindingClick = viewModel.myAccountBindingClick;
                            // read viewModel.aboutUs
                            viewModelAboutUs = viewModel.aboutUs;
                            // read viewModel.myBalanceOnClickCommand
                            viewModelMyBalanceOnClickCommand = viewModel.myBalanceOnClickCommand;
                            // read viewModel.coupons
                            viewModelCoupons = viewModel.coupons;
                            // read viewModel.setUp
                            viewModelSetUp = viewModel.setUp;
                            // read viewModel.myVehicle
                            viewModelMyVehicle = viewModel.myVehicle;
                            // read viewModel.myCollection
                            viewModelMyCollection = viewModel.myCollection;
                        }
                }

                // For example, after onChangeViewModelUserName sets 0x1, dirtyFlags & 0x19 is 0x1.
                // Only userName is read and only userNameText is updated. The 0x1a and 0x1c blocks
                // are skipped because 0x1 & 0x1a and 0x1 & 0x1c are both 0.
                if ((dirtyFlags & 0x19L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.userName
                            viewModelUserName = viewModel.userName;
                        }
                        // Registers slot 0 on whichever userName observable the current view model
                        // holds, replacing the previous registration. Later changes to it reach
                        // onFieldChange with localFieldId 0. A null value is passed through when
                        // there is no view model.
                        updateRegistration(0, viewModelUserName);


                        // If the observable is null, viewModelUserNameGet stays null and
                        // userNameText is given null below.
                        if (viewModelUserName != null) {
                            // read viewModel.userName.get()
                            viewModelUserNameGet = viewModelUserName.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.phoneNumber
                            viewModelPhoneNumber = viewModel.phoneNumber;
                        }
                        // Slot 1 registration, matched by case 1 in onFieldChange.
                        updateRegistration(1, viewModelPhoneNumber);


                        if (viewModelPhoneNumber != null) {
                            // read viewModel.phoneNumber.get()
                            viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.money
                            viewModelMoney = viewModel.money;
                        }
                        // Slot 2 registration. This one observable feeds both moneyText and
                        // moneyValueText.
                        updateRegistration(2, viewModelMoney);


                        if (viewModelMoney != null) {
                            // read viewModel.money.get()
                            viewModelMoneyGet = viewModelMoney.get();
                        }
                }
        }
        // Attaches every click command in one pass. When the view model is null, each layout
        // receives a null command.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewAdapter.onClickCommand(this.aboutUs, viewModelAboutUs, false);
            ViewAdapter.onClickCommand(this.helpCenter, viewModelHelpCenter, false);
            ViewAdapter.onClickCommand(this.integralMall, viewModelIntegralMall, false);
            ViewAdapter.onClickCommand(this.inviteFriends, viewModelInviteFriends, false);
            ViewAdapter.onClickCommand(this.myHeadInfo, viewModelMyHeadInfoBindingClick, false);
            ViewAdapter.onClickCommand(this.coupons, viewModelCoupons, false);
            ViewAdapter.onClickCommand(this.myBalance, viewModelMyBalanceOnClickCommand, false);
            ViewAdapter.onClickCommand(this.integral, viewModelMyIntegral, false);
            ViewAdapter.onClickCommand(this.vouchers, viewModelVouchers, false);
            ViewAdapter.onClickCommand(this.myAccount, viewModelMyAccountBindingClick, false);
            ViewAdapter.onClickCommand(this.myCollection, viewModelMyCollection, false);
            ViewAdapter.onClickCommand(this.myVehicle, viewModelMyVehicle, false);
            ViewAdapter.onClickCommand(this.rechargeRecord, viewModelRechargeRecord, false);
            ViewAdapter.onClickCommand(this.setUp, viewModelSetUp, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs on the same 0x19 mask used when the value was read, so a refreshed value is
            // always the one written.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, viewModelUserNameGet);
        }
        // Text watchers are installed only on the 0x10 full rebind. The listeners read mViewModel
        // each time they fire, so a new view model does not require installing them again.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userNameText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumberText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.moneyText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, moneyTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.moneyValueText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, moneyValueTextAttrChanged);
        }
        // Updates only on a phoneNumber change, a new view model, or a full rebind.
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberText, viewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Both money TextViews show the same string read from viewModel.money.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, viewModelMoneyGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyValueText, viewModelMoneyGet);
        }
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The overload below lets a caller supply its own
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the parent and attachToRoot arguments are handled when
        // the layout is inflated and bound.
        return (FragmentMyBinding) DataBindingUtil.<FragmentMyBinding>inflate(inflater, R.layout.fragment_my, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and never attaches, then binds the result through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.fragment_my, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's expected tag, null included, makes bind
        // throw instead of mapping views into the wrong slots.
        if (!"layout/fragment_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyBinding(bindingComponent, view);
    }

}
