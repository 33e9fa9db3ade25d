/*
 * Part of the server stand-in (see StubServer): AMap's web geocoding, worked out from the
 * gazetteer in data.json — a point gives the nearest place, an address (a city or place name)
 * gives its point and area code.
 */
package com.privimex.lscx.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class Geocoding {
    private Geocoding() {
    }

    static void register(StubServer server) {
        // No key parameter is checked in this stub; AMap's web service refuses a request that
        // lacks a valid key, answering with status "0".
        server.route("/v3/geocode/regeo", false, req -> regeo(server, req.p("location")));
        server.route("/v3/geocode/geo", false, req -> geo(server, req.p("address")));
    }

    private static double[] point(String lngLat) {
        String[] parts = lngLat.split(",");
        return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
    }

    private static JSONObject city(StubServer server, String name) {
        JSONArray cities = server.array("cities");
        for (int i = 0; i < cities.size(); i++) {
            if (cities.getJSONObject(i).getString("name").equals(name)) return cities.getJSONObject(i);
        }
        return null;
    }

    static JSONObject regeo(StubServer server, String location) {
        double[] at;
        try {
            at = point(location);
        } catch (RuntimeException e) {
            return StubServer.obj("status", "0", "info", "INVALID_PARAMS", "infocode", "20000");
        }
        JSONArray places = server.array("places");
        JSONObject nearest = null;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < places.size(); i++) {
            double[] p = point(places.getJSONObject(i).getString("location"));
            double d = Math.pow(p[0] - at[0], 2) + Math.pow(p[1] - at[1], 2);
            if (d < best) {
                best = d;
                nearest = places.getJSONObject(i);
            }
        }
        JSONObject city = city(server, nearest.getString("city"));
        JSONObject component = StubServer.obj("province", city.getString("province"),
                "city", city.getString("name").equals(city.getString("province")) ? new JSONArray() : city.getString("name"),
                "district", nearest.getString("district"), "adcode", nearest.getString("adcode"), "township", "");
        // aois and roads come back on every call in this stub; AMap's regeo sends them only when
        // extensions=all is asked for.
        JSONObject regeocode = StubServer.obj("addressComponent", component,
                "formatted_address", city.getString("province") + nearest.getString("district") + nearest.getString("name"),
                "aois", new JSONArray().fluentAdd(StubServer.obj("name", nearest.getString("name"))),
                "roads", new JSONArray().fluentAdd(StubServer.obj("name", nearest.getString("road"))));
        return StubServer.obj("status", "1", "info", "OK", "infocode", "10000", "regeocode", regeocode);
    }

    static JSONObject geo(StubServer server, String address) {
        JSONObject city = city(server, address);
        JSONArray places = server.array("places");
        JSONObject found = null;
        if (city != null) {
            found = StubServer.obj("formatted_address", address, "city", address, "adcode", city.getString("code"),
                    "location", city.getString("location"));
        } else {
            for (int i = 0; i < places.size() && found == null; i++) {
                JSONObject place = places.getJSONObject(i);
                if (!address.isEmpty() && (address.contains(place.getString("name")) || place.getString("name").contains(address))) {
                    found = StubServer.obj("formatted_address", place.getString("name"), "city", place.getString("city"),
                            "adcode", place.getString("adcode"), "location", place.getString("location"));
                }
            }
        }
        if (found == null) {
            return StubServer.obj("status", "1", "info", "OK", "infocode", "10000", "count", "0", "geocodes", new JSONArray());
        }
        return StubServer.obj("status", "1", "info", "OK", "infocode", "10000", "count", "1",
                "geocodes", new JSONArray().fluentAdd(found));
    }
}
