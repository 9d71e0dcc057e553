/*
 * Lists businesses in rows showing photo, name, average price, region, category and distance from
 * the user, and each row has a button that picks that business. Rows keep their views in a holder
 * stored in the view's tag, and photos load through Picasso with the logo drawable shown while
 * loading and on error. setUserLocation should be called before rows are bound, or distances are
 * measured from 0,0, the defaults of the float fields. appendBusinesses adds to the list passed to
 * the constructor, so that list must support addAll, and then refreshes the view.
 */
package com.prinovik.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.utils.DistanceUtils;
import com.prinovik.api.dto.dianping.Business;

import java.util.List;
import com.squareup.picasso.Picasso;

public class BusinessListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Package-private because BusinessSelectListener sets this activity's result and finishes it.
     */
    Activity activity;
    private List<Business> businesses;

    /**
     * Read on every getView; stays 0 until setUserLocation is called.
     */
    private float userLatitude;
    private float userLongitude;

    public BusinessListAdapter(Activity activity, List<Business> businesses) {
        this.activity = activity;
        this.businesses = businesses;
        this.inflater = LayoutInflater.from(activity);
    }

    public void setUserLocation(float userLatitude, float userLongitude) {
        this.userLatitude = userLatitude;
        this.userLongitude = userLongitude;
    }

    @Override
    public int getCount() {
        return businesses.size();
    }

    @Override
    public Object getItem(int position) {
        return businesses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public void appendBusinesses(List<Business> businesses) {
        this.businesses.addAll(businesses);
        // Without this call the list view would not see the added rows.
        this.notifyDataSetChanged();
    }

    private class BusinessViewHolder {
        ImageView photo; //图片
        TextView name; //名字
        TextView price; //人均价格
        TextView chooseButton; //选择这家
        TextView region; //地址
        TextView category; //品类
        TextView distance; //距离
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Business business = (Business) getItem(position);

        BusinessViewHolder holder;
        if (convertView == null) {
            // Passing the parent with false applies its layout params without attaching the row,
            // which the list does itself.
            convertView = inflater.inflate(R.layout.miyue_dianping_item, parent, false);
            holder = new BusinessViewHolder();
            holder.photo = (ImageView) convertView.findViewById(R.id.iv_dianping_item_pic);
            holder.name = (TextView) convertView.findViewById(R.id.tv_dianping_item_name);
            holder.price = (TextView) convertView.findViewById(R.id.tv_dianping_item_price);
            holder.chooseButton = (TextView) convertView.findViewById(R.id.tv_dianping_item_choose_this);
            holder.region = (TextView) convertView.findViewById(R.id.tv_dianping_item_region);
            holder.category = (TextView) convertView.findViewById(R.id.tv_dianping_item_category);
            holder.distance = (TextView) convertView.findViewById(R.id.tv_dianping_item_juli);
            convertView.setTag(holder);
        } else {
            holder = (BusinessViewHolder) convertView.getTag();
        }
        //load image
        Picasso.with(activity).load(business.getS_photo_url())
                .placeholder(R.drawable.dianping_logo_pic).error(R.drawable.dianping_logo_pic).into(holder.photo);
        holder.name.setText(business.getName());
        // The price text is cleared when avg_price is 0 or less; the same applies to
        // region and category below.
        if(business.getAvg_price()>0) {
            holder.price.setText("¥"+business.getAvg_price()+"/人");
        } else {
            holder.price.setText("");
        }
        List<String> regions = business.getRegions();
        if(regions!=null && regions.size()>0){
            // Shows the last entry, so with two regions the second is shown; categories below
            // follow the same rule.
            holder.region.setText(regions.get(regions.size()-1).toString());
        } else {
            holder.region.setText("");
        }
        List<String> categories = business.getCategories();
        if(categories!=null && categories.size()>0){
            holder.category.setText(categories.get(categories.size() - 1).toString());
        } else {
            holder.category.setText("");
        }
        // The distance is cast to float and handed to formatDistance, which labels it in meters.
        float distance = (float)DistanceUtils.distance(userLatitude,userLongitude,business.getLatitude(),business.getLongitude());
        holder.distance.setText(formatDistance(distance));
        // Tying the button to this row's business on every bind replaces any listener left on a
        // recycled view.
        holder.chooseButton.setOnClickListener(new BusinessSelectListener(BusinessListAdapter.this, business));
        return convertView;
    }


    /**
     * Buckets the distance: below 100 gives "<100m", 100 up to 500 gives "<500m", 500 up to 1000
     * gives "<1000m", and 1000 or more gives kilometers with one decimal in the default locale,
     * for example 2345 gives "2.3km".
     */
    private String formatDistance(float distance) {
        if(distance < 100) {
            return "<100m";
        }
        if(distance >= 100 && distance < 500) {
            return "<500m";
        }
        if(distance >= 500 && distance < 1000) {
            return "<1000m";
        }
        if(distance >= 1000)
            return String.format("%.1f", distance / 1000.0) + "km";
        // Reached only for NaN, since every comparison with NaN is false.
        return "";
    }
}
