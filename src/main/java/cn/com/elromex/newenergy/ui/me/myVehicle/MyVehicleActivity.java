/*
 * Lists the user's vehicles and, when opened for selection, returns the vehicle the user picks.
 * The caller sets the mode through the "source" extra. Source 1 also passes the current plate
 * number, and that number is handed on to each list request. Delete requests from the view model
 * are confirmed in a dialog before deleteItem runs.
 */
package cn.com.elromex.newenergy.ui.me.myVehicle;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.ActivityMyVehicleBinding;
import cn.com.elromex.newenergy.viewmodel.me.myVehicle.MyVehicleItemViewModel;
import cn.com.elromex.newenergy.viewmodel.me.myVehicle.MyVehicleViewModel;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * 我的车辆列表页面
 */
public class MyVehicleActivity extends BaseActivity<ActivityMyVehicleBinding, MyVehicleViewModel> {
    /**
     * This stays an empty string unless source is 1, so requestVehicleList always gets a non-null
     * plate unless the caller sends source 1 with no "lpn" extra.
     */
    String lpn = "";
    private int source;

    @Override
    public void initParam() {
        super.initParam();
        //source为1时同时传入当前车牌号
        source = getIntent().getIntExtra("source", -1);
        if (source == 1) {
            lpn = getIntent().getStringExtra("lpn");
        }
    }

    @Override
    public void initData() {
        binding.include.ivRightIcon.setImageResource(R.drawable.add);
        viewModel.source.set(source);
        //友盟统计
        MobclickAgent.onEvent(this, "to_my_vehicle_list");
    }

    @Override
    public void initViewObservable() {
        //注册删除车辆事件
        viewModel.deleteItemLiveData.observe(this, new Observer<MyVehicleItemViewModel>() {
            @Override
            public void onChanged(@Nullable MyVehicleItemViewModel netWorkItemViewModel) {
                // The negative button does nothing beyond closing the dialog. Only the positive
                // button deletes the item the LiveData delivered.
                MaterialDialogUtils.showBasicDialog(MyVehicleActivity.this, "删除", "是否删除该车辆?")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                viewModel.deleteItem(netWorkItemViewModel);
                            }
                        })
                        .show();
            }
        });
        // On a pick, the VIN and plate are saved to shared preferences under choose_vin and
        // choose_lpn. The chosen entity goes back to the caller as the "result" extra with
        // RESULT_OK, and the page closes.
        viewModel.uc.isChoose.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                SPUtils.getInstance().put("choose_vin", viewModel.realBean.get().vin);
                SPUtils.getInstance().put("choose_lpn", viewModel.realBean.get().plateNo);
                Intent intent = new Intent();
                intent.putExtra("result", viewModel.realBean.get());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is requested again every time the page returns to the foreground, not only on
        // the first start, so changes made elsewhere appear on return.
        viewModel.requestVehicleList(MyVehicleActivity.this, lpn);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_vehicle;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
