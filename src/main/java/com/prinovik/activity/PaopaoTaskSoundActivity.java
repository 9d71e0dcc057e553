/*
 * Records a voice signature while the user holds the record area, then lets them play, reset or
 * publish the take. onTouchEvent moves between state 1 (idle) and state 2 (recording). The
 * recording flag decides whether touches are handled at all, and the recorded flag locks the
 * screen once a good take exists. startRecording and stopRecording start and stop the
 * AudioRecorder and schedule or cancel the runnables on handler, while updateTimer redraws the
 * elapsed seconds each second. A take shorter than one second, or one released outside the record
 * area, is discarded and the UI is reset.
 */
package com.prinovik.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.dialog.WaitingDialog;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.AudioPlayer;
import com.prinovik.android.utils.AudioRecorder;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.Share;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.request.DictionaryConfig;
import com.prinovik.application.MyApplication;

import java.io.File;
import org.common.io.file.FileHelper;

public class PaopaoTaskSoundActivity extends BaseActivity {

	MyApplication app;

	Handler handler = new Handler();
	private AudioRecorder recorder;
	// 1: 空闲, 2: 录音中
	private int state = 1;

	private long recordStartTime;
	private long recordEndTime;
	/**
	 * Set in init to a prefix plus the user id, so every take by this user overwrites the same
	 * file.
	 */
	private String soundFileName = "";
	String filePath;

	ApiClient api;

	/**
	 * Set when a release arrives less than one whole second after the press.
	 */
	boolean tooShort = false;
	/**
	 * onTouchEvent does nothing unless this is true, and it is cleared on each release.
	 */
	boolean recording = false;

	MediaPlayer mediaPlayer = new MediaPlayer();
	long recordSeconds = 0;
	/**
	 * True once a take of at least one second is kept; while true, onTouchEvent ignores touches
	 * until resetRecordUi clears it.
	 */
	private boolean recorded = false;

	ResponseCallback uploadCallback = new TaskSoundUploadCallback(this);
	TextView titleText, timeText, recordAText, recordBText, bottomTipText;

	private TextView resetButton, publishButton;
	ImageView playIcon, pauseIcon;

	private LinearLayout bottomLayout;
	WaitingDialog loadingDialog;

	private ImageView soundIcon, redIcon;

	/**
	 * Delay before startRecordRunnable runs after the recorder starts.
	 */
	private static final int RECORD_INTERVAL_MS = 300;

	private Runnable hideRunnable = new TaskSoundStopRecordRunnable(this);

