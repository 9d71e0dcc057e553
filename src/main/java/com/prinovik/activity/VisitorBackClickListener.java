package com.prinovik.activity;

import android.view.View;

class VisitorBackClickListener implements View.OnClickListener {
    final MeVisitorActivity_ activity;

    VisitorBackClickListener(MeVisitorActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.close();
    }
}
