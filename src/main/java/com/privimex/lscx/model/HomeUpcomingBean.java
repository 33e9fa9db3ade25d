/*
 * Mutable, Serializable holder for one trip order, with every field kept as a String, including
 * amount and state. Because state is text, a check against the codes in the class comment must
 * compare strings such as "7", not the number 7.
 */
package com.privimex.lscx.model;

import java.io.Serializable;

/**
 * An order of the user's trip lists (evaluate, refund); state 7 申请退款, 8 退款中, 9 退款成功, 10 退款失败.
 */
public class HomeUpcomingBean implements Serializable {
    private String id;
    private String source;
    private String destination;
    private String plateNo;
    /**
     * Departure date and time are held apart, so anything that shows or sorts by departure has to
     * combine the two itself.
     */
    private String startDate;
    private String startTime;
    /**
     * Kept as text, so no rounding happens here; any arithmetic needs the value parsed first.
     */
    private String amount;
    private String state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
