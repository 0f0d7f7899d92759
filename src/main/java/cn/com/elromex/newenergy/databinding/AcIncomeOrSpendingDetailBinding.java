/*
 * Binds the income-or-spending detail screen to an IncomeOrSpendingDetailViewModel. It copies six
 * ObservableField<String> values (waterNum, amountType, tradingType, money, time, note) into six
 * TextViews and passes the view model on to the included toolbar binding. Pending work is a bit
 * mask in mDirtyFlags. setViewModel, invalidateAll and the per-field change callbacks set bits,
 * and executeBindings takes and clears the mask under the lock. It then re-reads, re-subscribes
 * and redraws only the fields whose bits are set. Instances come from the static inflate and bind
 * factories, which check the root view's tag before the constructor runs.
 */
package cn.com.elromex.newenergy.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.me.myAccount.balance.incomeOrSpendingDetail.IncomeOrSpendingDetailViewModel;

public class AcIncomeOrSpendingDetailBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Eight binding slots: slot 0 is the root LinearLayout, slots 1 to 6 are the TextViews (slot 2
    // is tvMoney), and slot 7 holds the layout_toolbar include placed inside the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"layout_toolbar"},
        new int[] {7},
        new int[] {R.layout.layout_toolbar});
  }
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // No views are looked up by id alone, so every slot is found through its binding tag or the
    // include.
    sViewsWithIds = null;
  }
  
  @Nullable
  public final cn.com.elromex.newenergy.databinding.LayoutToolbarBinding include;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  @NonNull
  public final android.widget.TextView tvMoney;
  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x100. Bits 0
   * to 6 mark single fields, bit 7 (0x80) marks a new view model, and bit 8 (0x100) forces a full
   * rebind.
   */
  private long mDirtyFlags = -1L;
  @Nullable
  private IncomeOrSpendingDetailViewModel mViewModel;
  public AcIncomeOrSpendingDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven local observable slots, matching localFieldId 0 to 6 in onFieldChange.
    super(bindingComponent, root, 7);
    // mapBindings walks the view tree once and returns the views in the slot order described at
    // sIncludes.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.include = (cn.com.elromex.newenergy.databinding.LayoutToolbarBinding) bindings[7];
    // Registers the toolbar binding as a child, so its changes can be reported back here.
    setContainedBinding(this.include);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tag after mapping leaves the view's tag free for other use; the root gets its
    // tag back through setRootTag.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.tvMoney = (android.widget.TextView) bindings[2];
    this.tvMoney.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so the views are filled even if no view model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 8 is set, and every mask tested in executeBindings includes 0x100, so every
        // field is re-read and every view is updated.
        mDirtyFlags = 0x100L;
    }
    // The toolbar binding is invalidated as well, so it redraws in the same pass that
    // executeBindingsOn triggers.
    include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work still queued in the toolbar binding counts as pending for this screen too.
    if (include.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 2 is the only one this layout accepts; any other id returns false without
    // changing state.
    if (2 == variableId) {
      setViewModel((IncomeOrSpendingDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable IncomeOrSpendingDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Every mask in executeBindings contains 0x80, so a new view model (or null) re-reads all
      // six fields and moves all six listeners to its fields.
      mDirtyFlags |= 0x80L;
    }
    // Notifies listeners of this binding's property 2 before the rebind is queued.
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Nullable
  public IncomeOrSpendingDetailViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelWaterNum((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelAmountType((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelTradingType((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeInclude((LayoutToolbarBinding) object, fieldId);
      case 4 :
        return onChangeViewModelMoney((ObservableField<String>) object, fieldId);
      case 5 :
        return onChangeViewModelTime((ObservableField<String>) object, fieldId);
      case 6 :
        return onChangeViewModelNote((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelWaterNum(ObservableField<String> ViewModelWaterNum, int fieldId) {
    // Only fieldId 0, a change of the whole value, marks the field dirty; other ids are ignored
    // and return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAmountType(ObservableField<String> ViewModelAmountType, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTradingType(ObservableField<String> ViewModelTradingType, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 3 is the toolbar binding; a whole-object change there sets bit 3 (0x8).
   */
  private boolean onChangeInclude(LayoutToolbarBinding include, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMoney(ObservableField<String> ViewModelMoney, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTime(ObservableField<String> ViewModelTime, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNote(ObservableField<String> ViewModelNote, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reading and zeroing the flags together under the lock means a change that arrives while the
    // views are being updated sets fresh bits and queues another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String ViewModelWaterNumGet = null;
    ObservableField<java.lang.String> ViewModelAmountType = null;
    ObservableField<java.lang.String> ViewModelNote = null;
    java.lang.String ViewModelNoteGet = null;
    cn.com.elromex.newenergy.ui.me.myAccount.balance.incomeOrSpendingDetail.IncomeOrSpendingDetailViewModel viewModel = mViewModel;
    java.lang.String ViewModelTimeGet = null;
    java.lang.String ViewModelAmountTypeGet = null;
    ObservableField<java.lang.String> ViewModelTime = null;
    ObservableField<java.lang.String> ViewModelWaterNum = null;
    java.lang.String ViewModelTradingTypeGet = null;
    ObservableField<java.lang.String> ViewModelMoney = null;
    java.lang.String ViewModelMoneyGet = null;
    ObservableField<java.lang.String> ViewModelTradingType = null;

    // 0x181 is 0x100 | 0x80 | 0x1: full rebind, new view model, or waterNum changed. For example,
    // after only setViewModel the mask is 0x80, and 0x80 & 0x181 = 0x80, so waterNum is re-read;
    // after only a money change the mask is 0x10, and 0x10 & 0x181 = 0, so this block is skipped.
    if ((dirtyFlags & 0x181L) != 0) {

            if (viewModel != null) {
                // read ViewModel.WaterNum
                ViewModelWaterNum = viewModel.waterNum;
            }
        // Moves the slot-0 listener to the current field, or drops it when the field is null, so
        // later set() calls on waterNum reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModelWaterNum);


        // With a null view model or null field the text stays null and the TextView is cleared.
        if (ViewModelWaterNum != null) {
            // read ViewModel.WaterNum.get()
            ViewModelWaterNumGet = ViewModelWaterNum.get();
        }
    }
    if ((dirtyFlags & 0x182L) != 0) {

            if (viewModel != null) {
                // read ViewModel.AmountType
                ViewModelAmountType = viewModel.amountType;
            }
        updateRegistration(1, ViewModelAmountType);


        if (ViewModelAmountType != null) {
            // read ViewModel.AmountType.get()
            ViewModelAmountTypeGet = ViewModelAmountType.get();
        }
    }
    if ((dirtyFlags & 0x184L) != 0) {

            if (viewModel != null) {
                // read ViewModel.TradingType
                ViewModelTradingType = viewModel.tradingType;
            }
        updateRegistration(2, ViewModelTradingType);


        if (ViewModelTradingType != null) {
            // read ViewModel.TradingType.get()
            ViewModelTradingTypeGet = ViewModelTradingType.get();
        }
    }
    // 0x190 is the money bit 0x10 combined with the view-model and full-rebind bits.
    if ((dirtyFlags & 0x190L) != 0) {

            if (viewModel != null) {
                // read ViewModel.Money
                ViewModelMoney = viewModel.money;
            }
        updateRegistration(4, ViewModelMoney);


        if (ViewModelMoney != null) {
            // read ViewModel.Money.get()
            ViewModelMoneyGet = ViewModelMoney.get();
        }
    }
    if ((dirtyFlags & 0x1a0L) != 0) {

            if (viewModel != null) {
                // read ViewModel.Time
                ViewModelTime = viewModel.time;
            }
        updateRegistration(5, ViewModelTime);


        if (ViewModelTime != null) {
            // read ViewModel.Time.get()
            ViewModelTimeGet = ViewModelTime.get();
        }
    }
    if ((dirtyFlags & 0x1c0L) != 0) {

            if (viewModel != null) {
                // read ViewModel.Note
                ViewModelNote = viewModel.note;
            }
        updateRegistration(6, ViewModelNote);


        if (ViewModelNote != null) {
            // read ViewModel.Note.get()
            ViewModelNoteGet = ViewModelNote.get();
        }
    }
    // 0x180 means the toolbar is only handed the view model on a new view model or a full rebind;
    // single-field changes leave it alone.
    if ((dirtyFlags & 0x180L) != 0) {
        this.include.setToolbarViewModel(viewModel);
    }
    // Each setter uses the same mask as the read above it, so a TextView is only written when its
    // value was just re-read.
    if ((dirtyFlags & 0x182L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ViewModelAmountTypeGet);
    }
    if ((dirtyFlags & 0x184L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ViewModelTradingTypeGet);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ViewModelTimeGet);
    }
    if ((dirtyFlags & 0x181L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ViewModelWaterNumGet);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, ViewModelNoteGet);
    }
    if ((dirtyFlags & 0x190L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, ViewModelMoneyGet);
    }
    // Runs the toolbar binding's own pending work now, after it has received the view model.
    executeBindingsOn(include);
  }

  @NonNull
  public static AcIncomeOrSpendingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AcIncomeOrSpendingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and builds this binding through the layout's tag,
    // attaching to root only when attachToRoot is true.
    return (AcIncomeOrSpendingDetailBinding) DataBindingUtil.inflate(inflater, R.layout.ac_income_or_spending_detail, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static AcIncomeOrSpendingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AcIncomeOrSpendingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and then binds the resulting root view directly.
    return bind(inflater.inflate(R.layout.ac_income_or_spending_detail, null, false), bindingComponent);
  }
  @NonNull
  public static AcIncomeOrSpendingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AcIncomeOrSpendingDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry the tag "layout/ac_income_or_spending_detail_0"; any other view,
    // including one with no tag, throws a RuntimeException naming the tag found.
    if (!"layout/ac_income_or_spending_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AcIncomeOrSpendingDetailBinding(bindingComponent, view);
  }
  /* flag mapping
        flag 0 (0x1L): ViewModel.WaterNum
        flag 1 (0x2L): ViewModel.AmountType
        flag 2 (0x4L): ViewModel.TradingType
        flag 3 (0x8L): include
        flag 4 (0x10L): ViewModel.Money
        flag 5 (0x20L): ViewModel.Time
        flag 6 (0x40L): ViewModel.Note
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