	/**
	 * Both runnables are posted by startRecording and removed by stopRecording, so neither runs
	 * after recording stops.
	 */
	Runnable startRecordRunnable = new TaskSoundPostRunnable(this);
	Runnable tickRunnable = new TaskSoundTimerRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		// init needs app for the user id, so app is read before init runs and before the layout is
		// set.
		app = (MyApplication) this.getApplication();
		init();
		setContentView(R.layout.paopao_task_sound);
		initViews();
	}

	void init() {
		api = new ApiClient();
		// For example, user id 42 gives tsoundnew42, and the take is written to tsoundnew42.amr in
		// the message directory.
		soundFileName = ("tsoundnew" + (app.getCurrentUser().getUid()));
	}

	private void initViews() {
		bottomTipText = (TextView) this
				.findViewById(R.id.tv_paopao_task_sound_bottom_tipid);
		playIcon = (ImageView) this
				.findViewById(R.id.iv_paopao_task_sound_icons_play);

		pauseIcon = (ImageView) this
				.findViewById(R.id.iv_paopao_task_sound_icons_pause);

		soundIcon = (ImageView) this
				.findViewById(R.id.iv_paopao_task_sound_icons);

		redIcon = (ImageView) this
				.findViewById(R.id.iv_paopao_task_sound_icons_red);

		titleText = (TextView) this.findViewById(R.id.titile_tv_title);
		timeText = (TextView) this.findViewById(R.id.tv_paopao_task_sount_time);

		timeText.setTextColor(getResources().getColor(
				R.color.paopao_task_sound_timeblue));

		bottomLayout = (LinearLayout) this
				.findViewById(R.id.lilay_paopao_task_sound_bottomid);
		resetButton = (TextView) this
				.findViewById(R.id.tv_paopao_task_sound_resetbtn);
		publishButton = (TextView) this
				.findViewById(R.id.tv_paopao_task_sound_publishbtn);

		playIcon.setOnClickListener(new TaskSoundPlayClickListener(this));

		pauseIcon.setOnClickListener(new TaskSoundStopClickListener(this));

		publishButton.setOnClickListener(new TaskSoundUploadClickListener(this));

		resetButton.setOnClickListener(new TaskSoundDeleteClickListener(this));

		recordAText = (TextView) this
				.findViewById(R.id.iv_paopao_task_sound_record_a);
		recordBText = (TextView) this
				.findViewById(R.id.iv_paopao_task_sound_record_b);
		recordAText.setOnTouchListener(new TaskSoundTouchListener(this));

		Button bLeft = (Button) findViewById(R.id.titile_bt_left);

		bLeft.setOnClickListener(new TaskSoundFinishClickListener(this));

		titleText.setText("语音签名");

		// Reward values come from the application's share config map under the key sound; without
		// that entry the string keeps its placeholders unformatted.
		Share share = (Share) (app.getShareConfigs().get("sound"));
		String text = this.getResources().getString(R.string.paopao_task_sound_t2);

		if (null != share) {
			text = String.format(text, share.getScore(), share.getGold());
		}

		// The same recorder instance is used by startRecording and stopRecording.
		recorder = AudioRecorder.getInstance();
	}

	/**
	 * 重置录音界面
	 */
	void resetRecordUi() {
		timeText.setTextColor(getResources().getColor(
				R.color.paopao_task_sound_timeblue));
		recordAText.setVisibility(View.VISIBLE);
		recordBText.setVisibility(View.GONE);
		redIcon.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.GONE);
		timeText.setText("0\"");
		bottomTipText.setVisibility(View.VISIBLE);
		soundIcon.setVisibility(View.VISIBLE);
		playIcon.setVisibility(View.GONE);
		pauseIcon.setVisibility(View.GONE);
		// Clearing recorded lets onTouchEvent handle the next press.
		recorded = false;
	}

	@Override
	protected void onStop() {
		// Stops any playback on the AudioPlayer when the screen is no longer visible.
		AudioPlayer.getInstance().stop();
		super.onStop();
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Once a take is kept, or when no recording is armed, touches are consumed with no action
		// by returning true.
		if (!recorded) {
			if (recording) {
				// The record area's position in window coordinates, used below to decide whether
				// the finger was released over it.
				int[] location = new int[2];
				recordAText.getLocationInWindow(location); // 获取在当前窗口内的绝对坐标
				int y = location[1];
				int x = location[0];
				// A press starts a take only from idle state 1, so a second press while recording
				// is ignored.
				if (event.getAction() == MotionEvent.ACTION_DOWN
						&& state == 1) // 按下录音按钮,开始录音
				{
					// Without mounted external storage there is nowhere to write the file, so the
					// take is refused.
					if (!Environment.getExternalStorageState().equals(
							android.os.Environment.MEDIA_MOUNTED)) {
						ToastUtil
								.makeToast(PaopaoTaskSoundActivity.this,
										"没有SDCard,无法录制语音", 0).show();
						return false;
					}
					Log.i("tag", "按下手势时执行");
					recordStartTime = System.currentTimeMillis();
					recordBText.setVisibility(View.VISIBLE);
					timeText.setTextColor(getResources().getColor(
							R.color.paopao_task_sound_timered));
					redIcon.setVisibility(View.VISIBLE);

					recordAText.setVisibility(View.GONE);
					soundIcon.setVisibility(View.GONE);

					// The user's previous take is deleted and an empty file is created before the
					// recorder writes to it.
					filePath = DictionaryConfig.messageFileDir + soundFileName
							+ ".amr";
					File file = new File(filePath);
					if (file.exists()) {
						file.delete();
					}
					FileHelper.createFile(filePath);
					startRecording(filePath);

				} else if ((event.getAction() == MotionEvent.ACTION_UP || event
						.getAction() == MotionEvent.ACTION_CANCEL)
						&& state == 2) // 松开录音按钮,结束录音
				{
					// Cleared first so that later touches are ignored until recording is armed
					// again.
					recording = false;

					Log.i("tag", "松开手势时执行");

					System.out.println("event.getRawY()："
							+ event.getRawY() + "event.getRawX()："
							+ event.getRawX() + "rect:" + x + "," + y + ","
							+ x + recordAText.getWidth() + "," + y
							+ recordAText.getHeight());
					// A release inside the record area keeps the take; a release outside it
					// cancels the take.
					if (((event.getRawY() >= y) && event.getRawY() <= (y + recordAText
							.getHeight()))
							&& (event.getRawX() >= x && event.getRawX() <= (x + recordAText
									.getWidth()))) {
						recordEndTime = System.currentTimeMillis();
						stopRecording();
						// Whole seconds by integer division: 900 ms gives 0 and is rejected, while
						// 1999 ms gives 1 and is kept.
						int seconds = (int) ((recordEndTime - recordStartTime) / 1000);
						if (seconds < 1) {

							tooShort = true;
							// TaskSoundResetRunnable runs 500 ms later on the same handler, while
							// the UI is also reset at once below.
							handler.postDelayed(
									new TaskSoundResetRunnable(this), 500L);
							ToastUtil
									.makeToast(PaopaoTaskSoundActivity.this,
											"录音时间过短,请重录", 0).show();
							resetRecordUi();
							// Returns false without passing the event on to the parent handler.
							return false;
						} else {
							timeText.setTextColor(getResources().getColor(
									R.color.paopao_task_sound_timeblue));
							recordBText.setVisibility(View.GONE);
							redIcon.setVisibility(View.GONE);

							recordAText.setVisibility(View.VISIBLE);
							bottomLayout.setVisibility(View.VISIBLE);
							bottomTipText.setVisibility(View.GONE);
							soundIcon.setVisibility(View.GONE);
							playIcon.setVisibility(View.VISIBLE);
							recorded = true;
						}

					} else {

						// For a cancelled take, the recorder is stopped before its file is
						// deleted.
						stopRecording();
						File file = new File(filePath);
						if (file.exists()) {
							file.delete();
						}
						resetRecordUi();
						ToastUtil.makeToast(PaopaoTaskSoundActivity.this,
								"已取消录音，请重新录制", 0).show();
					}
				}
				// Reached for every event while recording, including moves and down or up events
				// that match neither branch.
				return super.onTouchEvent(event);

			}

		}

		return true;
	}

	void updateTimer() {
		// For example, 3450 ms after the start this shows 3".
		recordSeconds = (int) ((System.currentTimeMillis() - recordStartTime) / 1000);
		timeText.setText(recordSeconds + "\"");
		// Reposts the tick each second until stopRecording removes tickRunnable.
		handler.postDelayed(tickRunnable, 1000L);
	}

	private void startRecording(String filePath) {
		recorder.startRecording(filePath);
		// startRecordRunnable runs 300 ms after the recorder starts.
		handler.postDelayed(startRecordRunnable, RECORD_INTERVAL_MS);
		// The first tick comes after one second, and updateTimer then keeps the one-second
		// spacing.
		handler.postDelayed(tickRunnable, 1000L);
		// Switching to state 2 lets the next up or cancel event end this take.
		state = 2;
	}

	final void stopRecording() {
		// All three runnables are removed before the recorder stops, so no timer tick updates the
		// display after the take ends.
		handler.removeCallbacks(hideRunnable);
		handler.removeCallbacks(startRecordRunnable);
		handler.removeCallbacks(tickRunnable);
		recorder.stopRecording();
		state = 1;
	}

}
