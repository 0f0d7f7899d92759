/*
 * WeChat order response: the base entity fields plus object, which holds the order reply fields
 * such as prepay_id, sign and nonce_str.
 */
package cn.com.elromex.newenergy.ui.me.myAccount.balance.topUp;

import cn.com.elromex.newenergy.base.BaseEntity;

/**
 * 微信下单反馈
 */
public class PlaceOrderEntity extends BaseEntity{

    public PlaceOrderInfo object;

    /**
     * Every field is kept as a string exactly as it is received, timeString included.
     */
    public static class PlaceOrderInfo {

        public String appid;//微信开放平台审核通过的应用APPID
        public String nonce_str;//随机字符串，不长于32位。
        public String mch_id;//微信支付分配的商户号
        public String device_info;//自定义参数，可以为终端设备号(门店号或收银设备ID)，PC网页或公众号内支付可以传"WEB"
        public String return_msg;
        public String return_code;
        public String trade_type;
        public String result_code;
        public String prepay_id;
        public String sign;
        public String out_trade_no;
        public String transaction_id;
        public String err_code;
        public String err_code_des;
        public String timeString;
    }
}
