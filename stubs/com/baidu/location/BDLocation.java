// Stand-in for Baidu location's BDLocation: one fix as the stand-in LocationClient reports it.
package com.baidu.location;

import org.json.JSONException;
import org.json.JSONObject;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String poi;

    BDLocation(double latitude, double longitude, String city, String poi) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.poi = poi;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    /** The setting names a city only, so the address is that city. */
    public String getAddrStr() {
        return city;
    }

    /**
     * This getter and the province, district and street ones below always give null in this stub,
     * while Baidu's BDLocation fills them from the reverse-geocoded address when the options ask
     * for addresses.
     */
    public String getCityCode() {
        return null;
    }

    public String getProvince() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    /** The nearby points as JSON, or null when the fix was asked for without them. */
    public String getPoi() {
        return poi;
    }

    public String toJsonString() {
        try {
            return new JSONObject().put("latitude", latitude).put("longitude", longitude)
                    .put("city", city).put("addr", city).toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
