/*
 * Single-method hook for handing an untyped result back to a caller.
 */
package com.prinovik.android.utils;

public interface Callback {
	void onResult(Object result);
}
