/*
 * Binds the my-order screen to a MyOrderViewModel, whose only use here is being passed to the
 * included toolbar binding. The TabLayout and ViewPager are only exposed as public fields for
 * callers to set up. mDirtyFlags uses bit 0 (0x1) for the include, bit 1 (0x2) for a new view
 * model and bit 2 (0x4) for a full rebind. executeBindings clears the mask and forwards the view
 * model when bit 1 or bit 2 is set. The static inflate and bind factories create instances after
 * checking the root view's tag.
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
import cn.com.elromex.newenergy.ui.me.myOrder.MyOrderViewModel;

public class AcMyOrderBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Four slots: 0 the root LinearLayout, 1 the layout_toolbar include, 2 the TabLayout, 3 the
    // ViewPager.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"layout_toolbar"},
        new int[] {1},
        new int[] {cn.com.elromex.newenergy.R.layout.layout_toolbar});
  }
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The tab and pager are located by id rather than by binding tag, which is why their tags are
    // not cleared in the constructor.
    sViewsWithIds.put(cn.com.elromex.newenergy.R.id.tab, 2);
    sViewsWithIds.put(cn.com.elromex.newenergy.R.id.vp, 3);
  }
  
  @Nullable
  public final cn.com.elromex.newenergy.databinding.LayoutToolbarBinding include;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.support.design.widget.TabLayout tab;
  @NonNull
  public final android.support.v4.view.ViewPager vp;
  private long mDirtyFlags = -1L;
  @Nullable
  private MyOrderViewModel mViewModel;
  public AcMyOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // One observable slot, used only by the toolbar include.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.include = (cn.com.elromex.newenergy.databinding.LayoutToolbarBinding) bindings[1];
    setContainedBinding(this.include);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tab = (android.support.design.widget.TabLayout) bindings[2];
    this.vp = (android.support.v4.view.ViewPager) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 alone stands for a full rebind and is included in the 0x6 mask tested in
        // executeBindings.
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
    // Only variable id 2 is accepted; any other id returns false.
    if (2 == variableId) {
      setViewModel((MyOrderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable MyOrderViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 1 marks a new view model, which is forwarded to the toolbar on the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Nullable
  public MyOrderViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered slot and belongs to the toolbar include.
    switch (localFieldId) {
      case 0 :
        return onChangeInclude((LayoutToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(LayoutToolbarBinding include, int fieldId) {
    // Only a whole-object change (fieldId 0) sets the include bit and asks for a rebind.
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
    // Snapshot and clear under the lock, so updates made during the pass queue another one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.com.elromex.newenergy.ui.me.myOrder.MyOrderViewModel viewModel = mViewModel;

    // 0x6 is 0x4 | 0x2. After setViewModel the mask is 0x2, and 0x2 & 0x6 = 0x2, so the toolbar
    // gets the view model; an include-only change gives 0x1 & 0x6 = 0 and skips this.
    if ((dirtyFlags & 0x6L) != 0) {
        this.include.setToolbarViewModel(viewModel);
    }
    // Runs the toolbar binding's pending work after it has been given the view model.
    executeBindingsOn(include);
  }

  @NonNull
  public static AcMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AcMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (AcMyOrderBinding) DataBindingUtil.inflate(inflater, R.layout.ac_my_order, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static AcMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AcMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and binds the root directly.
    return bind(inflater.inflate(R.layout.ac_my_order, null, false), bindingComponent);
  }
  @NonNull
  public static AcMyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AcMyOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any root without the tag "layout/ac_my_order_0" is rejected with a RuntimeException naming
    // the tag found.
    if (!"layout/ac_my_order_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AcMyOrderBinding(bindingComponent, view);
  }
  /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
