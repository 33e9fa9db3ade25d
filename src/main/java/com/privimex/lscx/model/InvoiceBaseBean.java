package com.privimex.lscx.model;

import java.util.List;

/**
 * One page of invoices or invoicable orders.
 */
public class InvoiceBaseBean {
    private List<InvoiceBean> records;

    public List<InvoiceBean> getRecords() {
        return records;
    }

    public void setRecords(List<InvoiceBean> records) {
        this.records = records;
    }
}
