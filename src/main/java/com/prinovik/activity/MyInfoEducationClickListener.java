/*
 * Forwards a view click to showEducationDialog on the MyInfoActivity_ it holds; the clicked view
 * itself is not used.
 */
package com.prinovik.activity;

import android.view.View;

class MyInfoEducationClickListener implements View.OnClickListener {

    final MyInfoActivity_ activity;

    MyInfoEducationClickListener(MyInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        final MyInfoActivity_ activity = this.activity;
        activity.showEducationDialog();
    }
}
