/*
 * Shows the add-vehicle form, which the bound view model drives, and reports an analytics event
 * when it opens. Its only own behaviour is opening a help dialog about the driving licence each
 * time the view model's pSwitchObservable changes.
 */
package cn.com.elromex.newenergy.ui.me.myVehicle;

import android.databinding.Observable;
import android.os.Bundle;
import android.view.Gravity;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.ActivityAddVehicleBinding;
import cn.com.elromex.newenergy.viewmodel.me.myVehicle.AddVehicleViewModel;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.analytics.MobclickAgent;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 添加车辆页面
 */
public class AddVehicleActivity extends BaseActivity<ActivityAddVehicleBinding, AddVehicleViewModel> {

    @Override
    public void initData() {
        super.initData();
        //友盟统计
        MobclickAgent.onEvent(this, "to_add_vehicle");
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The callback never reads the new value. Any change, whichever way it flips, opens a
        // fresh dialog.
        viewModel.uc.pSwitchObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //显示行驶证说明弹窗
                showMDialog();
            }
        });
    }

    /**
     * 显示行驶证说明弹窗
     */
    private void showMDialog() {
        ViewHolder holder = new ViewHolder(R.layout.layout_motor_vehicle_driving_license);
        // Horizontal margin and padding are converted from dp, but the vertical padding of 15 is
        // passed as raw pixels. setCancelable(true) lets a tap outside or the back key close the
        // dialog.
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(holder)
                .setContentBackgroundResource(R.drawable.bg_motor_vehicle_driving_license)
                .setMargin(DensityUtil.dp2px(50), 0, DensityUtil.dp2px(50), 0)
                .setPadding(DensityUtil.dp2px(15), 15, DensityUtil.dp2px(15), 15)
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .create();
        dialog.show();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_vehicle;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
