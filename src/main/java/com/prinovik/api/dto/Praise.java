/*
 * Carries one boolean flag, praisest, which is false until setPraisest is called.
 */
package com.prinovik.api.dto;

import java.io.Serializable;

public class Praise implements Serializable {

	private static final long serialVersionUID = -6505939166591530880L;

	private boolean praisest;

	public boolean getPraisest() {
		return praisest;
	}

	public void setPraisest(boolean praisest) {
		this.praisest = praisest;
	}
}
