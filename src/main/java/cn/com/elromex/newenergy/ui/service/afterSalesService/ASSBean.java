/*
 * An immutable row for the after-sales station list: all six values are set once in the
 * constructor and only read through getters.
 */
package cn.com.elromex.newenergy.ui.service.afterSalesService;

/**
 * One after-sales service station in the dealer list.
 */
public class ASSBean {
    private final String name;
    private final boolean qualification;
    private final boolean exclusive;
    private final int index;
    private final double distance;
    private final String address;

    /**
     * Takes the values in field order; qualification and exclusive are adjacent booleans, so
     * passing them swapped still compiles.
     */
    public ASSBean(String name, boolean qualification, boolean exclusive, int index, double distance, String address) {
        this.name = name;
        this.qualification = qualification;
        this.exclusive = exclusive;
        this.index = index;
        this.distance = distance;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public boolean isQualification() {
        return qualification;
    }

    public boolean isExclusive() {
        return exclusive;
    }

    public int getIndex() {
        return index;
    }

    public double getDistance() {
        return distance;
    }

    public String getAddress() {
        return address;
    }
}
