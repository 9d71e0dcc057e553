/*
 * Item-click listener for the gift grid of a MeAndUserGiftActivity. It reads the tapped GiftInfo
 * from the adapter behind the grid and starts UserInfoActivity_.
 */
package com.prinovik.activity;

import android.view.View;
import android.widget.AdapterView;

import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.GiftInfo;
import com.prinovik.api.dto.User;

/**
 * Opens the page of the user who gave the tapped gift.
 */
class UserGiftItemClickListener implements AdapterView.OnItemClickListener {
    final MeAndUserGiftActivity activity;

    UserGiftItemClickListener(MeAndUserGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GiftInfo gift = (GiftInfo) parent.getItemAtPosition(position);
        // The extra is stored under the key "user" and holds a User built only from the gift's uid
        // and nick.
        ActivityNavigator.start(activity, UserInfoActivity_.class, "user", new User(gift.getUid(), gift.getNick()));
    }
}
