package cn.com.elromex.newenergy.entity;

public class ChargingOrderEntity {

    /**actualTime:实际时间
     place:地址
     vehicleType:车辆类型
     endSoc:电池电量
     endTime:结束充电时间
     id:id
     lastModifiedDate:时间
     plateNo:车牌号
     operatorId:运营商id
     stationId:充电站id
     type:
     productTime:生成时间
     actualMonetary:实际金额
     vin:vin
     predictMonetar:预留金额
     startTime:开始充电的时间  //产生订单的时间
     userId:用户id
     startSoc:充电起始电量
     status:状态
     chargingPile:充电桩名
     gunHead:枪头**/

    public String actualTime;
    public String place;
    public String vehicleType;
    public String endSoc;
    public String endTime;
    public String id;
    public String lastModifiedDate;
    public String plateNo;
    public String operatorId;
    public String stationId;
    public String type;
    public String productTime;
    public String actualMonetary;
    public String vin;
    public String predictMonetar;
    public String startTime;
    public String userId;
    public String startSoc;
    public String status;
    public String chargingPile;
    public String gunHead;



}
