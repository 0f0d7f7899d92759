/*
 * Connects the my-account screen layout to a MyAccountViewModel. The constructor looks up every
 * view once through mapBindings, and executeBindings later copies six click commands from the view
 * model onto the layout's rows and button. Setters and change callbacks never touch views: they
 * only set bits in mDirtyFlags and ask for a rebind, and executeBindings drains those bits under
 * the same lock. The included toolbar binding is kept in step at each stage, receiving the same
 * view model, lifecycle owner and invalidation, and having its own pending bindings run. Instances
 * come from the static inflate and bind methods, which refuse a root view whose tag does not name
 * this layout.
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
import cn.com.elromex.newenergy.ui.me.myAccount.MyAccountViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

@SuppressWarnings("unchecked")
public class ActivityMyAccountBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The layout holds 22 bound slots; slot 0, the root, includes the toolbar layout, and that
        // included binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{7},
                new int[]{R.layout.layout_toolbar});

        // Views that need only an id lookup get slots 8 to 21; slots 1 to 6 are the views bound by
        // expression, found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_balance, 8);
        sViewsWithIds.put(R.id.iv_balance_arrow, 9);
        sViewsWithIds.put(R.id.balance, 10);
        sViewsWithIds.put(R.id.iv_points, 11);
        sViewsWithIds.put(R.id.iv_points_arrow, 12);
        sViewsWithIds.put(R.id.points, 13);
        sViewsWithIds.put(R.id.iv_vouchers, 14);
        sViewsWithIds.put(R.id.iv_vouchers_arrow, 15);
        sViewsWithIds.put(R.id.vouchers, 16);
        sViewsWithIds.put(R.id.iv_coupons, 17);
        sViewsWithIds.put(R.id.iv_coupons_arrow, 18);
        sViewsWithIds.put(R.id.coupons, 19);
        sViewsWithIds.put(R.id.iv_avoid_close_pay, 20);
        sViewsWithIds.put(R.id.iv_avoid_close_pay_arrow, 21);
    }
    // views
    @NonNull
    public final RelativeLayout avoidClosePay;
    @NonNull
    public final TextView balance;
    @NonNull
    public final TextView coupons;
    @NonNull
    public final TextView immediatelyOpened;
    @Nullable
    public final LayoutToolbarBinding include;
    @NonNull
    public final ImageView ivAvoidClosePay;
    @NonNull
    public final ImageView ivAvoidClosePayArrow;
    @NonNull
    public final ImageView ivBalance;
    @NonNull
    public final ImageView ivBalanceArrow;
    @NonNull
    public final ImageView ivCoupons;
    @NonNull
    public final ImageView ivCouponsArrow;
    @NonNull
    public final ImageView ivPoints;
    @NonNull
    public final ImageView ivPointsArrow;
    @NonNull
    public final ImageView ivVouchers;
    @NonNull
    public final ImageView ivVouchersArrow;
    @NonNull
    public final RelativeLayout myBalance;
    @NonNull
    public final RelativeLayout myCoupons;
    @NonNull
    public final RelativeLayout myPoints;
    @NonNull
    public final RelativeLayout myVouchers;
    @NonNull
    public final TextView points;
    @NonNull
    public final TextView vouchers;
    // variables
    @Nullable
    private MyAccountViewModel mViewModel;

    /**
     * Bit 0x1 marks a toolbar change, 0x2 a new view model and 0x4 a full invalidation; starting
     * at -1L sets every bit until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMyAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields, here only the toolbar binding, watched as
        // local field id 0.
        super(bindingComponent, root, 1);

        // Each view comes back at the index fixed by its tag or by sViewsWithIds, so every cast
        // below relies on those indexes matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.avoidClosePay = (RelativeLayout) bindings[5];
        // Views found by a binding tag have that tag set back to null once stored.
        this.avoidClosePay.setTag(null);
        this.balance = (TextView) bindings[10];
        this.coupons = (TextView) bindings[19];
        this.immediatelyOpened = (TextView) bindings[6];
        this.immediatelyOpened.setTag(null);
        this.include = (LayoutToolbarBinding) bindings[7];
        setContainedBinding(this.include);
        this.ivAvoidClosePay = (ImageView) bindings[20];
        this.ivAvoidClosePayArrow = (ImageView) bindings[21];
        this.ivBalance = (ImageView) bindings[8];
        this.ivBalanceArrow = (ImageView) bindings[9];
        this.ivCoupons = (ImageView) bindings[17];
        this.ivCouponsArrow = (ImageView) bindings[18];
        this.ivPoints = (ImageView) bindings[11];
        this.ivPointsArrow = (ImageView) bindings[12];
        this.ivVouchers = (ImageView) bindings[14];
        this.ivVouchersArrow = (ImageView) bindings[15];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myBalance = (RelativeLayout) bindings[1];
        this.myBalance.setTag(null);
        this.myCoupons = (RelativeLayout) bindings[4];
        this.myCoupons.setTag(null);
        this.myPoints = (RelativeLayout) bindings[2];
        this.myPoints.setTag(null);
        this.myVouchers = (RelativeLayout) bindings[3];
        this.myVouchers.setTag(null);
        this.points = (TextView) bindings[13];
        this.vouchers = (TextView) bindings[16];
        setRootTag(root);
        // The first pass therefore runs with 0x4 set, reading whatever view model is present; with
        // none yet, every command is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes this lock, so a bit set by a setter is either
        // in the current executeBindings snapshot or left for the next pass.
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidation is passed down so the toolbar also rebinds everything on the next pass.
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
        // Work pending in the toolbar counts as well, because executeBindings flushes it through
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
            setViewModel((MyAccountViewModel) variable);
        }
        else {
            // Any other id is ignored and reported back as false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Example: with flags at 0 this leaves 0x2, and 0x2 & 0x6 is nonzero, so the next
            // executeBindings rereads all six commands and re-sends the view model to the toolbar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public MyAccountViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner so its bindings follow the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is registered; any other id returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(LayoutToolbarBinding Include, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. The 0x6 masks in executeBindings leave out
        // 0x1, so this bit alone rebinds no views here; the toolbar is refreshed by
        // executeBindingsOn.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock keeps bits set while views are being updated for
            // a later pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand myCouponsOnClickCommand = null;
        BindingCommand myPointsOnClickCommand = null;
        BindingCommand myBalanceOnClickCommand = null;
        BindingCommand myVouchersOnClickCommand = null;
        BindingCommand immediatelyOpenedOnClickCommand = null;
        BindingCommand avoidClosePayOnClickCommand = null;
        MyAccountViewModel viewModel = mViewModel;

        // 0x6 covers a new view model (0x2) and full invalidation (0x4); a toolbar-only change
        // (0x1) skips both blocks.
        if ((dirtyFlags & 0x6L) != 0) {



                // With no view model all six commands stay null, and those nulls are still passed
                // to the views below.
                if (viewModel != null) {
                    // read viewModel.myCouponsOnClickCommand
                    myCouponsOnClickCommand = viewModel.myCouponsOnClickCommand;
                    // read viewModel.myPointsOnClickCommand
                    myPointsOnClickCommand = viewModel.myPointsOnClickCommand;
                    // read viewModel.myBalanceOnClickCommand
                    myBalanceOnClickCommand = viewModel.myBalanceOnClickCommand;
                    // read viewModel.myVouchersOnClickCommand
                    myVouchersOnClickCommand = viewModel.myVouchersOnClickCommand;
                    // read viewModel.immediatelyOpenedOnClickCommand
                    immediatelyOpenedOnClickCommand = viewModel.immediatelyOpenedOnClickCommand;
                    // read viewModel.avoidClosePayOnClickCommand
                    avoidClosePayOnClickCommand = viewModel.avoidClosePayOnClickCommand;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewAdapter.onClickCommand(this.avoidClosePay, avoidClosePayOnClickCommand, false);
            ViewAdapter.onClickCommand(this.immediatelyOpened, immediatelyOpenedOnClickCommand, false);
            // The toolbar binding receives this same view model, null included.
            this.include.setToolbarViewModel(viewModel);
            ViewAdapter.onClickCommand(this.myBalance, myBalanceOnClickCommand, false);
            ViewAdapter.onClickCommand(this.myCoupons, myCouponsOnClickCommand, false);
            ViewAdapter.onClickCommand(this.myPoints, myPointsOnClickCommand, false);
            ViewAdapter.onClickCommand(this.myVouchers, myVouchersOnClickCommand, false);
        }
        // Sits outside the masks so the toolbar's pending bindings run on every pass of this
        // binding.
        executeBindingsOn(include);
    }

    @NonNull
    public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and builds the binding for
        // this layout id.
        return (ActivityMyAccountBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_account, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_my_account, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view fails here, with its tag in the
        // message.
        if (!"layout/activity_my_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyAccountBinding(bindingComponent, view);
    }
}
