package com.prinovik.android.adapter;

/**
 * 空的占位类
 *
 */
public class AdapterPlaceholder {

}
