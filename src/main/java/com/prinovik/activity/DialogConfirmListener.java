/*
 * Handles the confirm button of the city picker dialog. It copies the picked province id into the
 * location activity's range.parentId and the city id into range.cityId, writes the city name into
 * both the city label and the city field, then closes the dialog. The city field is what
 * PoiSearchTextWatcher uses to limit suggestion searches.
 */
package com.prinovik.activity;

import android.content.DialogInterface;

import com.prinovik.android.dialog.CityPickerDialog;

class DialogConfirmListener implements DialogInterface.OnClickListener {
	final MiyuePublishBaiduLocationActivity activity;
  private final CityPickerDialog dialog;

	DialogConfirmListener(MiyuePublishBaiduLocationActivity miyuePublishBaiduLocationActivity, CityPickerDialog dialog) {
		activity = miyuePublishBaiduLocationActivity;
		this.dialog = dialog;
	}



    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
      activity.range.parentId = dialog.getProvinceId();
      activity.range.cityId = dialog.getCityId();
      activity.cityText.setText(dialog.getCityName());
      activity.city = dialog.getCityName();
      dialog.dismiss();
    }
}
