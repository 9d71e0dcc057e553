/*
 * The reply is mirrored as Content, which holds an AddressDetail with the city and a Point with x
 * and y. Status defaults to -1, so a missing field never passes as success. content,
 * address_detail and point may each be null when absent, so callers check every level before
 * reading city or coordinates. x and y are primitives and read 0.0 when missing.
 */
package com.prinovik.api.dto;

import java.io.Serializable;

/**
 * The map service's IP location answer: status 0 on success, the city in the address detail, and
 * the point's x and y.
 */
public class ApiJsonResponseBaiduIpLocation implements Serializable {
	private static final long serialVersionUID = 1L;

	private int status = -1;
	private Content content;

	public int getStatus() {
		return status;
	}

	public Content getContent() {
		return content;
	}

	public static class Content implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * The underscore in the field name is carried into its getter, getAddress_detail.
		 */
		private AddressDetail address_detail;
		private Point point;

		public AddressDetail getAddress_detail() {
			return address_detail;
		}

		public Point getPoint() {
			return point;
		}
	}

	public static class AddressDetail implements Serializable {
		private static final long serialVersionUID = 1L;

		private String city;

		public String getCity() {
			return city;
		}
	}

	public static class Point implements Serializable {
		private static final long serialVersionUID = 1L;

		private double x;
		private double y;

		public double getX() {
			return x;
		}

		public double getY() {
			return y;
		}
	}
}
