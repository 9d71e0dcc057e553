/*
 * Holds the single url field from an upload reply; with no setter it is read-only.
 */
package com.prinovik.api.dto;

import java.io.Serializable;

/**
 * An uploaded chat file: the address it can be fetched from.
 */
public class MediaInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String url;

	public String getUrl() {
		return url;
	}
}
