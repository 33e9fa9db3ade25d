/*
 * Builds the app's server addresses by appending endpoint paths to two base strings. Both bases
 * read one system property with one fallback, so which base an endpoint uses does not change the
 * resulting address. The fields are static final but not compile-time constants, so each
 * concatenation runs once when Constants is initialized and is not inlined into callers; setting
 * the property after that has no effect. Most endpoints are package-private, so only classes in
 * this package read them, while BASE_URL1, the download page and the socket address are public and
 * BASE_URL is private.
 */
package com.privimex.lscx.network;

/**
 * The bases read the system property lscx.server when it is set (a stand-in server), else they
 * name the app's server.
 */
public class Constants {
    /**
     * Public so code outside this package can form addresses on the same base; its value is frozen
     * at class initialization.
     */
    public static final String BASE_URL1 = System.getProperty("lscx.server", "https://service.example");
    /**
     * Not built from either base, so the lscx.server property does not change this download page
     * address.
     */
    public static final String UpData_Apk = "https://download.example:8888/lskj/downch.html";
    /**
     * Private twin of BASE_URL1 with the same property and fallback. USER_ORDER_PAY uses this base
     * with the same path that PLACE_ORDER_WX appends to BASE_URL1, so while the bases agree the
     * two strings are identical.
     */
    private static final String BASE_URL = System.getProperty("lscx.server", "https://service.example");

    //图形验证码
    static final String IMAGE_CODE_URL = BASE_URL + "/captcha";
    //获取手机短信验证码
    static final String SMS_URl = BASE_URL1 + "/user/user/code";
    //提交注册
    static final String REGISTER_CODE_URL = BASE_URL + "/register";
    //密码登录
    static final String LOGIN_URL = BASE_URL1 + "/user/user/login";

    //检查新版本
    static final String DETECTION_VERSIONS = BASE_URL1 + "/common/app/version/get";
    //获得城市列表
    static final String QUERY_ALL_LINE_CITY = BASE_URL + "/passenger/line/findAll";
    //添加常用联系人
    static final String ADD_CONTACTS = BASE_URL + "/passenger/contacts/save";
    //删除常用联系人
    static final String DELETE_CONTACTS = BASE_URL + "/passenger/contacts/deleteById";
    //修改密码
    static final String AMEND_PASS_WORD = BASE_URL + "/password/edit";
    //忘记密码
    static final String USER_FIND_PASSWORD = BASE_URL + "/password/reset";
    //查找联系人
    static final String FIND_CONTACTS = BASE_URL + "/passenger/contacts/getContactsList";
    //评价订单
    static final String EVALUATE_ORDER = BASE_URL + "/passenger/evaluate/save";

    /**
     * Neither final nor taken from the property: any class may reassign it, and the trailing uid=
     * is an empty query value that a concatenated id fills.
     */
    public static String long_url = "wss://203.0.113.10:9189/ws?uid=";

    //信息中心相关
    //查询消息列表数量未阅读
    static final String MESSAGE_LIST_NUMBER = BASE_URL1 + "/common/news/client/countUnreadNews";
    //查询消息列表
    static final String MESSAGE_LIST = BASE_URL1 + "/common/news/client/getNewsClientList";
    //阅读消息--查询消息详情
    static final String MESSAGE_DETAIL = BASE_URL1 + "/common/news/client/updateNewsReadState";
    //删除消息
    static final String MESSAGE_DELETE = BASE_URL1 + "/common/news/client/deleteById";

    //发票相关
    //开发票历史记录
    static final String INVOICE_HISTORY = BASE_URL + "/invoice/selectInvoiceList";
    //可开发票订单列表
    static final String INVOICE_ON_ORDER = BASE_URL + "/invoice/invoicableOrders";
    //开具发票
    static final String OPEN_INVOICE_ORDER = BASE_URL + "/invoice/addInvoice";


    //用户信息
    static final String USER_INFO = BASE_URL1 + "/user/user/info";
    //用户修改信息
    static final String USER_INFO_AMEND = BASE_URL1 + "/user/user/alter";
    //上传图片
    static final String UPLOAD_PHOTO = BASE_URL1 + "/common/upload/upPhoto";
    //获得出发城市列表
    static final String QUERY_SOURCE_CITY = BASE_URL1 + "/user/intercity/line/getStartCityList";
    //获得目的地城市列表
    static final String QUERY_DESTINATION_CITY = BASE_URL1 + "/user/intercity/line/getEndCityList";
    //查询线路列表
    static final String QUERY_LINE_ORDER = BASE_URL1 + "/user/intercity/line/list";
    //查询线路途经点列表
    static final String QUERY_VIA_POINT = BASE_URL1 + "/user/intercity/line/getPlaceList";
    //获得所有城市列表--用车城市
    static final String SELECT_CITY_DATA = BASE_URL1 + "/user/intercity/line/getCityList";
    //查询选择城市是否开通--用车城市
    static final String SELECT_CITY_OPEN = BASE_URL1 + "/user/intercity/line/getCityIsOpen";
    //获取订单备注列表
    static final String GET_ORDER_REMARK = BASE_URL1 + "/user/intercity/line/getOrderRemarksList";
    //首页订单--进行中
    static final String HOME_ORDER_UNDERWAY = BASE_URL1 + "/user/order/home/list";
    //所有订单
    static final String USER_ALL_ORDER = BASE_URL1 + "/user/order/list";
    //订单详情
    static final String USER_ORDER_DETAIL = BASE_URL1 + "/user/order/info";
    //选择支付方式
    static final String USER_ORDER_PAY = BASE_URL + "/user/order/wxpay";
    //取消订单
    static final String CANCEL_ORDER = BASE_URL1 + "/user/order/refund";
    //订单报警信息
    static final String CALL_POLICE = BASE_URL1 + "/user/order/savePoliceInfo";
    //提交订单
    static final String GET_ORDER_PAY = BASE_URL1 + "/user/order/subOrder";
    //支付宝
    static final String PLACE_ORDER_ZFB = BASE_URL1 + "/user/order/alipay";
    //微信支付
    static final String PLACE_ORDER_WX = BASE_URL1 + "/user/order/wxpay";
    //获得订单金额
    static final String GET_ORDER_MONEY = BASE_URL1 + "/user/order/getOrderPrice";

}
