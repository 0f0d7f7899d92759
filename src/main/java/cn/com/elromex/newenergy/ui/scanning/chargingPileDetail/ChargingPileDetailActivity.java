/*
 * Shows the details of a charging pile read from a scanned code and lets the user start charging.
 * The record arrives as the serializable extra "data" and is copied into the view model in
 * initData. Its non-empty operator, station and power fields replace the view model's placeholder
 * text. Tapping start disables the button and passes the view model an MD5 digest of the stored
 * user id followed by the token. Two view-model flags drive the screen: a change of isShowDialog
 * opens an insufficient-balance dialog, and isCanClick enables or greys out the start button.
 */
package cn.com.elromex.newenergy.ui.scanning.chargingPileDetail;

import android.databinding.Observable;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.AcChargingPileDetailBinding;
import cn.com.elromex.newenergy.ui.me.myAccount.balance.topUp.TopUpActivity;
import cn.com.elromex.newenergy.ui.scanning.scanerCode.GetORCodeInfo;
import cn.com.elromex.newenergy.utils.EmptyUtils;
import cn.com.elromex.newenergy.utils.wechat.pay.MD5;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * 类功能描述：电桩详情
 */

public class ChargingPileDetailActivity extends BaseActivity<AcChargingPileDetailBinding, ChargingPileDetailViewModel> {
    private GetORCodeInfo.GetORCodeInfoObject entity;
    private AnimationDrawable animationDrawable;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.ac_charging_pile_detail;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initParam() {
        super.initParam();
        // The intent must carry extras with a GetORCodeInfoObject under "data"; without it the
        // lookup or cast throws, and initData then uses the result with no null check.
        entity = (GetORCodeInfo.GetORCodeInfoObject) getIntent().getExtras().getSerializable("data");
    }

    @Override
    public void initData() {
        super.initData();


        // The layout must give this view an AnimationDrawable background, otherwise the cast
        // fails.
        animationDrawable = (AnimationDrawable) binding.ivZhuang.getBackground();
        animationDrawable.start();

        viewModel.entity.set(entity);



        // Each field replaces the view model's placeholder ("----" or "--") only when present, so
        // a missing value keeps the dashes.
        if (EmptyUtils.isNotEmpty(entity.OperatorName)){
            viewModel.operatorName.set(entity.OperatorName);
        }
        if (EmptyUtils.isNotEmpty(entity.stationName)){
            viewModel.stationName.set(entity.stationName);
        }
        if (EmptyUtils.isNotEmpty(entity.power)){
            viewModel.power.set(entity.power);
        }


        binding.tvStartCharging.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Disabled before the request so repeated taps cannot send a second start request;
                // the view model sets it back to true on every failure path.
                viewModel.uc.isCanClick.set(false);

                String verificationMessageDigest = SPUtils.getInstance().getString("user_id") +
                        SPUtils.getInstance().getString("token");

                viewModel.startCharging(MD5.getMessageDigest(verificationMessageDigest.getBytes()));
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //监听余额不足
        viewModel.uc.isShowDialog.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The callback ignores the flag's value, so any change opens the dialog, which is
                // why the view model toggles it. The positive button ("top up now") opens
                // TopUpActivity, and the negative one ("cancel") does nothing more.
                new MaterialDialog.Builder(ChargingPileDetailActivity.this)
                        .title("提示")
                        .content("账户可用余额不足，请及时充值")
                        .positiveText("立即充值")
                        .negativeText("取消")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                startActivity(TopUpActivity.class);
                            }
                        })
                        .show();
            }
        });


        //监听按钮可点击状态
        viewModel.uc.isCanClick.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The button is greyed with a different background while a start request or its
                // polling is in flight.
                if (viewModel.uc.isCanClick.get()) {
                    binding.tvStartCharging.setEnabled(true);
                    binding.tvStartCharging.setBackgroundResource(R.drawable.bg_determine);
                } else {
                    binding.tvStartCharging.setEnabled(false);
                    binding.tvStartCharging.setBackgroundResource(R.drawable.verification_code_enable);
                }
            }
        });


    }


}
