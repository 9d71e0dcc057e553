package com.prinovik.android.model;

import java.io.Serializable;

/**
 * 名字 和 数量
 * 
 */
public class NameCount implements Serializable {

	private static final long serialVersionUID = 5580204536536241116L;

	/** 名字 */
	private String label;

	/** 数量 */
	private int count;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/** The image this entry shows: its file name, or a drawable id when the type is 0. */
	public void setImageUrl(String imageUrl) {
		this.label = imageUrl;
	}

	/** 0 for a drawable, otherwise an uploaded photo. */
	public void setType(int type) {
		this.count = type;
	}

}
