/*
 * Collapses the given ExpandTabView whatever view was clicked.
 */
package com.prinovik.activity.view;

import android.view.View;

class CollapseClickListener implements View.OnClickListener {
    final ExpandTabView tabView;

    CollapseClickListener(ExpandTabView expandtabview) {
        tabView = expandtabview;
    }

    @Override
    public void onClick(View v) {
        tabView.collapse();
    }

}
