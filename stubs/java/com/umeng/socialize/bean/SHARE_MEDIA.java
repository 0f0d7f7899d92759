/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize; not served). Sign-in is a service that
 * can't be had here: every authorisation answers through the listener that none could be made.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, QQ, SINA
}
