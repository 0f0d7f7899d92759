/*
 * Hooks the invite-friends screen's back image and three share buttons to click commands of an
 * InviteFriendsViewModel through the Android data binding library. No observable is registered, so
 * mDirtyFlags changes only through setViewModel and invalidateAll. Every binding pass that runs
 * sets all four commands together.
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
import android.widget.TextView;
import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.viewmodel.me.InviteFriends.InviteFriendsViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds activity_invite_friends: its own back button and the three invitation buttons.
 */
public class ActivityInviteFriendsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes and no views found by id alone; the root and all four bound views carry
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvQq;
    @NonNull
    public final TextView tvWechat;
    @NonNull
    public final TextView tvWeibo;
    @Nullable
    private InviteFriendsViewModel mViewModel;
    /**
     * Dirty bits: 0x1 view model replaced, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityInviteFriendsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed slots: the view model's command fields are read as plain values, not
        // watched.
        super(bindingComponent, root, 0);
        // Five view slots: the root, the back image and the three buttons, in that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.tvWechat = (TextView) bindings[2];
        this.tvWechat.setTag(null);
        this.tvQq = (TextView) bindings[3];
        this.tvQq.setTag(null);
        this.tvWeibo = (TextView) bindings[4];
        this.tvWeibo.setTag(null);
        setRootTag(root);
        // The first pass sets all four click handlers, null ones if no view model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and falls inside the 0x3 mask tested in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 is the view model; other ids return false, and a value of the wrong type fails the
        // cast with ClassCastException.
        if (2 == variableId) {
            setViewModel((InviteFriendsViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable InviteFriendsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x1 marks a replaced view model, also inside the 0x3 mask, so a new view model
            // always reassigns the handlers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public InviteFriendsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every observed slot marks its own bit, 1 << localFieldId, on a change of its value.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear the bits under the lock before applying them.
            mDirtyFlags = 0;
        }
        InviteFriendsViewModel viewModel = mViewModel;
        // Either bit, view model replaced (0x1) or full rebind (0x2), reassigns all four handlers.
        // Setting the view model to null gives every view a null command.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.ivBack, viewModel != null ? viewModel.backOnClick : null, false);
            ViewAdapter.onClickCommand(this.tvWechat, viewModel != null ? viewModel.wechat : null, false);
            ViewAdapter.onClickCommand(this.tvQq, viewModel != null ? viewModel.qq : null, false);
            ViewAdapter.onClickCommand(this.tvWeibo, viewModel != null ? viewModel.weibo : null, false);
        }
    }

    @NonNull
    public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_invite_friends, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_invite_friends, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInviteFriendsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInviteFriendsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag does not name this layout fails with a RuntimeException.
        if (!"layout/activity_invite_friends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInviteFriendsBinding(bindingComponent, view);
    }
}
