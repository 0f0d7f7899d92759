/*
 * Plain record of one order detail line, linked to its order by orderId, holding two price and
 * amount pairs (unitPrice with monetary, marketUnitPrice with marketMonetary) as unparsed Strings.
 */
package cn.com.elromex.newenergy.entity;

public class OrderDetailEntity {

    /**id:id
     chargingElectric:时间
     endTime:结束充电时间
     startTime:开始充电时间
     monetary:金额
     orderId:订单id
     marketMonetary:运营商金额
     valuationId:评估id
     marketUnitPrice:平台价格
     unitPrice：运营商价格**/
    public String id;
    public String chargingElectric;
    public String endTime;
    public String startTime;
    public String monetary;
    public String orderId;
    public String marketMonetary;
    public String valuationId;
    public String marketUnitPrice;
    public String unitPrice;
}
