/*
 * Wraps each server call the app makes in a static method. Each method turns its arguments into a
 * flat String map through params, uses GET or POST depending on the endpoint, and passes the
 * activity, URL, map and callback to RequestUtil, so results arrive only through the
 * RequestCallBack. Nothing is returned or checked here, and null values become empty strings, so
 * the server sees the key with no value. openInvoiceOrder alone posts an Object map as a body, and
 * the two AMap calls go to the AMap web service instead of a Constants endpoint.
 */
package com.privimex.lscx.network;

import android.app.Activity;

import com.amap.api.maps.model.LatLng;
import com.privimex.lscx.model.InvoiceBean;
import com.privimex.lscx.model.TagBean;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's server calls: each builds its parameters and hands them to RequestUtil with the
 * endpoint from Constants.
 */
public class MyRequest {

    /** AMap's web service, for the address of a point and the point of an address. */
    static final String AMAP_WEB_URL = System.getProperty("lscx.server", "https://restapi.amap.com");
    /**
     * Sent as the key parameter on both AMap calls; the same value goes with every request.
     */
    private static final String AMAP_KEY = "YOUR_AMAP_KEY";

    /**
     * Reads the arguments as pairs of key then value: params("page", "2", "size", "10") gives
     * {page=2, size=10}. A trailing unpaired argument is dropped because the loop needs i + 1 in
     * range, so three arguments yield one entry. A null value becomes "", a repeated key keeps the
     * later value, and no arguments give an empty map. The result is a mutable HashMap, which
     * getOrderPay relies on when it adds fields to the route map.
     */
    private static Map<String, String> params(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
        }
        return map;
    }

    /** 短信验证码 */
    public static void sendMessage(Activity activity, String phone, RequestCallBack callBack) {
        RequestUtil.post(activity, Constants.SMS_URl, params("phone", phone), callBack);
    }

    /** 验证码登录 */
    public static void userLogin(Activity activity, String phone, String code, RequestCallBack callBack) {
        RequestUtil.post(activity, Constants.LOGIN_URL, params("phone", phone, "code", code), callBack);
    }

    /** 注册 */
    public static void sendRegister(Activity activity, String phone, String password, String nickName, String code,
                                    RequestCallBack callBack) {
        // The password goes into the map exactly as passed, with no transformation here.
        RequestUtil.post(activity, Constants.REGISTER_CODE_URL,
                params("phone", phone, "password", password, "nickName", nickName, "code", code), callBack);
    }

    /** 图形验证码 */
    public static void getImageCode(Activity activity, String phone, RequestCallBack callBack) {
        RequestUtil.get(activity, Constants.IMAGE_CODE_URL, params("phone", phone), callBack);
    }

    /** 忘记密码 */
    public static void findPassWord(Activity activity, String phone, String code, String password, RequestCallBack callBack) {
        RequestUtil.post(activity, Constants.USER_FIND_PASSWORD,
                params("phone", phone, "code", code, "password", password), callBack);
    }

    /** 修改密码 */
    public static void editPassword(Activity activity, String oldPassword, String newPassword, RequestCallBack callBack) {
        RequestUtil.post(activity, Constants.AMEND_PASS_WORD,
                params("oldPassword", oldPassword, "newPassword", newPassword), callBack);
    }

    /** 用户信息 */
    public static void userInfo(Activity activity, RequestCallBack callBack) {
        RequestUtil.get(activity, Constants.USER_INFO, params(), callBack);
    }

    /** 修改用户信息：1000 头像，1010 昵称 */
    public static void userInfoAmend(Activity activity, int type, String value, RequestCallBack callBack) {
        // Only MyCode.CODE_1000 selects photo; every other type, whether 1010 or any other value,
        // sends the value as nickName.
        RequestUtil.post(activity, Constants.USER_INFO_AMEND, params(type == MyCode.CODE_1000 ? "photo" : "nickName", value), callBack);
    }

    /** 上传图片，data 为图片地址 */
    public static void upImageData(Activity activity, String path, RequestCallBack callBack) {
        // Wraps the single path in a one-element list because the post overload that takes files
        // wants a List<File>. The file is not checked for existence here, and the field map sent
        // with it is empty.
        List<File> files = new ArrayList<>();
        files.add(new File(path));
        RequestUtil.post(activity, Constants.UPLOAD_PHOTO, params(), files, callBack);
    }

    /** 未读消息数 */
    public static void messageNumber(Activity activity, RequestCallBack callBack) {
        // Takes no parameters, so params() supplies an empty map.
        RequestUtil.get(activity, Constants.MESSAGE_LIST_NUMBER, params(), callBack);
    }

    /** 消息列表 */
    public static void messageLists(Activity activity, int page, RequestCallBack callBack) {
        // Page size is fixed at 10 in every paged call of this class, so changing it means editing
        // each one.
        RequestUtil.get(activity, Constants.MESSAGE_LIST, params("page", String.valueOf(page), "size", "10"), callBack);
    }

    /** 阅读消息 */
    public static void messageDetail(Activity activity, String id, RequestCallBack callBack) {
        RequestUtil.post(activity, Constants.MESSAGE_DETAIL, params("id", id), callBack);
    }

    /** 删除消息 */
    public static void messageDelete(Activity activity, String id, RequestCallBack callBack) {
        RequestUtil.post(activity, Constants.MESSAGE_DELETE, params("id", id), callBack);
    }

    /** 可开发票订单 */
    public static void invoiceOnOrder(Activity activity, int page, RequestCallBack callBack) {
        RequestUtil.get(activity, Constants.INVOICE_ON_ORDER, params("page", String.valueOf(page), "size", "10"), callBack);
    }

    /** 开票历史 */
    public static void invoiceHistory(Activity activity, int page, RequestCallBack callBack) {
        RequestUtil.get(activity, Constants.INVOICE_HISTORY, params("page", String.valueOf(page), "size", "10"), callBack);
    }

    /** 开具发票 */
    public static void openInvoiceOrder(Activity activity, List<InvoiceBean> orders, String title, int titleType,
                                        String taxpayerId, String email, String amount, int journey,
                                        String address, String remark, RequestCallBack callBack) {
        // Uses an Object map instead of params, so titleType and journey stay numbers and orderIds
        // is whatever StringUtil.listIds returns; null values stay null rather than becoming empty
        // strings.
        Map<String, Object> map = new HashMap<>();
        map.put("orderIds", StringUtil.listIds(orders));
        map.put("title", title);
        map.put("titleType", titleType);
        map.put("taxpayerId", taxpayerId);
        map.put("email", email);
        map.put("amount", amount);
        map.put("journey", journey);
        map.put("address", address);
        map.put("remark", remark);
        RequestUtil.postBodyObject(activity, Constants.OPEN_INVOICE_ORDER, map, null, callBack);
    }

    /** 紧急联系人列表 */
    public static void emergencyContact(Activity activity, RequestCallBack callBack) {
        RequestUtil.get(activity, Constants.FIND_CONTACTS, params(), callBack);
    }

    /** 添加紧急联系人 */
    public static void emergencyContactAdd(Activity activity, String phone, String name, RequestCallBack callBack) {
        RequestUtil.post(activity, Constants.ADD_CONTACTS, params("phone", phone, "name", name), callBack);
    }

    /** 删除紧急联系人 */
    public static void emergencyContactDelete(Activity activity, String id, RequestCallBack callBack) {
        RequestUtil.post(activity, Constants.DELETE_CONTACTS, params("id", id), callBack);
    }

    /** 评价订单 */
    public static void evaluateOrder(Activity activity, String orderId, String content, List<TagBean> tags, int star,
                                     String image, RequestCallBack callBack) {
        // tags is whatever StringUtil.joinSelectedTags returns for the list, and star is sent as
        // decimal text, so 5 becomes "5"; a null image becomes an empty string.
        RequestUtil.post(activity, Constants.EVALUATE_ORDER, params("orderId", orderId, "content", content,
                "tags", StringUtil.joinSelectedTags(tags), "star", String.valueOf(star), "image", image), callBack);
    }

    /** 我的订单 */
    public static void mineOrderList(Activity activity, String page, RequestCallBack callBack) {
        // Unlike the other paged calls, page arrives as a String and is sent unchanged.
        RequestUtil.get(activity, Constants.USER_ALL_ORDER, params("page", page, "size", "10"), callBack);
    }

    /** 订单详情 */
    public static void mineOrderDetail(Activity activity, String intercityOrderId, RequestCallBack callBack) {
        RequestUtil.get(activity, Constants.USER_ORDER_DETAIL, params("intercityOrderId", intercityOrderId), callBack);
    }

    /** 取消订单 */
    public static void cancelOrder(Activity activity, String intercityOrderId, RequestCallBack callBack) {
        RequestUtil.post(activity, Constants.CANCEL_ORDER, params("intercityOrderId", intercityOrderId), callBack);
    }

    /** 报警 */
    public static void callPolice(Activity activity, String intercityOrderId, LatLng latLng, RequestCallBack callBack) {
        // A null latLng still sends the request, with lat and lng as empty strings, so only the
        // order id reaches the server in that case.
        RequestUtil.post(activity, Constants.CALL_POLICE, params("intercityOrderId", intercityOrderId,
                "lat", latLng == null ? "" : String.valueOf(latLng.latitude),
                "lng", latLng == null ? "" : String.valueOf(latLng.longitude)), callBack);
    }

    /**
     * Builds the eight route fields shared by the price and order calls, so both describe a route
     * the same way. A null point empties both of its coordinates, while a non-null point gives
     * decimal text, so a latitude of 30.25 becomes "30.25".
     */
    private static Map<String, String> route(String startCityCode, String endCityCode, String startPlaceName,
                                             String endPlaceName, LatLng start, LatLng end,
                                             String startAreaCode, String endAreaCode) {
        return params("startCityCode", startCityCode, "endCityCode", endCityCode,
                "startPlaceName", startPlaceName, "endPlaceName", endPlaceName,
                "startLat", start == null ? "" : String.valueOf(start.latitude),
                "startLng", start == null ? "" : String.valueOf(start.longitude),
                "endLat", end == null ? "" : String.valueOf(end.latitude),
                "endLng", end == null ? "" : String.valueOf(end.longitude),
                "startAreaCode", startAreaCode, "endAreaCode", endAreaCode);
    }

    /** 订单价格 */
    public static void getOrderPrice(Activity activity, String startCityCode, String endCityCode, String startPlaceName,
                                     String endPlaceName, LatLng start, LatLng end, String startAreaCode,
                                     String endAreaCode, RequestCallBack callBack) {
        // Price is fetched with GET on the same route map that getOrderPay posts, so the price and
        // the order carry identical route fields.
        RequestUtil.get(activity, Constants.GET_ORDER_MONEY, route(startCityCode, endCityCode, startPlaceName,
                endPlaceName, start, end, startAreaCode, endAreaCode), callBack);
    }

    /** 订单备注 */
    public static void getOrderRemark(Activity activity, RequestCallBack callBack) {
        RequestUtil.get(activity, Constants.GET_ORDER_REMARK, params(), callBack);
    }

    /** 下单并取得支付信息：payType 1 支付宝，2 微信 */
    public static void getOrderPay(Activity activity, String startCityCode, String endCityCode, String startPlaceName,
                                   String endPlaceName, LatLng start, LatLng end, int number, String date,
                                   String timeSlot, String remark, int payType, String name, String phone,
                                   String startAreaCode, String endAreaCode, RequestCallBack callBack) {
        // Starts from the route map and adds the booking fields. putAll works because params
        // returns a mutable HashMap, and since the two key sets differ, nothing is overwritten.
        Map<String, String> map = route(startCityCode, endCityCode, startPlaceName, endPlaceName, start, end,
                startAreaCode, endAreaCode);
        // number goes under the key tickerNum, and payType is sent as text, so 1 or 2 become "1"
        // or "2".
        map.putAll(params("tickerNum", String.valueOf(number), "bookingDate", date, "bookingTime", timeSlot,
                "remark", remark, "payType", String.valueOf(payType), "name", name, "phone", phone));
        RequestUtil.post(activity, Constants.GET_ORDER_PAY, map, callBack);
    }

    /** 支付已有订单：payCanal "1" 支付宝，"2" 微信 */
    public static void userOrderPay(Activity activity, String payCanal, String orderNo, RequestCallBack callBack) {
        // payCanal is already a String, so the caller passes "1" or "2" directly; orderNo names
        // the existing order to pay.
        RequestUtil.post(activity, Constants.USER_ORDER_PAY, params("payCanal", payCanal, "orderNo", orderNo), callBack);
    }

    /** 某日线路 */
    public static void queryLineOrder(Activity activity, String startPlaceId, String endPlaceId, String date,
                                      RequestCallBack callBack) {
        // Queries by place ids and a date string that is passed through unchanged; no date format
        // is enforced here.
        RequestUtil.get(activity, Constants.QUERY_LINE_ORDER,
                params("startPlaceId", startPlaceId, "endPlaceId", endPlaceId, "date", date), callBack);
    }

    /** 线路途经点 */
    public static void queryViaPoint(Activity activity, String startCityCode, String endCityCode, RequestCallBack callBack) {
        RequestUtil.get(activity, Constants.QUERY_VIA_POINT,
                params("startCityCode", startCityCode, "endCityCode", endCityCode), callBack);
    }

    /** 开通城市 */
    public static void getCityData(Activity activity, String brandId, String cityCode, RequestCallBack callBack) {
        RequestUtil.get(activity, Constants.SELECT_CITY_DATA, params("brandId", brandId, "cityCode", cityCode), callBack);
    }

    /** 城市是否开通 */
    public static void getCityOpen(Activity activity, String cityCode, RequestCallBack callBack) {
        // Only cityCode is sent; whether that city is open comes back through the callback.
        RequestUtil.get(activity, Constants.SELECT_CITY_OPEN, params("cityCode", cityCode), callBack);
    }

    /** 地址 → 坐标（高德地理编码） */
    public static void siteOrLocation(Activity activity, String address, RequestCallBack callBack) {
        // Uses RequestUtil.getSite rather than get, with a full URL built from AMAP_WEB_URL
        // instead of a Constants endpoint.
        RequestUtil.getSite(activity, AMAP_WEB_URL + "/v3/geocode/geo", params("key", AMAP_KEY, "address", address), callBack);
    }

    /** 坐标 → 地址（高德逆地理编码） */
    public static void locationOrSite(Activity activity, String lng, String lat, RequestCallBack callBack) {
        // AMap takes location as longitude then latitude, so lng goes first: lng "120.1" and lat
        // "30.2" give "120.1,30.2". extensions=all asks AMap for its fuller reverse-geocoding
        // result.
        RequestUtil.getAddress(activity, AMAP_WEB_URL + "/v3/geocode/regeo",
                params("key", AMAP_KEY, "location", lng + "," + lat, "extensions", "all"), callBack);
    }
}
