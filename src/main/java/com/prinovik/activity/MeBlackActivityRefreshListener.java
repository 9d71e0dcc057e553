/*
 * On a pull-to-refresh of MeBlackActivity's list, shows the loading dialog and requests the black
 * list with page argument 1, using the activity's blackListListener. Every refresh starts again
 * from the first page.
 */
package com.prinovik.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MeBlackActivityRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MeBlackActivity activity;

    MeBlackActivityRefreshListener(
            MeBlackActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadingDialog.show();
        activity.apiClient.blackList(1, activity.blackListListener);
    }

}
