/*
 * Feeds a scrolling list of nearby users, one row per user with head photo, nick, gender icon,
 * age, hope text and job icon. Users are kept in order in a list and indexed by uid, so addUsers
 * drops repeats. getView binds data only while the ScrollListView reports that it is not
 * scrolling. ScrapRecycleListener, registered in the constructor, clears the images of rows as the
 * list moves them to its scrap heap.
 */
package com.prinovik.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.ScrollListView;
import com.prinovik.activity.view.SquareTransformation;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.DictionaryConfig;


import java.util.LinkedHashMap;
import java.util.List;
import com.squareup.picasso.Picasso;
import org.common.lang.util.StringUtils;

@SuppressLint("ResourceAsColor")
public class NearListAdapter extends BaseAdapter{
	
	class NearListViewHolder {
		ImageView headView;
		ImageView sexView;
		TextView titleView;
		TextView descView;
		TextView ageView;
		ImageView jobView;
	}
	
	private List<User> users;
	
	private LinkedHashMap<Long,User> userMap;
	
	private Context context;
	
	@Override
	public Object getItem(int position) {
		return getUser(position);
	}
	/**
	 * Checked for scroll state on every getView call, and given this adapter's recycler listener
	 * in the constructor.
	 */
	ScrollListView listView;
	
	/**
	 * Holds the list size from just before the latest addUsers batch.
	 */
	int lastCount = 0;
	public NearListAdapter(Context context,List<User> users,ScrollListView listView){
		this.context = context;
		this.users = users;
		this.listView = listView;
		this.lastCount = 0;
		
		this.userMap = new LinkedHashMap<Long,User>();
		for(User r: users){
			this.userMap.put(r.getUid(), r);
		}
		
		// With this listener, rows leaving the screen lose their images, so a reused row does not
		// show another user's pictures before it is bound again.
		listView.setRecyclerListener(new ScrapRecycleListener(this));
		
	}
	
	/**
	 * Users whose uid is already listed are skipped, so each uid appears at most once among the
	 * added users.
	 */
	public void addUsers(List<User> users) {
		this.lastCount = this.users.size();
		for(User r:users){
			if(this.userMap.get(r.getUid()) == null){
				this.users.add(r);
				this.userMap.put(r.getUid(), r);
			}
		}
		super.notifyDataSetChanged();
	}

	/**
	 * Empties the list and the map without calling notifyDataSetChanged.
	 */
	public void clearUsers() {
		this.users.clear();
		this.userMap.clear();
	}

	@Override
	public int getCount() {
		return users.size();
	}

	public User getUser(int position) {
		// A position past the end returns the last user. An empty list still throws, because index
		// -1 is read.
		return position>=getCount()?users.get(getCount()-1):users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final User u = getUser(position);
		NearListViewHolder holder = null;
		if (convertView == null) {  

            LayoutInflater inflater = (LayoutInflater) context  
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);  

            convertView = inflater.inflate( R.layout.near_list_item, parent, false);  

            holder = new NearListViewHolder();  

            holder.headView = (ImageView) convertView.findViewById(R.id.iv_near_listitem_head_thumbnail);  
            holder.sexView = (ImageView) convertView.findViewById(R.id.example_row_iv_sex);  
            holder.titleView = (TextView) convertView.findViewById(R.id.example_row_tv_title);  
            holder.descView = (TextView) convertView.findViewById(R.id.example_row_tv_description);  
            holder.ageView = (TextView)convertView.findViewById(R.id.tv_near_list_item_age);
            holder.jobView = (ImageView)convertView.findViewById(R.id.iv_near_list_item_job);  

            convertView.setTag(holder);  

        } else {  

            holder = (NearListViewHolder)convertView.getTag();  

        }  
		// only bind images and text while the list is not scrolling
		if(!listView.isScrolling()){

            // The photo URL is stored on the head view's own tag, separate from the row tag that
            // holds the holder.
            holder.headView.setTag("http://upload.photos.example/photo/200x200/"+u.getPhoto());  

            Picasso.with(context)  
    			  .load("http://upload.photos.example/photo/200x200/"+u.getPhoto())  
    			  .placeholder(R.drawable.messagelist_header_default_square)  
    			  .error(R.drawable.messagelist_header_default_square)  
    			  .transform(new SquareTransformation())  
    			  .into(holder.headView);
            holder.titleView.setText(u.getNick());
            
            // Gender 1 is male and 0 is female. Any other value gets the launcher icon and the boy
            // age background.
            if(u.getGender() == 1){
            	holder.sexView.setImageDrawable(context.getResources().getDrawable(R.drawable.near_icon_male));
            	holder.ageView.setBackgroundResource(R.drawable.icon_pro_boy_a);
            }else if(u.getGender() == 0){
            	holder.sexView.setImageDrawable(context.getResources().getDrawable(R.drawable.near_icon_female));
            	holder.ageView.setBackgroundResource(R.drawable.icon_pro_girl_a);
            }else{
            	holder.sexView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_launcher));
            	holder.ageView.setBackgroundResource(R.drawable.icon_pro_boy_a);
            }
            
            // A non-empty hope is shown after a fixed prefix, and an empty hope clears the
            // description.
            holder.descView.setText(StringUtils.isEmpty(u.getHope())?"":"找人一起："+u.getHope());
            
            holder.ageView.setText(""+u.getAge());
            
            // A job maps to an icon through the JOB_ICON label, parsed as a resource id. A missing
            // label or a null job uses the none icon.
            if(u.getJob() != null ){
    			String all = DictionaryConfig.getInstance().getOptionLabel("JOB_ICON", u.getJob().toString());
    			if(all == null){
    				Picasso.with(context).
    				load(R.drawable.icon_pro_none_a).into(holder.jobView);
    			}else{
    				Picasso.with(context).
    				load(Integer.valueOf(all).intValue()).into(holder.jobView);
    			}
            }else{
            	Picasso.with(context).
				load(R.drawable.icon_pro_none_a).into(holder.jobView);
            }
		}

        return convertView;  
	}
	
}
