/*
 * Mutable holder for one departure of an intercity line on a given day. It carries both the id of
 * the line and the id of that day's booking slot, together with the price and the start and end
 * city and place names for display.
 */
package com.privimex.lscx.model;

/**
 * A scheduled intercity line of a day; bookingState 0 = on sale.
 */
public class LineBean {
    /**
     * Identifies this dated slot, while intercityLineId names its line; two slots of one line
     * share intercityLineId but not lineBookingId.
     */
    private String lineBookingId;
    private String intercityLineId;
    private String bookingTime;
    /**
     * Price is text, so anything that needs a number has to parse it first.
     */
    private String linePrice;
    private String startCityName;
    private String startPlaceName;
    private String endCityName;
    private String endPlaceName;
    /**
     * An int that reads 0 when not set, and 0 means on sale, so a missing value reads as bookable.
     */
    private int bookingState;

    public String getLineBookingId() {
        return lineBookingId;
    }

    public void setLineBookingId(String lineBookingId) {
        this.lineBookingId = lineBookingId;
    }

    public String getIntercityLineId() {
        return intercityLineId;
    }

    public void setIntercityLineId(String intercityLineId) {
        this.intercityLineId = intercityLineId;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = bookingTime;
    }

    public String getLinePrice() {
        return linePrice;
    }

    public void setLinePrice(String linePrice) {
        this.linePrice = linePrice;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }

    public String getStartPlaceName() {
        return startPlaceName;
    }

    public void setStartPlaceName(String startPlaceName) {
        this.startPlaceName = startPlaceName;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
    }

    public String getEndPlaceName() {
        return endPlaceName;
    }

    public void setEndPlaceName(String endPlaceName) {
        this.endPlaceName = endPlaceName;
    }

    public int getBookingState() {
        return bookingState;
    }

    public void setBookingState(int bookingState) {
        this.bookingState = bookingState;
    }
}
