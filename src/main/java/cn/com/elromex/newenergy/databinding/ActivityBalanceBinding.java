/*
 * Binds the balance screen layout to a BalanceViewModel. The first text view shows viewModel.money
 * and writes user edits back into it, the second text view runs viewModel.topUp on click, and the
 * included toolbar binding gets the same view model. Setting a view model, a change to the money
 * field and a change in the toolbar binding each OR one bit into mDirtyFlags and ask for a rebind.
 * executeBindings then takes those bits and refreshes only the views whose masks they hit, and
 * finishes by running the toolbar binding's own pending work.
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
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elromex.newenergy.ui.me.myAccount.balance.balanceDetail.BalanceViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityBalanceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final LayoutToolbarBinding include;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final ViewPager vp;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Called when mboundView1's text changes, it copies the text into viewModel.money. A null view
     * model or a null money field drops the edit. Setting the field fires its observer, which sets
     * bit 0x2, so the next pass writes the text back to mboundView1.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.money != null
            boolean viewModelMoneyJavaLangObjectNull = false;
            // viewModel
            BalanceViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.money
            ObservableField<String> viewModelMoney = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMoney = viewModel.money;

                viewModelMoneyJavaLangObjectNull = (viewModelMoney) != (null);
                if (viewModelMoneyJavaLangObjectNull) {




                    viewModelMoney.set(((java.lang.String) callbackArg_0));
                }
            }

        }
    };
    @Nullable
    private BalanceViewModel mViewModel;

    static {
        // Six binding slots: 0 is the root LinearLayout, 1 and 2 are the bound text views, 3 is
        // the included toolbar, and 4 and 5 are the tab and pager, which are only looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{3}, new int[]{cn.com.elromex.newenergy.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.com.elromex.newenergy.R.id.tab, 4);
        sViewsWithIds.put(cn.com.elromex.newenergy.R.id.vp, 5);
    }

    /**
     * Bits: 0x1 means the toolbar binding changed, 0x2 viewModel.money changed, 0x4 a view model
     * was set, and 0x8 full invalidation. Starting at -1 sets every bit, so nothing is skipped
     * before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityBalanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.include = (LayoutToolbarBinding) bindings[3];
        this.setContainedBinding(this.include);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Bound views carry a tag that mapBindings uses to find them, and it is cleared once the
        // view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tab = (TabLayout) bindings[4];
        this.vp = (ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x8 is inside every mask tested in
            // executeBindings, so it alone forces a complete pass.
            mDirtyFlags = 0x8L;
        }
        // The toolbar binding keeps its own dirty state, so it has to be invalidated separately.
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
        // Id 2 is the viewModel variable, the same id passed to notifyPropertyChanged. Any other
        // id returns false, meaning the variable is not part of this layout.
        if (2 == variableId) {
            setViewModel((BalanceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BalanceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass reread money, topUp and the toolbar view model from the
            // new instance. A null view model leaves all of them null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public BalanceViewModel getViewModel() {
        return mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the toolbar binding and 1 is viewModel.money. Each handler acts only
        // on fieldId 0, meaning the whole object changed. Returning false asks for no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeInclude((LayoutToolbarBinding) object, fieldId);
            case 1:
                return onChangeViewModelMoney((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInclude(LayoutToolbarBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMoney(ObservableField<String> ViewModelMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that lands during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMoneyGet = null;
        BindingCommand viewModelTopUpOnClickCommand = null;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BalanceViewModel viewModel = mViewModel;
        // viewModel.money
        ObservableField<String> viewModelMoney = null;

        // 0xe covers money, a new view model and full invalidation. A toolbar-only change (0x1)
        // skips every view model read.
        if ((dirtyFlags & 0xeL) != 0) {

            // read viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);

            // 0xc means the view model instance itself may be different, so topUp is reread only
            // then. A money-only change (0x2) keeps the previous command.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModelJavaLangObjectNull) {




                    // read viewModel.topUp
                    viewModelTopUpOnClickCommand = viewModel.topUp;
                }
            }

            if (viewModelJavaLangObjectNull) {
                // read viewModel.money
                viewModelMoney = viewModel.money;
            }

            // Moves the observer in slot 1 onto the current money field, dropping any earlier one.
            // With a null field the registration is just removed.
            updateRegistration(1, viewModelMoney);


            if (viewModelMoney != null) {
                // read viewModel.money.get()
                viewModelMoneyGet = viewModelMoney.get();
            }
        }

        // Example: after setViewModel the flags are 0x4, so this block and the text update under
        // 0xe run. The watcher block under 0x8 is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            this.include.setToolbarViewModel(viewModel);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelTopUpOnClickCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelMoneyGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watcher is attached only on a full invalidation, such as the one the constructor
            // starts, and not again on each money change.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        executeBindingsOn(include);
    }

    @NonNull
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return ((ActivityBalanceBinding)DataBindingUtil.inflate(inflater, cn.com.elromex.newenergy.R.layout.activity_balance, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.com.elromex.newenergy.R.layout.activity_balance, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBalanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBalanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view, including one with
        // no tag, throws.
        if (!"layout/activity_balance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBalanceBinding(bindingComponent, view);
    }
}
