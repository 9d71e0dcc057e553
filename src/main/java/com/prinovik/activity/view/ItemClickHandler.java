/*
 * The shared click listener for ChooseAdapter rows. It reads the position tag set in getView,
 * selects that position and refreshes the list, and then tells the adapter's item listener, if one
 * is set.
 */
package com.prinovik.activity.view;

import android.view.View;

final class ItemClickHandler implements android.view.View.OnClickListener {

    final ChooseAdapter adapter;

    ItemClickHandler(ChooseAdapter chooseAdapter) {
        adapter = chooseAdapter;
    }

    @Override
    public void onClick(View view) {
        // Unboxes the row tag; selectedIndex is written even if selectPosition then rejects the
        // position.
        this.adapter.selectedIndex = (Integer) view.getTag();
        this.adapter.selectPosition(this.adapter.selectedIndex);
        if (this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(view, this.adapter.selectedIndex);
        }
    }

}
