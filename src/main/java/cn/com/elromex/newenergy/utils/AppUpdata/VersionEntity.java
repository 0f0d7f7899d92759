package cn.com.elromex.newenergy.utils.AppUpdata;

import cn.com.elromex.newenergy.base.BaseEntity;

/**
 * Reply of appVersion/remind: the newest version of the app, if it is newer than the one asked
 * about.
 */
public class VersionEntity extends BaseEntity {
    public VersionBean object;

    public static class VersionBean {
        public int versionNum;
        public String versionName;
        public String url;
        public String content;
    }
}
