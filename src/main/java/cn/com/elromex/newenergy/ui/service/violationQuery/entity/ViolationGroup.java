package cn.com.elromex.newenergy.ui.service.violationQuery.entity;

/**
 * The head row of one violation in the list: its time, whether it was handled ("0"/"1") and the
 * plate.
 */
public class ViolationGroup {
    private final String time;
    private final String handle;
    private final String lpn;

    public ViolationGroup(String time, String handle, String lpn) {
        this.time = time;
        this.handle = handle;
        this.lpn = lpn;
    }

    public String getTime() {
        return time;
    }

    public String getHandle() {
        return handle;
    }

    public String getLpn() {
        return lpn;
    }
}
