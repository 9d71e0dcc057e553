/*
 * Shows a grid of photo names as square thumbnails. Each name is appended to a fixed upload path
 * and loaded with Picasso, then resized to columnWidth on both sides and centre-cropped. The
 * adapter reads the list it was given directly, and getPhotosFrom returns a view of that list's
 * tail that is backed by the list.
 */
package com.prinovik.android.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solvomex.network.R;

import java.util.List;
import com.squareup.picasso.Picasso;

public class UserPhotoAdapter extends BaseAdapter
{
  private Context context;
  private List<String> photos;
  private int columnWidth;
  @Override
  public Object getItem(int paramInt) {
    return getPhoto(paramInt);
  }

  public UserPhotoAdapter(Context paramContext, List<String> paramList, int paramInt) {
    this.context = paramContext;
    this.photos = paramList;
    this.columnWidth = paramInt;
  }

  public List<String> getPhotos() {
    return this.photos;
  }

  @Override
  public int getCount() {
    return this.photos.size();
  }

  public String getPhoto(int position) {
    return (String)this.photos.get(position);
  }

  // Returns the photos from the given index on, or null when the index is past the end
  public List<String> getPhotosFrom(int paramInt) {
    // Example: with 4 photos, index 2 gives the last two, index 4 gives an empty list, and index 5
    // gives null. A negative index throws from subList.
    return paramInt > this.photos.size() ? null : this.photos.subList(paramInt, this.photos.size());
  }

  @Override
  public long getItemId(int paramInt) {
    return paramInt;
  }

  @Override
  public View getView(int position, View paramView, ViewGroup paramViewGroup) {
    String photo = getPhoto(position);
    Object localObject;
    if (paramView == null) {
      paramView = ((LayoutInflater)this.context.getSystemService("layout_inflater")).inflate(R.layout.dynamic_user_comm_photo_item, paramViewGroup, false);
      localObject = new PhotoViewHolder();
      ((PhotoViewHolder)localObject).photo = ((ImageView)paramView.findViewById(R.id.iv_dynamic_comm_photo_grid_item));
      paramView.setTag(localObject);
    } else {
      localObject = (PhotoViewHolder)paramView.getTag();
    }
    // resize with columnWidth for both sides plus centerCrop fills each square cell without
    // stretching the image. The loading drawable shows first, and the broken drawable replaces it
    // if the load fails.
    Picasso.with(this.context).load(Uri.parse("http://upload.example/photo/"+photo)).placeholder(R.drawable.me_user_pic_loading)
            .error(R.drawable.me_user_pic_broken).resize(columnWidth, columnWidth).centerCrop().into(((PhotoViewHolder)localObject).photo);
    return paramView;
  }

  class PhotoViewHolder
  {
    ImageView photo;

    PhotoViewHolder()
    {
    }
  }
}
