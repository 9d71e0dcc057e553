/*
 * Plain holder for a link's title, subtitle, icon URL and target URL, with public fields and no
 * behaviour.
 */
package com.prinovik.android.model;

public class LinkInfo {
	
	public String title;
	public String subtitle;
	public String iconUrl;
	public String linkUrl;
	
}
