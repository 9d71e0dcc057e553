/*
 * Stores the clicked detail's text as the middle view's selection and then passes it to the select
 * listener, if one is set.
 */
package com.prinovik.activity.view;

import android.view.View;

class MiddleItemClickListener implements ChooseAdapter.OnItemClickListener {
    final ViewMiddle middleView;

    MiddleItemClickListener(ViewMiddle viewmiddle) {
        middleView = viewmiddle;
    }

    @Override
    public void onItemClick(View view, int p) {

        // The selection is stored even when there is no listener.
        middleView.mSelectedText = (String) middleView.mDetails.get(p);
        if (middleView.mOnSelectListener != null) {
            middleView.mOnSelectListener.onSelected(middleView.mSelectedText);
        }
    }
}
