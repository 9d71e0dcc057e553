/*
 * Fills the list header from a user-list response. It takes the first user and stores it on the
 * fragment for the click listeners, then loads the photo with Picasso, using one default drawable
 * as both placeholder and error image. Nickname, gender badge and explanation text are set before
 * the header is made visible.
 */
package com.prinovik.activity.fragment;

import android.view.View;

import com.solvomex.network.R;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUserList;
import com.prinovik.api.dto.User;
import com.squareup.picasso.Picasso;
import org.common.lang.util.StringUtils;

class TaUserInfoCallback
  extends ResponseCallback
{
  TaUserInfoCallback(DynamicTaFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(Object result)
  {
    ApiJsonResponseUserList userList = (ApiJsonResponseUserList)result;
    // A null, failed, null-data or empty response returns early and leaves user and the header
    // unchanged, so the header stays hidden until a usable response arrives.
    if ((userList == null) || (!userList.getStatus().equalsIgnoreCase("success")) || (userList.getData() == null) || (userList.getData().size() <= 0))
      return;
    this.fragment.user = ((User)userList.getData().get(0));
    Picasso.with(this.fragment.activity2).load("http://upload.example/photo/200x200/" + this.fragment.user.getPhoto()).placeholder(R.drawable.messagelist_header_default_round).error(R.drawable.messagelist_header_default_round).into(this.fragment.avatarView);
    this.fragment.nickView.setText(this.fragment.user.getNick());
    // A gender equal to 1 gets the male badge; any other value gets the female badge.
    if (this.fragment.user.getGender() == Integer.valueOf("1"))
      this.fragment.genderView.setBackgroundResource(R.drawable.miyue_list_male);
    else
      this.fragment.genderView.setBackgroundResource(R.drawable.miyue_list_female);
    this.fragment.explainView.setText(StringUtils.isEmpty(this.fragment.user.getExplain()) ? "" : this.fragment.user.getExplain());
    this.fragment.headerLayout.setVisibility(View.VISIBLE);
  }

  final DynamicTaFragment fragment;
}
