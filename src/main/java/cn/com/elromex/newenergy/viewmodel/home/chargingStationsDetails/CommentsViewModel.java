/*
 * Toolbar view model for the comments screen, adding nothing beyond the ToolbarViewModel it
 * extends.
 */
package cn.com.elromex.newenergy.viewmodel.home.chargingStationsDetails;

import android.app.Application;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

public class CommentsViewModel extends ToolbarViewModel {
    public CommentsViewModel(@NonNull Application application) {
        super(application);
    }
}
