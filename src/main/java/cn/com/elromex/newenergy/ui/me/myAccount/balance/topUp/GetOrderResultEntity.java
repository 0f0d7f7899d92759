/*
 * Payment result response whose only added field is the text object.
 */
package cn.com.elromex.newenergy.ui.me.myAccount.balance.topUp;

import cn.com.elromex.newenergy.base.BaseEntity;

/**
 * 微信支付获取结果反馈
 */
public class GetOrderResultEntity extends BaseEntity{

    public String object;

}
