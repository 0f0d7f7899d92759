/*
 * Extends BaseEntity with an object field that nests one AppChargingStatusBean inside
 * ChargingInfo.
 */
package cn.com.elromex.newenergy.ui.scanning.charging;

import cn.com.elromex.newenergy.base.BaseEntity;

public class ChargingEntity extends BaseEntity{

    public ChargingInfo object;

    public static class ChargingInfo {

        public AppChargingStatusBean appChargingStatusBean;

    }
}
