/*
 * Connects the my-info screen layout to a MyInfoViewModel. The constructor locates all 18 view
 * slots once, and executeBindings later puts the view model's user name into a text view and seven
 * click commands onto the row layouts. Two values are observed: the view model's userName
 * ObservableField as local field 0 and the included toolbar binding as local field 1, and their
 * change callbacks only set bits in mDirtyFlags. executeBindings takes those bits under lock and
 * updates each group of views only when a bit in its mask is set, so a user name change refreshes
 * the text without resetting click handlers. Instances are made by the static inflate and bind
 * methods, which check the root view's tag.
 */
package cn.com.elromex.newenergy.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.me.myAccount.myInfo.MyInfoViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

@SuppressWarnings("unchecked")
public class ActivityMyInfoBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, includes the toolbar layout, whose binding goes to slot 9 of 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{9},
                new int[]{R.layout.layout_toolbar});

        // Image views needing only an id lookup use slots 10 to 17; slots 1 to 8 are the rows and
        // text view bound by expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_1, 10);
        sViewsWithIds.put(R.id.iv_head_portrait, 11);
        sViewsWithIds.put(R.id.iv_2, 12);
        sViewsWithIds.put(R.id.iv_3, 13);
        sViewsWithIds.put(R.id.iv_4, 14);
        sViewsWithIds.put(R.id.iv_5, 15);
        sViewsWithIds.put(R.id.iv_6, 16);
        sViewsWithIds.put(R.id.iv_7, 17);
    }
    // views
    @Nullable
    public final LayoutToolbarBinding include;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView iv3;
    @NonNull
    public final ImageView iv4;
    @NonNull
    public final ImageView iv5;
    @NonNull
    public final ImageView iv6;
    @NonNull
    public final ImageView iv7;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivHeadPortrait;
    // variables
    @Nullable
    private MyInfoViewModel mViewModel;

    /**
     * Bits: 0x1 userName field changed, 0x2 toolbar changed, 0x4 new view model, 0x8 full
     * invalidation; -1L sets all of them until the constructor's invalidateAll leaves only 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView8 receive, in order: the headPortrait command, the nickname
     * command, the userName text, then the myAddress, code, wechatBinding, polite and
     * passwordSetClick commands.
     */
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final RelativeLayout mboundView6;
    @NonNull
    private final RelativeLayout mboundView7;
    @NonNull
    private final RelativeLayout mboundView8;

    public ActivityMyInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: id 0 for the userName ObservableField and id 1 for the
        // toolbar binding.
        super(bindingComponent, root, 2);

        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.include = (LayoutToolbarBinding) bindings[9];
        setContainedBinding(this.include);
        this.iv1 = (ImageView) bindings[10];
        this.iv2 = (ImageView) bindings[12];
        this.iv3 = (ImageView) bindings[13];
        this.iv4 = (ImageView) bindings[14];
        this.iv5 = (ImageView) bindings[15];
        this.iv6 = (ImageView) bindings[16];
        this.iv7 = (ImageView) bindings[17];
        // The head portrait slot must hold a CircleImageView, or this cast throws
        // ClassCastException.
        this.ivHeadPortrait = (de.hdodenhof.circleimageview.CircleImageView) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Views found by binding tag have the tag reset to null after being stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // The first pass runs with 0x8 set; with no view model yet, the text and all commands are
        // set from nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning instead of OR-ing drops finer bits, since 0x8 alone already selects
                // every block in executeBindings.
                mDirtyFlags = 0x8L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work counts too, because executeBindings flushes it through
        // executeBindingsOn.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((MyInfoViewModel) variable);
        }
        else {
            // Any other id is ignored and reported back as false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Example: 0x4 & 0xd and 0x4 & 0xc are both nonzero, so a new view model rereads
            // userName, re-registers its observer and rebinds all seven commands.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public MyInfoViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar's bindings follow the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is whichever ObservableField updateRegistration last attached, so
                // this tracks the current view model's field.
                return onChangeViewModelUserName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInclude((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(android.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        // Example: userName.set on the observed field arrives here with fieldId 0 and sets 0x1;
        // 0x1 & 0xd is nonzero but 0x1 & 0xc is zero, so only the text view is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(LayoutToolbarBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x2 is in neither 0xd nor 0xc; toolbar updates run through
                    // executeBindingsOn instead.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits set during the update for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand wechatBinding = null;
        BindingCommand code = null;
        BindingCommand nickname = null;
        java.lang.String viewModelUserName = null;
        BindingCommand polite = null;
        BindingCommand headPortrait = null;
        BindingCommand myAddress = null;
        BindingCommand passwordSetClick = null;
        cn.com.elromex.newenergy.ui.me.myAccount.myInfo.MyInfoViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelUserName3 = null;

        // Runs on a userName change, a new view model or full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName3 = viewModel.userName;
                }
            // Re-registering on every such pass moves the observer onto whichever field the
            // current view model holds.
            updateRegistration(0, viewModelUserName3);


            // A missing view model or field leaves viewModelUserName null, which is what the text
            // view then receives.
            if (viewModelUserName3 != null) {
                // read viewModel.userName.get()
                viewModelUserName = viewModelUserName3.get();
            }
        }
        // Commands are reread only for a new view model or full invalidation, never for a userName
        // change alone.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.wechatBinding
                    wechatBinding = viewModel.wechatBinding;
                    // read viewModel.code
                    code = viewModel.code;
                    // read viewModel.nickname
                    nickname = viewModel.nickname;
                    // read viewModel.polite
                    polite = viewModel.polite;
                    // read viewModel.headPortrait
                    headPortrait = viewModel.headPortrait;
                    // read viewModel.myAddress
                    myAddress = viewModel.myAddress;
                    // read viewModel.passwordSetClick
                    passwordSetClick = viewModel.passwordSetClick;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The toolbar gets this same view model, null included.
            this.include.setToolbarViewModel(viewModel);
            ViewAdapter.onClickCommand(this.mboundView1, headPortrait, false);
            ViewAdapter.onClickCommand(this.mboundView2, nickname, false);
            ViewAdapter.onClickCommand(this.mboundView4, myAddress, false);
            ViewAdapter.onClickCommand(this.mboundView5, code, false);
            ViewAdapter.onClickCommand(this.mboundView6, wechatBinding, false);
            ViewAdapter.onClickCommand(this.mboundView7, polite, false);
            ViewAdapter.onClickCommand(this.mboundView8, passwordSetClick, false);
        }
        // The 0xd mask lets the text follow both a new view model and a set on its userName field.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUserName);
        }
        // Runs outside the masks so the toolbar's pending bindings are executed on every pass.
        executeBindingsOn(include);
    }

    @NonNull
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and builds the binding for
        // this layout id.
        return (ActivityMyInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_my_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view fails here, with its tag in the
        // message.
        if (!"layout/activity_my_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyInfoBinding(bindingComponent, view);
    }
}
