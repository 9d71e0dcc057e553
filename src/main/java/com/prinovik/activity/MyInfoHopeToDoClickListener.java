/*
 * Forwards a view click to editHopeToDo on the MyInfoActivity_ it holds; the clicked view itself
 * is not used.
 */
package com.prinovik.activity;

import android.view.View;

class MyInfoHopeToDoClickListener implements View.OnClickListener {

    final MyInfoActivity_ activity;

    MyInfoHopeToDoClickListener(MyInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        final MyInfoActivity_ activity = this.activity;
        activity.editHopeToDo();
    }
}
