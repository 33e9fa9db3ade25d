/* Stand-in for AMap's Marker (see com.amap.api.maps.MapView): a point with a title, snippet and info window. */
package com.amap.api.maps.model;

import android.view.View;

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    private LatLng position;
    private String title;
    private String snippet;
    private boolean infoWindowShown;
    private View infoWindow;

    /**
     * Takes only position, title and snippet; the icon and draggable flag are dropped, unlike
     * AMap's marker, which uses them.
     */
    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        position = latLng;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String text) {
        title = text;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String text) {
        snippet = text;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        if (map.getInfoWindowAdapter() != null) infoWindow = map.getInfoWindowAdapter().getInfoWindow(this);
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        infoWindow = null;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** The view the info window adapter made for the shown window, null when hidden. */
    public View getInfoWindow() {
        return infoWindow;
    }

    public void remove() {
        map.removeMarker(this);
    }
}
