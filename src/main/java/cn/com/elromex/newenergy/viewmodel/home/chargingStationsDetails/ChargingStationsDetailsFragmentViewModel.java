/*
 * Shows one charging station's details and works out the electricity price now in force, and the
 * next one, from the station's list of fee strings. setDataBean is the entry point: it stores the
 * bean, copies its fee list into electricityFee and then parses it. Parsing fills the price and
 * time fields and the isShowTimePrice flag. The electricityFeeDetail command hands the same
 * electricityFee list to the fee detail screen, and comments opens the comments screen.
 */
package cn.com.elromex.newenergy.viewmodel.home.chargingStationsDetails;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.entity.ChargingStationDetail;
import cn.com.elromex.newenergy.ui.home.chargingStationsDetails.CommentsActivity;
import cn.com.elromex.newenergy.ui.home.chargingStationsDetails.ElectricityFeeDetailActivity;
import cn.com.elromex.newenergy.utils.DateTimeUtil;
import cn.com.elromex.newenergy.utils.EmptyUtils;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ChargingStationsDetailsFragmentViewModel extends BaseViewModel {
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Passes whatever setDataBean last copied under the key list, or an empty list if it never
     * ran.
     */
    public BindingCommand electricityFeeDetail = new BindingCommand(new BindingAction() {//电费详情
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list", electricityFee);
            startActivity(ElectricityFeeDetailActivity.class, bundle);
        }
    });
    public BindingCommand comments = new BindingCommand(new BindingAction() {//评论
        @Override
        public void call() {
            startActivity(CommentsActivity.class);
        }
    });
    public ArrayList<String> electricityFee = new ArrayList<>();//电费
    public ObservableField<ChargingStationDetail.ObjectBean> dataBean = new ObservableField<>();
    public ObservableField<String> currentPrice = new ObservableField<>();//当前电费
    public ObservableField<String> currentTimePeriod = new ObservableField<>();//当前时间段
    public ObservableField<String> nextPrice = new ObservableField<>();//下一个电费
    public ObservableField<String> nextTime = new ObservableField<>();//下一个时间点

    public ChargingStationsDetailsFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    public class UIChangeObservable {
        /**
         * parsingTimePrice sets this false for a single-entry fee list and true for any other
         * size.
         */
        public ObservableBoolean isShowTimePrice = new ObservableBoolean(false);
    }

    public void setDataBean(ChargingStationDetail.ObjectBean bean) {
        dataBean.set(bean);
        // An empty or missing fee list leaves electricityFee with its previous contents, and those
        // are parsed again.
        if (EmptyUtils.isNotEmpty(bean.electricityFee)) {
            electricityFee.clear();
            electricityFee.addAll(bean.electricityFee);
        }
        parsingTimePrice();
    }

    /**
     * 解析当前电费、时间段、下一电费、时间点
     */
    private void parsingTimePrice() {
        // One entry means a flat price. It is either a period with a price, such as
        // 11:00-16:00,0.74 whose substring(12) is 0.74, or a bare price such as 0.74, which is
        // used whole.
        if (electricityFee.size() == 1) {
            uc.isShowTimePrice.set(false);
            if (electricityFee.get(0).contains(":")) {//“11:00-16:00,0.74”
                currentPrice.set(electricityFee.get(0).substring(12));
            } else {//“0.74”
                currentPrice.set(electricityFee.get(0));
            }
        } else {
            // Several entries are read at fixed offsets as HH:MM-HH:MM,price: characters 0 to 5
            // give the start, 6 to 11 the end, and the rest from 12 the price.
            String currentTime = DateTimeUtil.getCurrentDateHHMM();
            for (int i = 0; i < electricityFee.size(); i++) {
                //获取开始时间+结束时间的元素，如：08:00-17:00
                String strTime = electricityFee.get(i);
                //拆分时间，如 08:00
                String stime = strTime.substring(0, 5);
                //拆分时间，如 17:00
                String etime = strTime.substring(6, 11);
                // For example, with entries 08:00-17:00,1.20 and 17:00-23:00,0.80, and assuming
                // isEffectiveDate places 09:30 inside 08:00-17:00, the current period is
                // 08:00-17:00 at 1.20 and the next is 17:00 at 0.80.
                if (DateTimeUtil.isEffectiveDate(currentTime, stime, etime)) {
                    //当前时间段
                    currentTimePeriod.set(electricityFee.get(i).substring(0, 11));
                    //当前电费
                    currentPrice.set(electricityFee.get(i).substring(12));
                    // After the last entry the next period wraps to the first one, so matching
                    // 17:00-23:00 above gives next 08:00 at 1.20.
                    if (i == electricityFee.size() - 1) {
                        //下一时间点
                        nextTime.set(electricityFee.get(0).substring(0, 5));
                        //下一电费
                        nextPrice.set(electricityFee.get(0).substring(12));
                    } else {
                        //下一时间点
                        nextTime.set(electricityFee.get(i + 1).substring(0, 5));
                        //下一电费
                        nextPrice.set(electricityFee.get(i + 1).substring(12));
                    }
                    // Stops at the first matching entry, so overlapping spans resolve to the
                    // earliest in the list.
                    break;
                }
            }
            // Set even when no entry matched, in which case the price fields keep earlier values;
            // an empty list also takes this branch and skips the loop.
            uc.isShowTimePrice.set(true);
        }
    }
}
