/*
 * Describes one detail row of a charging order, with prices, amounts and a time span, all held as
 * String fields. BillInfoEntity keeps a list of these next to one AppOrderBean.
 */
package cn.com.elromex.newenergy.ui.scanning.generatedBills;

import java.io.Serializable;

/**
 * Must stay Serializable because the list that holds it travels in a Bundle to
 * EndChargingActivity. Like the order header, every value is text and any unset field is null.
 */
public class AppOrderDetailBean implements Serializable {

    /**
     * id
     */
    public String id;
    /**
     * chargingElectric
     */
    public String chargingElectric;
    /**
     * endTime
     */
    public String endTime;
    /**
     * marketMonetary
     */
    public String marketMonetary;
    /**
     * marketUnitPrice
     */
    public String marketUnitPrice;
    /**
     * marketUnitService
     */
    public String marketUnitService;
    /**
     * monetary
     */
    public String monetary;
    /**
     * orderId
     */
    public String orderId;
    /**
     * startTime
     */
    public String startTime;
    /**
     * timeElecMoney
     */
    public String timeElecMoney;
    /**
     * timeServiceMoney
     */
    public String timeServiceMoney;
    /**
     * unitPrice
     */
    public String unitPrice;
    /**
     * unitService
     */
    public String unitService;
    /**
     * valuationId
     */
    public String valuationId;
}
