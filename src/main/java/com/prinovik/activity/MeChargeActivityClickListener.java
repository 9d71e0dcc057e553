/*
 * Calls MeChargeActivity_.goBack whenever the attached view is clicked; that is its only action,
 * and the view is ignored.
 */
package com.prinovik.activity;

import android.view.View;

class MeChargeActivityClickListener implements View.OnClickListener {
    final MeChargeActivity_ activity; 
    
    MeChargeActivityClickListener(MeChargeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
