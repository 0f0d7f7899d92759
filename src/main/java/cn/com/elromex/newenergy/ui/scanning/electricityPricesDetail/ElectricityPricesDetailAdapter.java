/*
 * Binds each price period to a row showing its time range, service price, electricity price, their
 * sum and a dot coloured by that sum. A period ends where the next item starts, and the last one
 * ends at 23:59:59, so the list must be in start-time order. The adapter keeps the same list it
 * hands to the base class so it can read the next item.
 */
package cn.com.elromex.newenergy.ui.scanning.electricityPricesDetail;

import android.view.View;
import android.widget.ImageView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.scanning.scanerCode.PolicyInfos;
import cn.com.elromex.newenergy.utils.DoubleUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ElectricityPricesDetailAdapter extends BaseQuickAdapter<PolicyInfos, BaseViewHolder> {
    /**
     * Same list the base adapter displays; read only to find the following row's start time.
     */
    private List<PolicyInfos> mDatas;

    public ElectricityPricesDetailAdapter(List<PolicyInfos> mDatas){
        super(R.layout.item_electricity_prices,mDatas);
        this.mDatas = mDatas;
    }


    @Override
    protected void convert(BaseViewHolder helper, PolicyInfos item) {
        String st = getTime(item.StartTime);
        String et = "";
        // With three items, row 0 spans item 0's start to item 1's start, and row 2 spans item 2's
        // start to 23:59:59.
        if (helper.getAdapterPosition() == (getItemCount() -1))
            et = "23:59:59";
         else
            et = getTime(mDatas.get(helper.getAdapterPosition() + 1).StartTime);

        // Visibility is set in both branches because rows are recycled and may carry the other
        // state from an earlier position.
        if(helper.getAdapterPosition() == 0){
            helper.getView(R.id.v_1).setVisibility(View.INVISIBLE);
        }else{
            helper.getView(R.id.v_1).setVisibility(View.VISIBLE);
        }
        if(helper.getAdapterPosition() == (getItemCount() -1)){
            helper.getView(R.id.v_2).setVisibility(View.INVISIBLE);
        }else{
            helper.getView(R.id.v_2).setVisibility(View.VISIBLE);
        }
        // Total is the plain sum, e.g. 0.8 + 0.6 = 1.4, shown through
        // DoubleUtils.decimalTwoPlaces.
        double price = item.ElecPrice + item.SevicePrice;
        helper.setText(R.id.tv_start_time,st + "-" +et)
                .setText(R.id.tv_sevice_price,String.valueOf(item.SevicePrice))
                .setText(R.id.tv_elec_price,String.valueOf(item.ElecPrice))
                .setText(R.id.tv_total_price, DoubleUtils.decimalTwoPlaces(String.valueOf(price)));

        ImageView iv = helper.getView(R.id.iv_point);
        // Bands on the total: up to 1.0 is lime, 3 or more is red, anything between (such as 1.4)
        // is blue.
        if(price <= 1.0){
            iv.setImageResource(R.drawable.bg_round_dull_lime);
        }else if(price >= 3){
            iv.setImageResource(R.drawable.bg_round_red);
        }else{
            iv.setImageResource(R.drawable.bg_round_blue);
        }
    }



    /**
     * Turns "HHmmss" into "HH:mm:ss" and "HHmm" into "HH:mm:00", e.g. "0830" becomes "08:30:00";
     * any other length yields an empty string, and time must not be null.
     */
    private String getTime(String time){
        String t = "";
        if(time.length() == 6){
            String hour = time.substring(0,2);
            String minute = time.substring(2,4);
            String second = time.substring(4,6);
            t = hour +":"+minute+":"+second;
        }else if(time.length() == 4){
            String hour = time.substring(0,2);
            String minute = time.substring(2,4);
            t = hour +":"+minute+":00";
        }
        return t;
    }
}
