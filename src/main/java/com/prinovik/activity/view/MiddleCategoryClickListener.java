/*
 * On a category click, fills the middle view's detail list with that category's entries and
 * refreshes the detail adapter.
 */
package com.prinovik.activity.view;

import android.view.View;

import java.util.Collection;

class MiddleCategoryClickListener implements ChooseAdapter.OnItemClickListener {
    final ViewMiddle middleView;

    MiddleCategoryClickListener(ViewMiddle viewmiddle) {
        middleView = viewmiddle;
    }

    @Override
    public void onItemClick(View view, int p) {
        // A position past the last category is ignored and leaves the details as they were.
        if (p < middleView.mDetailsByCategory.size()) {
            middleView.mDetails.clear();
            middleView.mDetails.addAll((Collection) middleView.mDetailsByCategory.get(p));
            middleView.mDetailAdapter.notifyDataSetChanged();
        }
    }
}
