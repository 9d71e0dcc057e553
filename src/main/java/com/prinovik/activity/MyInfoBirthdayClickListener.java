/*
 * Forwards a view click to showBirthdayDialog on the MyInfoActivity_ it holds; the clicked view
 * itself is not used.
 */
package com.prinovik.activity;

import android.view.View;

class MyInfoBirthdayClickListener implements View.OnClickListener {

    final MyInfoActivity_ activity;

    MyInfoBirthdayClickListener(MyInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        final MyInfoActivity_ activity = this.activity;
        activity.showBirthdayDialog();
    }
}
