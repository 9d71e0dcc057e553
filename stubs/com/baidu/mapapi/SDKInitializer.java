// Stand-in for Baidu map's SDKInitializer: the stand-in map needs no native engine, so there is nothing to load.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
