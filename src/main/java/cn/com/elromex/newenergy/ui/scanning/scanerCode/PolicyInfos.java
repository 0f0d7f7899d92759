/*
 * One price period: a start time with electricity and service prices.
 */
package cn.com.elromex.newenergy.ui.scanning.scanerCode;

import java.io.Serializable;

public class PolicyInfos implements Serializable{
    public String StartTime;
    public double ElecPrice;
    public double SevicePrice;
}
