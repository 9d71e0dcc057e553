package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.prinovik.activity.ext.PhotoChooserActivity;
import com.prinovik.api.dto.ApiJsonResponseUser;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import com.solvomex.network.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The face check on the own page, through the photo chooser, the picker and the crop, to the uploaded head photo. */
@RunWith(RobolectricTestRunner.class)
public class MePhotoTest {

	/** A small picture the test writes, as a gallery would hold it. */
	static File picture() throws Exception {
		File f = File.createTempFile("pick", ".jpg");
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(600, 600, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", f);
		return f;
	}

	@Test
	public void faceCheckUploadsACroppedPickedPhoto() throws Exception {
		Accounts.login(Accounts.register("face"));
		MeActivity me = Robolectric.buildActivity(MeActivity_.class).setup().get();
		Accounts.until(() -> me.faceVerifyDialog.isShowing());
		me.faceVerifyDialog.findViewById(R.id.dialog_generic_btn_button2).performClick();
		Intent toChooser = shadowOf(me).getNextStartedActivity();
		assertEquals(PhotoChooserActivity.class.getName(), toChooser.getComponent().getClassName());

		PhotoChooserActivity chooser = Robolectric.buildActivity(PhotoChooserActivity.class, toChooser).setup().get();
		chooser.findViewById(R.id.btn_phto_chooser_photo).performClick();
		Intent pick = shadowOf(chooser).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(chooser).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
		Intent toCrop = shadowOf(chooser).getNextStartedActivity();
		assertEquals(ImageFilterCropActivity.class.getName(), toCrop.getComponent().getClassName());

		ImageFilterCropActivity crop = Robolectric.buildActivity(ImageFilterCropActivity.class, toCrop).setup().get();
		crop.findViewById(R.id.imagefilter_crop_determine).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
		shadowOf(chooser).receiveResult(toCrop, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
		assertTrue(chooser.isFinishing());

		shadowOf(me).receiveResult(toChooser, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
		Accounts.until(() -> MyApplication.getInstance().getCurrentUser().getFaceverify() == 1);
		ApiJsonResponseUser info = Accounts.await(cb -> new ApiClient().homeInfo(cb));
		assertEquals(MyApplication.getInstance().getCurrentUser().getPhoto(), info.getData().getPhoto());
	}
}
