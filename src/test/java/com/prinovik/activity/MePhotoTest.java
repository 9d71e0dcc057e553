/*
 * Drives the own page's photo flows end to end under Robolectric, with real calls made through
 * ApiClient. Each test builds one activity, takes the intent it started from
 * shadowOf(...).getNextStartedActivity(), builds the next activity from that intent, and hands
 * each child's result back to its parent through receiveResult with the same intent. The chain
 * therefore has to be replayed in order: chooser, then picker or camera, then crop or filter, then
 * back up to the caller. picture() supplies the image file that the picker or camera returns. The
 * server's side is checked afterwards through homeInfo or through the current user that
 * MyApplication holds.
 */
package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
		// createTempFile gives every call a new name, so each test gets its own file; the ".jpg"
		// suffix matches the format written below.
		File f = File.createTempFile("pick", ".jpg");
		// ImageIO encodes a 600 by 600 RGB image as JPEG, so the crop and filter screens receive a
		// picture they can decode rather than an empty file.
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(600, 600, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", f);
		return f;
	}

	@Test
	public void faceCheckUploadsACroppedPickedPhoto() throws Exception {
		// A freshly registered account, so the face check has not yet been passed and its dialog
		// is offered.
		Accounts.login(Accounts.register("face"));
		MeActivity me = Robolectric.buildActivity(MeActivity_.class).setup().get();
		// The dialog shows up after setup, not during it, so the test waits on isShowing before
		// clicking.
		Accounts.until(() -> me.faceVerifyDialog.isShowing());
		// The dialog's second button is the one that leads to the chooser, as the assertion below
		// checks.
		me.faceVerifyDialog.findViewById(R.id.dialog_generic_btn_button2).performClick();
		Intent toChooser = shadowOf(me).getNextStartedActivity();
		assertEquals(PhotoChooserActivity.class.getName(), toChooser.getComponent().getClassName());

		// The chooser is built from the intent the own page started, so it keeps whatever extras
		// decide which flow it runs.
		PhotoChooserActivity chooser = Robolectric.buildActivity(PhotoChooserActivity.class, toChooser).setup().get();
		chooser.findViewById(R.id.btn_phto_chooser_photo).performClick();
		Intent pick = shadowOf(chooser).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The pick result carries a file URI that points at the test picture, in place of what a
		// gallery would return.
		shadowOf(chooser).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
		Intent toCrop = shadowOf(chooser).getNextStartedActivity();
		assertEquals(ImageFilterCropActivity.class.getName(), toCrop.getComponent().getClassName());

		ImageFilterCropActivity crop = Robolectric.buildActivity(ImageFilterCropActivity.class, toCrop).setup().get();
		crop.findViewById(R.id.imagefilter_crop_determine).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
		// The crop result goes back under toCrop so the chooser can match it to its own request;
		// after this the chooser must finish by itself.
		shadowOf(chooser).receiveResult(toCrop, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
		assertTrue(chooser.isFinishing());

		// Once the chooser's result reaches the own page, the upload starts; the current user's
		// face-verify flag is expected to become 1 later, not at once.
		shadowOf(me).receiveResult(toChooser, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
		Accounts.until(() -> MyApplication.getInstance().getCurrentUser().getFaceverify() == 1);
		ApiJsonResponseUser info = Accounts.await(cb -> new ApiClient().homeInfo(cb));
		// The server's photo must equal the one the app now holds, so the upload changed the head
		// photo on both sides.
		assertEquals(MyApplication.getInstance().getCurrentUser().getPhoto(), info.getData().getPhoto());
	}

	/** A camera shot (the camera app writes the file it was given) goes through the filter screen back to the caller. */
	@Test
	public void cameraShotIsFilteredAndReturned() throws Exception {
		Accounts.login(Accounts.register("cam"));
		// Set before the chooser is built, so the camera path sees mounted external storage.
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		// With this extra the chooser starts the capture at setup without any click, as the next
		// assertion expects.
		PhotoChooserActivity chooser = Robolectric.buildActivity(PhotoChooserActivity.class, new Intent().putExtra("data", 1011)).setup().get();
		Intent capture = shadowOf(chooser).getNextStartedActivity();
		assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
		// The capture intent's "output" extra names the file the camera is to write; the test
		// writes the picture there itself before reporting success.
		File shot = new File(((Uri) capture.getParcelableExtra("output")).getPath());
		java.nio.file.Files.copy(picture().toPath(), shot.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		// An empty result intent: the image must be read from the output file, not from the result
		// data.
		shadowOf(chooser).receiveResult(capture, Activity.RESULT_OK, new Intent());
		Intent toSure = shadowOf(chooser).getNextStartedActivity();
		com.prinovik.activity.ext.PhotoSureActivity sure = Robolectric.buildActivity(com.prinovik.activity.ext.PhotoSureActivity.class, toSure).setup().get();
		android.widget.RadioGroup filters = sure.findViewById(R.id.rg_filter);
		// Child 4 is the fifth filter button; a filter is chosen so that the screen writes a new
		// file instead of passing the shot through.
		filters.check(filters.getChildAt(4).getId());
		sure.findViewById(R.id.imagebutton_imgsure_sure).performClick();
		String filtered = shadowOf(sure).getResultIntent().getStringExtra("data");
		// The returned path must differ from the shot's path and must exist, which shows that a
		// filtered copy was written.
		assertTrue(!shot.getPath().equals(filtered) && new File(filtered).exists());
		shadowOf(chooser).receiveResult(toSure, shadowOf(sure).getResultCode(), shadowOf(sure).getResultIntent());
		Intent back = shadowOf(chooser).getResultIntent();
		assertEquals(filtered, back.getStringExtra("data"));
		// The extra is named "fromCamert" in the code and tells the caller that the image came
		// from the camera.
		assertTrue(back.getBooleanExtra("fromCamert", false));
	}

	/** A new cover picked from the gallery is cropped to the card, kept, uploaded and handed back. */
	@Test
	public void coverFromTheGalleryIsUploaded() throws Exception {
		Accounts.login(Accounts.register("cov"));
		MeCoverChangeSelectActivity cover = Robolectric.buildActivity(MeCoverChangeSelectActivity_.class).setup().get();
		cover.findViewById(R.id.btn_cover_change_gallery).performClick();
		Intent toChooser = shadowOf(cover).getNextStartedActivity();
		PhotoChooserActivity chooser = Robolectric.buildActivity(PhotoChooserActivity.class, toChooser).setup().get();
		// Unlike the face flow, no click is needed here: the chooser opens the picker as soon as
		// it is set up.
		Intent pick = shadowOf(chooser).getNextStartedActivity();
		shadowOf(chooser).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
		Intent toCrop = shadowOf(chooser).getNextStartedActivity();
		ImageFilterCropActivity crop = Robolectric.buildActivity(ImageFilterCropActivity.class, toCrop).setup().get();
		crop.findViewById(R.id.imagefilter_crop_determine).performClick();
		shadowOf(chooser).receiveResult(toCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
		shadowOf(cover).receiveResult(toChooser, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
		assertTrue(cover.isFinishing());
		Intent back = shadowOf(cover).getResultIntent();
		// "paopao" false marks a cover taken from the device; the default of true makes the
		// assertion fail if the extra is missing.
		assertFalse(back.getBooleanExtra("paopao", true));
		assertTrue(new File(back.getStringExtra("data")).exists());
		// The upload runs asynchronously, so homeInfo is polled until a cover appears; an
		// interrupt counts as false, which lets the lambda fit a boolean condition.
		Accounts.until(() -> {
			try {
				ApiJsonResponseUser info = Accounts.await(cb -> new ApiClient().homeInfo(cb));
				return info.getData().getCover() != null;
			} catch (InterruptedException e) {
				return false;
			}
		});
	}

	/** A cover chosen from the server's gallery is set there and handed back as one of its own. */
	@Test
	public void coverFromTheServersGalleryIsSet() throws Exception {
		Accounts.login(Accounts.register("cvg"));
		MeCoverChangeSelectActivity cover = Robolectric.buildActivity(MeCoverChangeSelectActivity_.class).setup().get();
		cover.findViewById(R.id.btn_cover_change_paopao).performClick();
		Intent toGallery = shadowOf(cover).getNextStartedActivity();
		MeCoverChangeSelectPaopaoActivity gallery = Robolectric.buildActivity(MeCoverChangeSelectPaopaoActivity_.class, toGallery).setup().get();
		// Waits for at least two covers so that index 1 exists.
		Accounts.until(() -> gallery.gridView.getAdapter() != null && gallery.gridView.getAdapter().getCount() > 1);
		// The image is read before the click, so it can be compared with the server's cover
		// afterwards.
		String image = gallery.coversAdapter.getCover(1).getImage();
		shadowOf(gallery.gridView).performItemClick(1);
		// The test waits for the gallery to finish before it reads the gallery's result.
		Accounts.until(gallery::isFinishing);
		shadowOf(cover).receiveResult(toGallery, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
		// "paopao" true marks a cover chosen from the server's gallery.
		assertTrue(shadowOf(cover).getResultIntent().getBooleanExtra("paopao", false));
		ApiJsonResponseUser info = Accounts.await(cb -> new ApiClient().homeInfo(cb));
		assertEquals(image, info.getData().getCover());
	}
}
