// Stand-in for Baidu location's BDNotifyListener: told when a fix comes within a radius of a set point.
package com.baidu.location;

public class BDNotifyListener {
    double notifyLatitude;
    double notifyLongitude;
    float notifyRadius = -1;

    public void SetNotifyLocation(double latitude, double longitude, float radius, String coorType) {
        notifyLatitude = latitude;
        notifyLongitude = longitude;
        notifyRadius = radius;
    }

    public void onNotify(BDLocation location, float distance) {
    }
}
