package com.prinovik.api.dto;

public class ApiJsonResponseGiftListPage extends ApiJsonResponse<Object> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponseGiftListPage() {
	}

	public ApiJsonResponseGiftListPage(String status, String message) {
		super(status, message);
	}
}
