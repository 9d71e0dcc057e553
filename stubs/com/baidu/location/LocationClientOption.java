// Stand-in for Baidu location's LocationClientOption: the options a LocationClient runs with.
package com.baidu.location;

public class LocationClientOption {
    public static final int GpsFirst = 1;
    public static final int NetWorkFirst = 2;

    private int scanSpan;
    private int poiNumber;

    /**
     * Every setter with an empty body is ignored in this stub: fixes always come from StubPlace,
     * whatever GPS use, priority, address type or coordinate type is asked for, unlike Baidu's
     * option.
     */
    public void setOpenGps(boolean openGps) {
    }

    public void setPriority(int priority) {
    }

    public void setAddrType(String addrType) {
    }

    public void setCoorType(String coorType) {
    }

    public void setProdName(String prodName) {
    }

    public void setServiceName(String serviceName) {
    }

    public void disableCache(boolean disable) {
    }

    public void setPoiDistance(float distance) {
    }

    /** Milliseconds between fixes once started; below 1000 the client reports once per request. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setPoiNumber(int poiNumber) {
        this.poiNumber = poiNumber;
    }

    public int getPoiNumber() {
        return poiNumber;
    }
}
