/*
 * Shows the signed-in user's own profile page: header (avatar, nickname, age, city, signature,
 * voice intro), activity counters, gold balance, a grid of recent dynamic photos, and a horizontal
 * avatar strip with four tabs for visitors, followed users, fans and likers. onCreate creates the
 * API client and dialogs, starts the first loads and registers three broadcast receivers. The
 * myHome field is the state shared by nearly every bind and click method, and most of them return
 * early while it or its user is null. Results from the photo chooser and the recorder come back
 * through onActivityResult, which compresses and uploads files. Voice playback is tracked through
 * isPlaying and playState, and onPause stops it.
 */
package com.prinovik.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.prinovik.activity.ext.PhotoChooserActivity;
import com.prinovik.activity.view.CircleTransform;
import com.prinovik.activity.view.DrawableCenterTextView;
import com.prinovik.activity.view.HorizontalListView;
import com.prinovik.activity.view.ScrollGridView;
import com.prinovik.android.adapter.HorizontalPhotoAdapter;
import com.prinovik.android.adapter.PhotoGridAdapter;
import com.prinovik.android.dialog.GenericDialog;
import com.prinovik.android.dialog.MenuDialog;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.model.NameCount;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.AppUtils;
import com.prinovik.android.utils.AudioPlayer;
import com.prinovik.android.utils.PhotoFileUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.DynamicInfo;
import com.prinovik.api.dto.MyHome;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.request.DictionaryConfig;
import com.prinovik.application.MyApplication;
import com.prinovik.city.CityQuery;
import com.prinovik.dao.gen.Fans;
import com.prinovik.dao.gen.Follow;
import com.prinovik.dao.gen.Tag;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.squareup.picasso.Picasso;
import org.common.io.file.FileHelper;
import org.common.lang.util.StringUtils;

/**
 * 个人主页界面
 * 
 */
@EActivity(value = R.layout.me)
public class MeActivity extends BaseActivity {

	/**
	 * The three counter views below are filled by bindMyHome from myHome's made, confirm and join
	 * counts, each passed through an HTML-formatted string resource.
	 */
	@ViewById
	DrawableCenterTextView publishCountView;;
	@ViewById
	DrawableCenterTextView signupCountView;;
	@ViewById
	DrawableCenterTextView joinCountView;
	@ViewById
	RelativeLayout miyueLayout;
	// 我的动态
	@ViewById
	RelativeLayout dynamicLayout;
	// 我的金币钱
	@ViewById
	TextView goldText;
	// ***********我的朋友**********
	@ViewById
	RelativeLayout friendLayout;
	// ************查看个人明细*********
	@ViewById
	RelativeLayout goldLayout;
	/**
	 * Only read in onSettingClick, where its isShown state becomes the has_new extra for the
	 * settings screen.
	 */
	@ViewById
	ImageView newMessageBadge;

	@ViewById
	RadioButton visitorRadio;
	@ViewById
	RadioButton actionRadio;
	@ViewById
	RadioButton fansRadio;
	@ViewById
	RadioButton admirRadio;
	// 显示消息数
	@ViewById
	TextView unreadCountView;

	/**
	 * Created in onCreate and shown by checkFaceVerify when the user's faceverify value is 0.
	 */
	GenericDialog faceVerifyDialog;
	@App
	MyApplication myApplication;

	/**
	 * Profile payload read by the bind methods, checkFaceVerify and the click handlers; most of
	 * them check it and its user for null before use.
	 */
	MyHome myHome;

	ApiClient userApi;

	/**
	 * A WaitingDialog used as the busy indicator during the first load, uploads and the voice
	 * download.
	 */
	WaitingDialog soundPlayer;



	/**
	 * Replaced each time a tab's list is bound, so openUserInfo resolves the clicked position
	 * against whichever tab is currently shown.
	 */
	private HorizontalPhotoAdapter listAdapter;

	private DisplayImageOptions imageOptions;

	/**
	 * Cached likers; while null, bindAdmirList asks the API for them instead of building an
	 * adapter.
	 */
	List<User> admirUsers;
	@ViewById
	PullToRefreshScrollView refreshScrollView;

	@ViewById
	ImageView headerImage;

	@ViewById
	LinearLayout bottomLayout;

	@ViewById
	ImageButton playButton;
	@ViewById
	ImageButton pauseButton;

	@ViewById
	ImageButton recordButton;

	@ViewById
	TextView playTimeText;

	@ViewById
	TextView cityText;
	@ViewById
	TextView nickText;
	@ViewById
	TextView ageText;
	@ViewById
	TextView explainText;

