/*
 * Robolectric tests of the user's own page and the profile editor, run against the server through
 * ApiClient. Each test registers a fresh account, opens screens, clicks as the user does, and
 * polls with Accounts.until because replies arrive asynchronously. Saved values are read back with
 * serverUser, so a test checks what the server stored as well as what the screens show. openMyInfo
 * walks from the own page to the editor, and can hand the own page back for later checks.
 */
package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.prinovik.api.dto.ApiJsonResponseUser;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.solvomex.network.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The user's own page (profile from the server) and profile editing in MyInfoActivity. */
@RunWith(RobolectricTestRunner.class)
public class MeActivityTest {

	/** Opens the own page of a new account, waits for its profile, and opens the profile editor from it. */
	static MyInfoActivity openMyInfo(MeActivity[] page) throws Exception {
		// The new account is registered and logged in. Waiting until the nick shows the account's
		// own means the profile has loaded before the editor row is clicked.
		User me = Accounts.login(Accounts.register("me"));
		MeActivity a = Robolectric.buildActivity(MeActivity_.class).setup().get();
		Accounts.until(() -> a.nickText.getText().toString().equals(me.getNick()));
		a.findViewById(R.id.relay_me_view_goto_my_info).performClick();
		// The click only records the Intent; the editor is built from that same Intent so its
		// extras carry over.
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(MyInfoActivity_.class.getName(), next.getComponent().getClassName());
		// The one-element array works as an out parameter, so a test can check the own page after
		// editing; passing null skips it.
		if (page != null) page[0] = a;
		return Robolectric.buildActivity(MyInfoActivity_.class, next).setup().get();
	}

	static User serverUser() throws Exception {
		// Fetches the logged-in user's profile from the server again, so assertions see stored
		// values rather than screen state.
		ApiJsonResponseUser r = Accounts.await(cb -> new ApiClient().homeInfo(cb));
		return r.getData();
	}

	@Test
	public void explainSavedInMyInfoReachesTheServerAndTheOwnPage() throws Exception {
		MeActivity[] page = new MeActivity[1];
		MyInfoActivity info = openMyInfo(page);
		info.findViewById(R.id.ll_me_user_info_explain).performClick();
		((EditText) info.textDialog.findViewById(R.id.dialog_edittext_enter)).setText("爱爬山");
		info.textDialog.findViewById(R.id.dialog_generic_btn_button2).performClick();
		// The save is asynchronous, so the test polls for the success toast before reading the
		// server.
		Accounts.until(() -> "修改成功".equals(Accounts.toast()));
		assertEquals("爱爬山", serverUser().getExplain());
		// The own page, still open behind the editor, picks up the new explanation too.
		Accounts.until(() -> page[0].explainText.getText().toString().equals("爱爬山"));
	}

	@Test
	public void emptyExplainIsRefused() throws Exception {
		MyInfoActivity info = openMyInfo(null);
		info.findViewById(R.id.ll_me_user_info_explain).performClick();
		// Confirming an empty explanation shows a toast and leaves the dialog open for another
		// try.
		info.textDialog.findViewById(R.id.dialog_generic_btn_button2).performClick();
		assertEquals("个人说明不能为空哦", Accounts.toast());
		assertEquals(true, info.textDialog.isShowing());
	}

	/** The height wheel starts 150cm at its first item; a chosen item is saved as its height. */
	@Test
	public void heightWheelSavesTheChosenHeight() throws Exception {
		MyInfoActivity info = openMyInfo(null);
		info.findViewById(R.id.ll_me_user_info_height).performClick();
		com.widget.time.WheelView wheel = info.optionDialog.findViewById(R.id.wv_one_data_wheel_dialog);
		// The wheel counts one centimetre per item from 150 at item 0, so item 20 saves
		// 150+20=170.
		wheel.setCurrentItem(20);
		info.optionDialog.findViewById(R.id.dialog_generic_btn_button2).performClick();
		Accounts.until(() -> "修改成功".equals(Accounts.toast()));
		assertEquals(Integer.valueOf(170), serverUser().getHeight());
		assertEquals("170cm", info.heightView.getText().toString());
	}

