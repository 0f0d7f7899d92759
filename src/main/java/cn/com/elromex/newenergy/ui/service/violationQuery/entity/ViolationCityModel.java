package cn.com.elromex.newenergy.ui.service.violationQuery.entity;

/**
 * One city of the violation service and what a query there needs: engine and classa are "1" when
 * the engine or frame number is required, engineno and classno how many last digits ("0" = all).
 */
public class ViolationCityModel {
    private String city_name;
    private String city_code;
    private String abbr;
    private String engine;
    private String engineno;
    private String classa;
    private String classno;

    public String getCity_name() {
        return city_name;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getAbbr() {
        return abbr;
    }

    public String getEngine() {
        return engine;
    }

    public String getEngineno() {
        return engineno;
    }

    public String getClassa() {
        return classa;
    }

    public String getClassno() {
        return classno;
    }
}
