// Stand-in for Baidu map's MapView: a plain view holding a BaiduMap, panned by dragging, with no tiles drawn.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private float lastX;
    private float lastY;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** No tiles are drawn, so there is nothing to pause or resume. */
    public void onResume() {
    }

    public void onPause() {
    }

    /** Releases the map's overlays and info window. */
    public void onDestroy() {
        map.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            lastX = event.getX();
            lastY = event.getY();
            map.beginMove();
            return true;
        case MotionEvent.ACTION_MOVE:
            map.dragBy(event.getX() - lastX, event.getY() - lastY);
            lastX = event.getX();
            lastY = event.getY();
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            map.endMove();
            return true;
        default:
            return super.onTouchEvent(event);
        }
    }
}
