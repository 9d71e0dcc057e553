/*
 * Pairs a string payid with a HomeTaskItem, which must be built through an enclosing HomeTask.
 * This class itself does not implement Serializable.
 */
package com.prinovik.api.dto;

public class PaymentCreate {
	private String payid;

	private HomeTask.HomeTaskItem payment;

	public String getPayid() {
		return payid;
	}

	public void setPayid(String payid) {
		this.payid = payid;
	}

	public HomeTask.HomeTaskItem getPayment() {
		return payment;
	}

	public void setPayment(HomeTask.HomeTaskItem payment) {
		this.payment = payment;
	}
}
