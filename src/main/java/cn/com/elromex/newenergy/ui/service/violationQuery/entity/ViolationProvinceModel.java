package cn.com.elromex.newenergy.ui.service.violationQuery.entity;

/**
 * Reply of the violation service's city list; resultcode "200" means success.
 */
public class ViolationProvinceModel {
    private String resultcode;
    private String reason;
    private Province result;

    public String getResultcode() {
        return resultcode;
    }

    public Province getResult() {
        return result;
    }
}
