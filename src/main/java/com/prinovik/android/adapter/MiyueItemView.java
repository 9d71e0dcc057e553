/*
 * Holds the views of one miyue list row and fills them from a Miyue in bindView. The caller
 * assigns the public view fields first; bindView then sets the title and gold, the poster's
 * avatar, phone, VIP badge and gender styling, and after that the pay type, place, distance,
 * joined state, date, description and counters. Avatar and location taps go to AvatarClickListener
 * and MapClickListener, which start the user and map screens. Many branches set both the shown and
 * the hidden state, so a reused row is reset for those views.
 */
package com.prinovik.android.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.SquareTransformation;
import com.prinovik.android.utils.AppUtils;
import com.prinovik.api.dto.Miyue;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.DictionaryConfig;
import com.prinovik.application.MyApplication;
import com.prinovik.dao.gen.Tag;
import com.prinovik.city.CityQuery;

import com.squareup.picasso.Picasso;
import org.common.lang.util.StringUtils;

public class MiyueItemView  {

	public LinearLayout leftLayout;

	public TextView titleView;

	public TextView goldView;

	public ImageView avatarView;

	public TextView nickView;

	public TextView genderView;

	public TextView payView;

	public TextView locationView;

	public TextView distanceView;

	public ImageView joinedIcon;

	public TextView dateView;

	public TextView sexFollowView;

	public TextView descView;

	public RelativeLayout borderLayout;

	public TextView visitsView;

	public TextView joinsView;

	public TextView commentsView;

	public TextView bottomView;

	public TextView joinGoldView;
	
	public ImageView vipView;
	
	public TextView phoneView;

	private MyApplication application;



