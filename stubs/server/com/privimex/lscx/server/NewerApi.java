/*
 * Part of the server stand-in (see StubServer): the newer API's endpoints, from data.json and the
 * state the server keeps.
 */
package com.privimex.lscx.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

final class NewerApi {
    private NewerApi() {
    }

    /** The session user's message named by the request's id. */
    private static JSONObject message(StubServer server, StubServer.Req req) {
        for (JSONObject message : server.messages(req.user)) {
            if (message.getString("id").equals(req.p("id"))) return message;
        }
        throw new StubServer.Refused(500, "消息不存在");
    }

    static void register(StubServer server) {
        server.route("/user/intercity/line/getCityIsOpen", false, req -> {
            JSONArray lines = server.array("lines");
            for (int i = 0; i < lines.size(); i++) {
                if (lines.getJSONObject(i).getString("from").equals(req.p("cityCode"))) return "1";
            }
            return "0";
        });
        server.route("/common/app/version/get", false, req -> server.data.getJSONObject("version"));
        server.route("/user/user/info", true, req -> {
            JSONObject user = server.user(req.user);
            String phone = user.getString("phone");
            return StubServer.obj("id", req.user, "nickName", user.getString("nickName"), "photo", user.getString("photo"),
                    "telephone", phone.substring(0, 3) + "****" + phone.substring(7));
        });
        server.route("/user/user/alter", true, req -> {
            for (String field : new String[]{"photo", "nickName"}) {
                if (req.params.containsKey(field)) server.user(req.user).put(field, req.p(field));
            }
            return null;
        });
        server.route("/password/edit", true, req -> {
            JSONObject user = server.user(req.user);
            if (!user.getString("password").equals(req.p("oldPassword"))) throw new StubServer.Refused(500, "原密码错误");
            user.put("password", req.p("newPassword"));
            return null;
        });
        server.route("/common/upload/upPhoto", true, req -> {
            if (req.file == null) throw new StubServer.Refused(500, "请选择文件");
            String name = UUID.randomUUID() + ".jpg";
            server.files.put(name, req.file);
            return server.baseUrl() + "/files/" + name;
        });
        server.route("/common/news/client/getNewsClientList", true, req -> {
            return StubServer.obj("list", Trips.page(server.messages(req.user), req));
        });
        server.route("/common/news/client/updateNewsReadState", true, req -> {
            message(server, req).put("readState", true);
            return null;
        });
        server.route("/common/news/client/deleteById", true, req -> {
            server.array("messages").remove(message(server, req));
            return null;
        });
        server.route("/passenger/contacts/getContactsList", true, req -> StubServer.owned(server.contacts, "user", req.user));
        server.route("/passenger/contacts/save", true, req -> {
            for (JSONObject contact : server.contacts) {
                if (contact.getString("user").equals(req.user) && contact.getString("phone").equals(req.p("phone"))) {
                    throw new StubServer.Refused(500, "该联系人已添加");
                }
            }
            server.contacts.add(StubServer.obj("id", UUID.randomUUID().toString(), "user", req.user,
                    "name", req.p("name"), "phone", req.p("phone")));
            return null;
        });
        server.route("/passenger/contacts/deleteById", true, req -> {
            if (!server.contacts.removeIf(c -> c.getString("user").equals(req.user) && c.getString("id").equals(req.p("id")))) {
                throw new StubServer.Refused(500, "联系人不存在");
            }
            return null;
        });
        server.route("/user/order/savePoliceInfo", true, req -> {
            server.order(req.user, req.p("intercityOrderId")).put("police", StubServer.obj("lat", req.p("lat"), "lng", req.p("lng")));
            return null;
        });
        server.route("/common/news/client/countUnreadNews", true, req -> {
            int count = 0;
            for (JSONObject message : server.messages(req.user)) {
                if (!message.getBooleanValue("readState")) count++;
            }
            return StubServer.obj("count", count);
        });
    }
}
