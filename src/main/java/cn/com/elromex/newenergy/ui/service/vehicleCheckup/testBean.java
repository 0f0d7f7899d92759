package cn.com.elromex.newenergy.ui.service.vehicleCheckup;

/**
 * One row of the check-up result: a fault code and what it means.
 */
public class testBean {
    private final String num;
    private final String content;

    public testBean(String num, String content) {
        this.num = num;
        this.content = content;
    }

    public String getNum() {
        return num;
    }

    public String getContent() {
        return content;
    }
}
