package com.prinovik.activity;

import android.view.View;

/**
 * Goes back on click.
 */
class PhotoRecomLikerBackClickListener implements View.OnClickListener{

	final PhotoRecomLikerActivity_ activity;
	PhotoRecomLikerBackClickListener(PhotoRecomLikerActivity_ pa){
		this.activity = pa;
	}

	@Override
	public void onClick(View v) {
		activity.goBack();
	}
}
