/* Stand-in for AMap's MyLocationStyle (see com.amap.api.maps.MapView): the look of the location dot. */
package com.amap.api.maps.model;

public class MyLocationStyle {
    /**
     * Every setter here ignores its argument, unlike AMap's style.
     */
    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        return this;
    }
}
