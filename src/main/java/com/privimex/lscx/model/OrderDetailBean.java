/*
 * Holds the full detail of one order: id and number, service and driver contacts, total amount and
 * line fare, payment type, booking date and time, ticket count, plate, state, and two sets of
 * locations, each a name with latitude and longitude text. The startPlace/endPlace fields and the
 * getOn/getOff fields are separate sets, and nothing here copies or links one to the other. Every
 * member is a plain getter or setter with no validation or derivation, so values come back exactly
 * as set. Unlike MineTicketBean it does not implement Serializable, so writing an instance with
 * ObjectOutputStream throws NotSerializableException.
 */
package com.privimex.lscx.model;

public class OrderDetailBean {

    private String intercityOrderId;  //订单Id
    private String servicePhone; //地方的服务电话
    private String driverTelephone;
    private String driverName;
    /**
     * Total and line fare are independent text fields; the class never computes one from the other
     * or from the ticket count, so they agree only if whoever fills them keeps them consistent.
     */
    private String orderMoney;//支付总金额
    private String linePrice;//线路费用
    private String payType;//支付方式
    private String bookingDate;//搭乘日期
    private String bookingTime;//搭乘时间
    /**
     * Ticket count is text rather than a number, so arithmetic on it needs parsing, and it reads
     * null until set.
     */
    private String tickerNum;//车票数
    private String orderNum;      //订单编号
    private String startPlaceName; //上车点地点
    /**
     * Coordinates in every location set are strings with separate setters, so latitude can be set
     * without longitude, and numeric use needs parsing that copes with null or malformed text.
     */
    private String startPlaceLat; //纬度
    private String startPlaceLon;//经度
    private String endCityName; //目的地城市名称
    private String startCityName;//始发地城市名称
    private String getOnPoint;          //上车点名称
    private String getOnLon;            //上车点经度
    private String getOnLat;            //上车点纬度
    private String endPlaceName; //下车地点
    private String endPlaceLat; //纬度
    private String endPlaceLon;//经度
    private String getOffPoint;            //下车点名称
    private String getOffLon;              //下车点经度
    private String getOffLat;             //下车点纬度
    private String carPlateNo;//车牌号
    /**
     * A primitive int, so an order whose state was never set reads 0, and readers cannot tell 0
     * from unset.
     */
    private int orderState;//订单状态

    /**
     * Accessors follow a different order than the fields, but each of the 27 fields has exactly
     * one getter and one setter.
     */
    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverTelephone() {
        return driverTelephone;
    }

    public void setDriverTelephone(String driverTelephone) {
        this.driverTelephone = driverTelephone;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getStartPlaceName() {
        return startPlaceName;
    }

    public void setStartPlaceName(String startPlaceName) {
        this.startPlaceName = startPlaceName;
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

    public String getStartPlaceLon() {
        return startPlaceLon;
    }

    public void setStartPlaceLon(String startPlaceLon) {
        this.startPlaceLon = startPlaceLon;
    }

    /**
     * Because the field name already starts with get, the accessor becomes getGetOnLat; bean-style
     * mappers strip the leading get and recover the property name getOnLat, which matches the
     * field.
     */
    public String getGetOnLat() {
        return getOnLat;
    }

    public void setGetOnLat(String getOnLat) {
        this.getOnLat = getOnLat;
    }

    public String getLinePrice() {
        return linePrice;
    }

    public void setLinePrice(String linePrice) {
        this.linePrice = linePrice;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getGetOnPoint() {
        return getOnPoint;
    }

    public void setGetOnPoint(String getOnPoint) {
        this.getOnPoint = getOnPoint;
    }

    public String getGetOffLat() {
        return getOffLat;
    }

    public void setGetOffLat(String getOffLat) {
        this.getOffLat = getOffLat;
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

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getEndPlaceLon() {
        return endPlaceLon;
    }

    public void setEndPlaceLon(String endPlaceLon) {
        this.endPlaceLon = endPlaceLon;
    }

    public String getGetOffPoint() {
        return getOffPoint;
    }

    public void setGetOffPoint(String getOffPoint) {
        this.getOffPoint = getOffPoint;
    }

    public String getEndPlaceLat() {
        return endPlaceLat;
    }

    public void setEndPlaceLat(String endPlaceLat) {
        this.endPlaceLat = endPlaceLat;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getEndPlaceName() {
        return endPlaceName;
    }

    public void setEndPlaceName(String endPlaceName) {
        this.endPlaceName = endPlaceName;
    }

    public String getStartPlaceLat() {
        return startPlaceLat;
    }

    public void setStartPlaceLat(String startPlaceLat) {
        this.startPlaceLat = startPlaceLat;
    }

    public String getGetOnLon() {
        return getOnLon;
    }

    public void setGetOnLon(String getOnLon) {
        this.getOnLon = getOnLon;
    }

    public String getTickerNum() {
        return tickerNum;
    }

    public void setTickerNum(String tickerNum) {
        this.tickerNum = tickerNum;
    }

    public String getGetOffLon() {
        return getOffLon;
    }

    public void setGetOffLon(String getOffLon) {
        this.getOffLon = getOffLon;
    }
}
