/*
 * Returns a chosen place to the screen that opened the location picker. The tapped POI is
 * serialised with Gson, put in the result intent under "poi" with RESULT_OK, and the picker then
 * finishes.
 */
package com.prinovik.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;
import com.prinovik.android.utils.ActivityNavigator;

class PoiItemClickListener implements AdapterView.OnItemClickListener {
	final MiyuePublishBaiduLocationActivity activity;
	PoiItemClickListener(MiyuePublishBaiduLocationActivity miyuePublishBaiduLocationActivity) {
		activity = miyuePublishBaiduLocationActivity;
	}

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        PoiInfo poiInfo = activity.resultAdapter.getPoi(i);
        //返回数据到发布页面
        String json = new Gson().toJson(poiInfo);
        Intent intent = ActivityNavigator.createIntent("poi", json);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
