/*
 * Part of the server stand-in (see StubServer): the newer API's endpoints, from data.json and the
 * state the server keeps.
 */
package com.privimex.lscx.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

final class NewerApi {
    private NewerApi() {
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
        server.route("/user/user/info", true, req -> StubServer.obj("id", req.user));
    }
}
