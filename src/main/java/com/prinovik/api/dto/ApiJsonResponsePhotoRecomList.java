/*
 * The data is the nested PhotoRecomList: a list of PhotoRecom together with an int p. Both have
 * getters only, so they are set only by deserialization. p is primitive and reads 0 when absent,
 * while list reads null.
 */
package com.prinovik.api.dto;

import java.io.Serializable;
import java.util.List;

public class ApiJsonResponsePhotoRecomList extends ApiJsonResponse<ApiJsonResponsePhotoRecomList.PhotoRecomList> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponsePhotoRecomList() {
	}

	public ApiJsonResponsePhotoRecomList(String status, String message) {
		super(status, message);
	}

	public static class PhotoRecomList implements Serializable {
		private static final long serialVersionUID = 1L;

		private int p;
		private List<PhotoRecom> list;

		public int getP() {
			return p;
		}

		public List<PhotoRecom> getList() {
			return list;
		}
	}
}
