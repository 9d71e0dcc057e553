/*
 * Shows a list of cities that can be narrowed by typed text. The adapter keeps the full city list
 * and a separate filtered list. Every count, item lookup and row view reads only the filtered
 * list. Each filter from getFilter scans the full list and swaps its matches into the filtered
 * list, so no rows show until a filter has published results.
 */
package com.prinovik.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.api.dto.dianping.CityMainItem;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends BaseAdapter implements Filterable {

    /**
     * The full source list, which is never changed here. CityFilter reads it directly, so it is
     * package-private.
     */
    List<CityMainItem> cities;
    /**
     * Starts empty, so getCount is 0 until the first filter result arrives. CityFilter replaces
     * this list with a new one rather than adding to it.
     */
    List<CityMainItem> filteredCities;
    private Context context;
    private LayoutInflater inflater;

    public CityAdapter(Context context, List<CityMainItem> cities) {
        this.context = context;
        this.cities = cities;
        this.filteredCities = new ArrayList<CityMainItem>();
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return filteredCities.size();
    }

    public CityMainItem getCityAt(int position) {
        return filteredCities.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getCityAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated with no parent, so the parent's layout params are not applied. A recycled
            // view skips this step and is only rebound.
            view = inflater.inflate(R.layout.city_search_city_item, null);
        }
        TextView titleView = (TextView) view.findViewById(R.id.column_title);
        CityMainItem city = filteredCities.get(position);
        titleView.setText(city.getName());
        return view;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new filter. Every one of them writes its results back into this same
        // adapter.
        return new CityFilter(this);
    }
}
