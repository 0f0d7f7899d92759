/*
 * Connects the top-up screen's views to a TopUpViewModel. The amount field's text stays in sync
 * both ways with the view model's uc.money. Taps on the Alipay and WeChat icons and on the text
 * view at slot 4 run the view model's alipay, wechatPay and pay commands. setViewModel,
 * invalidateAll and the field-change callbacks record pending work as bits in mDirtyFlags, and
 * executeBindings reads and clears those bits to decide which views to update. The included
 * toolbar binding gets the same view model, lifecycle owner and invalidation, and its own pending
 * bindings run at the end of each pass.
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
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.me.myAccount.balance.topUp.TopUpViewModel;
import cn.com.elromex.newenergy.view.MyRadioGroup;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityTopUpBinding extends ViewDataBinding {
    /**
     * Describes the one included layout_toolbar, which fills slot 5 of the 13-slot view array
     * built in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 6 to 12 for views found by id alone; these get no expression
     * bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Fires on every text change of etMoney once executeBindings installs it. Because of the null
     * checks along the chain, edits made before a view model (or its uc or money) exists are
     * dropped rather than stored.
     */
    private InverseBindingListener etMoneyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited amount back into the view model's money field
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(ActivityTopUpBinding.this.etMoney);

            cn.com.elromex.newenergy.ui.me.myAccount.balance.topUp.TopUpViewModel viewModel = ActivityTopUpBinding.this.mViewModel;
            if (viewModel != null) {
                TopUpViewModel.UIChangeObservable uiChangeObservable = viewModel.uc;
                if (uiChangeObservable != null) {
                    ObservableField<java.lang.String> money = uiChangeObservable.money;
                    if (money != null) {
                        money.set(callbackArg0);
                    }
                }
            }
        }
    };
    /**
     * Bits: 1 = uc.money changed, 2 = toolbar binding changed, 4 = view model replaced, 8 = full
     * invalidation. It starts at -1 (all bits set) until the constructor's invalidateAll
     * overwrites it with 8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final EditText etMoney;
    @Nullable
    public final LayoutToolbarBinding include;
    @NonNull
    public final ImageView ivAlipayPayment;
    @NonNull
    public final ImageView ivWechatPay;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final RadioButton rb1;
    @NonNull
    public final RadioButton rb2;
    @NonNull
    public final RadioButton rb3;
    @NonNull
    public final RadioButton rb4;
    @NonNull
    public final RadioButton rb5;
    @NonNull
    public final RadioButton rb6;
    @NonNull
    public final MyRadioGroup rg;
    @Nullable
    private TopUpViewModel mViewModel;

    static {
        // The 13 must match the count passed to mapBindings: slot 0 is the root, 1 to 4 the tagged
        // bound views, 5 the toolbar, and 6 to 12 the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        final String[] includeLayouts = new String[]{"layout_toolbar"};
        final int[] includeIndexes = new int[]{5};
        final int[] includeLayoutIds = new int[]{R.layout.layout_toolbar};
        // Index 0 places the include directly under the root layout in slot 0.
        sIncludes.setIncludes(0, includeLayouts, includeIndexes, includeLayoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg, 6);
        sViewsWithIds.put(R.id.rb1, 7);
        sViewsWithIds.put(R.id.rb2, 8);
        sViewsWithIds.put(R.id.rb3, 9);
        sViewsWithIds.put(R.id.rb4, 10);
        sViewsWithIds.put(R.id.rb5, 11);
        sViewsWithIds.put(R.id.rb6, 12);
    }

    public ActivityTopUpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of local observer slots: 0 for uc.money and 1 for the included
        // toolbar, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Fills the array from the view tree using the layout tags and the id table. Tagged views
        // then have their tags reset to null below, since the tags were only needed for this
        // lookup.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.etMoney = (EditText) bindings[1];
        this.etMoney.setTag((Object) null);
        this.include = (LayoutToolbarBinding) bindings[5];
        // Links the toolbar binding to this one, so its changes reach onFieldChange through slot
        // 1.
        this.setContainedBinding(this.include);
        this.ivAlipayPayment = (ImageView) bindings[3];
        this.ivAlipayPayment.setTag((Object) null);
        this.ivWechatPay = (ImageView) bindings[2];
        this.ivWechatPay.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.rb1 = (RadioButton) bindings[7];
        this.rb2 = (RadioButton) bindings[8];
        this.rb3 = (RadioButton) bindings[9];
        this.rb4 = (RadioButton) bindings[10];
        this.rb5 = (RadioButton) bindings[11];
        this.rb6 = (RadioButton) bindings[12];
        this.rg = (MyRadioGroup) bindings[6];
        this.setRootTag(root);
        // Schedules the first pass with bit 8, so the text watcher and every binding are set even
        // if no view model is ever supplied.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 8 alone already selects all work: both masks
            // used in executeBindings (13 and 12) contain 8.
            this.mDirtyFlags = 8L;
        }

        this.include.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // This binding counts as pending when either its own flags are non-zero or the toolbar
        // still has work.
        if (this.include.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the variable id for viewModel; notifyPropertyChanged in setViewModel uses the same
        // id. Any other id is ignored and reported as not set.
        if (2 == variableId) {
            this.setViewModel((TopUpViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable TopUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 makes the next pass re-read the commands, move the money observer to the new
            // view model's field and hand the view model to the toolbar.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public TopUpViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.include.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration (0) or to the contained binding (1).
     * Returning true asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelUcMoney((ObservableField) object, fieldId);
            case 1:
                return this.onChangeInclude((LayoutToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelUcMoney(ObservableField<String> ObservableField, int fieldId) {
        // Only fieldId 0, the whole-object notification that ObservableField.set sends, marks
        // money dirty.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeInclude(LayoutToolbarBinding Include, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        BindingCommand alipay = null;
        // Snapshot and clear happen under the same lock. A change arriving mid-pass sets a fresh
        // bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TopUpViewModel viewModel = this.mViewModel;
        BindingCommand wechatPay = null;
        BindingCommand pay = null;
        String viewModelUcGetMoney = null;
        // Mask 13 = 1|4|8. Example: the user types, money.set fires and flags become 1. 1&13 is
        // non-zero, so the text is re-read; 1&12 is zero, so the commands and toolbar are left
        // alone.
        if ((dirtyFlags & 13L) != 0L) {
            if ((dirtyFlags & 12L) != 0L && viewModel != null) {
                alipay = viewModel.alipay;
                pay = viewModel.pay;
                wechatPay = viewModel.wechatPay;
            }

            TopUpViewModel.UIChangeObservable viewModelUc = null;
            ObservableField viewModelUcMoney = null;
            if (viewModel != null) {
                viewModelUc = viewModel.uc;
            }

            if (viewModelUc != null) {
                viewModelUcMoney = viewModelUc.money;
            }

            // Registering null drops the previous observer. After a view model swap, only the new
            // money field is watched.
            this.updateRegistration(0, viewModelUcMoney);
            if (viewModelUcMoney != null) {
                viewModelUcGetMoney = (java.lang.String) viewModelUcMoney.get();
            }
        }

        if ((dirtyFlags & 13L) != 0L) {
            // setText returns early when the content is unchanged, so writing back the value just
            // typed does not loop through the inverse listener or reset the cursor.
            TextViewBindingAdapter.setText(this.etMoney, viewModelUcGetMoney);
        }

        // Runs only on bit 8, so the watcher is attached once per full invalidation rather than on
        // every text change.
        if ((dirtyFlags & 8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.etMoney, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.etMoneyandroidTextAttrChanged);
        }

        // Runs on view model replacement or full invalidation. A null view model leaves the three
        // commands null, and these are passed to the click adapters as they are.
        if ((dirtyFlags & 12L) != 0L) {
            this.include.setToolbarViewModel(viewModel);
            ViewAdapter.onClickCommand(this.ivAlipayPayment, alipay, false);
            ViewAdapter.onClickCommand(this.ivWechatPay, wechatPay, false);
            ViewAdapter.onClickCommand(this.mboundView4, pay, false);
        }

        // The toolbar's pending bindings run after this binding's own, within the same pass.
        executeBindingsOn(this.include);
    }

    @NonNull
    public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which creates this binding for the
        // activity_top_up layout.
        return (ActivityTopUpBinding) DataBindingUtil.inflate(inflater, R.layout.activity_top_up, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the same tag check applies.
        return bind(inflater.inflate(R.layout.activity_top_up, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTopUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTopUpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag written for the activity_top_up layout. Any other view,
        // including one with no tag, ends in a RuntimeException.
        if (!"layout/activity_top_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityTopUpBinding(bindingComponent, view);
        }
    }
}
