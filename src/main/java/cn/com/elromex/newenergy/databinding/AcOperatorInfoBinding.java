/*
 * Binds the operator-info screen to an OperatorInfoViewModel, whose only use here is being handed
 * to the included toolbar binding. The RecyclerView is only exposed as a public field for callers
 * to fill. mDirtyFlags holds bit 0 (0x1) for the include, bit 1 (0x2) for a new view model and bit
 * 2 (0x4) for a full rebind. executeBindings clears the mask and forwards the view model when bit
 * 1 or bit 2 is set. Instances come from the static inflate and bind factories, which check the
 * root tag first.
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

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.scanning.operatorInfo.OperatorInfoViewModel;

public class AcOperatorInfoBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Three slots: 0 the root LinearLayout, 1 the layout_toolbar include, 2 the RecyclerView.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"layout_toolbar"},
        new int[] {1},
        new int[] {cn.com.elromex.newenergy.R.layout.layout_toolbar});
  }
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The RecyclerView is found by its id rather than a binding tag, so its tag is left untouched
    // in the constructor.
    sViewsWithIds.put(cn.com.elromex.newenergy.R.id.recyclerView, 2);
  }
  
  @Nullable
  public final cn.com.elromex.newenergy.databinding.LayoutToolbarBinding include;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;
  private long mDirtyFlags = -1L;
  @Nullable
  private OperatorInfoViewModel mViewModel;
  public AcOperatorInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // A single observable slot, used for the toolbar include.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.include = (cn.com.elromex.newenergy.databinding.LayoutToolbarBinding) bindings[1];
    setContainedBinding(this.include);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 is the full-rebind bit and is covered by the 0x6 mask in executeBindings.
        mDirtyFlags = 0x4L;
    }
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
    if (include.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 2 is handled; others return false and leave the binding unchanged.
    if (2 == variableId) {
      setViewModel((OperatorInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable OperatorInfoViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 1 marks a new view model for the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Nullable
  public OperatorInfoViewModel getViewModel() {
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
        return onChangeInclude((LayoutToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(LayoutToolbarBinding include, int fieldId) {
    // Only fieldId 0, a whole-object change of the include, sets bit 0 and asks for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags inside the lock keeps changes made during the pass for the next
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.com.elromex.newenergy.ui.scanning.operatorInfo.OperatorInfoViewModel viewModel = mViewModel;

    // 0x6 is 0x4 | 0x2. For example, invalidateAll leaves 0x4, and 0x4 & 0x6 = 0x4, so the toolbar
    // is given the current view model, which may be null.
    if ((dirtyFlags & 0x6L) != 0) {
        this.include.setToolbarViewModel(viewModel);
    }
    // Executes the toolbar binding's pending work after it received the view model.
    executeBindingsOn(include);
  }

  @NonNull
  public static AcOperatorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AcOperatorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (AcOperatorInfoBinding) DataBindingUtil.inflate(inflater, R.layout.ac_operator_info, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static AcOperatorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AcOperatorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, then binds the new root.
    return bind(inflater.inflate(R.layout.ac_operator_info, null, false), bindingComponent);
  }
  @NonNull
  public static AcOperatorInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AcOperatorInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged "layout/ac_operator_info_0" is accepted; anything else throws a
    // RuntimeException naming the tag found.
    if (!"layout/ac_operator_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AcOperatorInfoBinding(bindingComponent, view);
  }
  /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
