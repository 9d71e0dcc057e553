/*
 * Lets the user pick a place on a Baidu map. After the views are bound, initMap wires up several
 * listeners: the map's status listener, the geocoder and suggestion callbacks (both of which land
 * in this activity), the search-box watcher and the list click handler. It then starts a
 * LocationClient with scan options. Both search callbacks refill one shared pois list that backs
 * the result list, so the newest answer of either kind replaces what is shown. resetMarkerIcon
 * draws the single marker at currentLatLng. city limits text searches, range seeds the city
 * picker, and onDestroy releases every client.
 */
package com.prinovik.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.solvomex.network.R;
import com.prinovik.android.adapter.PoiInfoAdapter;
import com.prinovik.android.dialog.CityPickerDialog;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.LocationOptions;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.common.lang.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a place for an appointment on the map: the places at the marker (moved by dragging the
 * map) or the suggestions for the typed name are listed, and a tapped one goes back as "poi" JSON.
 */
@EActivity(R.layout.miyue_publish_baidu_location)
public class MiyuePublishBaiduLocationActivity extends BaseActivity
		implements OnGetGeoCoderResultListener, OnGetSuggestionResultListener {

	/** Province and city ids of the searched range. */
	static class Range {
		/**
		 * Both ids stay 0 until something assigns them, so the first picker opens with 0 and 0
		 * preselected.
		 */
		long parentId;
		long cityId;
	}

	@ViewById
	MapView mapView;
	@ViewById
	ListView resultList;
	@ViewById
	TextView titleText;
	@ViewById
	TextView cityText;
	@ViewById
	EditText searchEdit;
	@Extra
	String latitude;
	@Extra
	String longitude;
	BaiduMap baiduMap;
	GeoCoder geoCoder;
	SuggestionSearch suggestionSearch;
	LocationClient locationClient2;
	PoiInfoAdapter resultAdapter;
	/**
	 * The same list object is handed to resultAdapter in initMap. The search callbacks therefore
	 * change it in place and never swap in a new list.
	 */
	private List<PoiInfo> pois = new ArrayList<PoiInfo>();
	Range range = new Range();
	String city;
	/**
	 * Read by resetMarkerIcon, so it must hold a point before that method runs.
	 */
	LatLng currentLatLng;
	boolean firstFix = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registration comes before super.onCreate, so the activity is already in ActivityStack
		// while BaseActivity.onCreate runs.
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
	}

	@AfterViews
	void initMap() {
		titleText.setText("选择地点");
		baiduMap = mapView.getMap();
		baiduMap.setOnMapStatusChangeListener(new MiyuePublishMapStatusListener(this));
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
		suggestionSearch = SuggestionSearch.newInstance();
		suggestionSearch.setOnGetSuggestionResultListener(this);
		searchEdit.addTextChangedListener(new PoiSearchTextWatcher(this));
		resultAdapter = new PoiInfoAdapter(this, pois);
		resultList.setAdapter(resultAdapter);
		resultList.setOnItemClickListener(new PoiItemClickListener(this));
		locationClient2 = new LocationClient(getApplicationContext());
		locationClient2.setLocOption(LocationOptions.getScanOptions());
		locationClient2.registerLocationListener(new MiyuePublishLocationListener(this));
		locationClient2.registerNotify(new MiyuePublishNotifyListener(this));
		// start is called last, after both registrations, so the location and notify listeners are
		// in place before any fix can be delivered.
		locationClient2.start();
	}

	/** Centres the map on currentLatLng and puts the one marker there. */
	void resetMarkerIcon() {
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(currentLatLng));
		// clear drops every overlay before the new marker is added, so the map never shows more
		// than one marker.
		baiduMap.clear();
		baiduMap.addOverlay(new MarkerOptions().position(currentLatLng)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_3_v1_2x)));
	}

	@Click
	void onBackClicked() {
		finish();
	}

	@Click
	void locate() {
		// Asks the client started in initMap for a fresh fix; the result goes to the listener
		// registered there.
		locationClient2.requestLocation();
	}

	@Click
	void showRangeDialog() {
		CityPickerDialog dialog = new CityPickerDialog(this, this, 2);
		// Preselects the stored province and city, with 0 as the third argument.
		dialog.setSelected(range.parentId, range.cityId, 0);
		dialog.setButton2("确定", new DialogConfirmListener(this, dialog));
		dialog.setButton1("取消", new DialogDismissListener(this, dialog));
		dialog.show();
	}

	@Click
	void search() {
		String keyword = searchEdit.getText().toString().trim();
		// Both the trimmed keyword and city must be non-empty. A whitespace-only keyword, or a
		// city still unset, sends no request.
		if (!StringUtils.isEmpty(keyword) && !StringUtils.isEmpty(city)) {
			suggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(keyword).city(city));
		}
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// On a null or failed answer the method returns early, so the list keeps whatever it
		// showed before.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			return;
		}
		pois.clear();
		// A null poi list still counts as success and leaves the list empty after the clear.
		if (result.getPoiList() != null) {
			pois.addAll(result.getPoiList());
		}
		resultAdapter.notifyDataSetChanged();
	}

	@Override
	public void onGetSuggestionResult(SuggestionResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			return;
		}
		pois.clear();
		// Each suggestion is turned into a PoiInfo so the one adapter can show both kinds of
		// result.
		for (SuggestionResult.SuggestionInfo info : result.getAllSuggestions()) {
			PoiInfo poi = new PoiInfo();
			poi.name = info.key;
			poi.city = info.city;
			poi.address = info.city;
			poi.location = info.pt;
			pois.add(poi);
		}
		resultAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		// The location client is stopped and both search objects destroyed before the map view is
		// told, and all of this happens before super.onDestroy.
		locationClient2.stop();
		geoCoder.destroy();
		suggestionSearch.destroy();
		mapView.onDestroy();
		super.onDestroy();
	}
}
