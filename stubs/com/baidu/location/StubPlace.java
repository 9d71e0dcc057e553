// Stand-in setting for the Baidu SDK stand-ins: the one place this machine reports, from system properties.
package com.baidu.location;

/**
 * The place the location, reverse-geocoding and suggestion stand-ins answer with:
 * {@code stub.location.lat}, {@code stub.location.lon} and {@code stub.location.city}.
 */
public final class StubPlace {

    private StubPlace() {
    }

    public static double latitude() {
        return Double.parseDouble(System.getProperty("stub.location.lat", "39.915"));
    }

    public static double longitude() {
        return Double.parseDouble(System.getProperty("stub.location.lon", "116.404"));
    }

    public static String city() {
        return System.getProperty("stub.location.city", "北京市");
    }
}
