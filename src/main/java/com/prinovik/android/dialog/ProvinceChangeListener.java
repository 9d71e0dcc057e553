/*
 * Reloads the city wheel when the province wheel moves to a different index, filling it from
 * loadChildren and selecting the middle entry.
 */
package com.prinovik.android.dialog;

import com.prinovik.dao.gen.Tag;
import com.widget.time.ArrayWheelAdapter;
import com.widget.time.OnWheelChangedListener;
import com.widget.time.WheelView;

import java.util.List;

class ProvinceChangeListener implements OnWheelChangedListener {
    final CityPickerDialog owner;

    ProvinceChangeListener(CityPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (oldValue != newValue) {
            Tag province = (Tag) owner.provinceAdapter.getItem(newValue);
            List<Tag> cities = owner.loadChildren(province);

            owner.cityAdapter = new ArrayWheelAdapter<>(cities.toArray());
            owner.cityWheel.setAdapter(owner.cityAdapter);

            int size = cities.size();
            // The middle is found by integer division: 7 cities select index 3, and 1 city or an
            // empty list selects index 0.
            owner.cityWheel.setCurrentItem(size / 2);
        }

    }
}
