/*
 * Returned by login, loginByToken, confirmCode and getNewUserBean: a token string plus
 * appUserBean, which holds the user's profile, balance, certification and registration fields, all
 * as Strings.
 */
package cn.com.elromex.newenergy.entity;

import cn.com.elromex.newenergy.base.BaseEntity;

public class LoginEntity extends BaseEntity {

    public String token;
    public AppUserBean appUserBean;

    public static class AppUserBean {
        public String id;
        public String integral;
        public String verificationCode;
        public String passWord;
        public String phoneNumber;
        public String money;
        public String userPhoto;
        public String status;
        public String identityCardPhoto;
        public String certificationApplyTime;
        public String certificationStatus;
        public String certificationAuditTime;
        public String name;
        public String userType;
        public String identityCard;
        public String registTime;
    }
}
