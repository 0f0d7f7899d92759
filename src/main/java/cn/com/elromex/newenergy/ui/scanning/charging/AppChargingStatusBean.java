/*
 * Plain data holder for one charging session's status: identifiers, state of charge as an int,
 * three voltage and three current readings, time strings, money totals as strings, session and
 * connector state codes, and a list of detail records.
 */
package cn.com.elromex.newenergy.ui.scanning.charging;

import java.util.List;

public class AppChargingStatusBean {

    public String connectorID;
    public String startChargeSeq;
    public int soc;
    public int sumPeriod;
    public double voltageA;
    public double voltageB;
    public double voltageC;
    public double currentA;
    public double currentB;
    public double currentC;
    public String startTime;
    public String totalPower;
    public String elecMoney;
    public String seviceMoney;
    public String totalMoney;
    public int startChargeSeqStat;
    public int connectorStatus;
    public String stationName;
    public String endTime;
    /**
     * One entry per detail period of the session, each an AppChargingStatusDetailBean.
     */
    public List<AppChargingStatusDetailBean> chargeDetails;


}
