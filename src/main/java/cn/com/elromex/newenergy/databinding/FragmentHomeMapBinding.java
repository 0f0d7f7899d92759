/*
 * Binds the home map layout to a HomeMapViewModel. The constructor captures ten views, but only
 * two take values from the model: executeBindings reads its location and traffic commands and
 * attaches them as click commands on mboundView2 and the traffic text. The map view, vehicle info,
 * SoC rows, text fields and progress bar are exposed as fields for the caller to drive directly.
 * setViewModel and invalidateAll set dirty bits under this object's lock and request a rebind,
 * which consumes the bits.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.view.LinearProgress;
import cn.com.elromex.newenergy.viewmodel.home.HomeMapViewModel;

import com.amap.api.maps.TextureMapView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentHomeMapBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is set by setViewModel and bit 2 by invalidateAll. Mask 3 in executeBindings makes
     * either bit rebind both click commands.
     */
    private long mDirtyFlags;
    @Nullable
    private HomeMapViewModel mViewModel;
    @NonNull
    public final LinearLayout llSoc;
    @NonNull
    public final LinearLayout llVehicleInfo;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    public final LinearProgress progress;
    @NonNull
    public final TextView traffic;
    @NonNull
    public final TextView tvConsumptionTime;
    @NonNull
    public final TextView tvRemainingMileage;
    @NonNull
    public final TextView tvSoc;
    @NonNull
    public final TextureMapView vMap;

    public FragmentHomeMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fills 10 slots: root 0, traffic 1 and mboundView2 2 come from binding tags, and slots 3
        // to 9 come from sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.llSoc = (LinearLayout)bindings[5];
        this.llVehicleInfo = (LinearLayout)bindings[4];
        this.mboundView0 = (FrameLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView)bindings[2];
        // Tags are cleared only on the root and the two views that take bindings. Views found by
        // id keep theirs.
        this.mboundView2.setTag(null);
        this.progress = (LinearProgress)bindings[9];
        this.traffic = (TextView)bindings[1];
        this.traffic.setTag(null);
        this.tvConsumptionTime = (TextView)bindings[8];
        this.tvRemainingMileage = (TextView)bindings[7];
        this.tvSoc = (TextView)bindings[6];
        this.vMap = (TextureMapView)bindings[3];
        this.setRootTag(root);
        // The first pass runs with no model, so both click commands start out null.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is handled. It goes through setViewModel, so setting it this way also triggers
        // a rebind.
        if (2 == variableId) {
            this.setViewModel((HomeMapViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable HomeMapViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind requested below sees the new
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
    public HomeMapViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setViewModel that runs during the
            // pass sets a fresh bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BindingCommand trafficOnClickCommand = null;
        BindingCommand onClickCommand = null;
        HomeMapViewModel viewModel = this.mViewModel;
        // Example: after the constructor, flags are 2, and 2 & 3 = 2, so both commands are bound.
        // A pass with flags 0 skips everything below.
        long dirtyFlagsForViewModel = dirtyFlags & 3L;
        // With a null model, both commands stay null and are still passed to the views.
        if (dirtyFlagsForViewModel != 0L && viewModel != null) {
            trafficOnClickCommand = viewModel.traffic;
            onClickCommand = viewModel.location;
        }

        if (dirtyFlagsForViewModel != 0L) {
            // mboundView2 gets the model's location command, and the traffic text gets its traffic
            // command.
            ViewAdapter.onClickCommand(this.mboundView2, onClickCommand, false);
            ViewAdapter.onClickCommand(this.traffic, trafficOnClickCommand, false);
        }

    }

    @NonNull
    public static FragmentHomeMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeMapBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_home_map, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home_map, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from fragment_home_map, including one with a null tag,
        // with a RuntimeException.
        if (!"layout/fragment_home_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentHomeMapBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These seven views take no bindings. They are found by id only so the caller can reach
        // them as fields.
        sViewsWithIds.put(R.id.v_map, 3);
        sViewsWithIds.put(R.id.ll_vehicle_info, 4);
        sViewsWithIds.put(R.id.ll_soc, 5);
        sViewsWithIds.put(R.id.tv_soc, 6);
        sViewsWithIds.put(R.id.tv_remaining_mileage, 7);
        sViewsWithIds.put(R.id.tv_consumption_time, 8);
        sViewsWithIds.put(R.id.progress, 9);
    }
}
