/*
 * Backs the photo square feed. photos keeps rows in display order, and photosById indexes them by
 * pid so appended pages skip photos already shown. getView binds each row's avatar, VIP badge,
 * same-city icon, nick, title, like state and counts, starts the avatar and photo downloads, and
 * attaches per-row click listeners. Those listeners call back into openUserInfo, refreshLikeView,
 * api, visitedPids and chatService. A ScrapImageRecycler on the list blanks images of rows that
 * leave the screen, and the chat service may arrive later through setChatService.
 */
package com.prinovik.android.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinovik.activity.UserInfoActivity_;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.AppUtils;
import com.prinovik.api.dto.PhotoRecom;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import com.prinovik.service.PaopaoService.LocalBinder;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.squareup.picasso.Picasso;
import org.common.lang.util.StringUtils;

/**
 * 缩略图广场adapter
 * 
 */
@SuppressLint("ResourceAsColor")
public class PhotoSquareAdapter extends BaseAdapter {

	/**
	 * The caller's list is kept by reference, so appends and clears here change the caller's list
	 * too.
	 */
	private List<PhotoRecom> photos;

	/**
	 * 已经访问过的图片列表
	 */
	HashMap<Long, Boolean> visitedPids;


	ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Index of photos by pid. appendPhotos and clear keep it in step with photos.
	 */
	private LinkedHashMap<Long, PhotoRecom> photosById;

	Activity activity;
	ApiClient api;

	/**
	 * Binder to the chat service; it may be null. While it is null, likes still update locally,
	 * but LikeResponseCallback sends no like message.
	 */
	LocalBinder chatService;

	
	/**
	 * The inner ListView of the pull-to-refresh wrapper. It is used to map adapter positions to
	 * visible child views and to register the recycler.
	 */
	ListView listView;

	DisplayImageOptions imageOptions;

	
	/**
	 * Options for the avatar: the same loading setup as photos, plus a square default image and
	 * corners rounded with radius 8.
	 */
	private DisplayImageOptions headerImageOptions;


	
	/**
	 * Size of the list just before the latest append, which is the index of the first row that
	 * page could have added.
	 */
	int pageStart = 0;
	int screenWidth = 0;

	/**
	 * Read once in the constructor. If it is null, getView hides every city icon.
	 */
	private User currentUser;

	@Override
	public Object getItem(int position) {
		return getPhotoAt(position);
	}

	MyApplication app;

	/**
	 * Every initial photo is indexed by pid, and the screen width is read once for choosing URLs.
	 * If the initial list repeats a pid, the map keeps the later photo while the list keeps both.
	 */
	public PhotoSquareAdapter(Activity activity, List<PhotoRecom> photos,
			PullToRefreshListView listview, LocalBinder service) {
		this.activity = activity;
		this.photos = photos;
		this.listView = listview.getRefreshableView();
		this.chatService = service;
		this.app = (MyApplication) activity.getApplication();
		this.currentUser = app.getCurrentUser();
		pageStart = 0;
		api = new ApiClient();

		photosById = new LinkedHashMap<Long, PhotoRecom>();

		visitedPids = new HashMap<Long, Boolean>();

		for (PhotoRecom photo : photos) {
			photosById.put(photo.getPid(), photo);
		}

		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;

		imageOptions = new DisplayImageOptions.Builder()

		.showImageOnLoading(R.drawable.pic_default_formizhao)
		.showImageForEmptyUri(R.drawable.pic_default_formizhao)
		.showImageOnFail(R.drawable.pic_default_formizhao)
		.resetViewBeforeLoading(true).cacheInMemory(false).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.build();

		headerImageOptions = new DisplayImageOptions.Builder()

		.showImageOnLoading(R.drawable.messagelist_header_default_square)
		.showImageForEmptyUri(R.drawable.messagelist_header_default_square)
		.showImageOnFail(R.drawable.messagelist_header_default_square)
		.resetViewBeforeLoading(true).cacheInMemory(false).cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
		.displayer(new RoundedBitmapDisplayer(8))
		.build();

		// Rows this list moves to its scrap heap have their images blanked by ScrapImageRecycler.
		listView.setRecyclerListener(new ScrapImageRecycler(this));
	}

	/**
	 * Supplies or replaces the chat binder after construction; later like successes use it.
	 */
	public void setChatService(LocalBinder service) {
		this.chatService = service;
	}

	/**
	 * 加入新的图片列表，跳过已有的图片
	 */
	public void appendPhotos(List<PhotoRecom> list) {

		// Recorded before appending; for example, 30 existing rows give pageStart 30 even if the
		// whole page is duplicates.
		pageStart = photos.size();

		for (PhotoRecom p : list) {

			// A photo is added only if its pid is not yet indexed, so overlapping pages add just
			// their new photos, in page order.
			if (photosById.get(p.getPid()) == null) {
				photos.add(p);
				photosById.put(p.getPid(), p);
			}
		}

		notifyDataSetChanged();

	}

