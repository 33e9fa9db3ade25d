/* Stand-in for the AMap search SDK's input tip (see com.amap.api.services.core.Gazetteer): a parcelable suggestion. */
package com.amap.api.services.help;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class Tip implements Parcelable {
    private String name;
    private String address;
    private String district;
    private String adcode;
    private String poiID;
    /**
     * Stays empty except when parceled, unlike AMap's tips, which carry a type code.
     */
    private String typeCode = "";
    private LatLonPoint point;

    public Tip() {
    }

    static Tip of(String[] place) {
        Tip tip = new Tip();
        tip.name = place[0];
        tip.address = place[1];
        tip.district = place[3] + place[2];
        tip.adcode = place[5];
        tip.poiID = place[5] + place[0];
        tip.point = new LatLonPoint(Double.parseDouble(place[6]), Double.parseDouble(place[7]));
        return tip;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getPoiID() {
        return poiID;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(district);
        dest.writeString(adcode);
        dest.writeString(poiID);
        dest.writeString(typeCode);
        dest.writeParcelable(point, flags);
    }

    public static final Creator<Tip> CREATOR = new Creator<Tip>() {
        @Override
        public Tip createFromParcel(Parcel in) {
            Tip tip = new Tip();
            tip.name = in.readString();
            tip.address = in.readString();
            tip.district = in.readString();
            tip.adcode = in.readString();
            tip.poiID = in.readString();
            tip.typeCode = in.readString();
            tip.point = in.readParcelable(LatLonPoint.class.getClassLoader());
            return tip;
        }

        @Override
        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };

    @Override
    public String toString() {
        return name;
    }
}