	/** The wish ("hope") edited in its own screen comes back to the editor, which saves it. */
	@Test
	public void hopeEditedInItsScreenIsSaved() throws Exception {
		MyInfoActivity info = openMyInfo(null);
		info.findViewById(R.id.ll_me_user_info_hopetodo).performClick();
		Intent toHope = shadowOf(info).getNextStartedActivity();
		HopeToDoActivity hope = Robolectric.buildActivity(HopeToDoActivity.class, toHope).setup().get();
		hope.input.setText("看海");
		hope.findViewById(R.id.titile_bt_right).performClick();
		// Robolectric does not deliver results by itself, so the hope screen's result code and
		// Intent are handed to the editor here.
		shadowOf(info).receiveResult(toHope, shadowOf(hope).getResultCode(), shadowOf(hope).getResultIntent());
		Accounts.until(() -> "修改成功".equals(Accounts.toast()));
		assertEquals("看海", serverUser().getHope());
		assertEquals("看海", info.hopeToDoView.getText().toString());
	}

	/** Hobbies: a tag added to the text, saved, with the reward tip from the server's configuration. */
	@Test
	public void hobbyTagIsAddedAndSaved() throws Exception {
		Accounts.login(Accounts.register("hob"));
		com.prinovik.application.MyApplication app = com.prinovik.application.MyApplication.getInstance();
		// Starts the loader and waits for the share configuration, which holds the reward tip,
		// before opening the hobby screen.
		new com.prinovik.android.friendsync.FriendLoader(app).start();
		Accounts.until(() -> app.getShareConfigs() != null);
		MeChangeDetailHobbyActivity hobby = Robolectric.buildActivity(MeChangeDetailHobbyActivity_.class,
				new Intent().putExtra("data", "读书")).setup().get();
		hobby.findViewById(R.id.btn_inc_table_lvyou).performClick();
		String text = hobby.hobbyEdit.getText().toString();
		// The chosen tag is appended to the existing hobby text after a single space.
		assertEquals("读书 " + hobby.lvyouTag.getText(), text);
		hobby.findViewById(R.id.btn_me_change_detail).performClick();
		// Saving closes the hobby screen, and the closed screen's text is what the server stores.
		Accounts.until(hobby::isFinishing);
		assertEquals(text, serverUser().getHobby());
	}

	/** The own page shows the add cell and at most five photos of the user's posts. */
	@Test
	public void ownPageShowsAtMostFivePhotos() throws Exception {
		Accounts.login(Accounts.register("pho"));
		// Two posts of three photos each make six photos. A count of 6 is then the add cell plus
		// five photos, so the sixth photo is left out.
		for (int i = 0; i < 2; i++) {
			java.util.List<String> images = java.util.Arrays.asList(Accounts.photo(), Accounts.photo(), Accounts.photo());
			Accounts.await(cb -> new ApiClient().publishDynamic(images, "三张", cb));
		}
		MeActivity a = Robolectric.buildActivity(MeActivity_.class).setup().get();
		Accounts.until(() -> a.photoAdapter != null && a.photoAdapter.getCount() == 6);
	}

