/*
 * Part of the server stand-in (see StubServer): users and the SMS codes it makes for them. A code
 * is good for five minutes and once; a test reads it through StubServer.smsCode.
 */
package com.privimex.lscx.server;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Accounts {
    private static final long CODE_LIFE = 5 * 60 * 1000;
    private final SecureRandom random = new SecureRandom();
    /** phone → user */
    final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    /** phone → {code, made at} */
    private final Map<String, Object[]> codes = new ConcurrentHashMap<>();

    Accounts(StubServer server) {
        for (int i = 0; i < server.array("users").size(); i++) {
            JSONObject user = server.array("users").getJSONObject(i);
            users.put(user.getString("phone"), user);
        }
        server.route("/user/user/code", false, req -> {
            phone(req.p("phone"));
            String code = String.format("%04d", random.nextInt(10000));
            codes.put(req.p("phone"), new Object[]{code, System.currentTimeMillis()});
            return null;
        });
        server.route("/user/user/login", false, req -> {
            JSONObject user = users.get(req.p("phone"));
            if (user == null) throw new StubServer.Refused(500, "该手机号未注册，请先注册");
            useCode(req.p("phone"), req.p("code"));
            req.signIn(user.getString("id"));
            return StubServer.obj("id", user.getString("id"), "nickName", user.getString("nickName"),
                    "name", user.getString("name"), "photo", user.getString("photo"));
        });
    }

    private static void phone(String phone) {
        if (!phone.matches("1\\d{10}")) throw new StubServer.Refused(500, "手机号格式错误");
    }

    /** Takes the phone's code: a wrong, stale or used code is refused. */
    void useCode(String phone, String code) {
        Object[] kept = codes.get(phone);
        if (kept == null || !kept[0].equals(code) || System.currentTimeMillis() - (long) kept[1] > CODE_LIFE) {
            throw new StubServer.Refused(500, "验证码错误或已过期");
        }
        codes.remove(phone);
    }

    String code(String phone) {
        Object[] kept = codes.get(phone);
        return kept == null ? null : (String) kept[0];
    }
}
