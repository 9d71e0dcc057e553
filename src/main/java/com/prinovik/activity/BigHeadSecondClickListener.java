/*
 * Click listener that hands every click straight to the activity's onLikeClicked method; the
 * clicked view itself is ignored.
 */
package com.prinovik.activity;

import android.view.View;

class BigHeadSecondClickListener implements View.OnClickListener {
    final BigHeadActivity_ activity;
    
    BigHeadSecondClickListener(BigHeadActivity_ activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.onLikeClicked();
    }
    
}
