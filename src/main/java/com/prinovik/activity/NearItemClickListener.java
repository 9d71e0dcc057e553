/*
 * Opens UserInfoActivity_ for a tapped grid item, passing the user with the key "user".
 */
package com.prinovik.activity;

import android.view.View;
import android.widget.AdapterView;

import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.User;

class NearItemClickListener implements AdapterView.OnItemClickListener {

    final NearActivity activity;

    NearItemClickListener(NearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        User user = null;
        // Only view mode 1 looks the user up in userAdapter by position; in any other mode user
        // stays null and is still passed on.
        switch (activity.viewMode) {
            case 1:
                user = activity.userAdapter.getUser(position);
                break;
        }
        ActivityNavigator.start(activity, UserInfoActivity_.class, "user", user);
    }
}