	/**
	 * Binds one Miyue to the held views. Most views are null-checked, but vipView,
	 * joinGoldView, genderView, borderLayout, leftLayout and bottomView are used
	 * unguarded in some branches, so a layout without them fails there.
	 */
	@SuppressLint("ResourceAsColor")
	public void bindView(final Activity activity,final Miyue m,final boolean showLocationIntent){
		application = (MyApplication) activity.getApplication();
		//bind the data with text view
		if(titleView!=null){
			titleView.setText(m.getTitle());
		}
		if(goldView!=null){
			goldView.setText(String.valueOf(m.getGold()));
		}
		User user = m.getUser();
		if(user!=null){
			// The avatar loads and gets its click handler only when the user has a photo;
			// otherwise it shows the default image and a tap reaches the row.
			if(avatarView!=null && !StringUtils.isEmpty(user.getPhoto())){
				// The placeholder and the error image are both the default square head, so a
				// failed download looks the same as a user with no photo.
				Picasso.with(activity).load("http://upload.photos.example/photo/200x200/"+user.getPhoto())
					.placeholder(R.drawable.messagelist_header_default_square)
					.error(R.drawable.messagelist_header_default_square)
					.transform(new SquareTransformation())
					.into(avatarView);
				// A new listener is attached on each bind, so a reused row opens the user of the
				// miyue bound now rather than an earlier one.
				avatarView.setOnClickListener(new AvatarClickListener(this,activity, m));
			}else if(avatarView!=null){
				AppUtils.clearAvatar(avatarView, R.drawable.messagelist_header_default_square);
			}
			// The phone appears only when it is non-empty. Otherwise it is GONE, so it takes no
			// space in the row.
			if(phoneView!=null && !StringUtils.isEmpty(user.getPhone())){
				phoneView.setVisibility(View.VISIBLE);
				phoneView.setText(user.getPhone());
			}else if(phoneView!=null){
				phoneView.setVisibility(View.GONE);
			}
			// The VIP badge is only for levels above 1; a null level or level 1 hides it. If
			// getLevelIcon returns 0 or less, the badge keeps its current state.
			if(user.getVip()!=null && user.getVip()>1){
				int resId = AppUtils.getLevelIcon(activity, user.getVip());
				if(resId > 0){
					vipView.setVisibility(View.VISIBLE);
					vipView.setImageResource(resId);
				}
			}else{
				vipView.setVisibility(View.GONE);
			}

			// A join gold above zero fills the format argument of miyue_list_item_join_gold_txt;
			// for example 5 is passed as the argument. Zero or less hides the label.
			if(m.getJoingold()>0){
				joinGoldView.setText(String.format(activity.getString(R.string.miyue_list_item_join_gold_txt), m.getJoingold()));
				joinGoldView.setVisibility(View.VISIBLE);
			}else{
				joinGoldView.setVisibility(View.GONE);
			}

			if(nickView!=null && !StringUtils.isEmpty(user.getNick())){
				nickView.setText(user.getNick());
			}
			if(nickView!=null){
				
				// Gender 1 selects the male icon and the blue border, left and bottom backgrounds.
				// Any other value, including 0, selects the female icon and the yellow ones.
				if(user.getGender().intValue()==Integer.valueOf("1").intValue()){
					
					Drawable d=activity.getResources().getDrawable(R.drawable.miyue_list_male);  
					// setCompoundDrawables draws with the bounds already on the drawable, so they
					// are set to its minimum size first; otherwise the icon would have no size.
					d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
					genderView.setCompoundDrawables(d, null, null, null);
					borderLayout.setBackgroundResource(R.drawable.shape_miyue_border_nan);
					leftLayout.setBackgroundResource(R.drawable.miyue_item_left_blue);
					bottomView.setBackgroundResource(R.drawable.miyue_item_bottom_bg_blue);
				}else{
					
					Drawable d=activity.getResources().getDrawable(R.drawable.miyue_list_female);
					d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
					genderView.setCompoundDrawables(d, null, null, null);
					
					borderLayout.setBackgroundResource(R.drawable.shape_miyue_border_nv);
					leftLayout.setBackgroundResource(R.drawable.miyue_item_left_yellow);
					bottomView.setBackgroundResource(R.drawable.miyue_item_bottom_bg_yellow);
				}
				// The gender label's text is the user's age, drawn next to the gender icon.
				genderView.setText(String.valueOf(user.getAge()));
			}
		}
		if(payView!=null){
			// Pay codes 1, 2 and 3 each select one fixed label. Any other code leaves the view's
			// current text.
			if(m.getPay()==1){
				payView.setText("我请客");
			}else if(m.getPay()==2){
				payView.setText("AA");
			}else if(m.getPay()==3){
				payView.setText("求请客");
			}
		}

		// The place text is the province title and the city title with no separator, then a comma
		// and the shop. For example, province "A", city "B" and shop "C" give "AB,C"; if neither
		// region resolves, the text is just the shop.
		if(locationView!=null){
			StringBuilder addr = new StringBuilder();
			String local = "";
			if(m.getPro()>0){
				// Region ids are looked up as Tags through CityQuery. An id of 0 or less, or an id
				// with no Tag, adds nothing.
				Tag c =CityQuery.getInstance(activity).findById((int)m.getPro());
				if(c!=null){
					local += c.getTitle();
				}
			}
			if(m.getCity()>0){
				Tag c =CityQuery.getInstance(activity).findById((int)m.getCity());
				if(c!=null){
					local += c.getTitle();
				}
			}
			if(!StringUtils.isEmpty(local)){
				addr.append(local+",");
			}
			addr.append(m.getShop());
			locationView.setText(addr.toString()+"");
		}
		// When showLocationIntent is false, no listener is set or cleared on locationView here.
		if(showLocationIntent){
			locationView.setOnClickListener(new MapClickListener(this,m,activity));
		}
		if(distanceView!=null){
			if(m.ifLatLngZero()){
				distanceView.setVisibility(View.GONE);
			}else{
				distanceView.setVisibility(View.VISIBLE);
				distanceView.setText(m.getDistanceStr());
			}
		}
		
		
		// The joined icon shows only for join status 2 on a miyue that ifExpired reports as not
		// expired; every other case hides it.
		if(joinedIcon!=null && m.getJoinstatus() == 2 && !m.ifExpired() ){
			joinedIcon.setVisibility(View.VISIBLE);
		}else if(joinedIcon!=null){
			joinedIcon.setVisibility(View.GONE);
		}
		
		if(dateView!=null){
			dateView.setText(m.getDateStr());
		}
		if(sexFollowView!=null){
			sexFollowView.setText(m.getSexAndFollowStr());
		}
		if(descView!=null){
			descView.setText(m.getDescript());
		}
		// Each counter appends a fixed suffix to the number. Visits always show, while joins and
		// comments are hidden at zero.
		if(visitsView!=null){
			visitsView.setText(String.valueOf(m.getVisits())+"人看过");
		}
		if(joinsView!=null){
			if(m.getJoins()>0){
				joinsView.setVisibility(View.VISIBLE);
				joinsView.setText(String.valueOf(m.getJoins())+"人报名");
			}else{
				joinsView.setVisibility(View.GONE);
			}
		}
		if(commentsView!=null){
			if(m.getComments()>0){
				commentsView.setVisibility(View.VISIBLE);
				commentsView.setText(String.valueOf(m.getComments())+"条评论");
			}else{
				commentsView.setVisibility(View.GONE);
			}
		}
		if(bottomView!=null){
			// The numeric type becomes its label through the MIYUE_TYPE dictionary option; for
			// example type 3 is looked up with the key "3".
			bottomView.setText(DictionaryConfig.getInstance().getOptionLabel("MIYUE_TYPE", String.valueOf(m.getType())));
		}
	}

}
