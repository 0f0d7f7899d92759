package cn.com.elromex.newenergy.ui.service.violationQuery.entity;

import java.util.List;

/**
 * One province of the violation service's city list, with its cities.
 */
public class ProvinceResult {
    private String province;
    private String province_code;
    private List<ViolationCityModel> citys;

    public String getProvince() {
        return province;
    }

    public String getProvince_code() {
        return province_code;
    }

    public List<ViolationCityModel> getCitys() {
        return citys;
    }
}
