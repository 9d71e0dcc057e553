/*
 * Click handler for the first picture of a two-picture row; it opens the picture viewer through
 * the adapter's showPictures, on the entry's full image array, at index 0.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.api.dto.DynamicInfo;

class FirstPicClickListener implements View.OnClickListener {
    final DynamicAdapter adapter;
    private final DynamicInfo dynamicInfo;

    FirstPicClickListener(DynamicAdapter owner, DynamicInfo info) {
        adapter = owner;
        dynamicInfo = info;
    }

    @Override
    public void onClick(View v) {
        adapter.showPictures(dynamicInfo.getImageArr(), 0);
    }
}
