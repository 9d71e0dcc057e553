/*
 * Backs a list of the current user's own photos. The photos list keeps display order, and a
 * pid-keyed map lets appended pages skip photos already present. getView binds each row's title,
 * like count, view count, photo, liker avatars and visitor button. The main photo loads through
 * Universal Image Loader, with MyPhotoLoadingListener driving the spinner, while liker avatars
 * load through Picasso as circles. Callers add pages with appendPhotos; clear empties both
 * collections without notifying the list.
 */
package com.prinovik.android.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.activity.view.CircleTransform;
import com.prinovik.api.dto.PhotoRecom;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.squareup.picasso.Picasso;
import org.common.lang.util.StringUtils;

/**
 * 我的home 照片adapter
 * 
 */
public class MyPhotoSquareAdapter extends BaseAdapter {

	/**
	 * The caller's list is kept by reference, so appendPhotos and clear also change the list the
	 * caller holds.
	 */
	private List<PhotoRecom> photos;

	ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Index of photos by pid. It must hold the same entries as photos, so appendPhotos and clear
	 * always update the two together.
	 */
	private LinkedHashMap<Long, PhotoRecom> photosById;

	HashMap<Long, Boolean> likedPids;

	Activity activity;
	ApiClient api;

	DisplayImageOptions imageOptions;

	/**
	 * Size of the list just before the latest append, which is the index of the first row that
	 * page could have added.
	 */
	int pageStart = 0;
	/**
	 * Screen width in pixels, read once in the constructor. It chooses between the full-size photo
	 * URL and the 300x300 one.
	 */
	int screenWidth = 0;

	@Override
	public Object getItem(int position) {
		return getPhotoAt(position);
	}

	MyApplication app;

	/**
	 * Every initial photo is indexed by pid. If the initial list repeats a pid, the map keeps the
	 * later photo while the list keeps both.
	 */
	public MyPhotoSquareAdapter(Activity activity, List<PhotoRecom> photos,
								PullToRefreshListView listview ) {
		this.activity = activity;
		this.photos = photos;

		this.app = (MyApplication) activity.getApplication();
		pageStart = 0;
		api = new ApiClient();

		photosById = new LinkedHashMap<Long, PhotoRecom>();

		likedPids = new HashMap<Long, Boolean>();

		for (PhotoRecom photo : photos) {
			photosById.put(photo.getPid(), photo);
		}

		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;

		// A placeholder covers loading, an empty URI and failure. Resetting the view stops a
		// recycled row from showing its previous photo. Images are cached on disk only, scaled
		// exactly, and decoded as RGB_565, which uses 2 bytes per pixel.
		imageOptions = new DisplayImageOptions.Builder()

		.showImageOnLoading(R.drawable.pic_default_formizhao)
		.showImageForEmptyUri(R.drawable.pic_default_formizhao)
		.showImageOnFail(R.drawable.pic_default_formizhao)
		.resetViewBeforeLoading(true).cacheInMemory(false).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.build();

	}

	/**
	 * 加入新的图片列表，跳过已有的图片
	 */
	public void appendPhotos(List<PhotoRecom> list) {

		// The size is recorded before any append. For example, 20 existing rows give pageStart 20
		// even if every incoming photo turns out to be a duplicate.
		pageStart = photos.size();

		for (PhotoRecom p : list) {

			// A photo is added only if its pid is not yet indexed. A page that overlaps earlier
			// results therefore adds just its new photos, in page order.
			if (photosById.get(p.getPid()) == null) {
				photos.add(p);
				photosById.put(p.getPid(), p);
			}
		}

		super.notifyDataSetChanged();
	}

	/**
	 * Clears both collections but does not call notifyDataSetChanged, so the caller must refresh
	 * the list itself.
	 */
	public void clear() {
		photos.clear();
		photosById.clear();
	}

	@Override
	public int getCount() {

		return photos.size();

	}

	/**
	 * Builds a fresh User from the author fields carried on the photo record; the record's head
	 * becomes the User's photo.
	 */
	public User getUserAt(int position) {
		PhotoRecom square = getPhotoAt(position);
		if (square == null)
			return null;
		User user = new User();
		user.setUid(square.getUid());
		user.setNick(square.getNick());
		user.setPhoto(square.getHead());
		user.setYear(square.getYear());
		user.setGender(square.getGender());
		user.setJob(square.getJob());
		user.setHope(square.getHope());
		return user;
	}

