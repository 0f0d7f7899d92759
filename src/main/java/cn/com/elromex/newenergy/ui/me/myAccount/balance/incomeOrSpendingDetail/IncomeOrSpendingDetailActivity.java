/*
 * Shows the detail of one balance record that is passed in through the intent. The record's type
 * chooses the income or the spending labels, the sign in front of the amount and the text colour.
 * The remaining fields are copied into the view model's observable fields for the layout to
 * display, with the serial number reduced to its digits.
 */
package cn.com.elromex.newenergy.ui.me.myAccount.balance.incomeOrSpendingDetail;

import android.os.Bundle;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.AcIncomeOrSpendingDetailBinding;
import cn.com.elromex.newenergy.ui.me.myAccount.balance.balanceDetail.BalanceListInfoEntity;
import cn.com.elromex.newenergy.utils.UIUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 收入支出详情
 */
public class IncomeOrSpendingDetailActivity extends BaseActivity<AcIncomeOrSpendingDetailBinding, IncomeOrSpendingDetailViewModel> {

    /**
     * Set in initParam from the "data" extra and read in initData, so initParam must run first and
     * the extra must hold a BalanceListInfoEntity.
     */
    private BalanceListInfoEntity mData;

    @Override
    public void initParam() {
        super.initParam();
        //解析数据
        mData = (BalanceListInfoEntity) getIntent().getExtras().getSerializable("data");
    }

    @Override
    public void initData() {
        super.initData();
        // type must be numeric text, because Integer.valueOf throws on anything else. Only 1
        // counts as income; 0, 2 or any other number takes the spending branch.
        if (Integer.valueOf(mData.type) == 1) {
            //1为收入，其余为支出
            viewModel.setTitleText("收入详情");
            viewModel.amountType.set(viewModel.amountTypes[0]);
            viewModel.tradingType.set(viewModel.tradingTypes[0]);
            // Index 0 of both view model arrays is the income label, so the labels always match
            // the "+" sign.
            viewModel.money.set("+" + mData.money);
            binding.tvMoney.setTextColor(UIUtils.getColor(R.color.text_deep_sky_blue));
        } else {
            viewModel.setTitleText("支出详情");
            viewModel.amountType.set(viewModel.amountTypes[1]);
            viewModel.tradingType.set(viewModel.tradingTypes[1]);
            viewModel.money.set("-" + mData.money);
            binding.tvMoney.setTextColor(UIUtils.getColor(R.color.text_3));
        }
        //过滤字符串中非数字字符
        Pattern pattern = Pattern.compile("[^0-9]");
        // Every non-digit is removed; for example "SN-12 34" becomes "1234". A null
        // businessScenarioId would make matcher() throw.
        Matcher matcher = pattern.matcher(mData.businessScenarioId);
        String newString = matcher.replaceAll("").trim();
        viewModel.waterNum.set(newString);//纯数字
        viewModel.time.set(mData.productTime);
        viewModel.note.set(mData.content);
        MobclickAgent.onEvent(IncomeOrSpendingDetailActivity.this, "to_balance_detail");//至账户余额收入、支出详情
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.ac_income_or_spending_detail;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

}
