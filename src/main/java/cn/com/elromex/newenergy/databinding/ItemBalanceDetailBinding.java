/*
 * Binds one balance-detail list item to a BalanceItemViewModel: the entity's content and product
 * time fill two text views, the money observable fills a third, and the item click command goes on
 * the root layout. setViewModel and the two observable listeners OR bits into mDirtyFlags, which
 * leads to a rebind. executeBindings then copies and clears those bits and refreshes only the
 * views whose mask matches. The static inflate and bind methods create instances, and bind accepts
 * only views tagged with this layout's marker.
 */
package cn.com.elromex.newenergy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.me.myAccount.balance.balanceDetail.BalanceItemViewModel;
import cn.com.elromex.newenergy.ui.me.myAccount.balance.balanceDetail.BalanceListInfoEntity;

public class ItemBalanceDetailBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; all four bound views are found through the binding tags
        // placed on them in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvContent;
    @NonNull
    private final android.widget.TextView tvProductTime;
    // variables
    @Nullable
    private BalanceItemViewModel mViewModel;

    // directly accessed views
    @NonNull
    public final android.widget.TextView tvMoney;

    /**
     * Bits are 0x1 money changed, 0x2 entity changed, 0x4 view model replaced and 0x8 full
     * refresh. The field starts at -1, is narrowed to 0x8 by the constructor's invalidateAll, and
     * is only accessed under synchronized(this).
     */
    private long mDirtyFlags = -1;

    public ItemBalanceDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 tracks viewModel.money and 1 tracks viewModel.entity; these
        // numbers must match the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 2);
        // Four slots: the root at 0 and the three text views at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[1];
        // Each tagged view has its binding tag cleared once it is mapped.
        this.tvContent.setTag(null);
        this.tvProductTime = (android.widget.TextView) bindings[2];
        this.tvProductTime.setTag(null);
        this.tvMoney = (android.widget.TextView) bindings[3];
        this.tvMoney.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone selects every block in executeBindings, because each mask tested there
                // (0xf, 0xd, 0xe, 0xc) contains it.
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
        // Only id 2 is accepted; any other id returns false and leaves the current view model in
        // place.
        boolean variableSet = true;
            // 2 is the id of the "viewModel" variable
            if (2 == variableId) {
                setViewModel((BalanceItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable BalanceItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in masks 0xd, 0xe and 0xc, so the next pass re-reads money, entity and
            // itemClick and re-registers both observables.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that property id 2, the viewModel variable, changed,
        // then schedules the pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public BalanceItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true makes the library
        // schedule a rebind, while false leaves the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMoney((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelEntity((ObservableField<BalanceListInfoEntity>) object, fieldId);
        }
        return false;
    }
    /**
     * Any fieldId other than 0 is ignored and returns false, so only a whole-value change of the
     * money field sets bit 0x1.
     */
    private boolean onChangeViewModelMoney(ObservableField<String> ViewModelMoney, int fieldId) {
        // 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the entity field, setting bit 0x2; only changes the observable itself reports
     * are seen, not edits inside the entity object.
     */
    private boolean onChangeViewModelEntity(ObservableField<BalanceListInfoEntity> ViewModelEntity, int fieldId) {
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
            // Snapshots and clears under the lock, so a change that arrives while views are being
            // written sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, so a missing view model, observable or entity leaves the matching
        // text set to null and the click command null.
        java.lang.String androidMViewModelMoneyGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        java.lang.String viewModelEntityContent = null;
        cn.com.elromex.newenergy.ui.me.myAccount.balance.balanceDetail.BalanceItemViewModel viewModel = mViewModel;
        java.lang.String viewModelEntityProductTime = null;
        cn.com.elromex.newenergy.ui.me.myAccount.balance.balanceDetail.BalanceListInfoEntity viewModelEntity = null;
        android.databinding.ObservableField<java.lang.String> viewModelMoney = null;
        android.databinding.ObservableField<cn.com.elromex.newenergy.ui.me.myAccount.balance.balanceDetail.BalanceListInfoEntity> viewModelEntity_ = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Worked case: if only money changed, flags are 0x1; 0x1 & 0xd is nonzero, so this
            // block runs, while 0x1 & 0xe and 0x1 & 0xc are zero, so content, time and click are
            // neither read nor rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.money
                        viewModelMoney = viewModel.money;
                    }
                    // Points slot 0 at the current money observable and drops the listener on any
                    // older one; a null argument leaves the slot unregistered.
                    updateRegistration(0, viewModelMoney);


                    if (viewModelMoney != null) {
                        // read viewModel.money.get()
                        androidMViewModelMoneyGet = viewModelMoney.get();
                    }
            }
            // Entity block: mask 0xe means entity changed, view model replaced or full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity_ = viewModel.entity;
                    }
                    // Registers slot 1 before reading, so later set calls on this observable reach
                    // onChangeViewModelEntity.
                    updateRegistration(1, viewModelEntity_);


                    if (viewModelEntity_ != null) {
                        // read viewModel.entity.get()
                        viewModelEntity = viewModelEntity_.get();
                    }


                    // Content and product time are plain fields read once here; editing them in
                    // place without setting the observable does not refresh the views.
                    if (viewModelEntity != null) {
                        // read viewModel.entity.content
                        viewModelEntityContent = viewModelEntity.content;
                        // read viewModel.entity.productTime
                        viewModelEntityProductTime = viewModelEntity.productTime;
                    }
            }
            // itemClick is not observable, so it is re-read only when the view model is replaced
            // or on a full refresh.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemClick
                        viewModelItemClick = viewModel.itemClick;
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Puts the click command on the root layout, so the whole row responds to it.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, viewModelItemClick, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // All writes come after all reads and use the same masks, so a view is touched only
            // when its inputs were recomputed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelEntityContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductTime, viewModelEntityProductTime);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs under mask 0xd, the same mask that read the money value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, androidMViewModelMoneyGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.money
        flag 1 (0x2L): viewModel.entity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    @NonNull
    public static ItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, attaching the view to root
        // only when attachToRoot is true.
        return (ItemBalanceDetailBinding)DataBindingUtil.inflate(inflater, R.layout.item_balance_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates and wraps the view through bind.
        return bind(inflater.inflate(R.layout.item_balance_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBalanceDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBalanceDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's marker tag is accepted; anything else, including a
        // null tag, throws before a binding is built.
        if (!"layout/item_balance_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBalanceDetailBinding(bindingComponent, view);
    }
}
