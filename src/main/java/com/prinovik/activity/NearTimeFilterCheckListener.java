/*
 * Switches NearActivity's sort order to "time" when its radio button becomes checked. The filter
 * is saved as JSON under "nearfilter_object" in prefs, the grid starts refreshing and the order
 * button text is changed.
 */
package com.prinovik.activity;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.google.gson.Gson;

class NearTimeFilterCheckListener implements CompoundButton.OnCheckedChangeListener {

    final NearActivity activity;

    private final RadioButton radioButton;

    NearTimeFilterCheckListener(NearActivity activity, RadioButton radioButton) {
        this.activity = activity;
        this.radioButton = radioButton;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The stored radioButton is tested rather than the isChecked argument; this listener also
        // fires when a button is unchecked.
        if (radioButton.isChecked()) {
            activity.filter.title = "time";
            String json = new Gson().toJson(activity.filter);
            activity.prefs.setString("nearfilter_object", json);
            activity.userGrid.setRefreshing();
            activity.orderButton.setText("活跃");
        }
        // The sort popup is closed and the field cleared on every change, checked or not.
        if (activity.sortPopup != null) {
            activity.sortPopup.dismiss();
            activity.sortPopup = null;
        }
    }
}
