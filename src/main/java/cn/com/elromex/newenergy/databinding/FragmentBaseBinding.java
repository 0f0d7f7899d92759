package cn.com.elromex.newenergy.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Binds fragment_base, which holds the same views as activity_base under another tag, so it
 * collects them as ActivityBaseBinding does. Only DataBinderMapperImpl constructs it.
 */
public class FragmentBaseBinding extends ActivityBaseBinding {

    public FragmentBaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
