/*
 * Passes the tapped position on to onCoverPicked of the held MeCoverChangeSelectPaopaoActivity_;
 * the adapter view, row view and row id are dropped.
 */
package com.prinovik.activity;

import android.view.View;
import android.widget.AdapterView;

class PaopaoCoverItemClickListener implements AdapterView.OnItemClickListener {
    final MeCoverChangeSelectPaopaoActivity_ activity;

    PaopaoCoverItemClickListener(MeCoverChangeSelectPaopaoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onCoverPicked(position);
    }
}
