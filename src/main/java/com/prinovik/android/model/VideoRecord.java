/*
 * Serializable record of a video recording, holding the path, width, height, bitrate, start and
 * end times and title from the constructor, with frameRate starting at 24. The start and end times
 * come in as int and are stored as long.
 */
package com.prinovik.android.model;

import java.io.Serializable;

/**
 * 媒体文件录制条件
 * 
 */
public class VideoRecord implements Serializable {
	
	private static final long serialVersionUID = -2968132118130448383L;


	public VideoRecord(String path, int width, int height, int startTime, int endTime, int bitrate, String title) {
		this.path = path;

		this.startTime = startTime;
		this.width = width;
		this.height = height;
		this.endTime = endTime;
        this.bitrate = bitrate;

        this.title =title;
	}

	public int frameRate = 24;
	
	/** 保存路径 */
	public String path;
	
	public int height;
	public int width;
    public int bitrate;
	
	public long startTime;
	
	public long endTime;

	/** 描述*/
	public String title;

}
