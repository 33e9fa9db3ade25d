/*
 * Part of the server stand-in (see StubServer, OlderApi): the older API's trips, prices, coupons
 * and orders. A day's trips come from the lines of data.json; an order starts unpaid (status 0).
 */
package com.privimex.lscx.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

final class OlderTrips {
    /** orders of the older API (data.json's and those placed since), oldest first */
    final List<JSONObject> orders = new CopyOnWriteArrayList<>();
    private final StubServer server;

    OlderTrips(StubServer server, OlderApi older) {
        this.server = server;
        for (int i = 0; server.data.containsKey("olderOrders") && i < server.array("olderOrders").size(); i++) {
            orders.add(server.array("olderOrders").getJSONObject(i));
        }
        older.route("/6scx/passenger/route/checkFlightDetails", req -> {
            JSONArray trips = new JSONArray();
            JSONArray lines = server.array("lines");
            for (int i = 0; i < lines.size(); i++) {
                JSONObject line = lines.getJSONObject(i);
                if (!line.getString("from").equals(req.p("startCity")) || !line.getString("to").equals(req.p("endCity"))) continue;
                for (Object time : line.getJSONArray("times")) {
                    String start = String.valueOf(time).substring(0, 5);
                    trips.add(StubServer.obj("routeId", line.getString("id") + "_" + req.p("byDate") + "_" + start,
                            "startCityName", city(line.getString("from")), "endCityName", city(line.getString("to")),
                            "startPoint", station(line.getString("from")), "endPoint", station(line.getString("to")),
                            "startTime", String.valueOf(epoch(req.p("byDate") + " " + start)),
                            "splitPrice", line.getString("price"), "rentPrice", line.getString("rentPrice"),
                            "carMessage", line.getJSONObject("car"), "driverMessage", line.getJSONObject("driver")));
                }
            }
            return trips;
        });
        older.route("/6scx/passenger/moneyCount", req -> {
            double total = price(req.p("routeId"), req.p("type"), req.p("byNumber"));
            double off = req.p("couponId").isEmpty() ? 0 : discount(coupon(req.p("memberId"), req.p("couponId")), total);
            return StubServer.obj("resultMoney", String.valueOf(total - off), "disCount", off == 0 ? "0元" : "-" + off + "元");
        });
        older.route("/6scx/passenger/getIsTrueRoll", req -> coupons(req.p("memberId"), true));
        older.route("/6scx/passenger/findCardRoll", req -> coupons(req.p("memberId"), false));
        trips(older);
        older.route("/6scx/passenger/checkOrder", req -> {
            String orderNo = "L" + System.currentTimeMillis() + orders.size();
            JSONObject order = StubServer.obj("orderNo", orderNo, "memberId", req.p("memberId"), "routeId", req.p("routeId"),
                    "status", 0, "type", req.p("type"), "byNumber", req.p("byNumber"), "payAmount", req.p("amount"),
                    "startCity", req.p("startCity"), "startPoint", req.p("startPoint"), "endCity", req.p("endCity"),
                    "endPoint", req.p("endPoint"), "couponId", req.p("couponId"), "isHelp", req.p("isHelp"),
                    "helpPhone", req.p("helpPhone"), "tradeChannel", req.p("tradeChannel"));
            orders.add(order);
            if (!req.p("couponId").isEmpty()) coupon(req.p("memberId"), req.p("couponId")).put("used", true);
            return payData(order);
        });
    }

    private void trips(OlderApi older) {
        older.route("/6scx/passenger/order/passengerTripList", req -> {
            JSONArray trips = new JSONArray();
            for (int i = orders.size() - 1; i >= 0; i--) {
                JSONObject order = orders.get(i);
                if (order.getString("memberId").equals(req.p("memberId")) && order.getString("status").equals(req.p("status"))) {
                    trips.add(trip(order));
                }
            }
            return trips;
        });
        older.route("/6scx/passenger/cancelOrder", req -> {
            JSONObject order = order(req.p("memberId"), req.p("orderNo"));
            if (order.getIntValue("status") != 1) throw new StubServer.Refused(0, "该行程当前状态不可取消");
            order.put("status", -1);
            return null;
        });
        older.route("/6scx/passenger/repeatPay", req -> {
            JSONObject order = order(req.p("memberId"), req.p("orderNo"));
            if (order.getIntValue("status") != 0) throw new StubServer.Refused(0, "该行程无需支付");
            order.put("payRequests", order.getIntValue("payRequests") + 1);
            JSONObject pay = payData(order);
            return StubServer.obj("orderNo", order.getString("orderNo"),
                    "tradeNo", pay.containsKey("tradeNo") ? pay.getString("tradeNo") : pay.getString("sign"));
        });
    }

