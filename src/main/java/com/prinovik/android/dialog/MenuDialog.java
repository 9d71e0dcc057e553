/*
 * Wraps a plain Dialog that holds a three-button menu layout. Each button gets a MenuButtonN
 * listener that reads this object's buttonNListener field at click time, so setButtonNListener may
 * be called before or after show. A click runs the stored listener, if any, and then dismisses the
 * dialog.
 */
package com.prinovik.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solvomex.network.R;

public class MenuDialog{
	/**
	 * Package-private so that the button listeners can dismiss it.
	 */
	Dialog dialog;
	
	/**
	 * Read by the MenuButton listeners on each click; a null value means the click only dismisses
	 * the dialog.
	 */
	View.OnClickListener button1Listener;
	View.OnClickListener button2Listener;
	View.OnClickListener button3Listener;
	
	Button button1;
	Button button2;
	Button button3;
	
	@SuppressWarnings("deprecation")
	public MenuDialog(Context context){
		dialog = new Dialog(context, R.style.mask_dialog);
		
		LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.common_dialog_menu_me_voice, null);
		
		button1 = (Button) layout.findViewById(R.id.dialog_generic_btn_button1);
		button1.setOnClickListener(new MenuButton1Listener(this));
		button2 = (Button) layout.findViewById(R.id.dialog_generic_btn_button2);
		button2.setOnClickListener(new MenuButton2Listener(this));
		button3 = (Button) layout.findViewById(R.id.dialog_generic_btn_button3);
		button3.setOnClickListener(new MenuButton3Listener(this));
		// FILL_PARENT params make the menu layout fill the dialog window.
		dialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		dialog.setFeatureDrawableAlpha(0, 0);
	}
	
	public void show(){
		dialog.show();
	}
	
	public void dismiss(){
		dialog.dismiss();
	}
	
	
	public void setButton1Listener(View.OnClickListener listener){
		button1Listener = listener;
	}
	
	public void setButton2Listener(View.OnClickListener listener){
		button2Listener = listener;
	}
	
	public void setButton3Listener(View.OnClickListener listener){
		button3Listener = listener;
	}
}