	/**
	 * A position at or past the end is clamped to the last photo; for example, position 7 with 5
	 * photos returns index 4. On an empty list this reads index -1 and throws.
	 */
	public PhotoRecom getPhotoAt(int position) {
		return position >= getCount() ? photos.get(getCount() - 1) : photos
				.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses convertView and its tagged holder when one is given; otherwise it inflates the row
	 * and caches the child lookups. Every field is then rebound, so the previous item's data is
	 * overwritten.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final PhotoRecom square = getPhotoAt(position);

		final MyPhotoViewHolder holder;
		View sub;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			sub = inflater.inflate(R.layout.photo_square_list_my_item, parent,
					false);

			holder = new MyPhotoViewHolder();
			holder.title = (TextView) sub
					.findViewById(R.id.tv_photo_square_title);
			holder.likes = (TextView) sub
					.findViewById(R.id.tv_photo_square_like);

			holder.photo = (ImageView) sub
					.findViewById(R.id.iv_photo_square_photo);
			holder.views = (TextView) sub
					.findViewById(R.id.tv_photo_square_saw);

			holder.progress = (ProgressBar) sub
					.findViewById(R.id.pb_loading_img);

			holder.likersLayout = (LinearLayout) sub
					.findViewById(R.id.ll_photo_recom_me_list);
			holder.visitorButton = (ImageView) sub
					.findViewById(R.id.imgb_photo_recom_me_visitor);

			sub.setTag(holder);
		} else {
			sub = convertView;
			holder = (MyPhotoViewHolder) sub.getTag();
		}

		// The title is hidden when it is null or empty. Otherwise it is made visible again,
		// because a recycled row may have hidden it.
		if (StringUtils.isEmpty(square.getTitle()))
			holder.title.setVisibility(View.GONE);
		else {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(square.getTitle());
		}

		holder.likes.setText(String.valueOf(square.getLikes()));

		// This adapter always shows the "after" like drawable and color, whatever the liked flag
		// says. setBounds is needed because setCompoundDrawables does not size the drawable
		// itself.
		Drawable likeDrawable = activity.getResources().getDrawable(
				R.drawable.mi_abmire_b);
		likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(),
				likeDrawable.getMinimumHeight());
		holder.likes.setCompoundDrawables(likeDrawable, null, null, null);
		holder.likes.setTextColor(activity.getResources().getColor(
				R.color.photo_recom_like_after_color));

		holder.views.setText(String.valueOf(square.getViews()));

		String photoUrl = "";
		// A screen at least 480 px wide loads the full-size path; a narrower one, such as 320 px,
		// loads the 300x300 variant.
		if (screenWidth >= 480)
			photoUrl = "http://upload.photoapp.example/photo/";
		else
			photoUrl = "http://upload.photoapp.example/photo/300x300/";

		// The holder is passed to the listener so that it toggles this row's spinner.
		imageLoader.displayImage(photoUrl + square.getPhoto(),
				holder.photo, imageOptions, new MyPhotoLoadingListener(
						this,holder));

		bindLikers(holder, square);


		holder.visitorButton.setOnClickListener(new PhotoRecomClickListener(this,square));
		return sub;
	}

	/**
	 * Rebuilds the liker strip with one circular avatar per liker, each opening that user's
	 * profile when tapped. If the photo or its liker list is null, it returns without touching the
	 * layout.
	 */
	private void bindLikers(MyPhotoViewHolder holder, PhotoRecom square) {

		if (square == null || square.getLikers() == null)
			return;

		holder.likersLayout.removeAllViews();

		for (User user : square.getLikers()) {

			ImageView likerView = new ImageView(activity);

			likerView.setScaleType(ImageView.ScaleType.CENTER_CROP);

			// Converts 40 dp and 2.5 dp to pixels; at density 2.0 this gives an 80 px square with
			// 5 px side margins.
			int rectSize = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 40, activity.getResources()
							.getDisplayMetrics());
			int rectMargin = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 2.5f, activity.getResources()
							.getDisplayMetrics());

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					rectSize, rectSize);
			params.setMargins(rectMargin, 0, rectMargin, 0);

			likerView.setLayoutParams(params);

			// Picasso fetches the 200x200 thumbnail, center-crops it to a 100x100 px bitmap and
			// applies CircleTransform.
			Picasso.with(activity).load("http://upload.photoapp.example/photo/200x200/" + user.getPhoto()).centerCrop()
					.resize(100, 100).transform(new CircleTransform()).into(likerView);

			// The User is stored as the view's tag, and UserInfoClickListener2 receives that same
			// User directly.
			likerView.setTag(user);
			likerView.setOnClickListener(new UserInfoClickListener2(this,user));

			holder.likersLayout.addView(likerView);

			holder.likersLayout.invalidate();
		}

	}

	/**
	 * Holds the row's child views, found once at inflation. getView assigns title, likes, photo,
	 * views, progress, likersLayout and visitorButton.
	 */
	class MyPhotoViewHolder {
		ImageView avatar;
		ImageView cityIcon;
		TextView nick;
		ProgressBar progress;
		TextView title;
		TextView likes;
		ImageView photo;
		TextView views;
		TextView chatLabel;
		LinearLayout likersLayout;
		ImageView visitorButton;
	}

}
