/*
 * Opens a rater's profile screen from a rating row's avatar. It passes, under the "user" key, a
 * new User that holds only the rating entry's uid.
 */
package com.prinovik.android.adapter;

import android.view.View;

import com.prinovik.activity.UserInfoActivity_;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.api.dto.MiyueRates;
import com.prinovik.api.dto.User;

class RateAvatarClickListener implements View.OnClickListener {
    final MiyueRateAdapter owner;
    private final MiyueRates rate;

    RateAvatarClickListener(MiyueRateAdapter owner,
                            MiyueRates rate) {
        this.owner = owner;
        this.rate = rate;
    }

    @Override
    public void onClick(View v) {
        // Only the uid is set here; every other field keeps the default of a new User.
        User user = new User();
        user.setUid(rate.getUid());
        ActivityNavigator.start(owner.activity,
                UserInfoActivity_.class, "user", user);
    }
}