	/**
	 * Clears both collections without notifying the list, so the caller must trigger the refresh.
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
	 * Copies the author fields from the photo record, including vip, into a new User; the record's
	 * head becomes the User's photo.
	 */
	public User getUserAt(int position) {
		PhotoRecom square = getPhotoAt(position);
		if (square == null)
			return null;
		User user = new User();
		user.setUid(square.getUid());
		user.setNick(square.getNick());
		user.setVip(square.getVip());
		user.setPhoto(square.getHead());
		user.setYear(square.getYear());
		user.setGender(square.getGender());
		user.setJob(square.getJob());
		user.setHope(square.getHope());
		return user;
	}

	/**
	 * A position at or past the end is clamped to the last photo; for example, 9 with 6 photos
	 * gives index 5. On an empty list this reads index -1 and throws.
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
	 * Starts UserInfoActivity_ with the row's User under the extra "user". Both avatar taps and
	 * photo taps go through here.
	 */
	void openUserInfo(int position) {
		User user = getUserAt(position);
		ActivityNavigator.start(activity, UserInfoActivity_.class,
				"user", user);

	}

	/**
	 * Repaints only the like view of one row instead of rebinding the whole list. The child index
	 * is the position minus the first visible position plus one; for example, position 5 with
	 * first visible 3 reads child 3. If that child does not exist, nothing is repainted, and the
	 * updated data appears the next time getView binds that row.
	 */
	final void refreshLikeView(int position) {
		int firstIndex = listView.getFirstVisiblePosition();
		View listItem  = listView.getChildAt(position - firstIndex + 1);
		PhotoRecom recom = getPhotoAt(position);
		if (listItem != null) {
			TextView likeView = (TextView) listItem
					.findViewById(R.id.tv_photo_square_like);
			likeView.setText(String.valueOf(recom.getLikes()));

			// A liked value of 1 selects the "after" drawable and color; any other value selects
			// the "before" ones.
			if (recom.getLiked() == 1) {
				Drawable likeDrawable = activity.getResources().getDrawable(
						R.drawable.mi_abmire_b);
				likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(),
						likeDrawable.getMinimumHeight());
				likeView.setCompoundDrawables(likeDrawable, null, null, null);
				likeView.setTextColor(activity.getResources().getColor(
						R.color.photo_recom_like_after_color));
			} else {
				Drawable likeDrawable = activity.getResources().getDrawable(
						R.drawable.mi_abmire_a);
				likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(),
						likeDrawable.getMinimumHeight());
				likeView.setCompoundDrawables(likeDrawable, null, null, null);
				likeView.setTextColor(activity.getResources().getColor(
						R.color.photo_recom_like_before_color));
			}
		}
	}

	/**
	 * Reuses convertView and its tagged holder when one is given, otherwise inflates the row and
	 * caches child lookups. Every field and listener is then rebound for this position.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View sub;
		final PhotoRecom square = getPhotoAt(position);

		final PhotoSquareViewHolder holder;
		if (convertView == null) {
			holder = new PhotoSquareViewHolder();
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			sub = inflater
					.inflate(R.layout.photo_square_list_item, parent, false);

			holder.avatar = (ImageView) sub
					.findViewById(R.id.iv_photo_square_listitem_head_thumbnail);
			holder.cityIcon = (ImageView) sub.findViewById(R.id.iv_photo_square_city);
			holder.nick = (TextView) sub.findViewById(R.id.tv_photo_square_nick);
			holder.vipBadge =  (ImageView)  sub.findViewById(R.id.iv_near_user_vip);
			holder.title = (TextView) sub
					.findViewById(R.id.tv_photo_square_title);
			holder.likes = (TextView) sub
					.findViewById(R.id.tv_photo_square_like);

			holder.photo = (ImageView) sub
					.findViewById(R.id.iv_photo_square_photo);
			holder.views = (TextView) sub
					.findViewById(R.id.tv_photo_square_saw);
			holder.chatLabel = (TextView) sub
					.findViewById(R.id.tv_photo_square_chat);
			holder.progress = (ProgressBar) sub.findViewById(R.id.pb_loading_img);

		
			sub.setTag(holder);

			
		} else {
			sub = convertView;
			holder = (PhotoSquareViewHolder) sub.getTag();
		}

		// New listeners are made on every bind so that they capture the current position,
		// replacing those left from the row's previous item.
		holder.avatar.setOnClickListener(new AvatarClickListener2(this,position));


		holder.photo.setOnClickListener(new VisitClickListener(this,square,position));

		// The badge is shown for vip above 1 when AppUtils returns a positive resource id. A null
		// vip, or one of 1 or less, hides it. If the lookup returns no positive id, the badge's
		// visibility is left as it was.
		if(square.getVip()!=null && square.getVip()  > 1){
			int resId=  AppUtils.getLevelIcon(activity, square.getVip());
			if(resId >0){
				holder.vipBadge.setVisibility(View.VISIBLE);
				holder.vipBadge.setImageResource(resId);
			}
		}else{
			holder.vipBadge.setVisibility(View.GONE);
		}
		holder.nick.setText(square.getNick());

		// city
		if(currentUser!=null   && currentUser.getCity()!=null   &&  square.getCity() ==currentUser.getCity()   ){
			// This icon shows only when the current user has a city and the photo's city compares
			// equal to it. Otherwise it is hidden, so a recycled row does not keep it.
			Picasso.with(activity).load(R.drawable.pic_tc_a).into(holder.cityIcon);
			holder.cityIcon.setVisibility(View.VISIBLE);
		}else{
			holder.cityIcon.setVisibility(View.GONE);
		}

		// A null or empty title hides the title view; otherwise it is made visible again, since a
		// recycled row may have hidden it.
		if (StringUtils.isEmpty(square.getTitle()))
			holder.title.setVisibility(View.GONE);
		else {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(square.getTitle());
		}

		holder.likes.setText(String.valueOf(square.getLikes()));

		// The liked flag picks the drawable and color, matching what refreshLikeView draws.
		// setBounds is needed because setCompoundDrawables does not size the drawable.
		if(square.getLiked() ==1){
			Drawable likeDrawable = activity.getResources().getDrawable(R.drawable.mi_abmire_b);
			likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(),
					likeDrawable.getMinimumHeight());
			holder.likes.setCompoundDrawables( likeDrawable, null, null, null );
			holder.likes.setTextColor( activity.getResources().getColor(R.color.photo_recom_like_after_color));
		}else{
			Drawable likeDrawable = activity.getResources().getDrawable(R.drawable.mi_abmire_a);
			likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(),
					likeDrawable.getMinimumHeight());
			holder.likes.setCompoundDrawables( likeDrawable, null, null, null );
			holder.likes.setTextColor( activity.getResources().getColor(R.color.photo_recom_like_before_color));
		}

		holder.likes.setOnClickListener(new LikeClickListener2(this,position,square));

		holder.chatLabel.setOnClickListener(new ChatClickListener(this,position));

		String photoUrl = "";

		// A screen at least 480 px wide loads the full-size path; a narrower one, such as 320 px,
		// loads the 300x300 variant.
		if (screenWidth >= 480)
			photoUrl = "http://upload.photoapp.example/photo/";
		else
			photoUrl = "http://upload.photoapp.example/photo/300x300/";



		// The avatar always loads the 200x200 variant, whatever the screen width.
		String headUrl = "http://upload.photoapp.example/photo/200x200/" + square.getHead();

		imageLoader.displayImage(headUrl,
				holder.avatar, headerImageOptions);

		Log.i("load image", "pos:" + position + " firstvisible:"
				+ listView.getFirstVisiblePosition() + " url:" + photoUrl
				+ square.getPhoto());

		// The row's progress bar is driven by PhotoViewLoadingListener for start and end, and by
		// PhotoProgressListener2 for the percentage.
		imageLoader.displayImage(photoUrl + square.getPhoto(),
				holder.photo, imageOptions,
				new PhotoViewLoadingListener(this,holder),
				new PhotoProgressListener2(this,holder));

		holder.views.setText( String.valueOf(square.getViews()));

		return sub;
	}



	/**
	 * 只为当前可见的位置加载图片
	 */
	private void loadImage(int position, PhotoSquareViewHolder holder) {
		// Loads a photo only when its position lies within the visible range. For example, with
		// positions 4 to 9 visible, position 12 returns at once.
		final int firstListItemPosition = listView.getFirstVisiblePosition();
		final int lastListItemPosition = listView.getLastVisiblePosition();

		if (position < firstListItemPosition || position > lastListItemPosition) {
			return;
		}

		PhotoRecom square = getPhotoAt(position);



		String photoUrl = "";

		if(screenWidth >= 480) photoUrl = "http://upload.photoapp.example/photo/";
		else photoUrl = "http://upload.photoapp.example/photo/300x300/";


		// This path pairs PhotoLoadingListener with SquareProgressListener to drive the row's
		// progress bar.
		imageLoader.displayImage(photoUrl +square.getPhoto(), holder.photo, imageOptions,
				new PhotoLoadingListener(this,holder), new SquareProgressListener(this,holder));
	}
	

	/**
	 * Holds a row's child views, found once when getView inflates the row and stored as the row's
	 * tag.
	 */
	class PhotoSquareViewHolder {
		ImageView avatar;
		ImageView cityIcon;
		ImageView vipBadge;
		TextView nick;
		TextView title;
		TextView likes;
		ImageView photo;
		TextView views;
		TextView chatLabel;
		ProgressBar progress;

		private PhotoSquareViewHolder() {
		}
	}
}
