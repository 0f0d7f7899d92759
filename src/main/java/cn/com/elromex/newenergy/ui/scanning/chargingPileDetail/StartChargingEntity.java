/*
 * Reply to the start-charging request: the BaseEntity status plus the transaction sequence,
 * operator id and connector id used for polling and passed on.
 */
package cn.com.elromex.newenergy.ui.scanning.chargingPileDetail;

import cn.com.elromex.newenergy.base.BaseEntity;

/**
 * 类功能描述：开始充电
 */

public class StartChargingEntity extends BaseEntity {

    public StartChargingInfo object;

    public static class StartChargingInfo{

//        充电交易流水号
        public String StartChargeSeq;

//         运营商编号
        public String OperatorId;

//        充电桩接口编号
        public String ConnectorID;
    }
}
