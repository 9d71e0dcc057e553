/*
 * Reloads the district wheel whenever the city wheel moves. It builds a new adapter on the owner
 * dialog from loadChildren and returns the district wheel to its first entry, which is the
 * prepended default entry when the dialog has one.
 */
package com.prinovik.android.dialog;

import com.prinovik.dao.gen.Tag;
import com.widget.time.ArrayWheelAdapter;
import com.widget.time.OnWheelChangedListener;
import com.widget.time.WheelView;

import java.util.List;

class CityChangeListener implements OnWheelChangedListener {
    final CityPickerDialog owner;

    CityChangeListener(CityPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        Tag city = (Tag) owner.cityAdapter.getItem(newValue);
        List<Tag> districts = owner.loadChildren(city);
        owner.districtAdapter = new ArrayWheelAdapter<>(districts.toArray());
        owner.districtWheel.setAdapter(owner.districtAdapter);
        owner.districtWheel.setCurrentItem(0);
    }
}
