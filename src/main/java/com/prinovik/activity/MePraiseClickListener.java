/*
 * Calls MePraiseActivity_.onBackClicked whenever the attached view is clicked; that is its only
 * action, and the view is ignored.
 */
package com.prinovik.activity;

import android.view.View;

class MePraiseClickListener implements View.OnClickListener {
    final MePraiseActivity_ activity; 
    
    MePraiseClickListener(MePraiseActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClicked();
    }
}
