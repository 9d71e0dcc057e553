/*
 * Every typed response extends this by fixing T. The no-argument constructor serves
 * deserialization. The two-argument one builds a response with status and message and leaves data
 * null.
 */
package com.prinovik.api.dto;

import java.io.Serializable;

/**
 * The server's answer: status "success" or a failure code, a message to show, and the data that
 * each typed response names.
 */
public class ApiJsonResponse<T> implements Serializable {
	private static final long serialVersionUID = 1L;

	private String status;
	private String message;
	private T data;

	public ApiJsonResponse() {
	}

	public ApiJsonResponse(String status, String message) {
		this.status = status;
		this.message = message;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
