/*
 * Detail record for one period of a charging session, holding two time strings and five BigDecimal
 * values for energy, prices and amounts.
 */
package cn.com.elromex.newenergy.ui.scanning.charging;

import java.math.BigDecimal;

public class AppChargingStatusDetailBean {

    public String detailStartTime;
    public String detailEndTime;
    public BigDecimal detailPower;
    public BigDecimal elecPrice;
    public BigDecimal sevicePrice;
    public BigDecimal detailElecMoney;
    public BigDecimal detailSeviceMoney;
}
