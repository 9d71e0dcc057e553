/*
 * Forwards every click, from whichever view it is attached to, to onDislikeClicked on the held
 * BigHeadActivity_.
 */
package com.prinovik.activity;

import android.view.View;

class BigHeadDislikeClickListener implements View.OnClickListener {
    final BigHeadActivity_ activity;

    BigHeadDislikeClickListener(BigHeadActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onDislikeClicked();
    }
}
