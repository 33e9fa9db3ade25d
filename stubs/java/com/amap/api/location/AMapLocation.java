/* Stand-in for the AMap location fix (see com.amap.api.location.AMapLocationClient): a platform fix with AMap's error fields. */
package com.amap.api.location;

import android.location.Location;

import org.json.JSONArray;
import org.json.JSONObject;

public class AMapLocation extends Location {
    public static final int LOCATION_TYPE_GPS = 1;
    private int errorCode;
    private String errorInfo = "success";
    private String country = "", province = "", city = "", district = "", adCode = "", street = "", address = "", aoiName = "";

    public AMapLocation(Location fix) {
        super(fix);
    }

    /** The address fields from a reverse geocoding answer; a municipality's city is its province. */
    void setAddress(JSONObject component, String formatted, JSONArray aois) {
        country = "中国";
        province = component.optString("province");
        Object cityName = component.opt("city");
        city = cityName instanceof String ? (String) cityName : province;
        district = component.optString("district");
        adCode = component.optString("adcode");
        street = component.optString("township");
        address = formatted;
        aoiName = aois != null && aois.length() > 0 ? aois.optJSONObject(0).optString("name") : "";
    }

    static AMapLocation failure(int code, String info) {
        AMapLocation location = new AMapLocation(new Location("lbs"));
        location.errorCode = code;
        location.errorInfo = info;
        return location;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /**
     * Every fix is reported as GPS here, whatever provider made it, whereas the AMap SDK reports
     * the kind of fix it actually made.
     */
    public int getLocationType() {
        return LOCATION_TYPE_GPS;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    /**
     * Always empty here; the AMap SDK fills in the city's code.
     */
    public String getCityCode() {
        return "";
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return "";
    }

    public String getAddress() {
        return address;
    }

    public String getAoiName() {
        return aoiName;
    }
}
