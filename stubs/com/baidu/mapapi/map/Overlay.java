// Stand-in for Baidu map's Overlay: one thing drawn on a BaiduMap, as added.
package com.baidu.mapapi.map;

public class Overlay {
    final OverlayOptions options;

    Overlay(OverlayOptions options) {
        this.options = options;
    }
}
