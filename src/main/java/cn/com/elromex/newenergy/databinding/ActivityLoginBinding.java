/*
 * Binds the login screen. It holds the ivQq, ivWechat and ivWeibo icons, a register text, a
 * TabLayout, a ViewPager and llRegister, and wires click commands from a LoginViewModel onto four
 * of those views. Callers get an instance through inflate or bind, which verify the root tag and
 * construct it; the constructor maps the views once and marks all bindings dirty. setViewModel
 * raises dirty bit 1 and requests a rebind. executeBindings then takes and clears mDirtyFlags
 * under the lock and reapplies the commands. The model's register, qq, weibo and wechat fields are
 * read only during that pass, so later changes to them show only after another rebind.
 */
package cn.com.elromex.newenergy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.viewmodel.me.account.login.LoginViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids without expressions and their slots: tab 5, vp 6, ll_register 7. Slots 1 to 4 carry
     * click bindings and are not listed here; the constructor clears their tags after mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivQq;
    @NonNull
    public final ImageView ivWechat;
    @NonNull
    public final ImageView ivWeibo;
    @NonNull
    public final LinearLayout llRegister;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final ViewPager vp;
    /**
     * Bit 0x1 means the view model was replaced and bit 0x2 means invalidateAll ran;
     * executeBindings reacts to either one through the mask 0x3.
     */
    private long mDirtyFlags;
    @Nullable
    private LoginViewModel mViewModel;
    
    public ActivityLoginBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 8 slots: root 0, register text 1, ivWechat 2, ivQq 3, ivWeibo 4, tab 5, vp 6, llRegister
        // 7.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, ActivityLoginBinding.sIncludes, ActivityLoginBinding.sViewsWithIds);
        this.ivQq = (ImageView)bindings[3];
        this.ivQq.setTag((Object)null);
        this.ivWechat = (ImageView)bindings[2];
        this.ivWechat.setTag((Object)null);
        this.ivWeibo = (ImageView)bindings[4];
        this.ivWeibo.setTag((Object)null);
        this.llRegister = (LinearLayout)bindings[7];
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.tab = (TabLayout)bindings[5];
        this.vp = (ViewPager)bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with bit 2 alone; a pending bit 1 is lost, but mask 0x3 treats
            // both bits the same, so the next pass still rebinds.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 2 reaches setViewModel; the cast throws ClassCastException for any type other
        // than LoginViewModel.
        if (2 == variableId) {
            this.setViewModel((LoginViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setViewModel(@Nullable final LoginViewModel ViewModel) {
        // The field is written before the dirty bit is raised, so a pass that sees bit 1 also
        // finds the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // OR keeps bit 2 if an invalidateAll is still pending.
            this.mDirtyFlags |= 0x1L;
        }
        // Tells this binding's observers that property 2 changed, then queues executeBindings.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    @Nullable
    public LoginViewModel getViewModel() {
        return this.mViewModel;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copies and clears the flags inside the lock, so bits that a setViewModel sets during
            // the pass are kept for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BindingCommand registerAndroidViewViewBindingAdapterOnClickCommand = null;
        BindingCommand qqAndroidViewViewBindingAdapterOnClickCommand = null;
        BindingCommand weiboAndroidViewViewBindingAdapterOnClickCommand = null;
        BindingCommand wechatAndroidViewViewBindingAdapterOnClickCommand = null;
        // Reads the field once, so the null check and the four field reads below all use the same
        // model even if setViewModel runs meanwhile.
        final LoginViewModel VieWModel = this.mViewModel;
        // With a null model the four commands stay null, and the adapter calls below still run and
        // pass null to each view.
        if ((dirtyFlags & 0x3L) != 0x0L && VieWModel != null) {
            registerAndroidViewViewBindingAdapterOnClickCommand = VieWModel.register;
            qqAndroidViewViewBindingAdapterOnClickCommand = VieWModel.qq;
            weiboAndroidViewViewBindingAdapterOnClickCommand = VieWModel.weibo;
            wechatAndroidViewViewBindingAdapterOnClickCommand = VieWModel.wechat;
        }
        // Example: after only setViewModel, dirtyFlags is 1, and 1 & 3 = 1, so all four commands
        // are rebound; on a pass with nothing pending, dirtyFlags is 0 and the views are left
        // alone.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            ViewAdapter.onClickCommand(this.ivQq, qqAndroidViewViewBindingAdapterOnClickCommand, false);
            ViewAdapter.onClickCommand(this.ivWechat, wechatAndroidViewViewBindingAdapterOnClickCommand, false);
            ViewAdapter.onClickCommand(this.ivWeibo, weiboAndroidViewViewBindingAdapterOnClickCommand, false);
            // The register command is bound to the text in slot 1 (mboundView1), not to
            // llRegister; every call passes the same false flag.
            ViewAdapter.onClickCommand(this.mboundView1, registerAndroidViewViewBindingAdapterOnClickCommand, false);
        }
    }
    
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_login, (ViewGroup)null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityLoginBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityLoginBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry "layout/activity_login_0"; any other tag, including null, throws a
        // RuntimeException.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
    
    static {
        // No included layouts.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.tab, 5);
        ActivityLoginBinding.sViewsWithIds.put(R.id.vp, 6);
        ActivityLoginBinding.sViewsWithIds.put(R.id.ll_register, 7);
    }
}
