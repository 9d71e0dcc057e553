/*
 * Passes a right-list click to ViewRight's select listener with a one-based index and the title,
 * and stores that title as the selection.
 */
package com.prinovik.activity.view;

import android.view.View;

class RightItemClickListener implements ChooseAdapter.OnItemClickListener {
    final ViewRight rightView;

    RightItemClickListener(ViewRight viewright) {
        rightView = viewright;
    }

    @Override
    public void onItemClick(View view, int p) {
        if (rightView.mOnSelectListener != null) {
            rightView.mSelectedText = rightView.mTitles[p];
            // Positions are shifted by one, so the first row is reported as 1.
            rightView.mOnSelectListener.onSelected(p + 1, rightView.mTitles[p]);
        }
    }
}
