/*
 * Each cell is an ImageView inflated from a layout and kept as the cell's tag, so recycled cells
 * skip findViewById. Picasso loads the cover into it from a fixed upload path joined with the
 * cover's image name. The list is held as given and only read.
 */
package com.prinovik.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solvomex.network.R;
import com.prinovik.api.dto.CoverInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Grid of the built-in covers a user may pick for the home page.
 */
public class CoverAdapter extends BaseAdapter {

	Activity activity;
	private List<CoverInfo> covers;

	public CoverAdapter(Activity activity, List<CoverInfo> covers) {
		this.activity = activity;
		this.covers = covers;
	}

	@Override
	public int getCount() {
		return covers.size();
	}

	public CoverInfo getCover(int position) {
		return covers.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getCover(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView coverImage;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.me_cover_change_select_paopao_item, parent, false);
			coverImage = (ImageView) convertView.findViewById(R.id.iv_cover_change_paopao_item);
			convertView.setTag(coverImage);
		} else {
			coverImage = (ImageView) convertView.getTag();
		}
		// Picasso cancels an earlier load into the same ImageView, so a recycled cell does not end
		// up showing a stale cover. The default picture shows while loading and on failure.
		Picasso.with(activity).load("http://upload.app.example/cover/" + getCover(position).getImage())
				.placeholder(R.drawable.pic_default_formizhao).error(R.drawable.pic_default_formizhao)
				.into(coverImage);
		return convertView;
	}
}
