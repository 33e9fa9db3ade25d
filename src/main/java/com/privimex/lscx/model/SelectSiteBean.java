/*
 * Holds two lists of the same nested PlacesBean type, one for each end of the line; either list
 * stays null until it is set.
 */
package com.privimex.lscx.model;

import java.util.List;

/**
 * The boarding and alighting stations of a line.
 */
public class SelectSiteBean {
    private List<PlacesBean> startPlaces;
    private List<PlacesBean> endPlaces;

    public List<PlacesBean> getStartPlaces() {
        return startPlaces;
    }

    public void setStartPlaces(List<PlacesBean> startPlaces) {
        this.startPlaces = startPlaces;
    }

    public List<PlacesBean> getEndPlaces() {
        return endPlaces;
    }

    public void setEndPlaces(List<PlacesBean> endPlaces) {
        this.endPlaces = endPlaces;
    }

    /**
     * Static nested and shared by both lists, so boarding and alighting stations have one shape.
     */
    public static class PlacesBean {
        private String id;
        private String placeName;
        /**
         * Latitude and longitude are Strings, so building a map point means parsing both, for
         * example with Double.parseDouble, which throws on null or non-numeric text.
         */
        private String placeLat;
        private String placeLon;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPlaceName() {
            return placeName;
        }

        public void setPlaceName(String placeName) {
            this.placeName = placeName;
        }

        public String getPlaceLat() {
            return placeLat;
        }

        public void setPlaceLat(String placeLat) {
            this.placeLat = placeLat;
        }

        public String getPlaceLon() {
            return placeLon;
        }

        public void setPlaceLon(String placeLon) {
            this.placeLon = placeLon;
        }
    }
}
