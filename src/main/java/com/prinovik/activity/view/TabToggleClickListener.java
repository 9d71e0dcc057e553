/*
 * Handles a click on a tab ToggleButton of an ExpandTabView. It unchecks the previously selected
 * button, records the clicked one and its position tag, updates the popup, and reports the
 * position only when the button ends up checked.
 */
package com.prinovik.activity.view;

import android.view.View;
import android.widget.ToggleButton;

class TabToggleClickListener implements View.OnClickListener {
    final ExpandTabView tabView;

    TabToggleClickListener(ExpandTabView expandtabview) {
        tabView = expandtabview;
    }

    @Override
    public void onClick(View v) {
        ToggleButton button = (ToggleButton) v;
        // A ToggleButton flips itself before this runs, so a second click on the same button
        // leaves it unchecked and no callback is made.
        if ((tabView.selectedButton != null) && (tabView.selectedButton != button)) {
            tabView.selectedButton.setChecked(false);
        }
        tabView.selectedButton = button;
        tabView.selectedPosition = (Integer) tabView.selectedButton.getTag();
        tabView.updatePopup();
        if ((tabView.buttonClickListener != null) && button.isChecked()) {
            tabView.buttonClickListener.onButtonClick(tabView.selectedPosition);
        }

    }

}
