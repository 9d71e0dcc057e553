/*
 * Earn-coins task screen that loads task data from the API and opens a separate screen for each
 * task row. Most rows start their task for a result. The answer task and account binding start
 * without one, and the profile-detail row jumps to MainActivity and closes this screen.
 * onActivityResult reacts by request code. The today and photo tasks finish this screen, sound and
 * recharge hide their rows, and share subtracts the returned gold and charm from totalGold and
 * totalMeili before updating or hiding the share reward text.
 */
package com.prinovik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.android.dialog.LoadingDialog;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.request.ApiClient;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * description:任务赚币
 */
@EActivity(R.layout.paopao_task)
@WindowFeature({1, 5})
public class PaopaoTaskActivity extends BaseActivity
{
	//================= 控件属性 ========================
	@ViewById(R.id.titile_tv_title)
	TextView titleText;

	@ViewById(R.id.tv_paopao_task_today_gold)
	TextView todayGoldText;

	@ViewById(R.id.tv_paopao_task_today_score)
	TextView todayScoreText;

	@ViewById(R.id.tv_paopao_task_share_gold)
	TextView shareGoldText;

	@ViewById(R.id.tv_paopao_task_share_score)
	TextView shareScoreText;

	@ViewById(R.id.tv_paopao_task_detailinfo_gold)
	TextView detailInfoGoldText;

	@ViewById(R.id.tv_paopao_task_detailinfo_score)
	TextView detailInfoScoreText;

	@ViewById(R.id.tv_paopao_task_photo_gold)
	TextView photoGoldText;

	@ViewById(R.id.tv_paopao_task_photo_score)
	TextView photoScoreText;

	@ViewById(R.id.tv_paopao_task_sound_gold)
	TextView soundGoldText;

	@ViewById(R.id.tv_paopao_task_sound_score)
	TextView soundScoreText;

	@ViewById(R.id.tv_paopao_task_answer_gold)
	TextView answerGoldText;

	@ViewById(R.id.tv_paopao_task_answer_score)
	TextView answerScoreText;

	@ViewById(R.id.tv_paopao_task_bind_gold)
	TextView bindGoldText;

	@ViewById(R.id.tv_paopao_task_bind_score)
	TextView bindScoreText;

	@ViewById(R.id.tv_paopao_task_charge_gold)
	TextView chargeGoldText;

	@ViewById(R.id.tv_paopao_task_charge_score)
	TextView chargeScoreText;

	@ViewById(R.id.ll_paopao_task_today)
	LinearLayout todayLayout;

	@ViewById(R.id.ll_paopao_task_share)
	LinearLayout shareLayout;

	@ViewById(R.id.ll_paopao_task_detailinfo)
	LinearLayout detailInfoLayout;

	@ViewById(R.id.ll_paopao_task_photo)
	LinearLayout photoLayout;

	@ViewById(R.id.ll_paopao_task_sound)
	LinearLayout soundLayout;

	@ViewById(R.id.ll_paopao_task_answer)
	LinearLayout answerLayout;

	@ViewById(R.id.ll_paopao_task_bind)
	LinearLayout bindLayout;

	@ViewById(R.id.ll_paopao_task_recharge)
	LinearLayout rechargeLayout;

	// ================= 其他属性 ======================
	ApiClient apiClient;
	LoadingDialog loadingDialog;

	// Share rewards are computed from these totals in onActivityResult; they stay 0 unless
	// assigned.
	int totalGold;
	int totalMeili;

	@Override
	protected void onCreate (Bundle savedInstanceState)
		{
		ActivityStack.getInstance().addActivity(this);

		super.onCreate(savedInstanceState);

		// apiClient and loadingDialog are created here because initViews, which uses both, runs
		// when the content view is set after this onCreate.
		apiClient = new ApiClient();
		loadingDialog = new LoadingDialog(this,"");
		}

	// ============= 任务赚币数据接口 ==================
	ResponseCallback dataListener = new TaskDataListener(this);

	//================= 更新界面 ========================
	@AfterViews
	void initViews()
		{
		titleText.setText("任务赚币");

		loadingDialog.show();
		// The task data response goes to dataListener.
		apiClient.homeTask(dataListener);
		}

	//============= 返回上一页面 =================
	@Click(R.id.titile_bt_left)
	void closeActivity ()
		{
		finish();
		}

	//================= 每日任务 ========================
	@Click(R.id.rl_paopao_task_today)
	void openTodayTask()
		{
		ActivityNavigator.startForResult(this, PaopaoTaskTodayActivity_.class, 5001);
		}

	//================= 完善资料 ========================
	@Click(R.id.rl_paopao_task_detail)
	void openMeTab()
		{
		// Passes the strings tab, me, page and detail to MainActivity, then closes this screen.
		ActivityNavigator.start(this, MainActivity.class.getName(), new String[] { "tab", "me","page","detail" });
		closeActivity();
		// Applied after finish so the slide-left animation covers this exit.
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}

	//=========== 照片 ===================
	@Click(R.id.rl_paopao_task_photo)
	void openPhotoTask()
		{
		ActivityNavigator.startForResult(this, PaopaoTaskPhotoActivity_.class, 5002);
		}

	//=========== 语音 ===================
	@Click(R.id.rl_paopao_task_sound)
	void openSoundTask()
		{
		ActivityNavigator.startForResult(this, PaopaoTaskSoundActivity.class, 5003);
		}

	//=========== 答题 ===================
	@Click(R.id.rl_paopao_task_answer)
	void openAnswerTask()
		{
		// Started without a result, so no onActivityResult case handles it.
		ActivityNavigator.start(this, PaopaoAnswerActivity_.class);
		}

	//============= 分享app ===================
	@Click(R.id.rl_paopao_task_share)
	void openShareTask()
		{
		ActivityNavigator.startForResult(this, PaopaoShareActivity_.class,5005);
		}

	//============= 绑定账号 ===================
	@Click(R.id.rl_paopao_task_bind)
	void openBindAccount()
		{
		ActivityNavigator.start(this, MeSettingAccountActivity_.class);
		}
	//============= 充值 ===================
	@Click(R.id.rl_paopao_task_charge)
	void openCharge()
		{
		ActivityNavigator.startForResult(this, MeChargeActivity_.class, 5004);
		}

	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent data)
		{
		// Cancelled or failed results are ignored, as are request codes without a case.
		if (resultCode == RESULT_OK) {
			Bundle bundle = null;
			switch (requestCode) {
				case 5001:
				// Code 5001 falls through to 5002, so both tasks finish this screen.
				case 5002:
					finish();
					break;
				case 5003:
					soundLayout.setVisibility(View.GONE);
					break;
				case 5004:
					rechargeLayout.setVisibility(View.GONE);
					break;
				case 5005:
					// data may be null, and then nothing changes.
					bundle = data != null ? data.getExtras() : null;
					if (bundle != null) {
						// Missing keys count as 0, which leaves the full totals as the remaining
						// reward.
						int backGold = bundle.getInt("backGold",0);
						int backmeili = bundle.getInt("backmeili",0);

						// Only the gold difference decides visibility. With totalGold 10 and
						// backGold 10 the difference is 0 and both texts are hidden. With backGold
						// 4 gold shows "+6", and the score shows totalMeili minus backmeili
						// whatever that value is.
						if (totalGold-backGold<=0) {
							shareGoldText.setVisibility(View.GONE);
							shareScoreText.setVisibility(View.GONE);
							}
						else {
							shareGoldText.setText("+"+(totalGold-backGold));
							shareScoreText.setText("+"+(totalMeili-backmeili));
							}
						}
					break;
				}
			}
		}

	}
