/*
 * Binds each station row by hand after the standard binding: it numbers the row from its position,
 * fills in the name, address, rating and distance, and shows or hides the qualification and
 * exclusive badges from the bean's flags.
 */
package cn.com.elromex.newenergy.ui.service.afterSalesService;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.com.elromex.newenergy.databinding.ItemAfterSalesServiceBinding;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class AfterSalesServiceAdapter extends BindingRecyclerViewAdapter<AfterSalesServiceItemViewModel> {

    public ObservableField<ASSBean> entity = new ObservableField<>();

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, AfterSalesServiceItemViewModel item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        ItemAfterSalesServiceBinding itemBinding = (ItemAfterSalesServiceBinding) binding;
        // entity is replaced with the item's field on every bind, so after a pass it holds the
        // last bound row's entity.
        entity = item.entity;
        // Positions start at 0, so the first row reads 1.
        itemBinding.tvPosition.setText((position+1)+".");
        itemBinding.tvName.setText(entity.get().getName());
        // Both branches set visibility because rows are reused, and without the GONE branch a
        // badge from an earlier item could stay visible.
        if(entity.get().isQualification()){
            itemBinding.tvQualification.setVisibility(View.VISIBLE);
        }else {
            itemBinding.tvQualification.setVisibility(View.GONE);
        }
        if(entity.get().isExclusive()){
            itemBinding.tvExclusive.setVisibility(View.VISIBLE);
        }else {
            itemBinding.tvExclusive.setVisibility(View.GONE);
        }
        // Appending an empty string turns the number into text before display.
        itemBinding.tvIndex.setText(entity.get().getIndex()+"");
        itemBinding.tvDistance.setText(entity.get().getDistance()+"");
        itemBinding.tvAddress.setText(entity.get().getAddress());
    }
}
