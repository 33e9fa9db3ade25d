/*
 * Root of a parsed city list. Its nested CityBean carries only a name and is a different type from
 * the model package's top-level CityBean, so imports must pick the right one.
 */
package com.privimex.lscx.model;

import java.util.List;

/**
 * Cities read from a JSON text.
 */
public class SelectCityBean {
    private List<CityBean> city;

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    public static class CityBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
