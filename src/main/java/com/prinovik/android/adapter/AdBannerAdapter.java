/*
 * Feeds banner ad images to an adapter view as a repeating run of pages. getCount reports a huge
 * count when there are several ads, and getView maps each position back onto the list with a
 * modulo before loading the image through the shared ImageLoader singleton. Each row view is
 * inflated once, and its ImageView is kept in a holder stored in the view's tag.
 */
package com.prinovik.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solvomex.network.R;
import com.prinovik.activity.view.FadeInImageListener;
import com.prinovik.api.dto.Ad;

import java.util.List;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 *  Banner 图片广告适配
 *
 */
public class AdBannerAdapter extends BaseAdapter {

	Activity activity;
	List<Ad> ads;
	private LayoutInflater inflater;
	private ImageLoadingListener loadingListener = new FadeInImageListener();
	ImageLoader imageLoader = ImageLoader.getInstance();

	public AdBannerAdapter(Activity activity, List<Ad> ads) {
		this.activity = activity;
		this.ads = ads;
		this.inflater = (LayoutInflater) activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		// endless scrolling when there is more than one ad
		if (ads != null && ads.size() > 1) {
			return Integer.MAX_VALUE;
		} else {
			// A one-element list gives one page, and a null or empty list also gives one page,
			// which shows no image because getView skips the load.
			return 1;
		}
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position itself, not an Ad.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		BannerViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.miyue_banner_item_adview_img, null);

			holder = new BannerViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.miyue_banner_imgView_item_img);
			convertView.setTag(holder);
		} else {
			holder = (BannerViewHolder) convertView.getTag();
		}
		// A new listener is attached on every bind, because a recycled view may still carry the
		// listener for an earlier position.
		convertView.setOnClickListener(new AdBannerClickListener(AdBannerAdapter.this, position));
		if (ads != null && ads.size() >=1) {
			// The position wraps onto the list: with 3 ads, position 7 loads ads.get(7 % 3), the
			// second ad, so the pages repeat in order.
			imageLoader.displayImage("http://upload.app.example/ad/" + ads.get(position % ads.size()).getImage(), holder.image);
		}
		return convertView;
	}

	class BannerViewHolder {
		private ImageView image;
	}

}
