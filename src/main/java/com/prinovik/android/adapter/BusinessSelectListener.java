/*
 * Hands the chosen business back to the activity that opened the list screen. The business goes
 * into the result intent as a Serializable extra under "shopInfo", the result is RESULT_OK, and
 * the list's activity then finishes.
 */
package com.prinovik.android.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prinovik.api.dto.dianping.Business;

class BusinessSelectListener implements View.OnClickListener {
  final BusinessListAdapter outer;
	private final Business business;

  BusinessSelectListener(BusinessListAdapter adapter, Business business) {
    outer = adapter;
	this.business = business;
  }

  @Override
  public void onClick(View v) {
	Intent resultIntent = new Intent();
	Bundle bundle = new Bundle();
	bundle.putSerializable("shopInfo", business);
	resultIntent.putExtras(bundle);
	// The result must be set before finish so that it travels back with the closing activity.
	outer.activity.setResult(Activity.RESULT_OK, resultIntent);
	outer.activity.finish();
  }
}
