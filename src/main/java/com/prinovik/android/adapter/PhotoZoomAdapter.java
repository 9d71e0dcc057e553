/*
 * Binds each Photo to a zoomable image page showing its upload day, like count and view count, and
 * writes "position of total" into a shared counter view. Binding a page also reports a view of
 * that photo to the server. It attaches a like button listener that posts through this adapter's
 * ApiClient and shared PhotoPraiseCallback. The photo's location chooses where Picasso loads from,
 * and every load skips the memory cache. addPhotos appends to the caller's list and refreshes the
 * views.
 */
package com.prinovik.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.Photo;
import com.prinovik.api.request.ApiClient;
import com.polites.android.GestureImageView;

import java.io.File;
import java.util.List;
import com.squareup.picasso.Picasso;

public class PhotoZoomAdapter extends BaseAdapter {

    /**
     * Shared by all pages. Each getView overwrites it, so it shows the position of the page bound
     * most recently.
     */
    TextView counterView;
    private Context context;
    private List<Photo> photos;
    ApiClient apiService;
    /**
     * One callback instance serves every page. It is created with the adapter so it can reach back
     * to it.
     */
    ResponseCallback praiseCallback = new PhotoPraiseCallback(this);

    public PhotoZoomAdapter(Context context, List<Photo> photos, TextView counterView) {
        this.context = context;
        this.photos = photos;
        this.counterView = counterView;
        apiService = new ApiClient();
    }

    /**
     * Appends in place to the list given to the constructor, so that list must be modifiable and
     * the caller sees it grow.
     */
    public void addPhotos(List<Photo> newItems) {
        this.photos.addAll(newItems);
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    public Photo getPhoto(int position) {
        return photos.get(position);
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
        Photo p = getPhoto(position);
        PhotoZoomViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.user_info_photo_zoom_preview_item, parent, false);
            holder = new PhotoZoomViewHolder();
            holder.imageView = (GestureImageView) convertView.findViewById(R.id.zoom_image_view);
            holder.uptimeView = (TextView) convertView.findViewById(R.id.tv_zoom_image_photo_uptime);
            holder.praiseCountView = (TextView) convertView.findViewById(R.id.tv_zoom_image_photo_praise);
            holder.viewCountView = (TextView) convertView.findViewById(R.id.tv_zoom_image_photo_view);
            holder.praiseButton = (ImageButton) convertView.findViewById(R.id.btn_zoom_image_photo_praise);
            convertView.setTag(holder);
        } else {
            holder = (PhotoZoomViewHolder) convertView.getTag();
        }

        // A new listener is set on every bind, so a recycled page likes the photo it now shows
        // rather than the one it showed before.
        holder.praiseButton.setOnClickListener(new PhotoPraiseClickListener(this, p));
        // Sends a view report with no callback each time a page is bound, including rebinds of the
        // same position.
        apiService.viewPhoto(p.getPid(), null);
        // Location 2: uploaded photo, 1: local file, otherwise a drawable resource id
        if (p.getLocation() == 2) {
            // Remote photos are fetched by name from the photo server. The launcher icon is shown
            // while loading and on error.
            Picasso.with(context).load("http://upload.photos.example/photo/" + p.getPhoto()).skipMemoryCache().placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.imageView);
        } else if (p.getLocation() == 1) {
            Picasso.with(context).load(new File(p.getPhoto())).skipMemoryCache().placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.imageView);
        } else {
            // getPhoto must parse as an integer here to be used as a resource id.
            Picasso.with(context).load(Integer.valueOf(p.getPhoto())).skipMemoryCache().placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.imageView);
        }
        holder.uptimeView.setText(p.getCreateDay());
        // String.format fills the like count into the resource's pattern. The line below does the
        // same for the view count.
        holder.praiseCountView.setText(String.format(context.getResources().getString(R.string.user_info_photo_zoom_preview_item_zang), p.getLikes()));
        holder.viewCountView.setText(String.format(context.getResources().getString(R.string.user_info_photo_zoom_preview_item_visitor), p.getViews()));
        // Converts the 0-based position to 1-based. For example, binding position 0 of 5 photos
        // shows "1/5".
        counterView.setText((position + 1) + "/" + photos.size());
        return convertView;
    }

    /**
     * Cached in the recycled view's tag, so the five child views are looked up only once per
     * inflated view.
     */
    class PhotoZoomViewHolder {

        GestureImageView imageView;
        TextView uptimeView;
        TextView praiseCountView;
        TextView viewCountView;
        ImageButton praiseButton;
    }
}
