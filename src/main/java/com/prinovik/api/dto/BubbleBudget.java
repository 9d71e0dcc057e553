/*
 * Wraps a single BubbleConfirm in its bubble field, which is null when the reply lacks it.
 */
package com.prinovik.api.dto;

import java.io.Serializable;

public class BubbleBudget implements Serializable {
	private static final long serialVersionUID = 1L;

	private BubbleConfirm bubble;

	public BubbleConfirm getBubble() {
		return bubble;
	}
}
