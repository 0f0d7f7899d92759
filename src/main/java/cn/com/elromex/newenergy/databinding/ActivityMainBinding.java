/*
 * Binds the main screen's views. These are a NoSlidingViewPager content area and a bottom tab bar
 * with home, community, service and my groups, each made of a LinearLayout, an ImageView and a
 * TextView. It also holds a scanning RelativeLayout with its line ImageView. The layout declares
 * no variables, so the binding only maps views and keeps a dirty flag with nothing to apply. The
 * inflate and bind overloads check the root tag and construct it. The constructor fills all 17
 * view fields from the array mapBindings returns, indexed through sViewsWithIds.
 */
package cn.com.elromex.newenergy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import cn.com.elromex.newenergy.view.viewPager.NoSlidingViewPager;

public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps 16 ids to slots 1 to 16: vp_content 1, tab_bottom 2, home group 3 to 5, community group
     * 6 to 8, rl_scanning 9, sweep_code_pay_line 10, service group 11 to 13, my group 14 to 16;
     * the root takes slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivCommunity;
    @NonNull
    public final ImageView ivHome;
    @NonNull
    public final ImageView ivMy;
    @NonNull
    public final ImageView ivService;
    @NonNull
    public final LinearLayout llCommunity;
    @NonNull
    public final LinearLayout llHome;
    @NonNull
    public final LinearLayout llMy;
    @NonNull
    public final LinearLayout llService;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlScanning;
    @NonNull
    public final ImageView sweepCodePayLine;
    @NonNull
    public final LinearLayout tabBottom;
    @NonNull
    public final TextView tvCommunity;
    @NonNull
    public final TextView tvHome;
    @NonNull
    public final TextView tvMy;
    @NonNull
    public final TextView tvService;
    @NonNull
    public final NoSlidingViewPager vpContent;
    /**
     * Only bit 1 is ever used here; nonzero means a rebind is pending.
     */
    private long mDirtyFlags;
    
    public ActivityMainBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 17 is the root plus the 16 mapped ids; the indexes below must match the sViewsWithIds
        // table or the casts will pick the wrong view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, ActivityMainBinding.sIncludes, ActivityMainBinding.sViewsWithIds);
        this.ivCommunity = (ImageView)bindings[7];
        this.ivHome = (ImageView)bindings[4];
        this.ivMy = (ImageView)bindings[15];
        this.ivService = (ImageView)bindings[12];
        this.llCommunity = (LinearLayout)bindings[6];
        this.llHome = (LinearLayout)bindings[3];
        this.llMy = (LinearLayout)bindings[14];
        this.llService = (LinearLayout)bindings[11];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Only the root's tag is cleared, because no other view carries a binding expression.
        this.mboundView0.setTag((Object)null);
        this.rlScanning = (RelativeLayout)bindings[9];
        this.sweepCodePayLine = (ImageView)bindings[10];
        this.tabBottom = (LinearLayout)bindings[2];
        this.tvCommunity = (TextView)bindings[8];
        this.tvHome = (TextView)bindings[5];
        this.tvMy = (TextView)bindings[16];
        this.tvService = (TextView)bindings[13];
        this.vpContent = (NoSlidingViewPager)bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, a single bit 1 stands for all bindings.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Returns true for every id and stores nothing, so a caller that sets a variable sees success
     * while the value is ignored.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Zeroes the flags under the lock, which ends the pending state; there are no views to
        // update.
        synchronized (this) {
            final long mValue = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @NonNull
    public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates activity_main and returns its binding, adding it to root only when attachToRoot
        // is true.
        return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_main, (ViewGroup)null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityMainBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityMainBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must be tagged "layout/activity_main_0"; any other or null tag throws a
        // RuntimeException.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    
    static {
        // No included layouts.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.vp_content, 1);
        ActivityMainBinding.sViewsWithIds.put(R.id.tab_bottom, 2);
        ActivityMainBinding.sViewsWithIds.put(R.id.ll_home, 3);
        ActivityMainBinding.sViewsWithIds.put(R.id.iv_home, 4);
        ActivityMainBinding.sViewsWithIds.put(R.id.tv_home, 5);
        ActivityMainBinding.sViewsWithIds.put(R.id.ll_community, 6);
        ActivityMainBinding.sViewsWithIds.put(R.id.iv_community, 7);
        ActivityMainBinding.sViewsWithIds.put(R.id.tv_community, 8);
        ActivityMainBinding.sViewsWithIds.put(R.id.rl_scanning, 9);
        ActivityMainBinding.sViewsWithIds.put(R.id.sweep_code_pay_line, 10);
        ActivityMainBinding.sViewsWithIds.put(R.id.ll_service, 11);
        ActivityMainBinding.sViewsWithIds.put(R.id.iv_service, 12);
        ActivityMainBinding.sViewsWithIds.put(R.id.tv_service, 13);
        ActivityMainBinding.sViewsWithIds.put(R.id.ll_my, 14);
        ActivityMainBinding.sViewsWithIds.put(R.id.iv_my, 15);
        ActivityMainBinding.sViewsWithIds.put(R.id.tv_my, 16);
    }
}
