/*
 * Supplies circular avatar rows to a list, inflating the caller-chosen layoutResId and filling its
 * iv_me_view_horizontalllistview_item image view with the user's photo. The LayoutInflater is
 * looked up once in the constructor and reused for every row. Each row's ImageView is cached in a
 * PhotoViewHolder tag, so only new rows are inflated.
 */
package com.prinovik.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solvomex.network.R;
import com.prinovik.activity.view.CircleTransform;
import com.prinovik.api.dto.User;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HorizontalPhotoAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<User> users;
	private int layoutResId;// 每个Item的布局资源
	
	
	@Override
	public Object getItem(int position) {
		return getUser(position);
	}
	
	private class PhotoViewHolder {

		private ImageView photoView;

	}

	public HorizontalPhotoAdapter(Context context,List<User> users ,int layoutResId) {
		super();
		this.context = context;
		this.users = users;
		this.layoutResId = layoutResId;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return users.size();
	}

	public User getUser(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		User user = getUser(position);
		
		PhotoViewHolder holder = null;
		if (convertView == null) {
			holder = new PhotoViewHolder();
			// Inflated with no parent, so the root element's layout attributes are not applied and
			// the hosting view decides the row's size.
			convertView = inflater.inflate(layoutResId, null);
			holder.photoView = (ImageView)convertView.findViewById(R.id.iv_me_view_horizontalllistview_item);
			convertView.setTag(holder);
		}else{
			holder = (PhotoViewHolder) convertView.getTag();
		}
		// Each photo is center-cropped to 100x100 before the circle transform, so the circle is
		// cut from a square image.
		Picasso.with(context)
		 .load("http://upload.app.example/photo/200x200/"+user.getPhoto())
		 .placeholder(R.drawable.messagelist_header_default_round) 
		 .error(R.drawable.messagelist_header_default_round)
		 .centerCrop().resize(100, 100) 
		 .transform(new CircleTransform())	
		 .into(holder.photoView);
		return convertView;
	}
}
