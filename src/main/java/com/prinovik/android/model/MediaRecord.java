/*
 * Serializable record of a recorded media file, holding the path, duration, timestamp, size and
 * title given to the constructor, with maxCount fixed at 15. The timestamp and size come in as int
 * and are widened into long fields.
 */
package com.prinovik.android.model;

import java.io.Serializable;

/**
 * 媒体文件录制条件
 * 
 */
public class MediaRecord implements Serializable {
	
	private static final long serialVersionUID = -2968132118130448383L;


	public MediaRecord(String path, int duration, int timestamp, int size, String title) {
		this.path = path;

		this.duration = duration;
		this.timestamp = timestamp;
		this.size = size;
		this.title =title;
	}

	public int maxCount = 15;
	
	/** 保存路径 */
	public String path;
	
	/** 时长 */
	public int duration;
	
	/** 显示时长 */
	public long timestamp;
	
	/** 文件大小 */
	public long size;

	/** 描述*/
	public String title;

}
