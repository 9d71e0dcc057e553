/*
 * Lists location search results from the Baidu map SDK, one row per PoiInfo showing its name and
 * address. The adapter reads the caller's list directly each time, so changes the caller makes to
 * that list show after notifyDataSetChanged. Row views are cached in a PoiHolder kept as the
 * view's tag and reused.
 */
package com.prinovik.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.solvomex.network.R;

import java.util.List;

public class PoiInfoAdapter extends BaseAdapter {
    private Activity activity;
    private List<PoiInfo> pois;

    @Override
    public Object getItem(int position) {
        return this.getPoi(position);
    }

    public PoiInfoAdapter(Activity activity, List<PoiInfo> pois) {
        this.activity = activity;
        this.pois = pois;
    }

    public int getCount() {
        // The list must be non-null, because its size is read directly.
        return pois.size();
    }

    public PoiInfo getPoi(int position) {
        return pois.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoiInfo poi = this.getPoi(position);
        PoiHolder holder = null;
        // Inflation and the two lookups happen only for a new row; recycled rows take the holder
        // from the tag.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) activity
                    .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(
                    R.layout.miyue_publish_baidu_location_item, parent, false);
            holder = new PoiHolder();
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_miyue_public_location_item_name);
            holder.addressView = (TextView) convertView
                    .findViewById(R.id.tv_miyue_public_location_item_location);
            convertView.setTag(holder);
        } else {
            holder = (PoiHolder) convertView.getTag();
        }
        // Reads PoiInfo's public name and address fields straight into the two text views.
        holder.nameView.setText(poi.name);
        holder.addressView.setText(poi.address);

        return convertView;
    }

    /**
     * Caches a row's two text views for reuse.
     */
    class PoiHolder {
        TextView nameView;

        TextView addressView;
    }
}
