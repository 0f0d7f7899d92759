/*
 * Wraps a single int, set by the constructor and changeable through its setter.
 */
package cn.com.elromex.newenergy.entity;

public class ChargingStationInfo {
    private int ii;

    public ChargingStationInfo(int ii) {
        this.ii = ii;
    }

    public int getIi() {
        return ii;
    }

    public void setIi(int ii) {
        this.ii = ii;
    }
}
