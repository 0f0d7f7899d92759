/*
 * Binds each order-detail segment to a row showing its start and end times, the charged energy,
 * and the segment's electricity and service amounts next to the market unit prices. The first row
 * hides v_1 and the last row hides v_2.
 */
package cn.com.elromex.newenergy.ui.scanning.endCharging;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.scanning.generatedBills.AppOrderDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChargingCostDetailAdapter extends BaseQuickAdapter<AppOrderDetailBean, BaseViewHolder> {

    private Context mContext;

    public ChargingCostDetailAdapter(Context mContext,@Nullable List<AppOrderDetailBean> data) {
        super(R.layout.item_charging_cost_detail, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppOrderDetailBean item) {
        if(helper.getAdapterPosition() == 0){
            helper.getView(R.id.v_1).setVisibility(View.INVISIBLE);
        }

        if(helper.getAdapterPosition() == (getItemCount() -1)){
            helper.getView(R.id.v_2).setVisibility(View.INVISIBLE);
        }

        // substring(11) drops the first eleven characters, so a "yyyy-MM-dd HH:mm:ss" value leaves
        // "HH:mm:ss"; both times need at least eleven characters.
        String st = item.startTime.substring(11);
        String et = item.endTime.substring(11);

        helper.setText(R.id.tv_start_time,st)
                .setText(R.id.tv_end_time,et)
                .setText(R.id.tv_charging_electric,item.chargingElectric)
                .setText(R.id.tv_unit_price,item.timeElecMoney)
                .setText(R.id.tv_market_unit_price,item.marketUnitPrice)
                .setText(R.id.tv_unit_service,item.timeServiceMoney)
                .setText(R.id.tv_market_unit_service,item.marketUnitService);
    }
}
