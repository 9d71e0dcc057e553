/*
 * Matches cities against typed text and hands the matches back to CityAdapter. performFiltering
 * upper-cases the constraint and keeps each city whose getFirstPY, getLetter, getSpell or getName
 * value contains it. publishResults then installs that list in the adapter and notifies its views.
 */
package com.prinovik.android.adapter;

import android.widget.Filter;

import com.prinovik.api.dto.dianping.CityMainItem;

import java.util.ArrayList;

class CityFilter extends Filter {

    final CityAdapter owner;

    CityFilter(CityAdapter owner) {
        this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Replaces the adapter's list outright. An empty result also replaces it, and the adapter
        // then shows no rows.
        owner.filteredCities = (ArrayList<CityMainItem>) results.values;
        // A non-empty result refreshes the attached views. A zero count invalidates the data set
        // instead.
        if (results.count > 0) {
            owner.notifyDataSetChanged();
        } else {
            owner.notifyDataSetInvalidated();
        }
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // Only the constraint is upper-cased, not the city fields. Typing "bj" therefore looks for
        // "BJ" inside each field.
        String filterSeq = constraint.toString().toUpperCase();
        FilterResults result = new FilterResults();
        ArrayList<CityMainItem> filteredCities = new ArrayList<CityMainItem>();

        // A null or empty source list gives an empty result with count 0.
        if (owner.cities != null && owner.cities.size() != 0) {
            for (CityMainItem city : owner.cities) {
                // The four checks are joined with ||, so a city is added at most once even when
                // several fields match.
                if (city.getFirstPY().indexOf(filterSeq) > -1 ||
                        city.getLetter().indexOf(filterSeq) > -1 ||
                        city.getSpell().indexOf(filterSeq) > -1 ||
                        city.getName().indexOf(filterSeq) > -1) {
                    filteredCities.add(city);
                }
            }
        }
        result.values = filteredCities;
        result.count = filteredCities.size();
        return result;
    }

}
