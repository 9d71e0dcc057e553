/*
 * Forwards every click, from whichever view it is attached to, to onCloseClicked on the held
 * BigHeadActivity_.
 */
package com.prinovik.activity;

import android.view.View;

class BigHeadCloseClickListener implements View.OnClickListener {
    final BigHeadActivity_ activity;

    BigHeadCloseClickListener(BigHeadActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onCloseClicked();
    }
}
