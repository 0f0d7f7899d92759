/*
 * Shows the about-us screen; its only work is setting the inherited toolbar title.
 */
package cn.com.elromex.newenergy.viewmodel.me.aboutUs;

import android.app.Application;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.utils.CommonUtils;
import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

public class AboutUsViewModel extends ToolbarViewModel {
    public AboutUsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The title comes from a string resource, so it follows the device language.
        setTitleText(CommonUtils.getString(R.string.about_us));
    }
}
