/*
 * Fills a GridView with emoji cells from a list of EmojiItem, loading each item's drawable
 * resource through Picasso without a fade. On every bind, the cell height is worked out from the
 * grid's current height and the padding and spacing values of the ExpressionGroup. addItems
 * appends to the held list and refreshes the grid.
 */
package com.prinovik.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.solvomex.network.R;
import com.prinovik.android.utils.EmojiItem;
import com.prinovik.android.utils.ExpressionGroup;

import java.util.List;
import com.squareup.picasso.Picasso;

public class FaceGridAdapter extends BaseAdapter
{

    private Context context;
    /**
     * The list passed to the constructor is stored itself, so addItems also grows the caller's
     * list.
     */
    private List<EmojiItem> items;
    /**
     * Read on every bind to size the cells.
     */
    GridView gridView;
    ExpressionGroup config;

    public FaceGridAdapter(Context context, List<EmojiItem> items, GridView gridView,
            ExpressionGroup config)
    {
        this.context = context;
        this.items = items;
        this.gridView = gridView;
        this.config = config;
    }

    /**
     * Appends at the end and refreshes the grid.
     */
    public void addItems(List<EmojiItem> list)
    {
        items.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public int getCount()
    {
        return items.size();
    }

    public EmojiItem getEntry(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }
    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        EmojiItem entry = getEntry(position);
        FaceHolder holder = null;
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.chat_face_grid_item, parent, false);
            holder = new FaceHolder();
            holder.image = (ImageView) convertView
                    .findViewById(R.id.btn_chat_face_grid_view_item);
            convertView.setTag(holder);
        }
        else
        {
            holder = (FaceHolder) convertView.getTag();
        }
        Picasso.with(context).load(entry.getResId()).noFade().into(holder.image);
        // The height is read on every bind, so the cells follow the grid's current size.
        int height = gridView.getHeight();
        convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                (height - config.padding * config.spacing) / config.padding));
        return convertView;
    }

    class FaceHolder
    {
        ImageView image;
    }
}
