/*
 * Connects nine service buttons to click commands held by the view model. executeBindings
 * registers no observable, so a pass comes only from setViewModel, which sets bit 0x1, or
 * invalidateAll, which sets 0x2. Either one makes executeBindings hand all nine commands to the
 * buttons again. A command replaced on the same view model is therefore not seen until one of
 * those two calls.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.viewmodel.service.ServiceViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds fragment_service: one button for each service of the tab.
 */
public class FragmentServiceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nothing is included in this layout.
        sIncludes = null;
        // Every bound view has a binding tag, so no id table is needed.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvChargingPlanning;
    @NonNull
    public final TextView tvContactUs;
    @NonNull
    public final TextView tvEmergencyRescue;
    @NonNull
    public final TextView tvIllegal;
    @NonNull
    public final TextView tvInsurance;
    @NonNull
    public final TextView tvMaintenance;
    @NonNull
    public final TextView tvMall;
    @NonNull
    public final TextView tvPileEnjoy;
    @NonNull
    public final TextView tvTopUp;
    @Nullable
    private ServiceViewModel mViewModel;
    /**
     * Dirty bits: 0x1 view model replaced, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: nothing inside the view model is watched.
        super(bindingComponent, root, 0);
        // Ten entries: the root at 0 and the nine buttons at 1 to 9, each found by its binding
        // tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, which the tag check in bind relies on, so this view cannot be
        // bound a second time.
        this.mboundView0.setTag(null);
        this.tvTopUp = (TextView) bindings[1];
        this.tvTopUp.setTag(null);
        this.tvPileEnjoy = (TextView) bindings[2];
        this.tvPileEnjoy.setTag(null);
        this.tvContactUs = (TextView) bindings[3];
        this.tvContactUs.setTag(null);
        this.tvMaintenance = (TextView) bindings[4];
        this.tvMaintenance.setTag(null);
        this.tvEmergencyRescue = (TextView) bindings[5];
        this.tvEmergencyRescue.setTag(null);
        this.tvIllegal = (TextView) bindings[6];
        this.tvIllegal.setTag(null);
        this.tvMall = (TextView) bindings[7];
        this.tvMall.setTag(null);
        this.tvInsurance = (TextView) bindings[8];
        this.tvInsurance.setTag(null);
        this.tvChargingPlanning = (TextView) bindings[9];
        this.tvChargingPlanning.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass attaches all nine commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone is enough because the only mask in executeBindings, 0x3, contains it.
            mDirtyFlags = 0x2L;
        }
        // Schedules the pass instead of running it, so calls made before it runs merge into one
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are nonzero from construction until the first pass, and after each later
        // setViewModel or invalidateAll until the next one.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2 is taken, and a value that is not a ServiceViewModel throws at the
        // cast.
        if (2 == variableId) {
            setViewModel((ServiceViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Null is accepted, and the next pass hands null to all nine buttons.
     */
    public void setViewModel(@Nullable ServiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Sets bit 0x1 even when the same view model is set again, so the commands are
            // reattached either way.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 2 changed; the buttons update in the later
        // pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ServiceViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * executeBindings registers no observable, so this binding gives this method nothing to
     * receive. A report with field id 0 would still set a bit and request a pass.
     */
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
        // Takes the pending bits and clears them in one locked step, so a call during the pass is
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read makes all nine buttons take their commands from the same view model.
        ServiceViewModel viewModel = mViewModel;
        // There is no per-button bit. For example, setViewModel after the first pass leaves
        // dirtyFlags at 0x1, 0x1 & 0x3 is nonzero, and all nine commands are set again together.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.tvTopUp, viewModel != null ? viewModel.topUp : null, false);
            ViewAdapter.onClickCommand(this.tvPileEnjoy, viewModel != null ? viewModel.pileEnjoy : null, false);
            ViewAdapter.onClickCommand(this.tvContactUs, viewModel != null ? viewModel.contactUs : null, false);
            ViewAdapter.onClickCommand(this.tvMaintenance, viewModel != null ? viewModel.maintenance : null, false);
            ViewAdapter.onClickCommand(this.tvEmergencyRescue, viewModel != null ? viewModel.emergencyRescue : null, false);
            ViewAdapter.onClickCommand(this.tvIllegal, viewModel != null ? viewModel.illegal : null, false);
            ViewAdapter.onClickCommand(this.tvMall, viewModel != null ? viewModel.mall : null, false);
            ViewAdapter.onClickCommand(this.tvInsurance, viewModel != null ? viewModel.insurance : null, false);
            ViewAdapter.onClickCommand(this.tvChargingPlanning, viewModel != null ? viewModel.chargingPlanning : null, false);
        }
    }

    @NonNull
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_service, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent, then runs it through bind.
        return bind(inflater.inflate(R.layout.fragment_service, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one already bound, fails this check and throws before the
        // constructor runs.
        if (!"layout/fragment_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentServiceBinding(bindingComponent, view);
    }
}
