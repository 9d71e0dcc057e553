/*
 * Shop grid rows are bound through a holder kept as each row's tag. Each gift's picture is loaded
 * by Picasso from a fixed upload path joined with its image name, with a default picture while
 * loading or on failure. The list given is held as is and only read.
 */
package com.prinovik.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.api.dto.GiftInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Grid of the gifts on sale in the shop: picture, name and price in gold.
 */
public class GiftAdapter2 extends BaseAdapter {

	Activity activity;
	private List<GiftInfo> gifts;

	public GiftAdapter2(Activity activity, List<GiftInfo> gifts) {
		this.activity = activity;
		this.gifts = gifts;
	}

	@Override
	public int getCount() {
		return gifts.size();
	}

	/**
	 * Typed access that getItem also uses, so callers can read a GiftInfo without a cast.
	 */
	public GiftInfo getGift(int position) {
		return gifts.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getGift(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftInfo gift = getGift(position);
		ShopGiftViewHolder holder;
		if (convertView == null) {
			// Inflates with attachToRoot false, so parent supplies the layout params and the grid
			// attaches the row itself.
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.paopao_shop_item, parent, false);
			holder = new ShopGiftViewHolder();
			holder.giftImage = (ImageView) convertView.findViewById(R.id.iv_paopao_shop_item);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_paopao_shop_item_name);
			holder.goldView = (TextView) convertView.findViewById(R.id.tv_paopao_shop_item_gold);
			convertView.setTag(holder);
		} else {
			holder = (ShopGiftViewHolder) convertView.getTag();
		}
		holder.nameView.setText(gift.getName());
		// The gold amount is shown as its number followed by a fixed suffix.
		holder.goldView.setText(gift.getGold() + "金币");
		Picasso.with(activity).load("http://upload.app.example/gift/" + gift.getImage())
				.placeholder(R.drawable.pic_default_formizhao).error(R.drawable.pic_default_formizhao)
				.into(holder.giftImage);
		return convertView;
	}

	class ShopGiftViewHolder {
		ImageView giftImage;
		TextView nameView;
		TextView goldView;
	}
}
