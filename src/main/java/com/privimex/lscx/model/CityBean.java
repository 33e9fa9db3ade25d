/*
 * Plain mutable holder for one route's two end names; both stay null until set, and nothing here
 * checks them.
 */
package com.privimex.lscx.model;

/**
 * A recommended route: from source to destination.
 */
public class CityBean {
    private String source;
    private String destination;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }
}
