/*
 * Part of the server stand-in (see StubServer): open cities, lines and their stations, a day's
 * departures, prices, order remarks and placing an order with its pay data. A new order is unpaid
 * (state 0); the pay data names it, as a payment channel would need.
 */
package com.privimex.lscx.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;

final class Trips {
    private Trips() {
    }

    static JSONObject find(JSONArray items, String field, String value) {
        for (int i = 0; i < items.size(); i++) {
            if (items.getJSONObject(i).getString(field).equals(value)) return items.getJSONObject(i);
        }
        return null;
    }

    private static JSONObject line(StubServer server, String from, String to) {
        JSONArray lines = server.array("lines");
        for (int i = 0; i < lines.size(); i++) {
            JSONObject line = lines.getJSONObject(i);
            if (line.getString("from").equals(from) && line.getString("to").equals(to)) return line;
        }
        throw new StubServer.Refused(500, "该线路暂未开通");
    }

    private static List<JSONObject> places(StubServer server, String cityCode) {
        JSONObject city = find(server.array("cities"), "code", cityCode);
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; city != null && i < server.array("places").size(); i++) {
            JSONObject place = server.array("places").getJSONObject(i);
            if (place.getString("city").equals(city.getString("name"))) {
                String[] at = place.getString("location").split(",");
                found.add(StubServer.obj("id", place.getString("id"), "placeName", place.getString("name"),
                        "placeLat", at[1], "placeLon", at[0]));
            }
        }
        return found;
    }

    /** A code of the place with this id, resolved to its city's code. */
    private static String cityOfPlace(StubServer server, String placeId) {
        JSONObject place = find(server.array("places"), "id", placeId);
        if (place == null) throw new StubServer.Refused(500, "请选择上下车站点");
        return find(server.array("cities"), "name", place.getString("city")).getString("code");
    }

    static void register(StubServer server) {
        server.route("/user/intercity/line/getCityList", false, req -> {
            TreeMap<String, JSONArray> byLetter = new TreeMap<>();
            JSONArray lines = server.array("lines");
            for (int i = 0; i < lines.size(); i++) {
                JSONObject line = lines.getJSONObject(i);
                boolean from = req.p("cityCode").isEmpty();
                if (!from && !line.getString("from").equals(req.p("cityCode"))) continue;
                JSONObject city = find(server.array("cities"), "code", line.getString(from ? "from" : "to"));
                JSONArray group = byLetter.computeIfAbsent(city.getString("letter"), k -> new JSONArray());
                if (find(group, "cityCode", city.getString("code")) == null) {
                    group.add(StubServer.obj("cityName", city.getString("name"), "cityCode", city.getString("code")));
                }
            }
            JSONArray answer = new JSONArray();
            byLetter.forEach((letter, cities) -> answer.add(StubServer.obj("letter", letter, "cityList", cities)));
            return answer;
        });
        server.route("/user/intercity/line/getPlaceList", false, req -> StubServer.obj(
                "startPlaces", places(server, req.p("startCityCode")), "endPlaces", places(server, req.p("endCityCode"))));
        server.route("/user/intercity/line/list", false, req -> {
            JSONObject start = find(server.array("places"), "id", req.p("startPlaceId"));
            JSONObject end = find(server.array("places"), "id", req.p("endPlaceId"));
            JSONObject line = line(server, cityOfPlace(server, req.p("startPlaceId")), cityOfPlace(server, req.p("endPlaceId")));
            JSONArray departures = new JSONArray();
            for (Object time : line.getJSONArray("times")) {
                departures.add(StubServer.obj("lineBookingId", line.getString("id") + "-" + req.p("date") + "-" + time,
                        "intercityLineId", line.getString("id"), "bookingTime", time, "linePrice", line.getString("price"),
                        "startCityName", start.getString("city"), "startPlaceName", start.getString("name"),
                        "endCityName", end.getString("city"), "endPlaceName", end.getString("name"), "bookingState", 0));
            }
            return departures;
        });
        server.route("/user/intercity/line/getOrderRemarksList", false, req -> server.array("remarks"));
        server.route("/user/order/getOrderPrice", true, req ->
                StubServer.obj("orderPrice", line(server, req.p("startCityCode"), req.p("endCityCode")).getDouble("price")));
        server.route("/user/order/subOrder", true, req -> {
            JSONObject line = line(server, req.p("startCityCode"), req.p("endCityCode"));
            int tickets = Integer.parseInt(req.p("tickerNum"));
            JSONObject order = StubServer.obj("intercityOrderId", UUID.randomUUID().toString().replace("-", ""),
                    "user", req.user, "orderState", "0", "linePrice", line.getString("price"),
                    "orderMoney", String.valueOf(line.getDouble("price") * tickets), "tickerNum", tickets,
                    "orderNum", String.valueOf(System.currentTimeMillis()), "payType", req.p("payType"),
                    "startCityName", find(server.array("cities"), "code", line.getString("from")).getString("name"),
                    "endCityName", find(server.array("cities"), "code", line.getString("to")).getString("name"),
                    "startPlaceName", req.p("startPlaceName"), "endPlaceName", req.p("endPlaceName"),
                    "startPlaceLat", req.p("startLat"), "startPlaceLon", req.p("startLng"),
                    "endPlaceLat", req.p("endLat"), "endPlaceLon", req.p("endLng"),
                    "getOnLat", req.p("startLat"), "getOnLon", req.p("startLng"), "getOffLat", req.p("endLat"), "getOffLon", req.p("endLng"),
                    "bookingDate", req.p("bookingDate"), "bookingTime", req.p("bookingTime"), "remark", req.p("remark"),
                    "name", req.p("name"), "phone", req.p("phone"), "carPlateNo", "", "driverName", "", "driverTelephone", "",
                    "servicePhone", "400 000 0000");
            server.orders.add(order);
            return payData(order, req.p("payType"));
        });
        server.route("/user/order/list", true, req -> {
            List<JSONObject> newestFirst = server.orders(req.user);
            Collections.reverse(newestFirst);
            return StubServer.obj("list", page(newestFirst, req));
        });
        server.route("/user/order/info", true, req -> server.order(req.user, req.p("intercityOrderId")));
        server.route("/user/order/refund", true, req -> {
            JSONObject order = server.order(req.user, req.p("intercityOrderId"));
            if (!"0".equals(order.getString("orderState")) && !"1".equals(order.getString("orderState"))
                    && !"2".equals(order.getString("orderState"))) {
                throw new StubServer.Refused(500, "该订单当前状态不可取消");
            }
            order.put("orderState", "9");
            return null;
        });
        server.route("/passenger/evaluate/save", true, req -> {
            JSONObject order = server.order(req.user, req.p("orderId"));
            if (!"5".equals(order.getString("orderState"))) throw new StubServer.Refused(500, "行程完成后才能评价");
            order.put("evaluate", StubServer.obj("content", req.p("content"), "tags", req.p("tags"),
                    "star", req.p("star"), "image", req.p("image")));
            return null;
        });
        server.route("/invoice/invoicableOrders", true, req -> {
            JSONArray records = new JSONArray();
            for (JSONObject order : server.orders(req.user)) {
                if ("12345".contains(order.getString("orderState")) && !order.containsKey("invoice")) {
                    records.add(StubServer.obj("id", order.getString("intercityOrderId"), "payAmount", order.getDouble("orderMoney"),
                            "source", order.getString("startCityName") + "·" + order.getString("startPlaceName"),
                            "destination", order.getString("endCityName") + "·" + order.getString("endPlaceName"),
                            "orderNumber", order.getString("orderNum"), "startDate", order.getString("bookingDate"),
                            "startTime", order.getString("bookingTime")));
                }
            }
            return StubServer.obj("records", page(records, req));
        });
        server.route("/invoice/addInvoice", true, req -> {
            List<JSONObject> orders = new ArrayList<>();
            for (String id : com.alibaba.fastjson.JSON.parseArray(req.p("orderIds"), String.class)) {
                JSONObject order = server.order(req.user, id);
                if (!"12345".contains(order.getString("orderState")) || order.containsKey("invoice")) {
                    throw new StubServer.Refused(500, "订单" + order.getString("orderNum") + "不可开票");
                }
                orders.add(order);
            }
            if (orders.isEmpty()) throw new StubServer.Refused(500, "请选择需要开发票的订单");
            JSONObject invoice = StubServer.obj("id", UUID.randomUUID().toString(), "user", req.user, "orderIds", req.p("orderIds"),
                    "title", req.p("title"), "titleType", req.p("titleType"), "taxpayerId", req.p("taxpayerId"),
                    "email", req.p("email"), "payAmount", Double.parseDouble(req.p("amount")), "state", 1,
                    "createdAt", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            for (JSONObject order : orders) order.put("invoice", invoice.getString("id"));
            server.invoices.add(invoice);
            return null;
        });
        server.route("/invoice/selectInvoiceList", true, req -> {
            List<JSONObject> newestFirst = server.invoices(req.user);
            Collections.reverse(newestFirst);
            return StubServer.obj("records", page(newestFirst, req));
        });
        server.route("/user/order/wxpay", true, req -> {
            JSONObject order = server.order(req.user, req.p("orderNo"));
            JSONObject data = payData(order, req.p("payCanal"));
            if ("1".equals(req.p("payCanal"))) data.put("tradeNo", data.remove("orderInfo"));
            return data;
        });
    }

    /** The page of the request's page and size (10 when none is sent). */
    static JSONArray page(List<?> all, StubServer.Req req) {
        int size = req.p("size").isEmpty() ? 10 : Integer.parseInt(req.p("size"));
        int from = (Integer.parseInt(req.p("page")) - 1) * size;
        return new JSONArray(new ArrayList<Object>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
    }

    /** What a payment channel needs for the order: Alipay's order string (1) or WeChat's pay request (2). */
    private static JSONObject payData(JSONObject order, String payType) {
        String id = order.getString("intercityOrderId");
        if ("1".equals(payType)) {
            // The Alipay order string here holds only out_trade_no, total_amount and subject,
            // unlike the order string Alipay's app payment takes, which also carries the app id,
            // method, biz_content and a signature.
            return StubServer.obj("intercityOrderId", id, "orderInfo",
                    "out_trade_no=" + id + "&total_amount=" + order.getString("orderMoney") + "&subject=城际车票");
        }
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // The sign is an MD5 of the order id and the timestamp, unlike WeChat Pay's app request,
        // which is signed over all its fields, sorted, together with the merchant's API key. There
        // is also no package field, which WeChat's app request needs.
        return StubServer.obj("intercityOrderId", id, "appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000000",
                "prepayid", "wx" + id, "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "timestamp", time, "sign", StubServer.md5(id + time));
    }
}
