/*
 * Order list response holding a total count and the OrderInfoEntity rows.
 */
package cn.com.elromex.newenergy.ui.me.myOrder;

import cn.com.elromex.newenergy.base.BaseEntity;

import java.util.List;

public class OrderListEntity extends BaseEntity {

    public int total;
    public String object;
    public String listStep;
    public List<OrderInfoEntity> list;

}
