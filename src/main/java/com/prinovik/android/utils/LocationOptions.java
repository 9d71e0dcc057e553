/*
 * Two ready-made location client settings, each a new object per call so a caller can change one
 * without touching the other. The first is network-first with GPS off and a fix every 600000 ms.
 * The second is GPS-first with a fix every 300000 ms, and it also asks for up to five nearby
 * points of interest within 1000.
 */
package com.prinovik.android.utils;

import com.baidu.location.LocationClientOption;

public class LocationOptions {

	/**
	 * 获取网络优先、定时定位的定位方式
	 */
	public static LocationClientOption getScanOptions() {

		LocationClientOption scanOption = new LocationClientOption();
		scanOption.setOpenGps(false); // 设置是否使用GPS,默认flase
		scanOption.setPriority(LocationClientOption.NetWorkFirst); // 设置网络优先
		// Both presets request full address details and the same coordinate type.
		scanOption.setAddrType("all");
		scanOption.setCoorType("bd09ll");
		scanOption.setProdName("com.prinovik.mm");
		scanOption.setScanSpan(600000); // 定时定位10分钟一次
		scanOption.disableCache(true); // 手机缓存
		scanOption.setPoiNumber(0);
		scanOption.setPoiDistance(0.0f);

		return scanOption;
	}

	/**
	 * 获取GPS优先的定位方式
	 */
	public static LocationClientOption getNavigationOptions() {
		LocationClientOption navigationOption = new LocationClientOption();
		navigationOption.setOpenGps(true); // 设置是否使用GPS,默认flase
		navigationOption.setPriority(LocationClientOption.GpsFirst); // 设置GPS优先
		navigationOption.setAddrType("all");
		navigationOption.setCoorType("bd09ll");
		navigationOption.setScanSpan(300000); // 定时定位5分钟一次
		navigationOption.disableCache(false); // 手机缓存
		navigationOption.setPoiNumber(5);
		navigationOption.setPoiDistance(1000.0f);
		navigationOption.setServiceName("com.baidu.location.service_v2.9");

		return navigationOption;
	}

}
