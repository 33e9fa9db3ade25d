/*
 * Holds the app's shared constants: the server base address, endpoint paths, integer status codes
 * and digits held as strings. Most paths start with a slash and carry no host. UP_LOAD_IMAGE and
 * UPLOAD_AUDIO_URL are the exceptions: they already have URL prepended, so they are full addresses
 * and must not be joined to URL again.
 */
package com.privimex.lscx.utils;

public class Constants {
    /**
     * INIT, LOCATING, SUCCESS and FAILED hold four distinct values (999, 111, 888, 666), so any
     * two can be told apart with == without collision.
     */
    public static final int INIT = 999;
    public static final int LOCATING = 111;
    /**
     * Read from the lscx.server system property once, when the class is first initialized, with a
     * built-in default otherwise. Setting the property after that has no effect. Because this is
     * not a compile-time constant, UP_LOAD_IMAGE and UPLOAD_AUDIO_URL, which are built from it,
     * are also fixed at that first initialization.
     */
    public static final String  URL=System.getProperty("lscx.server", "http://api.example");
    public static final String NUMBER_SIX = "6";
    /**
     * HOME_URL through QUERY_URL, like most entries below, are bare paths, so the host in URL has
     * to be added in front of them.
     */
    public static final String  HOME_URL="/6scx/passenger/getInfo";
    public static final String  ROUTE_URL="/6scx/passenger/order/passengerTripList";
    public static final String  RESERVE_URL="/6scx/passenger/order/queryOrderDetails";
    public static final String  QUERY_URL="/6scx/passenger/route/checkFlightDetails";
    //验证码
    public static final String LOGIN_CODE_URL = "/6scx/passenger/smsLogin";
    //密码
    public static final String LOGIN_PWD_URL = "/6scx/passenger/passLogin";
    //安全中心
    public static final String SAFETY_URL = "/6scx/accessToken/getAccessToken";
    //更新手机
    public static final String AMEND_PHONE_URL = "/6scx/passenger/modifyPhone";
    //修改密码
    public static final String AMEND_PWD_URL = "/6scx/passenger/modifyPass";
    //消息列表
    public static final String MESSAGE_URL = "/6scx/passenger/content/queryNotificationMessageList";
    //读取所有信息
    public static final String READ_ALL_MESSAGE_URL = "/6scx/passenger/content/modifyTheStatusMessage";
    //读取信息
    public static final String READ_MESSAGE_URL = "/6scx/passenger/content/readMessageNotification";
    //获取版本号
    public static final String UPDATE_URL = "/6scx/accessToken/queryVersion";
    //12
    public static final String NUMBER_TWELVVE = "12";
    // 更换手机号
    public static final String UPDATE_PHONE = "10001";
    // 登陆手机号
    public static final String LOGIN_CODE = "10002";
    //修改密码
    public static final String UPDATE_PWD = "10003";
    //上传头像
    public static final String UP_LOAD_IMAGE = URL+"/6scx/passenger/updateHead";
    /**
     * Unlike UP_LOAD_IMAGE just above, this and the following paths are relative again.
     */
    public static final String GET_CARD_URL = "/6scx/passenger/findCardRoll";
    //验证身份证
    public static final String DI_CARD_URL = "/6scx/passenger/getIsTrueRoll";
    public static final String APP_KEY = "YOUR_APP_KEY";
    //添加乘机人
    public static final String ADD_PEOPLE_URL= "/6scx/u/passenger/addHelpPeople";
    //查看乘机人
    public static final String GET_PEOPLE_URL= "/6scx/u/passenger/findPeopleList";
    //删除乘机人
    public static final String DELETE_PEOPLE_URL= "/6scx/u/passenger/delHelpPeoPle";
    //获取积分
    public static final String INTEGRAL_URL= "/6scx/passenger/checkMemberSPointsDetails";
    //提交订单
    public static final String COMMIT_ORDER_URL= "/6scx/passenger/checkOrder";
    //取消订单
    public static final String CANCLE_ROUTE_URL= "/6scx/passenger/cancelOrder";
    //上传音频
    public static final String UPLOAD_AUDIO_URL= URL+"/6scx/passenger/route/oneButtonAlarmFunction";

    public static final String TYPE="lscx_member_ad";
    //发送验证码
    public static final String SEND_SMS = "/6scx/phoneMess/sendMess";
    //计算价格
    public static final String COUNT_PRICE_URL = "/6scx/passenger/moneyCount";
    //2次支付
    public static final String TWO_COMMIT_URL = "/6scx/passenger/repeatPay";
    /**
     * These digits are stored as Strings, not ints, so they must be compared with equals against
     * text values. NUMBER_SIX, NUMBER_TWELVVE and NUMBER_EIGHT belong to the same set.
     */
    public static final String NUMBER_FIVE="5";
    public static final String NUMBER_FOUR="4";
    public static final String NUMBER_THREE="3";
    public static final String NUMBER_TWO="2";
    public static final String NUMBER_ONE="1";
    /**
     * These are int codes, unlike the string digits above, so a check must use ints and not
     * NUMBER_* values.
     */
    public static final int SUCCESS=888;
    public static final int FAILED=666;
    public static final String NUMBER_EIGHT = "8";
}
