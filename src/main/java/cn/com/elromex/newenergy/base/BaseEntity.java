package cn.com.elromex.newenergy.base;

import java.io.Serializable;

/**
 * The envelope of every backend reply: code 1 means the request succeeded, any other code carries
 * the reason in errMsg.
 */
public class BaseEntity implements Serializable {
    public int code;
    public String errMsg;

    public boolean isOk() {
        return code == 1;
    }
}
