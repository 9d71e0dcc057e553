/*
 * Confirmation dialog that shows a gift's gold amount and picture, and closes when either button
 * is pressed. Its view fields are filled in by the subclass once the layout exists. onStart then
 * reads a GiftInfo stored under the "data" argument key to populate those views, so every instance
 * needs that argument before it starts.
 */
package com.prinovik.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.api.dto.GiftInfo;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import com.squareup.picasso.Picasso;

@EFragment(R.layout.paopao_shop_confirm_dialog)
public class PaopaoShopConfirmDialog extends DialogFragment{

	@ViewById
	Button yesButton;
	@ViewById
	Button noButton;

	@ViewById
	ImageView giftImage;

	@ViewById
	TextView goldText;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return super.onCreateDialog(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
		View  view = inflater.inflate(R.layout.paopao_shop_confirm_dialog, null);
		builder.setView(view);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onStart() {
		// onStart runs after onViewCreated, so by now the subclass has assigned goldText and
		// giftImage.
		super.onStart();
		// A missing arguments bundle, or a bundle without a "data" entry, leaves a null here and
		// the next line fails with a NullPointerException.
		Bundle arguments = getArguments();
		GiftInfo giftInfo = (GiftInfo) arguments.getSerializable("data");
		goldText.setText(String.valueOf(giftInfo.getGold()));
		// Loads the gift picture into the image view
		Picasso.with(getActivity().getBaseContext()).load(Uri.parse(giftInfo.getImage())).into(giftImage);
	}

	/**
	 * Accepting only dismisses the dialog, exactly like declining; the subclass attaches the yes
	 * button's listener.
	 */
	@Click
	public void onYesClick(){
		dismiss();
	}

	@Click
	public void onNoClick(){
		dismiss();
	}
}
