/*
 * Wraps the answer of placing an order: the inherited envelope reports success, and datas carries
 * the two identifiers of the new order.
 */
package com.privimex.lscx.bean;

/**
 * A placed order and its pay data.
 */
public class CommitOrderBean extends BaseBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * tradeNo and orderNo are kept as opaque strings; nothing here checks or relates them.
     */
    public static class DatasBean {
        private String tradeNo;
        private String orderNo;

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
