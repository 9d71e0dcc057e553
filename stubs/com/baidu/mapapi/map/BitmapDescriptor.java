// Stand-in for Baidu map's BitmapDescriptor: the drawable a marker or info window shows.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
