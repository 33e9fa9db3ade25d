/*
 * Part of the stand-in for the AMap search SDK (com.amap.api.services), whose served build needs
 * AMap's servers: the small list of places the stand-in searches, matched by keyword and city.
 */
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

public final class Gazetteer {
    /** name, address, district, city, city code, area code, latitude, longitude */
    private static final String[][] PLACES = {
            {"北京南站", "永外大街车站路12号", "丰台区", "北京市", "010", "110106", "39.865195", "116.378545"},
            {"天安门", "东长安街", "东城区", "北京市", "010", "110101", "39.908823", "116.397470"},
            {"北京首都国际机场", "首都机场路", "顺义区", "北京市", "010", "110113", "40.080111", "116.603039"},
            {"天津站", "新纬路1号", "河北区", "天津市", "022", "120105", "39.136346", "117.209960"},
            {"天津滨海国际机场", "机场大道", "东丽区", "天津市", "022", "120110", "39.124353", "117.346199"},
            {"石家庄站", "新石中路", "桥西区", "石家庄市", "0311", "130104", "38.010740", "114.481468"},
            {"布达拉宫", "北京中路35号", "城关区", "拉萨市", "0891", "540102", "29.657589", "91.117525"},
    };

    private Gazetteer() {
    }

    /** The places whose name or address holds the keyword, in the city when one is given (name or code). */
    public static List<String[]> search(String keyword, String city) {
        List<String[]> found = new ArrayList<>();
        String key = keyword == null ? "" : keyword.trim();
        for (String[] p : PLACES) {
            boolean inCity = city == null || city.isEmpty() || p[3].startsWith(city) || city.startsWith(p[3])
                    || city.equals(p[4]) || p[5].startsWith(city);
            if (inCity && !key.isEmpty() && (p[0].contains(key) || p[1].contains(key) || p[2].contains(key))) {
                found.add(p);
            }
        }
        return found;
    }
}
