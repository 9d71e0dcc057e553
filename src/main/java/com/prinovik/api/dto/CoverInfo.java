/*
 * Carries only an image file name and has no setter, so it is read-only in code.
 */
package com.prinovik.api.dto;

import java.io.Serializable;

public class CoverInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String image;

	public String getImage() {
		return image;
	}
}
