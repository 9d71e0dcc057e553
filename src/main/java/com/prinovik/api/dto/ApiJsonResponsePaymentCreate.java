/*
 * Envelope whose data is a PaymentCreate; it stays null when built from status and message.
 */
package com.prinovik.api.dto;

public class ApiJsonResponsePaymentCreate extends ApiJsonResponse<PaymentCreate> {
	private static final long serialVersionUID = 1L;

	public ApiJsonResponsePaymentCreate() {
	}

	public ApiJsonResponsePaymentCreate(String status, String message) {
		super(status, message);
	}
}
