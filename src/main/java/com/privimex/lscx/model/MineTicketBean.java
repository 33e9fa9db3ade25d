/*
 * Carries the summary of one order: start and end city and place names, booking date and time,
 * amount, plate number, order id and state, all as text. Each field has a plain getter and setter
 * with no checks, so an unset field reads null and any text, including empty text, is stored as
 * given. It implements Serializable without declaring a serialVersionUID, so the JVM derives one
 * from the class shape, and adding, removing or retyping a field makes copies serialized earlier
 * unreadable.
 */
package com.privimex.lscx.model;

import java.io.Serializable;

/**
 * description: 我的行程中订单bean
 */
public class MineTicketBean implements Serializable {
    private String startPlaceName;
    private String endPlaceName;
    private String endCityName;
    private String bookingTime;
    private String orderMoney;
    private String carPlateNo;
    /**
     * Date and time are kept as two separate strings; joining, parsing or sorting them is left to
     * whoever reads this bean.
     */
    private String bookingDate;
    private String intercityOrderId;//订单Id
    private String startCityName;
    /**
     * State is text here, while OrderDetailBean keeps its order state as an int, so comparing the
     * two needs a conversion.
     */
    private String orderState;//订单状态


    public String getStartPlaceName() {
        return startPlaceName;
    }

    public void setStartPlaceName(String startPlaceName) {
        this.startPlaceName = startPlaceName;
    }

    public String getEndPlaceName() {
        return endPlaceName;
    }

    public void setEndPlaceName(String endPlaceName) {
        this.endPlaceName = endPlaceName;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = bookingTime;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public void setCarPlateNo(String carPlateNo) {
        this.carPlateNo = carPlateNo;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getIntercityOrderId() {
        return intercityOrderId;
    }

    public void setIntercityOrderId(String intercityOrderId) {
        this.intercityOrderId = intercityOrderId;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }
}
