/*
 * Pairs a city's display name with its code; Serializable so it can be stored or passed in
 * serialized form, with no check on either string.
 */
package com.privimex.lscx.bean;

import java.io.Serializable;

/**
 * A city to search places in.
 */
public class City implements Serializable {
    private String name;
    private String cityCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
