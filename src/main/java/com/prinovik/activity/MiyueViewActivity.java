/*
 * Shows one miyue record with its details, comment list, action buttons, a reply bar for writing
 * comments and a paged emoji panel. In onCreate, a faceverify value of 0 on the current user sends
 * them to MainActivity and closes this screen; any other value binds PaopaoService. After view
 * injection, initViews hands the injected views to a MiyueItemView. It binds the miyue extra if
 * one is present, and when a miyueId extra is given it shows a waiting dialog and calls
 * ApiClient.visitDate with a callback that holds this activity. Click handlers fill pendingComment
 * for onSendComment to send. faceTab caches which emoji group is loaded so that loadFaces rebuilds
 * the pager only when the group changes.
 */
package com.prinovik.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvomex.network.R;
import com.prinovik.activity.view.ScrollListView;
import com.prinovik.activity.view.SharePopup;
import com.prinovik.android.adapter.FaceGridAdapter;
import com.prinovik.android.adapter.MiyueCommentAdapter;
import com.prinovik.android.adapter.MiyueItemView;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.EmojiItem;
import com.prinovik.android.utils.ExpressionGroup;
import com.prinovik.android.utils.ExpressionManager;
import com.prinovik.android.utils.ShareHelper;
import com.prinovik.android.dialog.GenericDialog;
import com.prinovik.android.dialog.JoinConfirmDialog;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.dto.Miyue;
import com.prinovik.api.dto.MiyueComment;
import com.prinovik.application.MyApplication;
import com.prinovik.service.PaopaoService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

import java.util.ArrayList;
import java.util.List;
import org.common.lang.util.StringUtils;

@EActivity(R.layout.miyue_view)
@WindowFeature({ Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS })
public class MiyueViewActivity extends BaseActivity {
	@ViewById
	TextView titleText;
	@ViewById
	public TextView ratingText;
	@ViewById
	public TextView statusText;
	@ViewById
	TextView nameText;
	@ViewById
	public ImageView avatarImage;
	@ViewById
	public TextView priceText;
	@ViewById
	TextView actionText,cancelHintText;
	@ViewById
	Button cancelButton;
	@ViewById
	public TextView commentCountText;

	@ViewById
	public ImageView locationIcon;
	@ViewById
	public ImageView genderIcon;
	@ViewById
	public TextView ageText;
	@ViewById
	public TextView heightText;
	@ViewById
	public TextView weightText;
	@ViewById
	public TextView jobText;
	@ViewById
	public TextView schoolText;
	@ViewById
	public TextView hobbyText;
	@ViewById
	public TextView incomeText;
	@ViewById
	public TextView marriageText;
	@ViewById
	public TextView cityText;
	@ViewById
	public TextView tagText;
	@ViewById
	public TextView remarkText;
	@ViewById
	public TextView dateTimeText;

	@ViewById
	public TextView addressText;
	@ViewById
	public RelativeLayout headerLayout;
	@ViewById
	public LinearLayout bottomBar;

	@ViewById
	public EditText commentInput;

	// Receives the injected views in initViews and fills them from a Miyue through bindView.
	MiyueItemView detailAdapter;
	MiyueCommentAdapter commentAdapter;

	@ViewById
	ScrollListView commentList;

	@ViewById
	LinearLayout replyBar;
	@ViewById
	LinearLayout actionBar;
	@ViewById
	TextView expiredText;
	@ViewById
	ScrollView contentScroll;
	@ViewById
	ImageButton deleteButton;
	@ViewById
	ImageButton faceToggleButton;

	ApiClient miyueApi;

	// May be null, in which case initViews skips binding and refreshComments does nothing.
	@Extra
	Miyue miyue;

	WaitingDialog loadingDialog;
	GenericDialog confirmDialog;
	JoinConfirmDialog joinDialog;
	// When non-null, initViews shows the waiting dialog and fetches the record by this id.
	@Extra
	Long miyueId;

	@org.androidannotations.annotations.App
	MyApplication app;

	// The comment being written: a click handler creates it, showCommentInput fills in author,
	// record id and time, and onSendComment sets its text and sends it; it must be non-null before
	// those two run.
	MiyueComment pendingComment;

	// Only null-checked in the code here; when set, it receives forwarded activity results and has
	// its listener removed in onDestroy.
	ShareHelper activityResultHandler;

	// Set by showCommentInput to the nick being replied to, or null for a top-level comment.
	String replyTargetName = null;

	PaopaoService.LocalBinder serviceBinder;
	// Built once with this activity, so the same instance is bound in onCreate and unbound in
	// onDestroy.
	private ServiceConnection serviceConnection = new MiyueViewServiceConnection(
			this);

