/*
 * Feeds a list view with Miyue entries. Beside the list it keeps a map by id, so appended pages
 * skip entries already shown. Each row's views are looked up once into a MiyueItemView kept as the
 * view's tag. bindView refills that holder from the Miyue every time the row is drawn. The list
 * passed in is shared with the caller and changed in place.
 */
package com.prinovik.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.api.dto.Miyue;

import java.util.LinkedHashMap;
import java.util.List;

public class MiyueListAdapter extends BaseAdapter {
    private Activity activity;
    private List<Miyue> miyues;
    /**
     * Mirrors miyues by id in insertion order; addMiyues and clear update it together with the
     * list so the duplicate check stays accurate.
     */
    private LinkedHashMap<Long, Miyue> miyueById;
    /**
     * Holds the row count from before the latest addMiyues call and starts at zero.
     */
    int previousCount = 0;

    @Override
    public Object getItem(int position) {
        return this.getMiyue(position);
    }

    public MiyueListAdapter(Activity activity, List<Miyue> miyues) {
        this.activity = activity;
        this.miyues = miyues;
        previousCount = 0;

        miyueById = new LinkedHashMap<Long, Miyue>();
        // If the starting list holds two entries with one id, both stay in the list but the map
        // keeps only the later one.
        for (Miyue miyue : miyues)
            miyueById.put(miyue.getId(), miyue);
    }

    public void addMiyues(List<Miyue> moreMiyues) {

        // Taken before any adding; with 20 rows it is 20 even when every incoming entry turns out
        // to be a duplicate.
        previousCount = miyues.size();
        for (Miyue miyue : moreMiyues) {
            // Skips ids already held. With ids 1 and 2 present, a page of 2, 3, 3 adds only one 3,
            // because the map is updated inside the loop.
            if (miyueById.get(miyue.getId()) == null) {
                miyues.add(miyue);
                miyueById.put(miyue.getId(), miyue);
            }
        }
        super.notifyDataSetChanged();
    }

    public void clear() {
        // Both collections are emptied so the next page is checked against nothing.
        this.miyues.clear();
        this.miyueById.clear();
    }

    public int getCount() {
        return miyues.size();
    }

    public Miyue getMiyue(int position) {
        // Any position at or past the end returns the last entry; with 5 rows, position 7 gives
        // row 4, while an empty list makes get(-1) throw.
        if (position >= getCount())
            return miyues.get(this.getCount() - 1);
        return miyues.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Miyue miyue = this.getMiyue(position);
        MiyueItemView holder = null;
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) activity
                    .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.miyue_list_item, parent,
                    false);
            holder = new MiyueItemView();
            holder.leftLayout = (LinearLayout) convertView
                    .findViewById(R.id.ll_miyue_list_item);

            holder.avatarView = (ImageView) convertView
                    .findViewById(R.id.iv_miyue_listitem_head_thumbnail);
            holder.vipView = (ImageView) convertView
                    .findViewById(R.id.iv_near_user_vip);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.tv_miyue_title);
            holder.goldView = (TextView) convertView
                    .findViewById(R.id.tv_miyue_gold);
            holder.phoneView = (TextView) convertView
                    .findViewById(R.id.tv_miyue_user_phone);
            holder.nickView = (TextView) convertView
                    .findViewById(R.id.tv_miyue_user_nick);
            holder.genderView = (TextView) convertView
                    .findViewById(R.id.tv_miyue_user_old);
            holder.payView = (TextView) convertView
                    .findViewById(R.id.tv_miyue_pay);
            holder.locationView = (TextView) convertView
                    .findViewById(R.id.tv_miyue_shop);
            holder.distanceView = (TextView) convertView
                    .findViewById(R.id.tv_miyue_distance);
            holder.dateView = (TextView) convertView
                    .findViewById(R.id.tv_miyue_datetime);
            holder.sexFollowView = (TextView) convertView
                    .findViewById(R.id.tv_miyue_follow);
            holder.descView = (TextView) convertView
                    .findViewById(R.id.tv_miyue_descript);
            holder.visitsView = (TextView) convertView
                    .findViewById(R.id.tv_miyue_visits);
            holder.joinsView = (TextView) convertView
                    .findViewById(R.id.tv_miyue_joins);
            holder.commentsView = (TextView) convertView
                    .findViewById(R.id.tv_miyue_comments);
            holder.bottomView = (TextView) convertView
                    .findViewById(R.id.tv_miyue_type);
            holder.joinedIcon = (ImageView) convertView
                    .findViewById(R.id.iv_miyue_hasconfirm);
            holder.borderLayout = (RelativeLayout) convertView
                    .findViewById(R.id.relay_miyue_list_item_bgchange);
            holder.joinGoldView = (TextView) convertView
                    .findViewById(R.id.tv_miyue_join_gold);
            convertView.setTag(holder);
        } else {
            holder = (MiyueItemView) convertView.getTag();
        }

        // Binding runs for fresh and recycled rows alike, so each row shows this position's Miyue;
        // what the false flag changes is decided inside bindView.
        holder.bindView(activity, miyue,
                false);

        return convertView;
    }

}
