/*
 * Response of selectAllOperators; total is a String here, unlike the int totals elsewhere.
 */
package cn.com.elromex.newenergy.entity;

import cn.com.elromex.newenergy.base.BaseEntity;

import java.util.List;

public class OperatorsEntity extends BaseEntity {


    /**list：运营商信息集合 total：
     listStep：null**/

    public String listStep;
    public String total;
    public List<OperatorsInfoEntity> list;


}
