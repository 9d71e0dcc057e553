/*
 * The data is the nested PageUserList, which holds a list of User and an int p. p reads 0 and list
 * reads null when the reply lacks them. Neither has a setter, so both are filled only by
 * deserialization.
 */
package com.prinovik.api.dto;

import java.io.Serializable;
import java.util.List;

public class ApiJsonResponsePageUserList extends ApiJsonResponse<ApiJsonResponsePageUserList.PageUserList> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponsePageUserList() {
	}

	public ApiJsonResponsePageUserList(String status, String message) {
		super(status, message);
	}

	public static class PageUserList implements Serializable {
		private static final long serialVersionUID = 1L;

		private int p;
		private List<User> list;

		public int getP() {
			return p;
		}

		public List<User> getList() {
			return list;
		}
	}
}
