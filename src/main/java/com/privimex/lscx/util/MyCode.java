/*
 * Holds only constants: string keys for city, store, place, line, order, payment, phone and
 * location values, plus a run of integer codes. They are compile-time constants, so Java inlines
 * them into callers; changing a value means recompiling every user.
 */
package com.privimex.lscx.util;

public class MyCode {

    /**
     * Most keys are lowercase with underscores. Readers and writers must use the same constant
     * rather than retype the text.
     */
    public static final String CITY = "city";
    //起点城市
    public static final String START_CITY_CODE = "start_city_code";
    public static final String START_CITY = "start_city";
    //终点城市
    public static final String END_CITY_CODE = "end_city_code";
    public static final String END_CITY = "end_city";
    //起点门店
    public static final String START_CITY_PIO = "start_city_pio";
    public static final String START_CITY_PIO_CODE = "start_city_pio_code";
    public static final String START_CITY_PIO_LNG = "start_city_pio_lng";
    public static final String START_CITY_PIO_LAT = "start_city_pio_lat";
    //终点门店
    public static final String END_CITY_PIO = "end_city_pio";
    public static final String END_CITY_PIO_CODE = "end_city_pio_code";
    public static final String END_CITY_PIO_LNG = "end_city_pio_lng";
    public static final String END_CITY_PIO_LAT = "end_city_pio_lat";

    /**
     * These four values are camelCase, unlike most keys here, so the exact text matters wherever
     * they are matched.
     */
    public static final String START_PLACE_ID  = "startPlaceId";//出发地id
    public static final String END_PLACE_ID  = "endPlaceId";//目的地id
    public static final String INTER_CITY_LINE_ID  = "intercityLineId";//城际线路Id
    public static final String LINE_BOOKING_ID  = "lineBookingId";//预约线路Id


    public static final  String POSITION  = "position";//adapter处
    public static final  String ORDER_ID  = "order_id";//订单ID
    public static final  String ORDER_CAR  = "order_car";//车辆类型
    public static final  String PAY_TYPE  = "pay_type";//支付方式
    public static final  String PHONE = "phone";//输入手机号码
    public static final  String PRICE = "price";//价钱
    public static final  String LINE_ID = "line_id";//线路ID
    public static final  String PHONE_CODE = "phone_code";//手机验证码
    public static final  String NUMBER = "number";//航班号
    public static final  String ENTRANCE = "entrance";//人数车次入口
    public static final  String TITLE = "title";//标题
    public static final  String URL  = "url";//链接
    public static final  String START_LNG  = "start_lng";//起点经度
    public static final  String START_LAT  = "start_lat";//起点纬度
    public static final  String TIP  = "tip";//提示
    public static final  String DATA  = "data";//bean
    public static final  String TIME  = "time";//时间
    public static final String TYPE = "type";//类型
    public static final String LOCATION = "location";//自己的定位地点
    /**
     * Also camelCase, matching the place and line ids above rather than the underscore style.
     */
    public static final String LAT_LNG = "latLng";//自己的经纬度

    //进行识别CODE状态判断
    public static final int CODE_1000=1000;
    /**
     * The codes run from 1000 to 1150 in steps of 10, sixteen values in all, and each name spells
     * out its own value.
     */
    public static final int CODE_1010=1010;
    public static final int CODE_1020=1020;
    public static final int CODE_1030=1030;
    public static final int CODE_1040=1040;
    public static final int CODE_1050=1050;
    public static final int CODE_1060=1060;
    public static final int CODE_1070=1070;
    public static final int CODE_1080=1080;
    public static final int CODE_1090=1090;
    public static final int CODE_1100=1100;
    public static final int CODE_1110=1110;
    public static final int CODE_1120=1120;
    public static final int CODE_1130=1130;
    public static final int CODE_1140=1140;
    public static final int CODE_1150=1150;
}
