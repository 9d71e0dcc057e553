/*
 * Backs a list of users that can be selected with a checkbox. Each row shows a round avatar, the
 * nick, the intro text and a nested photo grid built from getDynamicsPhotos(4). The selection
 * lives in each User's status field: getView sets the checkbox from that field, and
 * UserCheckChangeListener writes it back as 1 or 0, so callers read the choice through getUsers().
 * addUsers appends to the caller's list in place and refreshes the view.
 */
package com.prinovik.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.activity.view.CircleTransform;
import com.prinovik.activity.view.ScrollGridView;
import com.prinovik.android.utils.AppUtils;
import com.prinovik.api.dto.User;

import java.util.List;
import com.squareup.picasso.Picasso;
import org.common.lang.util.StringUtils;

public class UserGridAdapter extends BaseAdapter {
  private Activity activity;
  private List<User> users;

  public Object getItem(int paramInt) {
    return getUser(paramInt);
  }

  public UserGridAdapter(Activity paramActivity, List<User> paramList) {
    this.activity = paramActivity;
    this.users = paramList;
  }

  public List<User> getUsers() {
    return this.users;
  }

  public void addUsers(List<User> paramList) {
    this.users.addAll(paramList);
    notifyDataSetChanged();
  }

  public int getCount() {
    return this.users.size();
  }

  public User getUser(int paramInt) {
    return this.users.get(paramInt);
  }

  public long getItemId(int paramInt) {
    return paramInt;
  }

  public View getView(int position, View paramView, ViewGroup paramViewGroup) {
    Object localObject = getUser(position);
    UserViewHolder localUserViewHolder;
    if (paramView == null) {
      paramView = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dynamic_user_comm_list_item, paramViewGroup, false);
      localUserViewHolder = new UserViewHolder();
      localUserViewHolder.avatar = (ImageView)paramView.findViewById(R.id.iv_dynamic_comm_listitem_head_thumbnail);
      localUserViewHolder.photoGrid = (ScrollGridView)paramView.findViewById(R.id.gv_dynamic_user_comm_photo);
      localUserViewHolder.checkBox = (CheckBox)paramView.findViewById(R.id.iv_dynamic_comm_select);
      localUserViewHolder.nick = (TextView)paramView.findViewById(R.id.tv_dynamic_comm_nick);
      localUserViewHolder.intro = (TextView)paramView.findViewById(R.id.tv_dynamic_comm_intro);
      paramView.setTag(localUserViewHolder);
    } else {
      localUserViewHolder = (UserViewHolder)paramView.getTag();
    }
    // The listener for this position is attached before setChecked below, so a recycled row's old
    // listener cannot change the previous user. setChecked can then fire the new listener, which
    // writes the same value back. A null status becomes 0 if the reused box had been checked.
    localUserViewHolder.checkBox.setOnCheckedChangeListener(new UserCheckChangeListener(this,position));

    // The default round drawable covers both loading and error, and the loaded image goes through
    // CircleTransform before it is displayed.
    Picasso.with(this.activity).load("http://upload.example/photo/200x200/"+((User)localObject).getPhoto()).placeholder(R.drawable.messagelist_header_default_round)
            .error(R.drawable.messagelist_header_default_round).transform(new CircleTransform()).into(localUserViewHolder.avatar);
    // Nick and intro are written only when they are non-empty. Otherwise the TextView is left as
    // it is.
    if (!StringUtils.isEmpty(((User)localObject).getNick())) {
      localUserViewHolder.nick.setText(((User)localObject).getNick());
    }
    if (!StringUtils.isEmpty(((User)localObject).getExplain())) {
      localUserViewHolder.intro.setText(new StringBuilder(String.valueOf(((User)localObject).getExplain())).toString());
    }
    // A status of 1 marks the user as selected
    if ((((User)localObject).getStatus() != null) && (((User)localObject).getStatus().intValue() == 1)) {
      localUserViewHolder.checkBox.setChecked(true);
    } else {
      localUserViewHolder.checkBox.setChecked(false);
    }
    // A new UserPhotoAdapter is built on every bind. Its width comes from
    // AppUtils.getGridItemWidth with 4, and UserPhotoAdapter uses that width for both sides of
    // each square crop.
    List localList = ((User)localObject).getDynamicsPhotos(4);
    // localObject is reused here to hold the photo adapter, because the user is no longer needed.
    localObject = new UserPhotoAdapter(this.activity, localList, AppUtils.getGridItemWidth(this.activity, 4));
    localUserViewHolder.photoGrid.setAdapter((ListAdapter)localObject);
    return paramView;
  }

  /**
   * Caches the row's child views so that recycled rows skip the lookups.
   */
  class UserViewHolder
  {
    ImageView avatar;
    ScrollGridView photoGrid;
    CheckBox checkBox;
    TextView nick;
    TextView intro;

    UserViewHolder()
    {
    }
  }
}
