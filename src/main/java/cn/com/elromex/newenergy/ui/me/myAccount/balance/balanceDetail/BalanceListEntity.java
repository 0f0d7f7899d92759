/*
 * Response body for the balance record list. BalanceFragmentViewModel reads only isOk, errMsg and
 * list from it.
 */
package cn.com.elromex.newenergy.ui.me.myAccount.balance.balanceDetail;

import cn.com.elromex.newenergy.base.BaseEntity;

import java.util.List;

/**
 * 余额收入、支出列表
 */
public class BalanceListEntity extends BaseEntity {

    public int total; //数据总数
    public String object;
    public String listStep;  //分页
    public List<BalanceListInfoEntity> list;
}
