/*
 * Carries one balance-log record as plain public Strings, amounts and times included, with no
 * logic, so callers parse each value themselves and must allow for null fields.
 */
package cn.com.elromex.newenergy.entity;

public class AppUserMoneyLogEntity {


    /**money:改动金额
     productTime:生成时间
     content:内容
     businessType:业务类型(充值、消费、提现等)
     businessDescription:业务描述（电费）
     userId:用户id
     type:类型（收入、支出等）
     id:id
     settlementAmount:结算支出（未做暂时为0）
     businessScenarioId:业务场景id（可匹到订单id，做详细跳转）***/
    public String money;
    public String productTime;
    public String content;
    public String businessType;
    public String businessDescription;
    public String userId;
    public String type;
    public String id;
    public String settlementAmount;
    public String businessScenarioId;




}
