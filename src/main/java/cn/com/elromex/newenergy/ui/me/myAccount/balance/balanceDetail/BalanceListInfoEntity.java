package cn.com.elromex.newenergy.ui.me.myAccount.balance.balanceDetail;

import java.io.Serializable;

public class BalanceListInfoEntity implements Serializable {
    public String userId;  //用户id
    public String businessDescription;  //描述
    public String businessType;  //业务类型
    public String businessScenarioId;  //货运主体id
    public String productTime;  //产生时间
    public String id;  //id
    public double money;  //金额
    /**
     * Kept as text but parsed with Integer.valueOf for display, so it must hold digits.
     */
    public String type;  //1上账  2下账
    public String content;  //内容
    public String settlementAmount;  //结算金额
    public String status;  //   0状态不存在，1财报已经计算，0未计算 ，  2统计专项折扣后的计算
}
