package cn.com.elromex.newenergy.ui.scanning.scanerCode;

import cn.com.elromex.newenergy.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Parsed from a code -3 response and passed whole as the "data" extra to OperatorInfoActivity.
 * Every nested type must stay Serializable, or writing the Bundle fails when the activity starts.
 */
public class OpertorInfoEntity extends BaseEntity implements Serializable{
    /**
     * A list, unlike the single object in GetORCodeInfo, so the two responses are parsed into
     * separate classes from the same body.
     */
    public List<OpertorInfo> object;
    public static class OpertorInfo implements Serializable{
        public int status;//状态
        public String registTime;//注册时间
        public String mailingAddress;//通讯地址
        public String leaderName;//管理员名
        public String userBean;
        public String orgCode;//组织机构编码
        public String orgCodeScan;//扫描组织机构编码
        public String isLocal;
        public String orgName;//运营商名
        public String url;//充电桩编号

        public String coreId;//核心id
        public String coreUrl;//核心url
        public String aesSecretKey;//nqams 加密密钥
        public String aesVector;//nqams 向量
        public String id;
        public String logo;//企业logo图片地址
        public String operatorAutograph;//运营商 签名
        public String operatorOperatorSecret;//运营密钥
        public String operatorAesVector;//运营向量
        public String lignet;
        public int type;
        public String userId;//管理员id
        public String smallName;//简称
        public String loginName;//登陆名
        public String telNo;//手机号
        public String name;//名称
        public String email;//邮箱
        public String address;//营业地地址
        public String remark;//备注
        public String lastModifiedDate;
        public String businessLicenseCode;//营业执照代码
        public String autograph;//签名
        public String operatorId;//运营商ID
        public String operatorSecret;//运营密钥
        public int coupletStatus;//企业对接状态
        public int checkStatus;//状态
        public String enterpriseSecretKey;//企业密钥
        public String operatorRemark;//运营商备注
        public String businessLicenseImg;//营业执照图片
        public String socialCreditCode;//统一社会信用代码
        public String passWord;
    }

}
