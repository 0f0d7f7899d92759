/*
 * Shows the waiting screen while a finished charge is being settled. It reads the charge sequence,
 * operator, connector and station name from the launching Intent, and starts the printer
 * animation. It then hands those values to GeneratedBillsViewModel and starts the view model's
 * countdown and polling. initData relies on the fields that initParam has already filled.
 */
package cn.com.elromex.newenergy.ui.scanning.generatedBills;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.AcGeneratedBillsBinding;
import cn.com.elromex.newenergy.utils.EmptyUtils;

import com.umeng.analytics.MobclickAgent;

import me.goldze.mvvmhabit.base.BaseActivity;

public class GeneratedBillsActivity extends BaseActivity<AcGeneratedBillsBinding, GeneratedBillsViewModel> {

    private AnimationDrawable animationDrawable;

    private String startChargeSeq,operatorId,connectorID,stationName;

    @Override
    public void initParam() {
        super.initParam();
        // getExtras() gives null when the Intent carries no extras, so this screen must be
        // launched with a Bundle. A missing single key just yields null for that field.
        Bundle extras = getIntent().getExtras();
        startChargeSeq = extras.getString("StartChargeSeq");
        operatorId = extras.getString("OperatorId");
        connectorID = extras.getString("ConnectorID");
        stationName = extras.getString("stationName");

    }

    @Override
    public void initData() {
        super.initData();
        // The cast requires the background of ivPrinter in the layout to be an AnimationDrawable;
        // any other drawable throws ClassCastException here.
        animationDrawable = (AnimationDrawable) binding.ivPrinter.getBackground();
        animationDrawable.start();
        viewModel.startChargeSeq.set(startChargeSeq);
        viewModel.operatorId.set(operatorId);
        viewModel.connectorID.set(connectorID);

        // A null or empty station name is shown as a dash placeholder instead.
        if (EmptyUtils.isNotEmpty(stationName)){
            viewModel.stationName.set(stationName);
        }else {
            viewModel.stationName.set("----");
        }
        // Must be set before timeDown, because the countdown's navigation is posted through this
        // Activity's runOnUiThread.
        viewModel.activity = this;
        viewModel.timeDown();

        MobclickAgent.onEvent(this, "to_generated_bills");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.ac_generated_bills;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

}
