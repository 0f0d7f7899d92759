/*
 * Holds the header of one charging order as plain public String fields. BillEntity.BillInfoEntity
 * pairs it with its list of AppOrderDetailBean rows, and that object is put into a Bundle, which
 * is why it implements Serializable.
 */
package cn.com.elromex.newenergy.ui.scanning.generatedBills;

import java.io.Serializable;

/**
 * Every value here is a String, including times, amounts and state-of-charge figures, so any
 * arithmetic or date handling must parse them first. A field the response leaves unset stays null.
 */
public class AppOrderBean implements Serializable {

    /**
     * id
     */
    public String id;
    /**
     * lastModifiedDate
     */
    public String lastModifiedDate;
    /**
     * operatorId
     */
    public String operatorId;
    /**
     * operatorName
     */
    public String operatorName;
    /**
     * plateNo
     */
    public String plateNo;
    /**
     * productTime
     */
    public String productTime;
    /**
     * stationId
     */
    public String stationId;
    /**
     * stationName
     */
    public String stationName;
    /**
     * status
     */
    public String status;
    /**
     * type
     */
    public String type;
    /**
     * vehicleType
     */
    public String vehicleType;
    /**
     * endSoc
     */
    public String endSoc;
    /**
     * userId
     */
    public String userId;
    /**
     * userName
     */
    public String userName;
    /**
     * gunHead
     */
    public String gunHead;
    /**
     * actualMonetary
     */
    public String actualMonetary;
    /**
     * endTime
     */
    public String endTime;
    /**
     * power
     */
    public String power;
    /**
     * startSoc
     */
    public String startSoc;
    /**
     * predictMonetary
     */
    public String predictMonetar;
    /**
     * startTime
     */
    public String startTime;
    /**
     * place
     */
    public String place;
    /**
     * chargingPile
     */
    public String chargingPile;
    /**
     * actualTime
     */
    public String actualTime;

    /**
     * Any field added to this class must itself be Serializable or transient, or putting a
     * BillInfoEntity into a Bundle fails.
     */
    public String allSoc;
    //VIN
    public String vin;
}
