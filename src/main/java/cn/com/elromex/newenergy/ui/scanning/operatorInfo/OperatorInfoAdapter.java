/*
 * Binds each operator entry to item_operator_info. An entry whose lignet is "2" gets a grey
 * background, a muted name colour, the unavailable icon and the "not supported" label. Every other
 * value, including "1", gets a white background, the normal icon and the "supported" label.
 */
package cn.com.elromex.newenergy.ui.scanning.operatorInfo;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.scanning.scanerCode.OpertorInfoEntity;
import cn.com.elromex.newenergy.utils.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 运营商信息
 */

public class OperatorInfoAdapter extends BaseQuickAdapter<OpertorInfoEntity.OpertorInfo, BaseViewHolder> {

    private Context mContext;

    public OperatorInfoAdapter(Context context, @Nullable List<OpertorInfoEntity.OpertorInfo> data) {
        super(R.layout.item_operator_info, data);

        this.mContext = context;
    }

    /**
     * Rows may be recycled views, so both branches set the same four view properties. Leaving one
     * out of a branch would let a previous row's style show through.
     */
    @Override
    protected void convert(BaseViewHolder helper, OpertorInfoEntity.OpertorInfo item) {
        RelativeLayout rl_content = helper.getView(R.id.rl_content);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_type = helper.getView(R.id.tv_type);
        ImageView iv_logo = helper.getView(R.id.iv_logo);

        // Compares against the exact string "2"; a null lignet makes equals throw.
        if (item.lignet.equals("2")) {//不支持

            rl_content.setBackgroundColor(CommonUtils.getColor(R.color.line));
            tv_name.setText(item.smallName);
            tv_type.setText("不支持");
            tv_name.setTextColor(CommonUtils.getColor(R.color.text_6));
            iv_logo.setImageResource(R.drawable.special_charging_station_un);
        } else {

            rl_content.setBackgroundColor(CommonUtils.getColor(R.color.white));
            tv_name.setText(item.smallName);
            tv_type.setText("支持");
            tv_name.setTextColor(CommonUtils.getColor(R.color.text_3));
            iv_logo.setImageResource(R.drawable.special_charging_station);

        }



    }
}