	// Cleared only on the redirect path where bindService is skipped, so onDestroy does not unbind
	// a connection that was never made.
	private boolean connected = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);

		super.onCreate(savedInstanceState);
		this.miyueApi = new ApiClient();

		// Only an exact value of 0 redirects, passing the four strings shown to MainActivity; null
		// or any other value continues to the service bind.
		Short faceverify = app.getCurrentUser().getFaceverify();
		if (faceverify != null && faceverify.shortValue() == 0) {
			ActivityNavigator.start(this, MainActivity.class.getName(), new String[] {
					"tab", "me", "page", "dialog" });
			// finish() still leads to onDestroy, which reads this flag.
			connected = false;
			this.finish();
		} else {
			this.bindService(new Intent(this, PaopaoService.class), serviceConnection,
					Context.BIND_AUTO_CREATE);
		}
	}

	@AfterViews
	void initViews() {
		this.titleText.setText(R.string.miyue_detail);

		// The adapter's field names do not match the view ids (its titleView gets ratingText, its
		// avatarView gets locationIcon), so a change to the layout or the adapter must keep this
		// pairing rather than follow the names.
		detailAdapter = new MiyueItemView();

		detailAdapter.leftLayout = this.bottomBar;

		detailAdapter.titleView = ratingText;
		detailAdapter.goldView = statusText;

		detailAdapter.avatarView = locationIcon;
		detailAdapter.phoneView = heightText;
		detailAdapter.nickView = ageText;

		detailAdapter.vipView = genderIcon;
		detailAdapter.genderView = weightText;
		detailAdapter.payView = jobText;

		detailAdapter.locationView = schoolText;
		detailAdapter.distanceView = hobbyText;
		detailAdapter.dateView = incomeText;

		detailAdapter.sexFollowView = marriageText;
		detailAdapter.descView = cityText;
		detailAdapter.visitsView = tagText;

		detailAdapter.joinsView = remarkText;
		detailAdapter.commentsView = dateTimeText;

		detailAdapter.bottomView = priceText;
		detailAdapter.joinedIcon = avatarImage;
		detailAdapter.borderLayout = headerLayout;
		detailAdapter.joinGoldView = addressText;

		// refreshButtons dereferences miyue, so it runs only inside this check.
		if (miyue != null) {
			detailAdapter.bindView(MiyueViewActivity.this, miyue, true);
			this.refreshButtons();
		}

		// Does nothing when miyue is null.
		refreshComments();

		commentInput.setOnTouchListener(new MiyueViewTouchShowInputListener(this));
		contentScroll.smoothScrollTo(0, 10);
		contentScroll.setOnTouchListener(new MiyueViewTouchHideEmojiListener(this));
		commentList.setOnTouchListener(new MiyueViewTouchHideInputListener(this));

		// The waiting dialog is shown only while the by-id request is pending; the callback
		// receives this activity.
		loadingDialog = new WaitingDialog(this);
		if (miyueId != null) {
			loadingDialog.show();
			miyueApi.visitDate(miyueId, new MiyueViewLoadCallback(this));
		}
	}

	// Builds a new adapter from miyue's comment list on every call instead of updating the old
	// one, and hides the comment count label when the list is empty; with a null miyue the
	// previous adapter stays in place.
	public void refreshComments() {
		if (miyue != null) {
			commentAdapter = new MiyueCommentAdapter(this, miyue.getCommentlists());
			commentList.setAdapter(commentAdapter);
			if (commentAdapter.getCount() == 0) {
				commentCountText.setVisibility(View.GONE);
			} else {
				commentCountText.setVisibility(View.VISIBLE);
			}
		}
	}

	// Starts a fresh pendingComment whose reuid is the tapped comment's uid, then opens the input
	// with that commenter's nick; position indexes commentAdapter, so refreshComments must have
	// built it first.
	@ItemClick
	void commentListItemClicked(int position) {
		MiyueComment comment = commentAdapter.getComment(position);
		pendingComment = new MiyueComment();
		pendingComment.setReuid(comment.getUid());
		this.commentInput.setHint("回复" + comment.getUser().getNick());
		this.showCommentInput(comment.getUser().getNick());
	}

	// Splits on whether the current user's uid equals the owner's uid, comparing long values so
	// two separate Long objects with the same value still match. Owner: the expired label shows
	// for status 2 or 3 once ifExpired is true, delete shows for status 1 before expiry, and
	// cancel shows for status 1. Non-owner: cancel and delete are hidden, and the action label is
	// chosen from joinstatus.
	void refreshButtons() {
		titleText.setText(this.getResources().getString(R.string.miyue_detail) + "("
				+ miyue.getDatestatusStr() + ")");
		if (app.getCurrentUser().getUid().longValue() == miyue.getUser().getUid().longValue()) {

			if ((miyue.getDatestatus() == 2 || miyue.getDatestatus() == 3) && miyue.ifExpired()) {
				expiredText.setVisibility(View.VISIBLE);
			} else {
				expiredText.setVisibility(View.GONE);
			}
			if (miyue.getDatestatus() == 1 && !miyue.ifExpired()) {
				deleteButton.setVisibility(View.VISIBLE);
			} else {
				deleteButton.setVisibility(View.GONE);
			}

			actionText.setText(this.getResources().getString(R.string.miyue_manager));
            cancelHintText.setVisibility(View.GONE);
			if (miyue.getDatestatus() == 1) {
				cancelButton.setVisibility(View.VISIBLE);
				cancelButton.setText("撤销蜜约");
			} else {
				cancelButton.setVisibility(View.GONE);
			}

		} else {
			cancelButton.setVisibility(View.GONE);
            cancelHintText.setVisibility(View.VISIBLE);
			deleteButton.setVisibility(View.GONE);
			// Status 0 or an expired record hides the action label; this method never sets it back
			// to visible.
			if (miyue.getDatestatus() == 0 || miyue.ifExpired()) {
				actionText.setVisibility(View.GONE);
			}

			// A joinstatus outside 0, 1 and 2 leaves the label text as it was.
			if (miyue.getDatestatus() != 0) {
				switch (miyue.getJoinstatus()) {
				case 0:
					actionText.setText(this.getResources().getString(R.string.miyue_join));

					break;
				case 1:
					actionText.setText(this.getResources().getString(R.string.miyue_hasjoin));
					break;
				case 2:
					actionText.setText(this.getResources().getString(R.string.miyue_hasconfirm));
					// With joinstatus 2 and status 2 or 3 past expiry, the action label is hidden
					// and also made unclickable.
					if ((miyue.getDatestatus() == 2 || miyue.getDatestatus() == 3) && miyue.ifExpired()) {
						expiredText.setVisibility(View.VISIBLE);
						deleteButton.setVisibility(View.GONE);
                        cancelHintText.setVisibility(View.VISIBLE);
						actionText.setVisibility(View.GONE);
                        actionText.setClickable(false);
					}
					break;
				}
			}

		}
	}

	@Click
	void onBackClick() {

		this.finish();

	}

	// Creates a new GenericDialog on each click, replacing confirmDialog; the second button
	// carries the delete listener.
	@Click
	void showCancelDialog() {
		confirmDialog = new GenericDialog(this);

		confirmDialog.setTitle("确定撤销约会");
		confirmDialog.setMessage("请确认是否撤销约会？撤销成功信用将会退还。");
		confirmDialog.setButton1("取消", new MiyueViewCancelDialogListener(this));
		confirmDialog.setButton2("确认", new MiyueViewDeleteListener(this));
		confirmDialog.show();

	}
    // Passes the join gold as a string and the current user's gold to the dialog and caps the
    // input at 5 characters; does nothing when miyue is null.
    void showJoinDialog(){
        if (miyue != null) {
            joinDialog = new JoinConfirmDialog(this,
                    String.valueOf(miyue.getJoingold()), app.getCurrentUser().getGold());
            joinDialog.setTitle("报名确认");
            joinDialog.setMaxLength(5);
            joinDialog.setButton1("取消",
                    new MiyueViewCloseDialogListener(this));
            String confirm = "确认报名";

            joinDialog.setButton2(confirm,
                    new MiyueViewBalanceConfirmListener(this));
            joinDialog.show();
        }
    }


	// The owner goes to MiyueJoinActivity_ with the record, while others branch on joinstatus. For
	// joinstatus 0, user gender 1 with miyue sex 0, or gender 0 with sex 1, only shows a toast;
	// any other pairing opens the join dialog. Any other joinstatus uses the dialog created just
	// below.
	@Click
	void onJoinClick() {

		if (app.getCurrentUser().getUid().longValue() == miyue.getUser().getUid().longValue()) {

			ActivityNavigator.start(this, MiyueJoinActivity_.class, "miyue", miyue);
		} else {
			confirmDialog = new GenericDialog(this);
			switch (miyue.getJoinstatus()) {
			case 0:
				// Integer.valueOf("1").intValue() is simply 1; getGender() is unboxed here, so it
				// must not be null.
				if (app.getCurrentUser().getGender().intValue() == Integer.valueOf("1").intValue()
						&& miyue.getSex() == Integer.valueOf("0").intValue()) {
                    ToastUtil.makeToast(this, "本约会仅约女性", Toast.LENGTH_LONG).show();
				} else
					if (app.getCurrentUser().getGender().intValue() == Integer.valueOf("0").intValue()
							&& miyue.getSex() == Integer.valueOf("1").intValue()) {
					ToastUtil.makeToast(this, "本约会仅约男性", Toast.LENGTH_LONG).show();

				}
                else
                {

                    showJoinDialog();

                }

				break;
			default:
                // For status 2 or 3 past expiry, the new dialog is dismissed without being shown,
                // so the click has no visible effect.
                if ((miyue.getDatestatus() == 2 || miyue.getDatestatus() == 3) && miyue.ifExpired()) {
                    confirmDialog.dismiss();
                }
                else{
                    confirmDialog.setTitle("取消参加约会");
                    confirmDialog.setMessage("好不容易报名成功，真的要取消吗？");
                    confirmDialog.setButton1("取消", new MiyueViewBalanceCancelListener(this));
                    confirmDialog.setButton2("确认", new MiyueViewRewardListener(this));
                    confirmDialog.show();
                }


			}

		}
	}

	// Opens the rating screen if isRated is false for the current uid, and otherwise the screen
	// for a record both sides have rated.
	@Click
	void onRateClick() {

		if (!miyue.isRated(app.getCurrentUser().getUid())) {
			ActivityNavigator.start(this, MiyueRateActivity_.class, "miyue", miyue);
		} else {
			ActivityNavigator.start(this, MiyueBothRateActivity_.class, "miyue", miyue);
		}

	}

	ResponseCallback apiCallback = new MiyueViewJoinCallback(this);

	// A top-level comment: a new pendingComment with no reuid and the default hint.
	@Click
	void onCommentButtonClick() {
		pendingComment = new MiyueComment();
		this.showCommentInput(null);
	}

	// Fills in the author, record id and creation time in seconds (5000 ms becomes 5), then swaps
	// the action bar for the reply bar. The keyboard is requested only while the emoji panel is
	// hidden, so it does not cover an open panel.
	void showCommentInput(String nick) {
		if (!StringUtils.isEmpty(nick)) {
			this.commentInput.setHint("回复 " + nick + ":");
		} else {
			this.commentInput.setHint("说点什么呗");
		}
		pendingComment.setUid(app.getCurrentUser().getUid());
		pendingComment.setUser(app.getCurrentUser());
		pendingComment.setDateid(miyue.getId());
		pendingComment.setCreated(System.currentTimeMillis() / 1000);
		replyTargetName = nick;

		this.replyBar.setVisibility(View.VISIBLE);
		this.actionBar.setVisibility(View.GONE);

		if (!facePanel.isShown()) {
			commentInput.setFocusable(true);
			commentInput.setFocusableInTouchMode(true);
			commentInput.requestFocus();
			InputMethodManager imm = (InputMethodManager) commentInput.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(commentInput, 0);
		}
	}

	// Empty text shows a toast and leaves the reply bar open. Otherwise the comment is sent
	// through commentDate with a reply callback, and the bars and input are reset at once without
	// waiting for that callback.
	@Click
	public void onSendComment() {
		String text = commentInput.getText().toString();

		if (StringUtils.isEmpty(text)) {
			ToastUtil.makeToast(this, "说点什么呗", Toast.LENGTH_LONG).show();
		} else {
			pendingComment.setContent(text);
			miyueApi.commentDate(pendingComment, new MiyueViewReplyCallback(this));
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);

			commentInput.setText("");
			this.replyBar.setVisibility(View.GONE);
			this.actionBar.setVisibility(View.VISIBLE);
		}
	}

	@Click
	void onChatClick() {
		ActivityNavigator.start(this, ChatActivity.class, "user", miyue.getUser());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (this.activityResultHandler != null) {
			this.activityResultHandler.onActivityResult(requestCode, resultCode, data);
		}
	}

	private SharePopup sharePopup;

	// Created on first use with the miyue held at that moment, then reused on later clicks.
	@Click
	void showSharePopup() {
		if (sharePopup == null) {
			sharePopup = new SharePopup(this, this.miyue, this);
		}
		sharePopup.showAtLocation(actionBar, Gravity.BOTTOM, 0, 0);
	}

	// Unbinds only when onCreate actually bound the service.
	@Override
	protected void onDestroy() {
		if (connected) {
			this.unbindService(serviceConnection);
		}
		if (this.activityResultHandler != null) {
			this.activityResultHandler.removeListener();
		}
		super.onDestroy();
	}

	/** at here for chat face ************************************** */
	@ViewById
	LinearLayout facePanel;
	@ViewById
	ViewPager facePager;
	@ViewById
	LinearLayout faceIndicatorLayout;

	// 表情
	private ExpressionGroup faceGroup;
	ArrayList<GridView> faceGridViews;

	// Only page selection matters here: it moves the focused page indicator.
	private class FacePageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			updateFaceIndicator(position);
		}
	}

	// When the panel is open, hides it, refocuses the input and shows the keyboard. When it is
	// closed, hides the keyboard first, then shows the panel and loads group 0, which is a no-op
	// if that group is already loaded.
	@Click
	void toggleFacePanel() {
		if (facePanel.isShown()) {
			facePanel.setVisibility(View.GONE);
			commentInput.requestFocus();
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(commentInput, 0);
		} else {
			hideKeyboard();
			facePanel.setVisibility(View.VISIBLE);
			loadFaces(0);
		}
	}

	// Pauses the calling thread for 80 ms after requesting the hide, before the caller shows the
	// emoji panel.
	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);

		try {
			Thread.sleep(80);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	// 当前已加载的表情组下标
	int faceTab = -1;

	// Rebuilds only when type differs from faceTab, and the starting value of -1 makes the first
	// call build. Each page holds row*padding items, one fewer in group 0 to leave room for the
	// delete cell. Example: row 7 and padding 3 give 21, so group 0 holds 20 per page; 45 items
	// give 3 pages covering 0-20, 20-40 and 40-45.
	private void loadFaces(int type) {
		if (faceTab != type) {
			faceTab = type;
			faceIndicatorLayout.removeAllViews();

			faceGroup = ExpressionManager.expressions.get(type);
			final LayoutInflater inflater = LayoutInflater.from(this);
			List list = faceGroup.items;
			final int total = list.size();

			int item_each = faceGroup.row * faceGroup.padding;
			// 第一组每页留一格给删除按钮
			if (faceTab == 0) {
				item_each = faceGroup.row * faceGroup.padding - 1;
			}

			final int page;
			// Ceiling division, so a partial last page still gets its own grid.
			if (total % item_each == 0) {
				page = (total / item_each);
			} else {
				page = ((total / item_each) + 1);
			}

			faceGridViews = new ArrayList<GridView>();
			for (int i = 0; i < page; i++) {
				GridView f = (GridView) inflater.inflate(R.layout.chat_face_grid1, null);
				f.setNumColumns(faceGroup.row);
				int start = i * item_each;
				// The end is clamped to total, so the last page can be shorter.
				int end = (i + 1) * item_each > total ? total : (i + 1) * item_each;

				if (start > total || end > total) {
					break;
				}
				// Copies the sublist so that appending the delete cell does not change the group's
				// own list.
				List ap = new ArrayList<Object>(list.subList(start, end));
				if (faceTab == 0) {
					// In group 0, the delete cell is appended as the last cell of every page.
					EmojiItem emoji = new EmojiItem("", R.drawable.talk_expression_deletechoice);
					ap.add(emoji);
				}

				f.setAdapter(new FaceGridAdapter(this, ap, f, faceGroup));
				f.setOnItemClickListener(new MiyueViewEmojiClickListener(this));

				faceGridViews.add(f);

				ImageView facePageIndicator = new ImageView(this);
				// The first indicator starts focused to match the pager's first page.
				if (i == 0) {
					facePageIndicator.setImageResource(R.drawable.page_focused_yellow);
				} else {
					facePageIndicator.setImageResource(R.drawable.page_unfocused);
				}
				facePageIndicator.setPadding(10, 10, 10, 10);
				faceIndicatorLayout.addView(facePageIndicator);
			}

			MiyueViewPagerAdapter faceAdapter = new MiyueViewPagerAdapter(this);
			// An offscreen limit equal to the page count keeps every grid page built.
			facePager.setOffscreenPageLimit(page);
			facePager.setAdapter(faceAdapter);
			facePager.setOnPageChangeListener(new FacePageChangeListener());

		}

	}
	// Focuses only the indicator at selected and casts every child to ImageView, which holds
	// because loadFaces clears the layout before adding ImageViews.
	private void updateFaceIndicator(int selected) {
		int count = faceIndicatorLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			ImageView icon = (ImageView) faceIndicatorLayout.getChildAt(i);
			if (i == selected) {
				icon.setImageResource(R.drawable.page_focused_yellow);
			} else {
				icon.setImageResource(R.drawable.page_unfocused);
			}
		}
	}

	// A DEL key-down event built once and kept for the activity's lifetime.
	final KeyEvent deleteKeyEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
			KeyEvent.KEYCODE_DEL);
}
