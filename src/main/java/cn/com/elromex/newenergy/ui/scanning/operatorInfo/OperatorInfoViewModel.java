/*
 * Gives the operator list screen its toolbar title and holds no other state. The list itself is
 * built by OperatorInfoActivity and its adapter.
 */
package cn.com.elromex.newenergy.ui.scanning.operatorInfo;

import android.app.Application;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

public class OperatorInfoViewModel extends ToolbarViewModel {
    public OperatorInfoViewModel(@NonNull Application application) {
        super(application);
        setTitleText("运营商");
    }
}
