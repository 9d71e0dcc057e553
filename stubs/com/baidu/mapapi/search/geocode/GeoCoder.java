// Stand-in for Baidu search's GeoCoder: answers reverse geocoding with the city of the StubPlace setting.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.StubPlace;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Every point lies in the setting's city: the answer names that city as the address, with the point
 * itself as the one place there, and reaches the listener on the main thread.
 */
public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option.location == null) {
            return false;
        }
        PoiInfo poi = new PoiInfo();
        poi.city = StubPlace.city();
        poi.name = poi.city;
        poi.address = poi.city;
        poi.location = option.location;
        List<PoiInfo> pois = new ArrayList<PoiInfo>();
        pois.add(poi);
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(poi.address, option.location, pois);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /** Answers still on their way reach no listener. */
    public void destroy() {
        listener = null;
    }
}
