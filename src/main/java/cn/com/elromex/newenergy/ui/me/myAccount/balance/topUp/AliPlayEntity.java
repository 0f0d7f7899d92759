package cn.com.elromex.newenergy.ui.me.myAccount.balance.topUp;

import cn.com.elromex.newenergy.base.BaseEntity;

/**
 * 阿里支付获取结果返回信息
 */
public class AliPlayEntity extends BaseEntity {

    /**
     * 返回信息
     */
    public String object;


}
