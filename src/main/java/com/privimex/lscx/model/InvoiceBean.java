/*
 * One class serves both the list of orders that can still be invoiced and the list of issued
 * invoices, so fields such as orderNumber or email may stay null depending on which list filled
 * the object. A list of these is what MyRequest.openInvoiceOrder passes to StringUtil.listIds for
 * its orderIds value.
 */
package com.privimex.lscx.model;

import java.io.Serializable;

/**
 * An invoicable order, or an issued invoice (state 1 开票中, 2 已开票); select is the list's own tick.
 */
public class InvoiceBean implements Serializable {
    private String id;
    /**
     * A double, so summing several ticked orders can pick up binary rounding, for example 0.1 +
     * 0.2 gives 0.30000000000000004; format the total before showing it.
     */
    private double payAmount;
    /**
     * Starts false on every new instance and changes only through setSelect.
     */
    private boolean select;
    private String source;
    private String destination;
    private String orderNumber;
    private String startDate;
    private String startTime;
    private String createdAt;
    private String email;
    /**
     * An int that reads 0 when unset, which matches neither issued state.
     */
    private int state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
