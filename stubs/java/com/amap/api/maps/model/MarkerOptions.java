/* Stand-in for AMap's MarkerOptions (see com.amap.api.maps.MapView). */
package com.amap.api.maps.model;

public class MarkerOptions {
    LatLng position;
    String title;
    String snippet;
    boolean draggable;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public MarkerOptions title(String text) {
        title = text;
        return this;
    }

    public MarkerOptions snippet(String text) {
        snippet = text;
        return this;
    }

    public MarkerOptions draggable(boolean drag) {
        draggable = drag;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor descriptor) {
        icon = descriptor;
        return this;
    }
}
