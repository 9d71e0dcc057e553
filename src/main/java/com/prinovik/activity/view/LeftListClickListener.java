/*
 * Passes a ChooseAdapter click to a ViewLeft: when the view has a select listener, it stores the
 * clicked item's text as the selection and hands it on.
 */
package com.prinovik.activity.view;

import android.view.View;

import java.util.List;

class LeftListClickListener implements ChooseAdapter.OnItemClickListener {

    private final List items;

    final ViewLeft leftView;

    LeftListClickListener(ViewLeft left, List list) {
        leftView = left;
        items = list;
    }

    @Override
    public void onItemClick(View view, int p) {
        // Without a listener, the selected text is not updated either.
        if (leftView.mOnSelectListener != null) {
            leftView.mSelectedText = (String) items.get(p);
            leftView.mOnSelectListener.onSelected((String) items.get(p));
        }
    }

}
