/*
 * Clears the head, job and sex images of a NearListAdapter row when the list moves it to its scrap
 * heap, so a reused row does not keep a previous user's pictures.
 */
package com.prinovik.android.adapter;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

class ScrapRecycleListener implements AbsListView.RecyclerListener {
	final NearListAdapter adapter;
    ScrapRecycleListener(NearListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onMovedToScrapHeap(View view) {
        // The tag is the holder set in getView; a view with no tag is left unchanged.
        NearListAdapter.NearListViewHolder di = (NearListAdapter.NearListViewHolder) view.getTag();
        if (di != null) {
        	 Log.d("tag", "onMovedToScrapHeap.....");
             
             di.headView.setImageDrawable(null);
             di.jobView.setImageDrawable(null);
             di.sexView.setImageDrawable(null);
             
        }
    }
}
