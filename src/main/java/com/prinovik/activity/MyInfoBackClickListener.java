/*
 * Forwards a view click to goBack on the MyInfoActivity_ it holds; the clicked view is ignored and
 * the activity does the rest.
 */
package com.prinovik.activity;

import android.view.View;

class MyInfoBackClickListener implements View.OnClickListener {

    final MyInfoActivity_ activity;

    MyInfoBackClickListener(MyInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        final MyInfoActivity_ activity = this.activity;
        activity.goBack();
    }
}
