/*
 * Holds one charging order as returned by the server, with every field stored as a string.
 * OrderItemViewModel parses type and status as integers and cuts the date from productTime, so
 * those fields must hold numeric text and a long enough timestamp.
 */
package cn.com.elromex.newenergy.ui.me.myOrder;

public class OrderInfoEntity {

    public String chargingPile;
    public String endSoc;
    public String actualMonetary;
    public String userName;
    public String place;
    public String vehicleType;
    public String operatorId;
    public String reconciliationRemark;
    public String id;
    public String gunHead;
    public String vin;
    public String userId;
    public String endTime;
    public String actualTime;
    public String startTime;
    public String reconciliationStatus;
    public String predictMonetar;
    public String type;
    public String stationName;
    public String allSoc;
    public String productTime;
    public String localStatus;
    public String count;
    public String lastModifiedDate;
    public String status;
    public String plateNo;
    public String startSoc;
    public String operatorName;
    public String stationId;
}
