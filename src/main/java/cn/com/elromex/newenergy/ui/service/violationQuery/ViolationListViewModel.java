/*
 * Toolbar view model for the violation list screen. Its only behaviour is setting the title in
 * onCreate after the base class's own setup.
 */
package cn.com.elromex.newenergy.ui.service.violationQuery;

import android.app.Application;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

public class ViolationListViewModel extends ToolbarViewModel {
    public ViolationListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitleText("违章查询");
    }

}
