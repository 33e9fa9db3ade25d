/*
 * Groups open cities for a letter-indexed list: each instance is one initial letter with the
 * cities filed under it. The nested CityList pairs a display name with a city code.
 */
package com.privimex.lscx.model;

import java.util.List;

/**
 * Open cities under one initial letter.
 */
public class OpenCityBean {
    private String letter;
    private List<CityList> cityList;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public List<CityList> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityList> cityList) {
        this.cityList = cityList;
    }

    /**
     * Static nested, so it can be created without an outer instance; despite its name, each
     * instance is a single city, not a list.
     */
    public static class CityList {
        private String cityName;
        private String cityCode;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }
    }
}
