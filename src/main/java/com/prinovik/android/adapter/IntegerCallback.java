/*
 * A one-method callback that receives a single Integer result.
 */
package com.prinovik.android.adapter;

public interface IntegerCallback {

    void onResult(Integer integer);
}
