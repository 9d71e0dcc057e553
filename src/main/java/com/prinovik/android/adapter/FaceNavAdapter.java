/*
 * Shows one icon per ExpressionGroup for choosing between groups. The item at selectedIndex gets a
 * highlighted background, and the divider is hidden after the last icon. addItems appends to the
 * held list and refreshes the view.
 */
package com.prinovik.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solvomex.network.R;
import com.prinovik.android.utils.ExpressionGroup;

import java.util.List;

public class FaceNavAdapter extends BaseAdapter
{

    private Context context;
    private List<ExpressionGroup> items;
    /**
     * Starts at 0, so the first group is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex = 0;
    public FaceNavAdapter(Context context, List<ExpressionGroup> items)
    {
        this.context = context;
        this.items = items;
    }

    public void addItems(List<ExpressionGroup> list)
    {
        items.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public int getCount()
    {
        return items.size();
    }

    public ExpressionGroup getEntry(int position)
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
    
    /**
     * Doesn't refresh the view itself, so the highlight moves only after the caller calls
     * notifyDataSetChanged.
     */
    public void setSelectedIndex(int index){
        selectedIndex = index;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
    	ExpressionGroup entry = getEntry(position);
        NavHolder holder = null;
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.chat_face_nav_list_item, parent, false);
            holder = new NavHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.img_chat_face_nav_list_item);
            holder.divider = convertView.findViewById(R.id.line_chat_face_nav_list_item);
            convertView.setTag(holder);
        }
        else
        {
            holder = (NavHolder) convertView.getTag();
        }
        // The last item has no divider. Both branches set the visibility, because a recycled view
        // may come from either kind of position.
        if(position == getCount()-1){
            holder.divider.setVisibility(View.GONE);
        }else{
            holder.divider.setVisibility(View.VISIBLE);
        }
        holder.icon.setImageResource(entry.iconRes);
        // The background is set in both branches, so a recycled view doesn't keep the highlight of
        // its earlier position.
        if(selectedIndex == position){
        	convertView.setBackgroundResource(R.drawable.talk_expression_bottom_iconbg_b);
        }else{
        	convertView.setBackgroundResource(R.drawable.talk_expression_bottom_iconbg_a);
        }
        
        return convertView;
    }


    class NavHolder
    {
        ImageView icon;
        View divider;
    }
}
