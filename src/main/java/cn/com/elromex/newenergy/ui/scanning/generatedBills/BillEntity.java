/*
 * Wraps the settlement-query response: object carries the order header plus its detail rows, and
 * GeneratedBillsViewModel checks isOk(), inherited from BaseEntity, before using it.
 */
package cn.com.elromex.newenergy.ui.scanning.generatedBills;

import cn.com.elromex.newenergy.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class BillEntity extends BaseEntity implements Serializable {
    public BillInfoEntity object;


    /**
     * Only this inner object is passed on to the next screen, so it must be Serializable by
     * itself.
     */
    public static class BillInfoEntity implements Serializable {
        public AppOrderBean appOrderBean;
        public List<AppOrderDetailBean> appOrderDetailBean;
    }
}
