/*
 * Computes great-circle distance with the haversine formula on a sphere of the mean earth radius.
 */
package com.prinovik.android.utils;

/**
 * Distances on the earth's surface.
 */
public class DistanceUtils {

    private static final double EARTH_RADIUS_M = 6371000.0;

    /** The great-circle distance in metres between two points given in degrees. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Clamping to 1 keeps rounding from pushing asin out of range into NaN. One degree of
        // latitude comes out near 111,195 m.
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }
}