	/** A recorded voice is fetched from the server when played the first time, kept, and played. */
	@Test
	public void voiceIsDownloadedAndPlayed() throws Exception {
		Accounts.login(Accounts.register("voi"));
		java.io.File sound = java.io.File.createTempFile("voice", ".amr");
		// A small file beginning with an AMR header is uploaded as the user's voice.
		java.nio.file.Files.write(sound.toPath(), "#!AMR\nvoice".getBytes("UTF-8"));
		Accounts.await(cb -> new ApiClient().uploadSound(sound.getPath(), cb));
		// External storage is marked as mounted so the page can save the downloaded voice under
		// the message directory.
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		MeActivity a = Robolectric.buildActivity(MeActivity_.class).setup().get();
		java.io.File kept = new java.io.File(com.prinovik.api.request.DictionaryConfig.messageFileDir, a.soundFileName);
		// Registers a 3000 ms clip for the kept file's path so the shadow media player can prepare
		// it; the page shows this as soundDuration 3.
		org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(kept.getPath()),
				new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
		Accounts.until(() -> a.playButton.getVisibility() == android.view.View.VISIBLE);
		a.playButton.performClick();
		// Playing first asks through a dialog; its first button lets the download go ahead.
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_generic_btn_button1).performClick();
		Accounts.until(() -> kept.exists() && com.prinovik.android.utils.AudioPlayer.getInstance().getPlayer().isPlaying());
		// The file kept on disk holds exactly the bytes that were uploaded.
		assertEquals("#!AMR\nvoice", new String(java.nio.file.Files.readAllBytes(kept.toPath()), "UTF-8"));
		assertEquals(3, a.soundDuration);
	}

	/** The gifts the user received, as their screen lists them. */
	@Test
	public void receivedGiftIsListed() throws Exception {
		Accounts.login(Accounts.register("giv"));
		java.io.File sound = java.io.File.createTempFile("voice", ".amr");
		Accounts.await(cb -> new ApiClient().uploadSound(sound.getPath(), cb)); // the voice task earns the gold for a rose
		User me = Accounts.register("rcv");
		// The first account gives gift 1 to the new account; the server's message is the text
		// shown if the status check fails.
		com.prinovik.api.dto.ApiJsonResponse<?> given = Accounts.await(cb -> new ApiClient().giveGift(me.getUid(), 1, cb));
		assertEquals(given.getMessage(), "success", given.getStatus());
		Accounts.login(me);
		// The receiving user is passed in the "userIntent" extra; the grid should list exactly the
		// one gift.
		MeAndUserGiftActivity gifts = Robolectric.buildActivity(MeAndUserGiftActivity_.class, new Intent().putExtra("userIntent", me)).setup().get();
		Accounts.until(() -> gifts.gridView.getAdapter() != null && gifts.gridView.getAdapter().getCount() == 1);
	}

	/** At most two wishes: a third choice drops the oldest, and the two kept are saved. */
	@Test
	public void mateChoiceKeepsTheLastTwo() throws Exception {
		MyInfoActivity info = openMyInfo(null);
		info.findViewById(R.id.ll_me_user_info_mate).performClick();
		// Three choices are ticked in turn; afterwards the first must be unticked, leaving the
		// last two.
		for (int id : new int[] { R.id.cb_mul_choose_mate_01, R.id.cb_mul_choose_mate_02, R.id.cb_mul_choose_mate_04 }) {
			info.hopeDialog.findViewById(id).performClick();
		}
		assertEquals(false, ((android.widget.CheckBox) info.hopeDialog.findViewById(R.id.cb_mul_choose_mate_01)).isChecked());
		info.hopeDialog.findViewById(R.id.dialog_generic_btn_button2).performClick();
		Accounts.until(() -> "修改成功".equals(Accounts.toast()));
		User saved = serverUser();
		// The sum check accepts the two kept choices in either order across mate1 and mate2.
		assertEquals(12, saved.getMate1() + saved.getMate2());
	}

	/** The birthday wheels open on the saved date (months from 1) and save the one chosen. */
	@Test
	public void birthdayChosenOnTheWheelsIsSaved() throws Exception {
		MyInfoActivity info = openMyInfo(null);
		info.findViewById(R.id.tv_user_info_detail_age_txt).performClick();
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		com.widget.time.WheelView month = dialog.findViewById(R.id.birthday_picker_month);
		// The month wheel opens at item 0 for the saved month. Moving it to item 4 saves month 5,
		// because months count from 1.
		assertEquals(0, month.getCurrentItem());
		month.setCurrentItem(4);
		dialog.findViewById(R.id.dialog_generic_btn_button2).performClick();
		Accounts.until(() -> "修改成功".equals(Accounts.toast()));
		User saved = serverUser();
		assertEquals("1990-5-1", saved.getYear() + "-" + saved.getMonth() + "-" + saved.getDay());
	}

	/** The home place chosen on the three city wheels is saved and shown by its full name. */
	@Test
	public void homePlaceChosenOnTheWheelsIsSaved() throws Exception {
		MyInfoActivity info = openMyInfo(null);
		info.findViewById(R.id.ll_me_user_info_home_place).performClick();
		com.widget.time.WheelView province = info.areaDialog.findViewById(R.id.city_picker_province);
		province.setCurrentItem(1);
		// The ids are read after the province wheel moves, since that changes the city and
		// district too. The test compares with what the dialog reports rather than with fixed ids.
		int pro = info.areaDialog.getProvinceId(), city = info.areaDialog.getCityId(), district = info.areaDialog.getDistrictId();
		info.areaDialog.findViewById(R.id.dialog_generic_btn_button2).performClick();
		Accounts.until(() -> "修改成功".equals(Accounts.toast()));
		User saved = serverUser();
		assertEquals(pro + "/" + city + "/" + district, saved.getPro() + "/" + saved.getCity() + "/" + saved.getDistrict());
		// The place is shown as the full name CityQuery builds from the three saved ids.
		assertEquals(com.prinovik.city.CityQuery.getInstance(info).getFullName(pro, city, district), info.homePlaceView.getText().toString());
	}

	/** The face check the own page asks for: a photo of one's face passes it, for good: after a new start, a date page and a user page open. */
	@Test
	public void faceCheckLastsToTheNextStart() throws Exception {
		// Another verified user publishes a date, giving the test a date page and a user page to
		// open later.
		User her = MiyueViewTest.verified("her", 0);
		long date = MiyueListTest.publish(her, "tea", 0);
		String phone = Accounts.freshPhone();
		Accounts.login(Accounts.register(phone, "secret1"));
		MeActivity a = Robolectric.buildActivity(MeActivity_.class).setup().get();
		// A new account's own page brings up the face-check dialog once the page has loaded.
		Accounts.until(() -> a.faceVerifyDialog.isShowing());
		a.faceVerifyDialog.findViewById(R.id.dialog_generic_btn_button2).performClick();
		// The started screen's result is handed back with a photo in its "data" extra, which the
		// page submits as the face check.
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent().putExtra("data", Accounts.photo()));
		Accounts.until(() -> "操作成功".equals(Accounts.toast()));
		Accounts.logout();
		AppStartTest.saveLogin(phone, "secret1");
		// After logging out and saving the login, a new start reaches MainActivity. The check
		// therefore has to hold across starts for the date and user pages to stay open.
		assertEquals(MainActivity.class, AppStartTest.start().getClass());
		MiyueViewActivity view = Robolectric.buildActivity(MiyueViewActivity_.class, new Intent().putExtra("mid", date)).setup().get();
		assertEquals(false, view.isFinishing());
		UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity_.class, new Intent().putExtra("user", new User(her.getUid()))).setup().get();
		assertEquals(false, page.isFinishing());
	}

	/** The 赞 strip lists who liked any of my posts. */
	@Test
	public void likersOfMyPostsAreListed() throws Exception {
		User me = Accounts.login(Accounts.register("zan"));
		long did = DynamicJobsTest.publish("赞我");
		User liker = Accounts.login(Accounts.register("liker"));
		// A second account likes my post, then the test switches back to me.
		Accounts.await(cb -> new ApiClient().likeDynamic(did, cb));
		Accounts.login(me);
		MeActivity a = Robolectric.buildActivity(MeActivity_.class).setup().get();
		Accounts.until(() -> a.admirUsers != null);
		a.findViewById(R.id.rb_me_view_admir).performClick();
		// The liked tab lists the second account first.
		assertEquals(liker.getUid(), ((User) a.horizontalList.getAdapter().getItem(0)).getUid());
	}

	/** A signature is a post without photos: the own page opens after it, with the add cell alone. */
	@Test
	public void ownPageOpensAfterASignature() throws Exception {
		Accounts.login(Accounts.register("sig"));
		User signature = new User();
		signature.setExplain("爱爬山");
		// Only the explanation is set on the profile sent; the test then checks the own page still
		// opens.
		Accounts.await(cb -> new ApiClient().homeProfile(signature, cb));
		MeActivity a = Robolectric.buildActivity(MeActivity_.class).setup().get();
		Accounts.until(() -> a.photoAdapter != null);
		// A count of 1 is the add cell alone, as no post carries a photo.
		assertEquals(1, a.photoAdapter.getCount());
	}

	/** Who visited the user's page is listed under the visitors tab. */
	@Test
	public void visitorIsListed() throws Exception {
		User me = Accounts.register("vis");
		User visitor = Accounts.login(Accounts.register("vtr"));
		// The second account views my home page, which records it as a visitor.
		Accounts.await(cb -> new ApiClient().userHomeView(me.getUid(), cb));
		Accounts.login(me);
		MeActivity a = Robolectric.buildActivity(MeActivity_.class).setup().get();
		Accounts.until(() -> a.myHome != null);
		a.findViewById(R.id.rb_me_view_fans).performClick();
		a.findViewById(R.id.rb_me_view_visitor).performClick();
		// The visitors tab fills asynchronously, so the test waits until it holds exactly that one
		// user.
		Accounts.until(() -> a.horizontalList.getAdapter() != null && a.horizontalList.getAdapter().getCount() == 1);
		assertEquals(visitor.getUid(), ((User) a.horizontalList.getAdapter().getItem(0)).getUid());
	}
}
