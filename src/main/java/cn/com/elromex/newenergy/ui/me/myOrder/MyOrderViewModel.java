/*
 * Supplies the toolbar title for the order list screen; the title is set in the constructor, so it
 * is in place before the view binds.
 */
package cn.com.elromex.newenergy.ui.me.myOrder;

import android.app.Application;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.utils.CommonUtils;
import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

public class MyOrderViewModel extends ToolbarViewModel {

    public MyOrderViewModel(@NonNull Application application) {
        super(application);
        setTitleText(CommonUtils.getString(R.string.my_order));
    }
}
