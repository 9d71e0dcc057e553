// Stand-in for Baidu map's BaiduMap: holds the map's centre, zoom, overlays and info window, with no tiles.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.location.StubPlace;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Points map to pixels linearly around the centre of the view, at 256 * 2^zoom pixels for 360
 * degrees.
 */
public class BaiduMap {
    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private MapStatus status = new MapStatus(new LatLng(StubPlace.latitude(), StubPlace.longitude()), 12);
    private OnMapStatusChangeListener statusListener;
    private InfoWindow infoWindow;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    /** Moves the map and tells the status listener, as a drag that starts and ends at once does. */
    public void setMapStatus(MapStatusUpdate update) {
        beginMove();
        moveTo(new MapStatus(update.target, update.zoom < 0 ? status.zoom : update.zoom));
        endMove();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = new Overlay(options);
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        overlays.clear();
        infoWindow = null;
        view.invalidate();
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        view.invalidate();
    }

    public void hideInfoWindow() {
        infoWindow = null;
        view.invalidate();
    }

    void beginMove() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
        }
    }

    void moveTo(MapStatus next) {
        status = next;
        view.invalidate();
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
        }
    }

    void endMove() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    /** Drags the map by a pixel distance: the content follows the finger. */
    void dragBy(float dx, float dy) {
        double perDegree = pixelsPerDegree();
        moveTo(new MapStatus(new LatLng(status.target.latitude + dy / perDegree,
                status.target.longitude - dx / perDegree), status.zoom));
    }

    /**
     * The latitude mapping here is linear, whereas Baidu's map uses a Mercator projection. Points
     * away from the centre therefore land on different pixels than they would on the real map,
     * more so at low zoom.
     */
    Point toScreen(LatLng point) {
        double perDegree = pixelsPerDegree();
        return new Point((int) Math.round(view.getWidth() / 2.0 + (point.longitude - status.target.longitude) * perDegree),
                (int) Math.round(view.getHeight() / 2.0 - (point.latitude - status.target.latitude) * perDegree));
    }

    private double pixelsPerDegree() {
        return 256 * Math.pow(2, status.zoom) / 360;
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
