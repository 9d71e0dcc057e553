/*
 * Turns seek bar moves into gold amounts for the second publish screen. Each amount is posted to
 * the activity's handler, but only while the joined-gold box is checked. The start and stop
 * tracking callbacks do nothing.
 */
package com.prinovik.activity;

import android.os.Bundle;
import android.os.Message;
import android.widget.SeekBar;

class MiyuePublish2SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final MiyuePublish2Activity activity;

	MiyuePublish2SeekBarListener(MiyuePublish2Activity miyuePublish2Activity) {
		activity = miyuePublish2Activity;
	}

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
      //通知是否参与赏金项修改
      if(activity.joinedGoldCheckBox.isChecked()) {
          Message msg = new Message();
          Bundle bundle = new Bundle();
          //10-100
          float gold = ((float)seekBar.getProgress()/(float)seekBar.getMax())*90 + 10;
          msg.setData(bundle);
          bundle.putFloat("key", gold);
          msg.what = 0;
          activity.handler.sendMessage(msg);
      }
  }
}
