/*
 * Stand-in for the app's servers, which can't be had here: the newer API (envelope {code, msg,
 * data}, session by cookie), the older API (envelope {return_code, return_msg, datas}) and AMap's
 * web geocoding. It runs in-process on a free loopback port, points the app at itself through the
 * system property lscx.server, and works from the data file stubs/server/data.json.
 */
package com.privimex.lscx.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public final class StubServer {
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";
    private static StubServer instance;

    private final HttpServer http;
    final JSONObject data;
    /** session token → user id */
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Accounts accounts;
    final OlderApi older;
    private final OlderTrips olderTrips;
    /** uploaded files by name, served back under /files/ */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** orders of all users, from data.json and placed since */
    final java.util.List<JSONObject> orders = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** emergency contacts of all users */
    public final java.util.List<JSONObject> contacts = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** invoices issued since the start, oldest first */
    final java.util.List<JSONObject> invoices = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** One request: its path, parameters (query, form or JSON body) and session user. */
    public static final class Req {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public String user;
        /** The multipart part "file", when the request uploads one. */
        public byte[] file;
        String newSession;

        Req(String path) {
            this.path = path;
        }

        public String p(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        /** Signs this user in: the answer sets the session cookie. */
        public void signIn(String userId) {
            newSession = UUID.randomUUID().toString();
            user = userId;
        }
    }

    /** A failed request: its code and message go into the envelope. */
    public static final class Refused extends RuntimeException {
        final int code;

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Route {
        final boolean session;
        final Function<Req, Object> handler;

        Route(boolean session, Function<Req, Object> handler) {
            this.session = session;
            this.handler = handler;
        }
    }

    private StubServer() throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        accounts = new Accounts(this);
        Geocoding.register(this);
        NewerApi.register(this);
        Trips.register(this);
        older = new OlderApi(this, accounts);
        olderTrips = new OlderTrips(this, older);
        if (data.containsKey("orders")) {
            for (int i = 0; i < array("orders").size(); i++) orders.add(array("orders").getJSONObject(i));
        }
        http.start();
    }

    /** Starts the server once and points the app at it. */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("lscx.server", instance.baseUrl());
        return instance;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** A route of the newer API; session: only for a signed-in user (401 without one). */
    void route(String path, boolean session, Function<Req, Object> handler) {
        routes.put(path, new Route(session, handler));
    }

    /** The SMS code the server last made for this phone (what the user's phone would show). */
    public String smsCode(String phone) {
        return accounts.code(phone);
    }

    /** The code the last captcha image for this phone shows. */
    public String captchaCode(String phone) {
        return accounts.captcha(phone);
    }

    /** The user's order with this id; another user's or an unknown one is refused. */
    JSONObject order(String user, String id) {
        for (JSONObject order : orders) {
            if (order.getString("intercityOrderId").equals(id) && order.getString("user").equals(user)) return order;
        }
        throw new Refused(500, "订单不存在");
    }

    /** The orders a user has placed, newest last (e.g. to see what the app ordered). */
    public java.util.List<JSONObject> orders(String user) {
        return owned(orders, "user", user);
    }

    /** The invoices a user has had issued, oldest first. */
    public java.util.List<JSONObject> invoices(String user) {
        return owned(invoices, "user", user);
    }

    /** The orders a user has placed through the older API, oldest first. */
    public java.util.List<JSONObject> olderOrders(String user) {
        return owned(olderTrips.orders, "memberId", user);
    }

    /** The older API's notices of a user. */
    public java.util.List<JSONObject> olderMessages(String user) {
        return owned(array("olderMessages"), "user", user);
    }

    /** The older API's emergency contacts of all users. */
    public java.util.List<JSONObject> olderContacts() {
        return older.contacts;
    }

    /** The alarms uploaded through the older API, with their place. */
    public java.util.List<JSONObject> alarms() {
        return older.alarms;
    }

    /** Publishes another app version, as a release would. */
    public void publishVersion(int versionCode, String versionName) {
        data.getJSONObject("version").fluentPut("versionCode", versionCode).put("versionName", versionName);
    }

    /** The account of this user id as the server keeps it. */
    JSONObject user(String id) {
        for (JSONObject user : accounts.users.values()) {
            if (user.getString("id").equals(id)) return user;
        }
        throw new Refused(401, "登录已失效，请重新登录");
    }

    /** Leaves a message for a user, newest first, as the service would; answers its id. */
    public synchronized String leaveMessage(String user, String title, String content, int newsType) {
        String id = UUID.randomUUID().toString();
        array("messages").add(0, obj("id", id, "user", user, "titile", title, "content", content,
                "createdAt", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()),
                "readState", false, "newsType", newsType));
        return id;
    }

    /** The messages of this user, newest first as data.json keeps them. */
    public java.util.List<JSONObject> messages(String user) {
        return owned(array("messages"), "user", user);
    }

    /** The items whose owner field names this user, in their order. */
    static java.util.List<JSONObject> owned(java.util.List<?> items, String field, String user) {
        java.util.List<JSONObject> mine = new java.util.ArrayList<>();
        for (Object item : items) {
            if (((JSONObject) item).getString(field).equals(user)) mine.add((JSONObject) item);
        }
        return mine;
    }

    /** The account of this phone as the server keeps it (null when none), e.g. its password. */
    public JSONObject account(String phone) {
        return accounts.users.get(phone);
    }

    static JSONObject obj(Object... pairs) {
        JSONObject object = new JSONObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            object.put((String) pairs[i], pairs[i + 1]);
        }
        return object;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Req req = new Req(path);
        readParams(exchange, req);
        String body;
        Route route = routes.get(path);
        JSONObject page = data.getJSONObject("pages").getJSONObject(path);
        if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
            send(exchange, files.get(path.substring(7)), null);
            return;
        } else if (page != null) {
            String title = page.getString("title");
            send(exchange, ("<!DOCTYPE html>\n<html lang=\"zh-CN\">\n<head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                    + "content=\"width=device-width, initial-scale=1\"><title>" + title + "</title></head>\n<body>\n<h3>" + title
                    + "</h3>\n<p>" + page.getString("text") + "</p>\n</body>\n</html>\n").getBytes(StandardCharsets.UTF_8),
                    "text/html; charset=utf-8");
            return;
        } else if (older.handles(path)) {
            // Answers are written in full: an object shared by two items, written as a
            // reference, would reach the app empty.
            body = JSON.toJSONString(older.answer(req), SerializerFeature.DisableCircularReferenceDetect);
        } else if (path.startsWith("/v3/")) {
            body = route == null ? obj("status", "0", "infocode", "20000").toString()
                    : String.valueOf(route.handler.apply(req));
        } else {
            body = JSON.toJSONString(newerApi(exchange, req, route), SerializerFeature.DisableCircularReferenceDetect);
        }
        if (req.newSession != null) {
            sessions.put(req.newSession, req.user);
            exchange.getResponseHeaders().add("Set-Cookie", "SESSION=" + req.newSession + "; Path=/; HttpOnly");
        }
        send(exchange, body.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange exchange, byte[] bytes, String type) throws IOException {
        if (type != null) exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject newerApi(HttpExchange exchange, Req req, Route route) {
        if (route == null) {
            return obj("code", 404, "msg", "接口不存在");
        }
        String time = exchange.getRequestHeaders().getFirst("reqtime");
        String random = exchange.getRequestHeaders().getFirst("randomstr");
        String sign = exchange.getRequestHeaders().getFirst("sign");
        if (time == null || random == null || !md5(time + random + SIGN_KEY).equals(sign)) {
            return obj("code", 400, "msg", "签名错误");
        }
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";\\s*")) {
                if (cookie.startsWith("SESSION=")) req.user = sessions.get(cookie.substring(8));
            }
        }
        if (route.session && req.user == null) {
            return obj("code", 401, "msg", "登录已失效，请重新登录");
        }
        try {
            Object result = route.handler.apply(req);
            return obj("code", 200, "msg", "成功", "data", result);
        } catch (Refused refused) {
            return obj("code", refused.code, "msg", refused.getMessage());
        }
    }

    private static void readParams(HttpExchange exchange, Req req) throws IOException {
        parseForm(exchange.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) return;
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.contains("json")) {
            JSONObject json = JSON.parseObject(text);
            for (String key : json.keySet()) req.params.put(key, String.valueOf(json.get(key)));
        } else if (type.contains("x-www-form-urlencoded")) {
            parseForm(text, req.params);
        } else if (type.contains("multipart/form-data")) {
            // Parts split on the boundary; ISO-8859-1 keeps every byte of a file as one char.
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) continue;
                String head = part.substring(0, headEnd);
                String content = part.substring(headEnd + 4, part.length() - 2);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                if (head.contains("filename=")) {
                    req.file = content.getBytes(StandardCharsets.ISO_8859_1);
                } else {
                    req.params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    JSONArray array(String name) {
        return data.getJSONArray(name);
    }
}
