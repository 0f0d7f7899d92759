/*
 * Holds the display strings for one income or spending record, which the detail activity fills in
 * and the layout reads through observable fields. The two arrays are indexed in step: index 0
 * holds the income labels and index 1 holds the spending labels.
 */
package cn.com.elromex.newenergy.ui.me.myAccount.balance.incomeOrSpendingDetail;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

public class IncomeOrSpendingDetailViewModel extends ToolbarViewModel {

    //交易类型分类
    public String[] tradingTypes = {"收入", "支出"};

    //金额类型分类
    public String[] amountTypes = {"入账金额", "出账金额"};

    //金额类型
    public final ObservableField<String> amountType = new ObservableField<>();

    //交易类型
    public final ObservableField<String> tradingType = new ObservableField<>();

    //时间
    public final ObservableField<String> time = new ObservableField<>();

    //流水号
    public final ObservableField<String> waterNum = new ObservableField<>();

    //备注
    public final ObservableField<String> note = new ObservableField<>();

    //钱
    public final ObservableField<String> money = new ObservableField<>();

    public IncomeOrSpendingDetailViewModel(@NonNull Application application) {
        super(application);
    }

}
