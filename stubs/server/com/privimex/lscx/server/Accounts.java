/*
 * Part of the server stand-in (see StubServer): users, the SMS codes it makes for them, the image
 * captcha, registering and resetting a password. Signing in with the right code for a phone it
 * doesn't know opens an account named after the phone. A code is good for five minutes and once;
 * a test reads it through StubServer.smsCode (and the captcha's through StubServer.captchaCode).
 */
package com.privimex.lscx.server;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Accounts {
    private static final long CODE_LIFE = 5 * 60 * 1000;
    private final SecureRandom random = new SecureRandom();
    /** phone → user */
    final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    /** phone → {code, made at} */
    private final Map<String, Object[]> codes = new ConcurrentHashMap<>();
    /** phone → the code its last captcha image shows */
    private final Map<String, String> captchas = new ConcurrentHashMap<>();

    Accounts(StubServer server) {
        for (int i = 0; i < server.array("users").size(); i++) {
            JSONObject user = server.array("users").getJSONObject(i);
            users.put(user.getString("phone"), user);
        }
        server.route("/user/user/code", false, req -> {
            issueCode(req.p("phone"));
            return null;
        });
        server.route("/user/user/login", false, req -> {
            useCode(req.p("phone"), req.p("code"));
            JSONObject user = users.get(req.p("phone"));
            if (user == null) user = register(req.p("phone"), "", req.p("phone"));
            req.signIn(user.getString("id"));
            return StubServer.obj("id", user.getString("id"), "nickName", user.getString("nickName"),
                    "name", user.getString("name"), "photo", user.getString("photo"));
        });
        server.route("/register", false, req -> {
            phone(req.p("phone"));
            if (users.containsKey(req.p("phone"))) throw new StubServer.Refused(500, "该手机号已注册");
            useCode(req.p("phone"), req.p("code"));
            register(req.p("phone"), req.p("password"), req.p("nickName").isEmpty() ? req.p("phone") : req.p("nickName"));
            return null;
        });
        server.route("/captcha", false, req -> {
            String code = String.format("%04d", random.nextInt(10000));
            captchas.put(req.p("phone"), code);
            return StubServer.obj("base64", Base64.getEncoder().encodeToString(png(code)));
        });
        server.route("/password/reset", false, req -> {
            JSONObject user = users.get(req.p("phone"));
            if (user == null) throw new StubServer.Refused(500, "该手机号未注册，请先注册");
            useCode(req.p("phone"), req.p("code"));
            user.put("password", req.p("password"));
            return null;
        });
    }

    /** Makes and keeps a new 4-digit SMS code for the phone. */
    String issueCode(String phone) {
        phone(phone);
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, new Object[]{code, System.currentTimeMillis()});
        return code;
    }

    /** A new account for this phone, named after it. */
    JSONObject register(String phone, String password, String nickName) {
        JSONObject user = StubServer.obj("id", String.valueOf(users.size() + 1), "phone", phone,
                "password", password, "nickName", nickName, "name", nickName, "photo", "");
        users.put(phone, user);
        return user;
    }

    static void phone(String phone) {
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

    /** Seven-segment digits (segments a..g as bits 0..6), so no font is needed to draw them. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
    private static final int[][] SEGMENT_RECTS = {{2, 0, 12, 2}, {14, 2, 2, 12}, {14, 16, 2, 12}, {2, 28, 12, 2},
            {0, 16, 2, 12}, {0, 2, 2, 12}, {2, 14, 12, 2}};

    private static byte[] png(String code) {
        BufferedImage image = new BufferedImage(24 * code.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.DARK_GRAY);
        for (int i = 0; i < code.length(); i++) {
            int bits = SEGMENTS[code.charAt(i) - '0'];
            for (int s = 0; s < 7; s++) {
                int[] r = SEGMENT_RECTS[s];
                if ((bits >> s & 1) != 0) g.fillRect(8 + 24 * i + r[0], 5 + r[1], r[2], r[3]);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    String captcha(String phone) {
        return captchas.get(phone);
    }

    String code(String phone) {
        Object[] kept = codes.get(phone);
        return kept == null ? null : (String) kept[0];
    }
}
