/*
 * Feeds a grid of square photo thumbnails from a list of NameCount entries. Each cell reuses a
 * holder cached on the recycled view. Picasso loads the image, resizes it to imageSize on both
 * sides and center-crops it. An entry's count chooses the source: zero means the label is a
 * drawable resource id, and any other count means the label is an uploaded photo name fetched from
 * the photo server.
 */
package com.prinovik.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solvomex.network.R;
import com.prinovik.android.model.NameCount;

import java.util.List;
import com.squareup.picasso.Picasso;

public class PhotoGridAdapter extends BaseAdapter {

    private Activity activity;

    private List<NameCount> photos;
    /**
     * Target width and height, in pixels, for every thumbnail.
     */
    private int imageSize;

    public PhotoGridAdapter(Activity activity, List<NameCount> photos, int imageSize) {
        this.activity = activity;
        this.photos = photos;
        this.imageSize = imageSize;
    }

    public List<NameCount> getPhotos() {
        return photos;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    public NameCount getPhoto(int position) {
        return photos.get(position);
    }

    /**
     * Returns the tail of the list from start onward. For example, with 5 photos, start 2 gives
     * entries 2 to 4. Start equal to the size gives an empty list, and a larger start gives null.
     * The result is a subList view of the adapter's own list, so changes show through in both
     * directions.
     */
    public List<NameCount> getPhotosFrom(int start) {
        return start > photos.size() ? null : photos.subList(start, photos.size());
    }

    @Override
    public Object getItem(int position) {
        return getPhoto(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final NameCount photo = getPhoto(position);
        GridViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated against the parent with attachToRoot false, so the grid's layout params
            // apply while the grid still adds the view itself.
            convertView = inflater.inflate(R.layout.user_info_dyn_photo_item, parent, false);
            holder = new GridViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_user_info_dyn_grid_item);
            // Caching the holder in the tag means a recycled view skips findViewById when it is
            // rebound.
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }

        // A zero count means the label holds a drawable resource id
        if (photo.getCount() == 0) {
            // The label must parse as an integer here. Picasso then loads it as a resource id.
            Picasso.with(activity).load(Integer.valueOf(photo.getLabel())).resize(imageSize, imageSize).centerCrop().into(holder.imageView);
        } else {
            // Only uploaded photos get a loading placeholder and a broken-image fallback. The
            // resource branch sets neither.
            Picasso.with(activity).load(Uri.parse("http://upload.photos.example/photo/300x300/" + photo.getLabel()))
                    .placeholder(R.drawable.me_user_pic_loading).error(R.drawable.me_user_pic_broken)
                    .resize(imageSize, imageSize).centerCrop().into(holder.imageView);
        }
        return convertView;
    }

    class GridViewHolder {

        ImageView imageView;
    }
}
