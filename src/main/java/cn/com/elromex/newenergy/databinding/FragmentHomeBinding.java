/*
 * Binds the home fragment layout to a HomeViewModel and wires two click commands from the model
 * onto ivMore and tvLpn. setViewModel sets dirty bit 1 and requests a rebind. executeBindings then
 * reads the model's more and chooseVehicle commands and passes them to ViewAdapter.onClickCommand.
 * The toolbar, status view, fragment container and more layout are only exposed as fields for the
 * caller. The dirty flags are shared between the setters and the rebind pass and are guarded by
 * this object's lock.
 */
package cn.com.elromex.newenergy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.viewmodel.home.HomeViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is set by setViewModel and bit 2 by invalidateAll. executeBindings tests the mask 3,
     * so either bit rebinds both click commands.
     */
    private long mDirtyFlags;
    @Nullable
    private HomeViewModel mViewModel;
    @NonNull
    public final FrameLayout fragment;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout more;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvLpn;
    @NonNull
    public final View viewStatus;

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fills 7 slots: 0 is the root, 1 and 2 are the tagged tvLpn and ivMore, and 3 to 6 come
        // from sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.fragment = (FrameLayout)bindings[6];
        this.ivMore = (ImageView)bindings[2];
        // Only views that take bindings, and the root, have their lookup tags cleared once
        // captured.
        this.ivMore.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.more = (RelativeLayout)bindings[5];
        this.toolbar = (Toolbar)bindings[4];
        this.tvLpn = (TextView)bindings[1];
        this.tvLpn.setTag(null);
        this.viewStatus = (View)bindings[3];
        this.setRootTag(root);
        // The first pass runs before any model is set, so both commands start out null.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only id 2 is handled. It goes through setViewModel, so setting it through this path also
     * marks the binding dirty.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setViewModel((HomeViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind requested below reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies listeners of this binding that property 2 changed, then schedules the rebind.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public HomeViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setter that runs during the pass sets
            // a fresh bit and is handled on the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BindingCommand chooseVehicleOnClickCommand = null;
        BindingCommand onClickCommand = null;
        HomeViewModel viewModel = this.mViewModel;
        // Example: after setViewModel, flags are 1, and 1 & 3 = 1, so both commands are re-read
        // and re-attached. After the constructor, flags are 2, which also passes the mask.
        long dirtyFlagsForViewModel = dirtyFlags & 3L;
        // With a null model, both commands stay null but are still passed below, so the views get
        // null commands.
        if (dirtyFlagsForViewModel != 0L && viewModel != null) {
            chooseVehicleOnClickCommand = viewModel.chooseVehicle;
            onClickCommand = viewModel.more;
        }

        if (dirtyFlagsForViewModel != 0L) {
            ViewAdapter.onClickCommand(this.ivMore, onClickCommand, false);
            ViewAdapter.onClickCommand(this.tvLpn, chooseVehicleOnClickCommand, false);
        }

    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from fragment_home, including one with a null tag, with a
        // RuntimeException.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentHomeBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // These views are found by id, not by binding tag, and are only exposed as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_status, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.more, 5);
        sViewsWithIds.put(R.id.fragment, 6);
    }
}