    private JSONObject order(String user, String orderNo) {
        for (JSONObject order : orders) {
            if (order.getString("orderNo").equals(orderNo) && order.getString("memberId").equals(user)) return order;
        }
        throw new StubServer.Refused(0, "订单不存在");
    }

    /** An order as the trip list shows it: places, car, driver and the trip's start. */
    private JSONObject trip(JSONObject order) {
        String[] route = order.getString("routeId").split("_");
        JSONObject line = Trips.find(server.array("lines"), "id", route[0]);
        JSONObject start = Trips.find(server.array("places"), "name", order.getString("startPoint"));
        JSONObject end = Trips.find(server.array("places"), "name", order.getString("endPoint"));
        double[] from = at(start), to = at(end);
        return StubServer.obj("orderNo", order.getString("orderNo"), "status", order.getIntValue("status"),
                "startCity", city(line.getString("from")), "endCity", city(line.getString("to")),
                "startPoint", order.getString("startPoint"), "endPoint", order.getString("endPoint"),
                "payAmount", order.getString("payAmount"), "byNumber", order.getString("byNumber"),
                "carInfo", line.getJSONObject("car"), "driverInfo", line.getJSONObject("driver"),
                "route", StubServer.obj("startTime", epoch(route[1] + " " + route[2]), "driverStartX", from[1],
                        "driverStartY", from[0], "driverEndX", to[1], "driverEndY", to[0]));
    }

    private static double[] at(JSONObject place) {
        if (place == null) return new double[]{0, 0};
        String[] lngLat = place.getString("location").split(",");
        return new double[]{Double.parseDouble(lngLat[0]), Double.parseDouble(lngLat[1])};
    }

    /** Alipay's order string (channel "2") or WeChat's pay request as a JSON string under "sign". */
    JSONObject payData(JSONObject order) {
        if ("2".equals(order.getString("tradeChannel"))) {
            // The Alipay order string here holds only out_trade_no, total_amount and subject,
            // unlike the order string Alipay's app payment takes, which also carries the app id,
            // method, biz_content and a signature.
            return StubServer.obj("orderNo", order.getString("orderNo"), "tradeNo", "out_trade_no=" + order.getString("orderNo")
                    + "&total_amount=" + order.getString("payAmount") + "&subject=城际出行");
        }
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // The sign is an MD5 of the order number and the timestamp, unlike WeChat Pay's app
        // request, which is signed over all its fields, sorted, together with the merchant's API
        // key.
        return StubServer.obj("orderNo", order.getString("orderNo"), "sign", StubServer.obj("appid", "YOUR_WECHAT_APP_ID",
                "partnerid", "1900000000", "prepayid", "wx" + order.getString("orderNo"), "package", "Sign=WXPay",
                "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", time,
                "sign", StubServer.md5(order.getString("orderNo") + time)).toString());
    }

    private String city(String code) {
        return Trips.find(server.array("cities"), "code", code).getString("name");
    }

    private String station(String code) {
        return Trips.find(server.array("places"), "city", city(code)).getString("name");
    }

    private static long epoch(String dateTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dateTime).getTime();
        } catch (ParseException e) {
            throw new StubServer.Refused(0, "日期格式错误");
        }
    }

    /** Carpool ("1") is the seat price times the seats; charter the car's price. */
    private double price(String routeId, String type, String seats) {
        JSONObject line = Trips.find(server.array("lines"), "id", routeId.split("_")[0]);
        if (line == null) throw new StubServer.Refused(0, "行程不存在");
        return "1".equals(type) ? line.getDouble("price") * Integer.parseInt(seats) : line.getDouble("rentPrice");
    }

    /** Coupon type "1" takes its price off; another type leaves that fraction of the total to pay. */
    private static double discount(JSONObject coupon, double total) {
        double price = Double.parseDouble(coupon.getString("price"));
        return "1".equals(coupon.getString("type")) ? Math.min(price, total) : Math.round(total * (1 - price) * 100) / 100.0;
    }

    private JSONObject coupon(String user, String couponId) {
        for (JSONObject coupon : coupons(user, false)) {
            if (coupon.getString("couponId").equals(couponId)) return coupon;
        }
        throw new StubServer.Refused(0, "优惠券不存在");
    }

    private List<JSONObject> coupons(String user, boolean usable) {
        List<JSONObject> mine = StubServer.owned(server.array("coupons"), "user", user);
        if (usable) {
            mine.removeIf(coupon -> coupon.getBooleanValue("used")
                    || Long.parseLong(coupon.getString("expiredDate")) < System.currentTimeMillis());
        }
        return mine;
    }
}
