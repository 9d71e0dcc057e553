/*
 * Feeds a grid of nearby users, where each cell shows the photo, job icon, age, hope text and VIP
 * badge. Users are kept in order in a list and indexed by uid in a map, so addUsers skips repeats.
 * addUsers keeps the list length a multiple of 3: it moves the trailing remainder into pending and
 * puts it at the front of the next batch, so the grid shows only full rows of three between loads.
 * getView reuses cells through a holder stored in each cell's tag.
 */
package com.prinovik.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.utils.AppUtils;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.DictionaryConfig;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import com.squareup.picasso.Picasso;
import org.common.lang.util.StringUtils;

public class NearGridAdapter extends BaseAdapter{
	
	class NearGridViewHolder {
		ImageView photoView;
		TextView ageView;
		TextView hopeView;
		ImageView jobView;
		ImageView vipView;
	}
	
	/**
	 * The caller's list is kept as is, not copied, so addUsers and clearUsers change the caller's
	 * list too.
	 */
	private List<User> users;
	
	/**
	 * Maps uid to user for the users currently in the list. A uid already present makes addUsers
	 * skip the incoming user.
	 */
	private LinkedHashMap<Long,User> userMap;
	
	private Context context;
	
	private int columns;
	
	@Override
	public Object getItem(int position) {
		return getUser(position);
	}
	
	//不足三个，单独分组
	List<User> pending = new ArrayList<User>();
	
	
	
	/**
	 * The initial users are indexed by uid but shown as given; no multiple-of-3 trimming happens
	 * here.
	 */
	public NearGridAdapter(Context context,List<User> users,int columns ){
		this.context = context;
		this.users = users;
		this.columns = columns;
		this.userMap = new LinkedHashMap<Long,User>();
		for(User r: users){
			this.userMap.put(r.getUid(), r);
		}
		
	}
	
	public void addUsers(List<User> users) {
		if(pending.size()>0){
			// Pending users are inserted at the front of the incoming list, which also changes the
			// caller's list, so they come before the new batch.
			users.addAll(0, pending);
			pending.clear();
		}
		
		for(User r:users){
			// Pending users were removed from userMap when they were held back, so they pass this
			// check again. A uid that is already shown is dropped.
			if(this.userMap.get(r.getUid()) == null){
				this.users.add(r);
				this.userMap.put(r.getUid(), r);
			}
		}
		// Example: 10 users give a count of 1, so the last user moves to pending and 9 stay; 12
		// users trim nothing.
		if(this.users.size() % 3 >0){//图片数不足3个
			//移除最后面的图片数，放待定组中
			int count = this.users.size() % 3;
			// Users are taken from the end one at a time, so pending is in reverse order. With 11
			// users, user 11 and then user 10 are held, and the next batch starts 11, 10.
			for(int i = 0 ;i <count ;i++){
				int index = this.users.size()-1;
				User r = this.users.get(index);
				pending.add(r);
				this.users.remove(index);
				this.userMap.remove(r.getUid());
			}
			
		}
		
		
		super.notifyDataSetChanged();
	}

	/**
	 * Empties the list and the map but not pending, and does not call notifyDataSetChanged.
	 */
	public void clearUsers() {
		this.users.clear();
		this.userMap.clear();
	}

	@Override
	public int getCount() {
		return users.size() ;
	}

	public User getUser(int position) {
		// A position past the end returns the last user instead of throwing. An empty list still
		// throws, because index -1 is read.
		return position>=getCount()?users.get(getCount()-1):users.get(position);
		
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final User u = getUser(position);
		NearGridViewHolder holder = null;
		// A new cell is inflated and its holder cached in the tag; a reused cell takes its holder
		// back from the tag, so findViewById runs once per cell.
		if (convertView == null) {  

            LayoutInflater inflater = (LayoutInflater) context  
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);  

            convertView = inflater.inflate(R.layout.near_grid_item, parent, false);  

            holder = new NearGridViewHolder();  

            holder.photoView = (ImageView) convertView.findViewById(R.id.iv_near_grid_item);  
            holder.jobView = (ImageView) convertView.findViewById(R.id.iv_near_grid_item_zhiye);
            holder.vipView = (ImageView) convertView.findViewById(R.id.iv_near_user_vip);
            holder.ageView = (TextView) convertView.findViewById(R.id.tv_near_grid_item_age);
            holder.hopeView = (TextView) convertView.findViewById(R.id.tv_near_grid_item_hopetofind);
            

            convertView.setTag(holder);  

        } else {  

            holder = (NearGridViewHolder)convertView.getTag();  

        }  

		
            // The photo is loaded on every bind and replaces the image of a reused cell; the
            // placeholder and the error image are the default head.
            Picasso.with(context)
			  .load("http://upload.photos.example/photo/200x200/"+u.getPhoto())  
			  .placeholder(R.drawable.head_126)  
			  .error(R.drawable.head_126)  
			  .into(holder.photoView);

            // The JOB_ICON label holds a drawable resource id as text, which is parsed with
            // Integer.valueOf. A missing label or a null job falls back to the none icon.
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
            	Picasso.with(context).load(R.drawable.icon_pro_none_a).
				into(holder.jobView);
            }
            holder.ageView.setText(""+u.getAge());
            holder.hopeView.setText(StringUtils.isEmpty(u.getHope())?"":u.getHope());
    		// The badge appears only above level 1 and uses the bottom-style icon. If the icon
    		// lookup returns 0 or less, the badge keeps its current visibility.
    		if(u.getVip()!=null && u.getVip().intValue()>1){
				int resId = AppUtils.getLevelIconBottom(context, u.getVip().intValue());
				if(resId > 0){
					holder.vipView.setVisibility(View.VISIBLE);
					holder.vipView.setImageResource(resId);
				}
			}else{
				holder.vipView.setVisibility(View.GONE);
			}
		
        return convertView;  
	}
	
}
