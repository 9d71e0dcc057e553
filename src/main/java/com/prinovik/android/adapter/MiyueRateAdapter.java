/*
 * Feeds a list view with rating entries, each row showing the rater's avatar, nick, result text
 * and content. Row views are cached in a RateHolder kept as the view's tag and reused. An avatar
 * with a photo gets a RateAvatarClickListener that opens the rater's profile. A null list shows no
 * rows.
 */
package com.prinovik.android.adapter;

import com.prinovik.android.utils.AppUtils;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.CircleTransform;
import com.prinovik.api.dto.MiyueRates;

import java.util.List;
import com.squareup.picasso.Picasso;
import org.common.lang.util.StringUtils;

public class MiyueRateAdapter extends BaseAdapter {
    /**
     * Package-visible so RateAvatarClickListener can start a screen from it.
     */
    Activity activity;
    private List<MiyueRates> rates;

    @Override
    public Object getItem(int position) {
        return getRate(position);
    }

    public MiyueRateAdapter(Activity activity, List<MiyueRates> rates) {
        this.activity = activity;
        this.rates = rates;
    }

    public int getCount() {
        // A null list gives zero rows instead of throwing.
        return rates == null ? 0 : rates.size();
    }

    public MiyueRates getRate(int position) {
        // No bounds check of its own; positions must lie within getCount.
        return rates.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MiyueRates rate = this.getRate(position);
        RateHolder holder = null;
        // Inflation and view lookups run once per new row, and recycled rows take their holder
        // from the tag.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) activity
                    .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.miyue_both_rate_item,
                    parent, false);
            holder = new RateHolder();
            holder.avatar = (ImageView) convertView
                    .findViewById(R.id.iv_miyue_rateboth_item_head_thumbnail);
            holder.nick = (TextView) convertView
                    .findViewById(R.id.tv_nick_miyue_rateboth_item);
            holder.result = (TextView) convertView
                    .findViewById(R.id.tv_rate_miyue_rateboth_item);
            holder.content = (TextView) convertView
                    .findViewById(R.id.tv_miyue_bothrate_item_content);
            holder.divider = convertView
                    .findViewById(R.id.view_miyue_both_rate_item_bottomid);
            convertView.setTag(holder);
        } else {
            holder = (RateHolder) convertView.getTag();
        }

        // A null entry leaves the recycled row's avatar, text and divider as they were.
        if (rate != null) {
            // The avatar loads and becomes clickable only when there is a photo; otherwise it
            // shows the default image and has no listener.
            if (holder.avatar != null
                    && !StringUtils.isEmpty(rate.getPhoto())) {
                Picasso.with(activity)
                        .load("http://upload.app.example/photo/200x200/"
                                + rate.getPhoto())
                        .placeholder(R.drawable.messagelist_header_default_round)
                        .error(R.drawable.messagelist_header_default_round)
                        .transform(new CircleTransform()).into(holder.avatar);
                holder.avatar.setOnClickListener(new RateAvatarClickListener(this,
                        rate));
            } else if (holder.avatar != null) {
                AppUtils.clearAvatar(holder.avatar, R.drawable.messagelist_header_default_round);
            }
            
            // The last row hides its divider; with 4 ratings, position 3 hides it and positions 0
            // to 2 show it.
            if (position == (this.getCount() - 1)) {
                holder.divider.setVisibility(View.GONE);
            } else
                holder.divider.setVisibility(View.VISIBLE);
            
            holder.nick.setText(rate.getNick());
            holder.result.setText(rate.getResultString());
            holder.content.setText(rate.getContent());
        }

        return convertView;
    }

    /**
     * Private, since only getView fills and reads it.
     */
    private class RateHolder {
        ImageView avatar;

        TextView nick;

        TextView result;

        TextView content;
        
        View divider;
    }
}
