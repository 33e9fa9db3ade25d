/* Stand-in for the AMap search SDK's input tips query (see com.amap.api.services.core.Gazetteer). */
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword;
    final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    /**
     * Ignored: the stub always limits to the given city.
     */
    public void setCityLimit(boolean limit) {
    }
}
