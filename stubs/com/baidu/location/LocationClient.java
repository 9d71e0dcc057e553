// Stand-in for Baidu location's LocationClient: reports the place that StubPlace's setting gives.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Once started, reports a fix to every registered listener on the main thread, again each scan span
 * and on each request; stop() ends that.
 */
public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
    private final List<BDNotifyListener> notifyListeners = new CopyOnWriteArrayList<BDNotifyListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            report(false);
            if (started && option.getScanSpan() >= 1000) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void registerNotify(BDNotifyListener listener) {
        notifyListeners.add(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(scan);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    /** @return 0 when a fix is on its way, 1 when the client is not started */
    public int requestLocation() {
        return request(false);
    }

    /** @return 0 when a fix with its nearby points is on its way, 1 when the client is not started */
    public int requestPoi() {
        return request(true);
    }

    /**
     * This stub only ever answers 0 or 1, whereas Baidu's client also answers 2 when no listener
     * is registered and 6 when requests come too close together, so callers that check those codes
     * never see them here.
     */
    private int request(final boolean poi) {
        if (!started) {
            return 1;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                report(poi);
            }
        });
        return 0;
    }

    private void report(boolean poi) {
        if (!started) {
            return;
        }
        double lat = StubPlace.latitude();
        double lon = StubPlace.longitude();
        String city = StubPlace.city();
        BDLocation location = new BDLocation(lat, lon, city, poi ? poiJson(lat, lon, city) : null);
        for (BDLocationListener listener : listeners) {
            if (poi) {
                listener.onReceivePoi(location);
            } else {
                listener.onReceiveLocation(location);
            }
        }
        for (BDNotifyListener listener : notifyListeners) {
            float distance = distance(lat, lon, listener.notifyLatitude, listener.notifyLongitude);
            if (listener.notifyRadius >= 0 && distance <= listener.notifyRadius) {
                listener.onNotify(location, distance);
            }
        }
    }

    /** The place itself is the one nearby point, when the options ask for any. */
    private String poiJson(double lat, double lon, String city) {
        if (option.getPoiNumber() <= 0) {
            return null;
        }
        try {
            JSONObject point = new JSONObject().put("name", city).put("addr", city).put("x", lon).put("y", lat);
            return new JSONObject().put("p", new JSONArray().put(point)).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /** Metres between two points on a sphere of the earth's mean radius. */
    private static float distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (float) (6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }
}
