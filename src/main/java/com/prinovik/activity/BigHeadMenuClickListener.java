/*
 * Forwards any click on the view it is attached to into the activity's toggleTopTip method,
 * keeping no state of its own.
 */
package com.prinovik.activity;

import android.view.View;

class BigHeadMenuClickListener implements View.OnClickListener {
    final BigHeadActivity_ activity;
    
    BigHeadMenuClickListener(BigHeadActivity_ activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.toggleTopTip();
    }
}
