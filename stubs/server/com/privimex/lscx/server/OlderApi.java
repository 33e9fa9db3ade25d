/*
 * Part of the server stand-in (see StubServer): the older API under /6scx/, with its envelope
 * {return_code, return_msg, datas} and string codes. Every screen first takes an access token;
 * the other calls carry it and are refused (return_code "0") without a valid one.
 */
package com.privimex.lscx.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

final class OlderApi {
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** emergency contacts of the older API, and the alarms uploaded with their place */
    final java.util.List<JSONObject> contacts = new java.util.concurrent.CopyOnWriteArrayList<>();
    final java.util.List<JSONObject> alarms = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Map<String, Function<StubServer.Req, Object>> routes = new ConcurrentHashMap<>();
    private final StubServer server;
    private final Accounts accounts;

    OlderApi(StubServer server, Accounts accounts) {
        this.server = server;
        this.accounts = accounts;
        routes.put("/6scx/accessToken/getAccessToken", req -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.add(token);
            return StubServer.obj("accessToken", token);
        });
        routes.put("/6scx/phoneMess/sendMess", req -> StubServer.obj("code", accounts.issueCode(req.p("phone"))));
        routes.put("/6scx/passenger/smsLogin", req -> {
            accounts.useCode(req.p("phone"), req.p("code"));
            JSONObject user = accounts.users.get(req.p("phone"));
            if (user == null) {
                user = accounts.register(req.p("phone"), "", req.p("phone"));
                return new Answer("2", "注册成功", signedIn(user));
            }
            return signedIn(user);
        });
        routes.put("/6scx/passenger/passLogin", req -> {
            JSONObject user = accounts.users.get(req.p("phone"));
            if (user == null || user.getString("password").isEmpty() || !user.getString("password").equals(req.p("password"))) {
                throw new StubServer.Refused(0, "手机号或密码错误");
            }
            return signedIn(user);
        });
        routes.put("/6scx/passenger/getInfo", req -> {
            JSONObject user = server.user(req.p("id"));
            return StubServer.obj("id", user.getString("id"), "phone", user.getString("phone"), "gender", "",
                    "headPortrait", user.getString("photo"), "isRealname", "0", "name", user.getString("nickName"),
                    "address", "", "isStudent", "0");
        });
        routes.put("/6scx/passenger/checkMemberSPointsDetails", req -> {
            java.util.List<JSONObject> wallet = StubServer.owned(server.array("wallets"), "user", req.p("memberId"));
            return !wallet.isEmpty() ? wallet.get(0) : StubServer.obj("count", "0", "count2", "0", "amount", "0.00",
                    "splIncomes", new com.alibaba.fastjson.JSONArray());
        });
        routes.put("/6scx/passenger/content/queryNotificationMessageList", req -> server.olderMessages(req.p("userId")));
        routes.put("/6scx/passenger/content/readMessageNotification", req -> {
            for (JSONObject message : server.olderMessages(req.p("userId"))) {
                if (message.getString("id").equals(req.p("noticeId"))) {
                    message.put("isRead", "1");
                    return null;
                }
            }
            throw new StubServer.Refused(0, "消息不存在");
        });
        routes.put("/6scx/passenger/content/modifyTheStatusMessage", req -> {
            if (req.p("userId").isEmpty()) throw new StubServer.Refused(0, "用户不存在");
            for (JSONObject message : server.olderMessages(req.p("userId"))) message.put("isRead", "1");
            return null;
        });
        routes.put("/6scx/u/passenger/findPeopleList", req -> StubServer.owned(contacts, "memberId", req.p("memberId")));
        routes.put("/6scx/u/passenger/addHelpPeople", req -> {
            Accounts.phone(req.p("phone"));
            contacts.add(StubServer.obj("contactId", UUID.randomUUID().toString(), "memberId", req.p("memberId"),
                    "name", req.p("name"), "phone", req.p("phone"), "type", req.p("type")));
            return null;
        });
        routes.put("/6scx/u/passenger/delHelpPeoPle", req -> {
            if (!contacts.removeIf(c -> c.getString("memberId").equals(req.p("memberId"))
                    && c.getString("contactId").equals(req.p("contactId")))) {
                throw new StubServer.Refused(0, "联系人不存在");
            }
            return null;
        });
        routes.put("/6scx/passenger/route/oneButtonAlarmFunction", req -> {
            if (req.file == null) throw new StubServer.Refused(0, "请上传录音");
            String name = UUID.randomUUID() + ".mp3";
            server.files.put(name, req.file);
            alarms.add(StubServer.obj("memberId", req.p("memberId"), "local", req.p("local"), "orderId", req.p("orderId"),
                    "x", req.p("x"), "y", req.p("y"), "file", server.baseUrl() + "/files/" + name));
            return null;
        });
        routes.put("/6scx/passenger/modifyPass", req -> {
            JSONObject user = accounts.users.get(req.p("phone"));
            if (user == null) throw new StubServer.Refused(0, "用户不存在");
            code(req, 2);
            if (!req.p("password").matches("[\\x21-\\x7e]{6,16}")) throw new StubServer.Refused(3, "密码格式错误");
            if (req.p("password").equals(user.getString("password"))) throw new StubServer.Refused(4, "与原密码一致");
            user.put("password", req.p("password"));
            return null;
        });
        routes.put("/6scx/passenger/modifyPhone", req -> {
            if (!req.p("phone").matches("1\\d{10}")) throw new StubServer.Refused(2, "手机号错误");
            code(req, 3);
            JSONObject user = server.user(req.p("memberId"));
            if (accounts.users.containsKey(req.p("phone"))) throw new StubServer.Refused(5, "手机号已被注册");
            accounts.users.remove(user.getString("phone"));
            user.put("phone", req.p("phone"));
            accounts.users.put(req.p("phone"), user);
            return null;
        });
        routes.put("/6scx/passenger/updateHead", req -> {
            if (req.file == null) throw new StubServer.Refused(0, "请选择图片");
            String name = UUID.randomUUID() + ".jpg";
            server.files.put(name, req.file);
            server.user(req.p("id")).put("photo", server.baseUrl() + "/files/" + name);
            return null;
        });
    }

    /** An answer with a code other than "1" that still carries datas. */
    static final class Answer {
        final String code;
        final String msg;
        final Object datas;

        Answer(String code, String msg, Object datas) {
            this.code = code;
            this.msg = msg;
            this.datas = datas;
        }
    }

    void route(String path, Function<StubServer.Req, Object> handler) {
        routes.put(path, handler);
    }

    /** Takes the phone's SMS code; a wrong or stale one is refused with this result code. */
    private void code(StubServer.Req req, int refusedCode) {
        try {
            accounts.useCode(req.p("phone"), req.p("code"));
        } catch (StubServer.Refused refused) {
            throw new StubServer.Refused(refusedCode, refused.getMessage());
        }
    }

    private static JSONObject signedIn(JSONObject user) {
        return StubServer.obj("id", user.getString("id"), "spread", "S" + user.getString("id"));
    }

    boolean handles(String path) {
        return path.startsWith("/6scx/");
    }

    JSONObject answer(StubServer.Req req) {
        Function<StubServer.Req, Object> handler = routes.get(req.path);
        if (handler == null) return StubServer.obj("return_code", "404", "return_msg", "接口不存在");
        if (!req.path.equals("/6scx/accessToken/getAccessToken") && !tokens.contains(req.p("accessToken"))) {
            return StubServer.obj("return_code", "0", "return_msg", "accessToken无效");
        }
        try {
            Object result = handler.apply(req);
            if (result instanceof Answer) {
                Answer answer = (Answer) result;
                return StubServer.obj("return_code", answer.code, "return_msg", answer.msg, "datas", answer.datas);
            }
            return StubServer.obj("return_code", "1", "return_msg", "成功", "datas", result);
        } catch (StubServer.Refused refused) {
            return StubServer.obj("return_code", String.valueOf(refused.code), "return_msg", refused.getMessage());
        }
    }
}