	@ViewById
	HorizontalListView horizontalList;

	@ViewById
	ImageView visitorIndicator;
	@ViewById
	ImageView actionIndicator;
	@ViewById
	ImageView fansIndicator;
	@ViewById
	ImageView admirIndicator;
	@ViewById
	TextView titleText;// 个人页标题

	/** 手机动态 */
	@ViewById
	ScrollGridView photoGrid;
	PhotoGridAdapter photoAdapter;

	private PopupWindow popupWindow = null;

	/**
	 * Request code for the recorder screen; a RESULT_OK with this code counts as a finished
	 * recording and swaps the record button for play.
	 */
	private final int requestSoundCode = 4001;
	/**
	 * Set in onCreate to "tsound" + uid + ".amr", so uid 42 gives tsound42.amr; startPlaySound
	 * looks for this name in the message file directory before downloading.
	 */
	String soundFileName = "";

	/**
	 * Both paths are first set from the result extras and then overwritten with the path of the
	 * compressed internal copy before upload.
	 */
	private String recordPath = "";
	private String photoPath = "";

	/**
	 * Set by startPlaySound and checked by onPause so audio does not keep running once the screen
	 * leaves the foreground.
	 */
	boolean isPlaying = false;
	boolean isSoundPaused = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registered with the shared activity stack before the base class runs its own creation
		// logic.
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);

		// AndroidAnnotations injects @App fields in the generated subclass before this method
		// runs, so myApplication is already usable here; the current user must not be null.
		soundFileName = "tsound" + myApplication.getCurrentUser().getUid() + ".amr";

		initApi();

		faceVerifyDialog = new GenericDialog(this);

		soundPlayer = new WaitingDialog(this);

		// Shown as the busy indicator before the first page request is sent.
		soundPlayer.show();

		// Called before the generated subclass binds the @ViewById views, so refreshScrollView is
		// still null and loadFirstPage skips its refreshing check.
		loadFirstPage();
		/** 注册主界面广播 */
		IntentFilter filter = new IntentFilter(MainActivity.class.getName());
		// followReceiver listens on the action named after MainActivity's class.
		registerReceiver(followReceiver, filter);
		/** 注册刷新界面广播 */
		IntentFilter refreshFilter = new IntentFilter(MeActivity.class.getName());
		// meReceiver listens on this activity's class name as the action.
		registerReceiver(meReceiver, refreshFilter);
		/** 注册刷新user广播 */
		IntentFilter userFilter = new IntentFilter(MeActivity.class.getName()
				+ "updateuser");
		// userUpdateReceiver uses the class name plus "updateuser" as its action, keeping it apart
		// from meReceiver.
		registerReceiver(userUpdateReceiver, userFilter);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	void bindUser(User user) {
		// A level icon is drawn only for VIP values above 1, and only when getLevelIcon returns a
		// positive resource id.
		if(user.getVip()!=null&&user.getVip()>1){
			int drawable = AppUtils.getLevelIcon((Context) this, user.getVip());
			if(drawable>0){
				Drawable img = getResources().getDrawable( drawable ); 
				// setCompoundDrawables draws using the drawable's current bounds, so they must be
				// set first or the icon has zero size.
				img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight()); 
				nickText.setCompoundDrawables(img, null, null, null);
			}
		}
	
		nickText.setText("" + user.getNick());
		// Gender 1 gets the male icon; every other value gets the female one.
		if (user.getGender() == Integer.parseInt("1")) {
			Drawable man = getResources().getDrawable(R.drawable.miyue_list_male);
			man.setBounds(0, 0, man.getMinimumWidth(), man.getMinimumHeight());
			ageText.setCompoundDrawables(man, null, null, null);
		} else {
			Drawable woman = getResources().getDrawable(R.drawable.miyue_list_female);
			woman.setBounds(0, 0, woman.getMinimumWidth(), woman.getMinimumHeight());
			ageText.setCompoundDrawables(woman, null, null, null);
		}
		ageText.setText(user.getAge() + "  " + user.getAstro());
		// An empty signature hides the line entirely instead of leaving a blank gap.
		if (StringUtils.isEmpty(user.getExplain())) {
			explainText.setVisibility(View.GONE);
		} else {
			explainText.setVisibility(View.VISIBLE);
			explainText.setText(new StringBuilder(String.valueOf(user.getExplain())).toString());
		}

		// With only a city id, the city's own title is shown; the next block replaces it with the
		// full name when a province is also set.
		if (user.getCity() != null) {
			Tag model = CityQuery.getInstance(MeActivity.this).findById(
					user.getCity());
			if (model != null)
				cityText.setText(model.getTitle());
		}
		// Example: province 10, city 101 and a null district call getFullName(10, 101, 0), since a
		// missing district becomes 0.
		if (user.getCity() != null && user.getPro() != null) {
			int pro = (user.getPro() == null ? 0 : user.getPro());
			int city = (user.getCity() == null ? 0 : user.getCity());
			int area = (user.getDistrict() == null ? 0 : user.getDistrict());
			cityText.setText(CityQuery.getInstance(MeActivity.this).getFullName(
					pro, city, area));
		}
	}

	/**
	 * Merges the serialized User from the "userupdate" extra into myHome's user with copyData,
	 * then redraws the header; myHome must already be set when this broadcast arrives.
	 */
	BroadcastReceiver userUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && intent.hasExtra("userupdate")) {
				myHome.getUser().copyData((User) intent.getSerializableExtra("userupdate"));
				bindUser(myHome.getUser());
			}
		}
	};

	@Override
	public void onPause() {
		// Stops voice playback and clears the flag so returning to the screen starts from the play
		// button.
		if (isPlaying) { // 正在播放语音时停止
			stopPlaySound();
			isPlaying = false;
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(meReceiver);
		unregisterReceiver(userUpdateReceiver);
		super.onDestroy();
	}

	void initApi() {
		userApi = new ApiClient();
	}

	/**
	 * Rebinds everything from myHome in order: header, then counters, gold and photos, then the
	 * face-verify prompt, then the unread badge.
	 */
	void refreshAll() {
		bindMyHome();
		bindContent();
		checkFaceVerify();
		showNewMessageCount();
	}

	@Click
	void onVisitorClick() {
		selectRadio(R.id.rb_me_view_visitor);
	}

	@Click
	void onActionClick() {
		selectRadio(R.id.rb_me_view_action);
	}

	@Click
	void onFansClick() {
		selectRadio(R.id.rb_me_view_fans);
	}

	@Click
	void onAdmirClick() {
		selectRadio(R.id.rb_me_view_admir);
	}

	/** 我的动态-----点赞、访问、关注 */
	void selectRadio(int radioResId) {
		// Sets all four radios explicitly so exactly one is checked; an unknown id changes
		// nothing, and re-checking an already checked radio fires no change handler.
		switch (radioResId) {
		case R.id.rb_me_view_visitor:// 访问我的用户列表
			visitorRadio.setChecked(true);
			actionRadio.setChecked(false);
			fansRadio.setChecked(false);
			admirRadio.setChecked(false);
			break;
		case R.id.rb_me_view_action:// 我关注的用户列表
			visitorRadio.setChecked(false);
			actionRadio.setChecked(true);
			fansRadio.setChecked(false);
			admirRadio.setChecked(false);
			break;
		case R.id.rb_me_view_fans:// 关注我的用户列表
			visitorRadio.setChecked(false);
			actionRadio.setChecked(false);
			fansRadio.setChecked(true);
			admirRadio.setChecked(false);
			break;
		case R.id.rb_me_view_admir:
			visitorRadio.setChecked(false);
			actionRadio.setChecked(false);
			fansRadio.setChecked(false);
			admirRadio.setChecked(true);
			break;
		default:
			break;
		}

	}

	void checkFaceVerify() {
		if (myHome == null || myHome.getUser() == null) {
			return;
		}
		Short faceverify = myHome.getUser().getFaceverify();
		// The prompt appears only when faceverify is exactly 0; a null value or any other number
		// shows nothing.
		if (faceverify != null && faceverify == 0) {
			faceVerifyDialog.setTitle("请确认");
			faceVerifyDialog.setMessage(getResources().getString(
					R.string.me_user_info_faceverify_confirm));
			// Clearing the first button and the bottom line leaves a single confirm action.
			faceVerifyDialog.setButton1((CharSequence) null, (DialogInterface.OnClickListener) null);
			faceVerifyDialog.hideBottomLine();
			faceVerifyDialog.setButton2("确认", new MeDialogClickListener(this));
			faceVerifyDialog.show();
		}
	}

	void bindMyHome() {
		if (myHome == null || myHome.getUser() == null) {
			return;
		}
		User user = myHome.getUser();
		imageOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.ARGB_8888).considerExifParams(true)
				.build();
		// The avatar is loaded as a 200x200 image and cropped by CircleTransform; the same round
		// default drawable serves as placeholder and error image.
		Picasso.with(this)
				.load("http://upload.app.example/photo/200x200/" + user.getPhoto())
				.transform(new CircleTransform())
				.placeholder(R.drawable.messagelist_header_default_round)
				.error(R.drawable.messagelist_header_default_round).into(headerImage);
		// A stored voice intro shows the play button; no sound, or an empty one, shows the record
		// button instead.
		if (!"".equals(user.getSound())
				&& user.getSound()!=null) {
			playButton.setVisibility(View.VISIBLE);
			pauseButton.setVisibility(View.GONE);
			recordButton.setVisibility(View.GONE);
		} else {
			playButton.setVisibility(View.GONE);
			pauseButton.setVisibility(View.GONE);
			recordButton.setVisibility(View.VISIBLE);
		}
		// Counts are formatted as strings into resource templates and then parsed with
		// Html.fromHtml so the markup in the templates is rendered.
		publishCountView.setText(Html.fromHtml(String.format(getResources()
				.getString(R.string.me_view_miyue_faqi),
				String.valueOf(myHome.getMadecount()))));

		signupCountView.setText(Html.fromHtml(String.format(getResources()
				.getString(R.string.me_view_miyue_baomin),
				String.valueOf(myHome.getConfirmcount()))));

		joinCountView.setText(Html.fromHtml(String.format(getResources()
				.getString(R.string.me_view_miyue_canjia),
				String.valueOf(myHome.getJoincount()))));

		// The header details are bound last, after the avatar, voice buttons and counters.
		bindUser(myHome.getUser());

	}

	@Click
	void openPhotoChooser() {
		if (myHome == null || myHome.getUser() == null) {
			return;
		}
		// Request code 2001 comes back to onActivityResult, which uploads the chosen file as the
		// home photo.
		ActivityNavigator.startForResult(this, PhotoChooserActivity.class, 2001, "data",
				1000);
	}

	/**
	 * 打开录音活动.
	 */
	@Click
	void openSoundTask() {
		// Opens the recorder without expecting a result, unlike onTaskSoundClick.
		ActivityNavigator.start(this, PaopaoTaskSoundActivity.class);
	}

	@ItemClick
	void openPublishPage(int index) {
		// Index 0 opens the publish screen; any other index broadcasts to MainActivity, asking it
		// to switch to the paopao tab on the dynamicme page.
		if (index == 0) {
			ActivityNavigator.start(this, DynamicPublishActivity_.class);
		} else {
			ActivityNavigator.sendBroadcast(this, MainActivity.class.getName(),
					new String[] { "tab", "paopao", "page", "dynamicme" });
		}
	}

	@Override
	protected void onActivityResult(int requesCode, int resultCode, Intent data) {
		Log.i("tag", "requesCode:" + requesCode + "---2002");
		// 录音结束，回调语音按钮
		if (resultCode == RESULT_OK) {
			if (requesCode == requestSoundCode) {
				playButton.setVisibility(View.VISIBLE);
				pauseButton.setVisibility(View.GONE);
				recordButton.setVisibility(View.GONE);
			} else {
				// Every branch below needs result extras; without them nothing happens.
				Bundle extras = data.getExtras();
				if (extras == null) {
					return;
				}
				switch (requesCode) {
				// Avatar path: an empty path returns, a missing file shows a toast, otherwise the
				// file is compressed at quality 80 and uploaded through photoUploadCallback; a
				// FileNotFoundException is only logged and nothing is uploaded.
				case 2001:
					try {
						photoPath = extras.getString("data");
						if (StringUtils.isEmpty(photoPath)) {
							return;
						}
						File photoFile = new File(photoPath);
						if (!photoFile.exists()) {
							ToastUtil
									.makeToast(MeActivity.this, "找不到文件或文件已损坏",
											0).show();
							break;
						}
						photoPath = PhotoFileUtils.compressToInternalFile(
								MeActivity.this, photoPath, 80);
						soundPlayer.showWithRes(R.string.dlg_text_uploading);
						userApi.uploadHomePhoto(photoPath, photoUploadCallback);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}

					break;
				// Titled photo path: unlike 2001, a FileNotFoundException during compression is
				// logged and the upload still goes ahead with the uncompressed path.
				case 2003:
					boolean fromCamert = false;
					recordPath = extras.getString("data");
					String name = extras.getString("title");
					fromCamert = extras.getBoolean("fromCamert");
					try {
						File file = new File(recordPath);
						if (!file.exists()) {
							ToastUtil
									.makeToast(MeActivity.this, "找不到文件或文件已损坏",
											0).show();
							break;
						}
						recordPath = PhotoFileUtils.compressToInternalFile(
								MeActivity.this, recordPath, 80);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					soundPlayer.showWithRes(R.string.dlg_text_uploading);
					userApi.uploadPhoto(recordPath, name,
							new MePhotoUploadCallback(this));

					break;
				default:
					break;
				}

			}
		}
	}

	/**
	 * 根据索引打开用户详情.
	 * 
	 * @param position
	 *            列表中的位置
	 */
	@ItemClick
	void openUserInfo(int position) {
		// Does nothing until the profile is loaded and the current tab's adapter has at least one
		// user.
		if (myHome == null || myHome.getUser() == null
				|| listAdapter == null || listAdapter.getCount() <= 0) {
			return;
		}
		ActivityNavigator.start(this, UserInfoActivity_.class, "user",
				listAdapter.getUser(position));
	}

	/**
	 * 访问
	 */
	@CheckedChange(value= R.id.rb_me_view_visitor)
	void onVisitorChecked(CompoundButton buttonView, boolean isChecked) {
		// The visitor tab sets currentTab itself; the other tabs set it inside their bind methods.
		if (isChecked) {
			currentTab = 1;
			showTabIndicator(currentTab);
			bindVisitorList();
		}
	}

	/**
	 * 关注
	 */
	@CheckedChange(value= R.id.rb_me_view_action)
	void onActionChecked(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			bindFollowedList();
		}
	}

	/** 清空消息 */
	void clearNewMessageCount() {
		// Resets the counter shared through MainActivity's static field, hides the badge, and
		// broadcasts xmpp_state 13 on MainActivity's action.
		MainActivity.tabSwitchCount.set(0);
		unreadCountView.setText("");
		unreadCountView.setVisibility(View.GONE);
		Intent intent = new Intent(MainActivity.class.getName());
		intent.putExtra("xmpp_state", 13);
		sendBroadcast(intent);
	}

	/** 显示消息数 */
	void showNewMessageCount() {
		// Only shows the badge when the count is positive, for example "+3"; it never hides it
		// here.
		if (MainActivity.tabSwitchCount.get() > 0) {
			unreadCountView.setText("+" + MainActivity.tabSwitchCount.get());
			unreadCountView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 粉丝
	 */
	@CheckedChange(value= R.id.rb_me_view_fans)
	void onFansChecked(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// Opening the fans tab also clears the unread count.
			bindFansList();
			clearNewMessageCount();
		}
	}

	/**
	 * 赞过我的人
	 */
	@CheckedChange(value= R.id.rb_me_view_admir)
	void onAdmirChecked(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			bindAdmirList();
		}
	}

	/**
	 * 主界面广播接收.
	 */
	BroadcastReceiver followReceiver = new MeFollowReceiver(this);

	/**
	 * 1 visitors, 2 followed, 3 fans, 4 likers; onMoreListClick uses it to choose the screen to
	 * open.
	 */
	private int currentTab = 1;

	private void bindVisitorList() {
		// With no visitor list the previous adapter stays in place.
		if (myHome == null || myHome.getUser() == null
				|| myHome.getVisitor() == null) {
			return;
		}
		listAdapter = new HorizontalPhotoAdapter(MeActivity.this,
				myHome.getVisitor(), R.layout.me_view_horizontalllistview_img_item);
		horizontalList.setAdapter(listAdapter);
	}

	private void bindFollowedList() {
		showTabIndicator(2);
		currentTab = 2;
		List<User> users = new ArrayList<User>();
		// Followed users come from the local dao, not the server, and at most eight are shown: n
		// is counted before the check, so with 12 follows the ninth breaks the loop and 8 avatars
		// remain.
		List<Follow> follows = myApplication.getSecondaryDao().listFollows();
		if (follows != null && follows.size() > 0) {
			int n = 0;
			for (Follow model : follows) {
				n++;
				if (n > 8)
					break;
				User user = new User(model.getFollowUserId(), model.getNickName(),
						model.getSex(), model.getAvatar());
				users.add(user);
			}
		}
		// A null or empty list still installs an empty adapter, clearing the strip.
		listAdapter = new HorizontalPhotoAdapter(MeActivity.this, users,
				R.layout.me_view_horizontalllistview_img_item);
		horizontalList.setAdapter(listAdapter);
	}

	private void bindFansList() {
		showTabIndicator(3);
		currentTab = 3;
		List<User> users = new ArrayList<User>();
		// Same eight-item cap as the followed list, read from the local fans table.
		List<Fans> fans = myApplication.getSecondaryDao().listFans();
		if (fans != null && fans.size() > 0) {
			int n = 0;
			for (Fans model : fans) {
				n++;
				if (n > 8)
					break;
				User user = new User(model.getFansId(), model.getNickName(),
						model.getSex(), model.getAvatar());
				users.add(user);
			}
		}
		listAdapter = new HorizontalPhotoAdapter(MeActivity.this, users,
				R.layout.me_view_horizontalllistview_img_item);
		horizontalList.setAdapter(listAdapter);
	}

	private void bindAdmirList() {
		showTabIndicator(4);
		currentTab = 4;
		if (admirUsers == null) {
			// Requests page 1 with 10 items through listCallback; no adapter is built here in this
			// case.
			userApi.dynamicLikers(1, 10, 0L, listCallback);
		} else {
			listAdapter = new HorizontalPhotoAdapter(MeActivity.this,
					admirUsers, R.layout.me_view_horizontalllistview_img_item);
			horizontalList.setAdapter(listAdapter);
		}
	}

	private void showTabIndicator(int currentTab) {
		// Shows a single indicator and hides the rest as INVISIBLE so they keep their space;
		// values outside 1 to 4 change nothing.
		switch (currentTab) {
		case 1:
			visitorIndicator.setVisibility(View.VISIBLE);
			actionIndicator.setVisibility(View.INVISIBLE);
			fansIndicator.setVisibility(View.INVISIBLE);
			admirIndicator.setVisibility(View.INVISIBLE);
			break;
		case 2:
			visitorIndicator.setVisibility(View.INVISIBLE);
			actionIndicator.setVisibility(View.VISIBLE);
			fansIndicator.setVisibility(View.INVISIBLE);
			admirIndicator.setVisibility(View.INVISIBLE);
			break;
		case 3:
			visitorIndicator.setVisibility(View.INVISIBLE);
			actionIndicator.setVisibility(View.INVISIBLE);
			fansIndicator.setVisibility(View.VISIBLE);
			admirIndicator.setVisibility(View.INVISIBLE);
			break;
		case 4:
			visitorIndicator.setVisibility(View.INVISIBLE);
			actionIndicator.setVisibility(View.INVISIBLE);
			fansIndicator.setVisibility(View.INVISIBLE);
			admirIndicator.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * Fills the four tab labels with their counts, then resets the strip to the visitor tab.
	 */
	private void bindCounters() {

		visitorRadio.setText(String.format(getResources().getString(
				R.string.me_view_rb_visitor_txt), String.valueOf(myHome
				.getVisitorcount())));
		actionRadio
				.setText(String.format(getResources().getString(
						R.string.me_view_rb_action_txt),
						String.valueOf(myHome.getFollowedcount())));
		fansRadio.setText(String.format(getResources().getString(
				R.string.me_view_rb_fans_txt), String.valueOf(myHome
				.getFanscount())));
		admirRadio.setText(String.format(getResources().getString(
				R.string.me_view_rb_admir_txt), String.valueOf(myHome
				.getDynamiclikes())));
		// 默认打开浏览过、访问过的头像显示
		showTabIndicator(1);
		selectRadio(R.id.rb_me_view_visitor);
		// Called directly because selectRadio fires no change handler when the visitor radio is
		// already checked.
		bindVisitorList();
	}

	/**
	 * 更多
	 */
	@Click
	void onMoreListClick() {
		// Tabs 2 and 3 clear the unread count and open the friend screen on page 1 or 2; tabs 1
		// and 4 open the visitor screen with title type 1 or 2.
		switch (currentTab) {
		case 1:// 谁访问过我
			ActivityNavigator.start(this, MeVisitorPullActivity_.class, "showTitleType", 1);
			break;
		case 2:// 我所关注的人
			clearNewMessageCount();
			ActivityNavigator.start(this, FriendActivity_.class, "currPage", 1);
			break;
		case 3:// 关注我的人
			clearNewMessageCount();
			ActivityNavigator.start(this, FriendActivity_.class, "currPage", 2);
			break;
		case 4:// 赞过我的人
			ActivityNavigator.start(this, MeVisitorPullActivity_.class, "showTitleType", 2);
			break;

		default:
			break;
		}
	}

	void bindGold() {
		if (myHome == null || myHome.getUser() == null) {
			return;
		}
		User user = myHome.getUser();
		goldText.setText(Html.fromHtml(String.format(getResources().getString(
				R.string.me_view_my_credit_goldzhi),
				String.valueOf(user.getGold()))));
	}

	void bindDynamicPhotos() {
		// Flattens images across all dynamics into at most five photo cells, then puts an
		// add-picture cell in front.
		List<NameCount> dynamicPhotos = new ArrayList<NameCount>();

		if (myHome != null
				&& myHome.getDynamic() != null
				&& myHome.getDynamic().size() >= 1) {
			int n = 0;
			for (DynamicInfo dynamic : myHome.getDynamic()) {

				// Every dynamic is marked, including those whose images fall beyond the five-photo
				// cap.
				dynamic.setLocationforandroid(2);
				// 最多显示5张动态图片
				for (int i = 0; i < dynamic.getImageArr().length; i++) {
					// n is checked before it grows, so the sixth image breaks; dynamics with 3 and
					// 4 images give all 3 plus the first 2 of the second, and later inner loops
					// break at once.
					if (n > 4)
						break;
					n++;
					NameCount nc = new NameCount();
					// Count 2 marks a photo cell whose label is the image name; the add cell below
					// uses count 0 and a drawable resource id as its label.
					nc.setCount(2);
					nc.setLabel(dynamic.getImageArr()[i]);
					dynamicPhotos.add(nc);
				}
			}
		}

		// 第一格为添加图片按钮
		NameCount newNc = new NameCount();
		newNc.setCount(0);
		newNc.setLabel(String.valueOf(R.drawable.mypage_btn_addpic));

		// Inserted at index 0 so the add-picture cell comes first, ahead of the photos.
		dynamicPhotos.add(0, newNc);

		// Item width is computed for a three-column grid.
		photoAdapter = new PhotoGridAdapter(MeActivity.this, dynamicPhotos,
				AppUtils.getGridItemWidth(MeActivity.this, 3));
		photoGrid.setAdapter(photoAdapter);
	}

	void bindContent() {
		if (myHome == null || myHome.getUser() == null) {
			return;
		}
		// Counters first, so the strip resets to the visitor tab before gold and photos are drawn.
		bindCounters();
		bindGold();
		bindDynamicPhotos();

	}

	@Click
	void onMyInfoClick() {
		if (myHome == null || myHome.getUser() == null) {
			return;
		}
		ActivityNavigator.start(this, MyInfoActivity_.class, "userInfo",
				myHome.getUser());

	}

	/**
	 * 个人详情设置--设置.
	 */
	@Click
	void onSettingClick() {
		// Passes whether the new-message badge is currently shown on screen as the has_new flag.
		if (newMessageBadge.isShown())
			ActivityNavigator.start(this, MeSettingActivity_.class, "has_new", Boolean.valueOf(true));
		else
			ActivityNavigator.start(this, MeSettingActivity_.class, "has_new", Boolean.valueOf(false));

	}

	/**
	 * 个人详情设置--分享.
	 */
	@Click
	void onShareClick() {
		ActivityNavigator.start(this, PaopaoShareActivity_.class);
	}

	@Click
	void onGoldClick() {
		ActivityNavigator.start(this, MyGoldActivity_.class);
	}

	BroadcastReceiver meReceiver = new MeMateChangedReceiver(this);

	public void loadFirstPage() {
		// Skips the request while a pull-to-refresh is in progress; the null check covers calls
		// made before the views are bound.
		if (refreshScrollView != null && refreshScrollView.isRefreshing()) {
			return;
		}
		userApi.homeIndex(refreshCallback);
		// Asks for the first likers page (page 1, 10 items, id 0) along with the home data.
		userApi.dynamicLikers(1, 10, 0L, listCallback);
	}

	@AfterViews
	void setupViews() {
		// Runs after view injection, so the views used here are bound.
		titleText.setText("我的动态");

		// Configures the update check to run on any network, without auto popup or config check,
		// reporting to updateListener, then forces a check.
		com.umeng.update.UmengUpdateAgent.setUpdateOnlyWifi(false);
		com.umeng.update.UmengUpdateAgent.setUpdateAutoPopup(false);
		com.umeng.update.UmengUpdateAgent.setUpdateCheckConfig(false);
		com.umeng.update.UmengUpdateAgent.setUpdateListener(updateListener);
		com.umeng.update.UmengUpdateAgent.forceUpdate(this);
		// Pull-to-refresh is wired here because the scroll view is not bound until this point.
		refreshScrollView.setOnRefreshListener(new MePullToRefreshListener(this));

	}

	/** 保存方法 */
	public void saveFile(String fileName, byte[] obj) {

		// Creates the message directory if needed and writes the bytes under fileName; any
		// exception is only printed.
		try {
			FileHelper.ensureDir(DictionaryConfig.messageFileDir);

			File myfile = new File(DictionaryConfig.messageFileDir, fileName);

			FileOutputStream fos = new FileOutputStream(myfile);

			fos.write(obj);

			fos.close();

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * 点击个人的头像：--更改头像.
	 */
	@Click
	void showAvatarMenu() {
		// Menu with two actions, each handled by its own listener holding this activity.
		MenuDialog dialog = new MenuDialog(MeActivity.this);
		dialog.setButton1Listener(new MeActionClickListener(this));
		dialog.setButton2Listener(new MeSecondActionClickListener(this));

		dialog.show();
	}

	// 播放语音
	void startPlaySound() {
		Log.i("tag", "我的---点播放");
		// Marks playback before the file is known to exist, so onPause stops it even during a
		// download.
		isPlaying = true;
		soundPlayer.show();
		playButton.setVisibility(View.GONE);
		pauseButton.setVisibility(View.VISIBLE);

		// The cached file is looked up by the per-user name from onCreate.
		String soundPath = DictionaryConfig.messageFileDir + soundFileName;
		if (new File(soundPath).exists()) {
			soundPlayer.dismiss();
			AudioPlayer.getInstance().play(soundPath);
			// Duration is kept in whole seconds, so 7500 ms gives 7; the progress handler gets its
			// first message one second later.
			soundDuration = AudioPlayer.getInstance().getPlayer().getDuration() / 1000;
			progressHandler.sendEmptyMessageDelayed(0, 1000L);
		} else {
			// Without a cached file, the voice is downloaded through soundDownloadCallback while
			// the dialog stays up.
			soundPlayer.show();
			userApi.downloadFile("http://upload.app.example/sound/"
					+ myHome.getUser().getSound(), soundDownloadCallback);
		}
		playState = statePlaying;
		// The completion listener is attached after play or download starts, for whichever player
		// AudioPlayer holds.
		AudioPlayer.getInstance().getPlayer()
				.setOnCompletionListener(new MeVoicePlaybackCompletionListener(this));
	}

	// 点击暂停播放
	@Click
	void stopPlaySound() {
		// Used both as the pause click and from onPause; restores the play button, hides the timer
		// and returns to idle.
		playButton.setVisibility(View.VISIBLE);
		pauseButton.setVisibility(View.GONE);
		playTimeText.setVisibility(View.GONE);
		AudioPlayer.getInstance().stop();
		playState = stateIdle;
	}

	/**
	 * Values held by playState; startPlaySound sets playing and stopPlaySound sets idle.
	 */
	int stateIdle = 0;

	int statePlaying = 1;

	int statePaused = 2;

	/**
	 * Length of the current voice clip in whole seconds, set when a cached file starts playing.
	 */
	int soundDuration = 0;


	int playState = stateIdle;

	ResponseCallback soundDownloadCallback = new MeVoiceDownloadCallback(this);
	/**
	 * 点击录音跳转语音录音页面
	 */
	@Click
	void onTaskSoundClick() {
		// Returns with requestSoundCode, which onActivityResult treats as a finished recording.
		ActivityNavigator.startForResult(this, PaopaoTaskSoundActivity.class, requestSoundCode);
	}

	ResponseCallback photoUploadCallback = new MeAvatarUploadCallback(this);

	/** 我发布的详情 */
	@Click
	void onPublishedMiyueClick() {
		// Type 1 shows published items; the joined screen below uses 3 and the signed-up screen 2.
		ActivityNavigator.start(this, MiyuePublishedActivity_.class, "type", 1);
	}

	/** 我参加的详情 */
	@Click
	void onJoinedMiyueClick() {
		ActivityNavigator.start(this, MiyuePublishedActivity_.class, "type", 3);
	}

	/** 我报名的详情 */
	@Click
	void onSignedMiyueClick() {
		ActivityNavigator.start(this, MiyuePublishedActivity_.class, "type", 2);
	}

 
	Handler handler = new MeMessageHandler(this);
	
	/**
	 * Callbacks and handlers are built with a reference to this activity so they can update its
	 * fields and views.
	 */
	ResponseCallback listCallback = new MeUserListCallback(this);
	ResponseCallback refreshCallback = new MeHomeCallback(this);
	Handler progressHandler = new MeVoiceDurationHandler(this);

	private com.umeng.update.UmengUpdateListener updateListener = new MeUpdateListener(this);

}
