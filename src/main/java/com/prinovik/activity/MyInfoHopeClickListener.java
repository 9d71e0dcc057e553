/*
 * Forwards a view click to showHopeDialog on the MyInfoActivity_ it holds; the clicked view itself
 * is not used.
 */
package com.prinovik.activity;

import android.view.View;

class MyInfoHopeClickListener implements View.OnClickListener {

    final MyInfoActivity_ activity;

    MyInfoHopeClickListener(MyInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        final MyInfoActivity_ activity = this.activity;
        activity.showHopeDialog();
    }
}
