/*
 * One operator record; unannotated fields, so names must equal response keys.
 */
package cn.com.elromex.newenergy.entity;

public class OperatorsInfoEntity {

    public String operator_id;
    public String small_name;
    public String NAME;

    /**operator_id:运营商id**/
    /**small_name:运营商短名称**/
    /**NAME：运营商全称**/
}
