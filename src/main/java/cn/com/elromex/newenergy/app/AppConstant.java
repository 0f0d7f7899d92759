package cn.com.elromex.newenergy.app;

/**
 * Values shared by the map and list screens.
 */
public class AppConstant {
    /**
     * Operator ids of the list filter's operator buttons rb1 to rb7, filled from
     * appUserVehicle/selectAllOperators when the map opens.
     */
    public static String[] OperatorId = new String[7];
}
