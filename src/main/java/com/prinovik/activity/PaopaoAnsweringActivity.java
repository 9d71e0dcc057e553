/*
 * Runs a questionnaire screen. The user first picks a type on a radio panel, or a rank on a second
 * panel, and the choice is sent to askIndex, whose response goes to answerCallback. showQuestion
 * then draws each question with one of five input layouts, chosen by comparing the question id
 * with per-gender ids set in initZhijiOptions. saveAnswerAndNext writes the input into the answers
 * and answersCopy maps before nextQuestion advances currentIndex. At the end of the list the flow
 * either posts answersCopy, or returns to the type panel with isMate2Mode set so a second type can
 * be picked and a second list answered.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solvomex.network.R;
import com.google.gson.Gson;
import com.prinovik.activity.view.ScrollListView;
import com.prinovik.android.adapter.AskOptionAdapter;
import com.prinovik.android.dialog.GenericDialog;
import com.prinovik.android.dialog.LoadingDialog;
import com.prinovik.android.dialog.ToastUtil;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.Analytics;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.android.viewext.NDSpinner;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.Ask;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.request.DictionaryConfig;
import com.prinovik.application.MyApplication;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.common.lang.util.StringUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

@WindowFeature({ Window.FEATURE_NO_TITLE, Window.FEATURE_INDETERMINATE_PROGRESS })
@EActivity(R.layout.paopao_answering)
public class PaopaoAnsweringActivity extends BaseActivity {
	// 基本信息
	@ViewById
	RadioGroup mate1Group;
	@ViewById
	RadioButton mate1RadioOne;
	@ViewById
	RadioButton mate1RadioTwo;
	@ViewById
	RadioButton mate1RadioEight;
	@ViewById
	RadioButton skipMateRadio;
	@ViewById
	View mate1DividerOne;
	@ViewById
	View mate1DividerTwo;
	@ViewById
	View skipDivider;
	@ViewById
	LinearLayout mate2Panel;
	@ViewById
	Button secondaryButton;
	@ViewById
	Button primaryButton;

	// 职级
	@ViewById
	RadioGroup zhijiGroup;
	@ViewById
	RadioButton zhijiOptionOne;
	@ViewById
	RadioButton zhijiOptionTwo;
	@ViewById
	RadioButton zhijiOptionThree;
	@ViewById
	RadioButton zhijiOptionFour;
	@ViewById
	TextView mate1Title;

	// These are the question ids that showQuestion and saveAnswerAndNext compare with
	// currentAsk.getQid() to choose a special input. initZhijiOptions sets a different set for
	// each gender, and they stay 0 until it runs.
	int zhijiQuestionId = 0;// 职级问题
	int heightQuestionId = 0; // 身高
	int ageQuestionId = 0;// 年龄
	int ageRangeQuestionId = 0;// 找的CP的年龄范围
	int heightRangeQuestionId = 0;// 找的CP的身高范围
	int multiQuestionIdOne = 0;// 文字输入题
	int multiQuestionIdTwo = 0;
	// This is the total shown in the progress line; loadCachedAsks sets it from asks.size().
	int totalAskCount;// 题目总数
	// Counts the questions passed on the current list. nextQuestion adds one per step,
	// previousQuestion subtracts, and reaching the type panel resets it to 0. showQuestion hides
	// the back button while it is 0.
	int answeredCount = 0;// 已回答的数量
	// When true, showQuestion shows progress as answeredCount + 1 out of totalAskCount, instead of
	// the answered and remaining counts.
	boolean isUpdating = false;
	// showMateSelection sets this once the first list is finished. After that, the type buttons
	// send both codes to askIndex, and the end of the list submits instead of going back to the
	// type panel.
	private boolean isMate2Mode = false;// 是否在选择第二种类型
	// submitZhiji sets this when the rank maps to type 4; showQuestion then labels the last
	// question's button as submit.
	private boolean needsMate2 = false;// 第一种类型为4时，答完直接提交
	// Holds the answers, keyed by question id as a string, and each inner map is keyed by answer
	// text or option key. showQuestion reads this map to restore earlier input. answersCopy gets
	// the same inner maps, and it is the map submitAnswers posts.
	HashMap<String, HashMap<String, String>> answers = new HashMap<String, HashMap<String, String>>();// 设置组装的答案
	HashMap<String, HashMap<String, String>> answersCopy = new HashMap<String, HashMap<String, String>>();
	// Position of the shown question in asks. nextQuestion and previousQuestion move it, and
	// showQuestion compares it with asks.size() to detect the last question.
	int currentIndex = 0; // 问题在集合中的索引值
	Ask currentAsk;// 当前所展现的问题
	// The rank option tag last saved under zhiji_aid; initZhijiOptions reads it back to pre-check
	// that option.
	private int zhijiAid = 0;
	// True while a text answer is being validated, which stops saveAnswerAndNext from advancing.
	private boolean isWaitingSubmit = false;// 是否在等待文字答案提交完成
	AskOptionAdapter optionAdapter;
	List<Ask> asks;
	LoadingDialog loadingDialog;
	// Type codes sent to askIndex and postAsk. mate2Code may be seeded from the user's profile,
	// and it is set to "0" when the second type is skipped or the first type is 4.
	String mate1Code, mate2Code;
	ApiClient answerApi;
	MyApplication app;
	GenericDialog confirmDialog;
	// The radio id picked on the first pass; showMateSelection uses it to remove that choice from
	// the group for the second pass.
	int checkedMate1Id;
	PrefsHelper preferenceStore;
	// 问题内容
	@ViewById
	ScrollView scrollView;

	@ViewById
	TextView headerText;

	@ViewById
	Button prevButton;

	@ViewById
	Button nextButton;

	@ViewById
	TextView questionTitle;

	@ViewById
	TextView progressText;

	@ViewById
	ScrollListView optionList;

	@ViewById
	LinearLayout optionsContainer;

	@ViewById
	RadioGroup genderGroup;

	@ViewById
	RadioButton ageOptionOne;

	@ViewById
	RadioButton ageOptionTwo;

	@ViewById
	RadioButton ageOptionThree;

	// spinnerOne/Two表示控件前后的意思，和最大最小值没有直接的关系
	@ViewById
	NDSpinner heightSpinnerOne;

	@ViewById
	NDSpinner heightSpinnerTwo;

	@ViewById
	NDSpinner ageSpinnerOne;

	@ViewById
	NDSpinner ageSpinnerTwo;

	@ViewById
	LinearLayout agePanel;

	@ViewById
	LinearLayout heightPanel;

	@ViewById
	NDSpinner heightRangeSpinnerOne;

	@ViewById
	NDSpinner heightRangeSpinnerTwo;

	@ViewById
	EditText answerInput;

	@ViewById
	LinearLayout mate1Panel;
	
	@ViewById
	Button extraButton;

	// Non-Components
	ResponseCallback answerCallback;
	AdapterView.OnItemClickListener optionClickListener;

	/**
	 * 初始化
	 */
	public PaopaoAnsweringActivity() {

		// Both handlers hold a reference to this activity, and every request and list click below
		// shares them.
		answerCallback = new AnswerRequestCallback(this);
		optionClickListener = new AskOptionClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The activity is registered on the shared stack before super.onCreate runs.
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		app = ((MyApplication) getApplication());
		// One client serves askIndex, validateAsk and postAsk for the whole life of the activity.
		answerApi = new ApiClient();
		loadingDialog = new LoadingDialog(this, "");
		preferenceStore = new PrefsHelper(this, "ask");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Only the first back event of a press is consumed and turned into the exit prompt.
		// Repeats from a held key fall through to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			confirmExit();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Click
	void onBackClicked() {
		confirmExit();
	}

	private void confirmExit() {
		// If no question list has been loaded yet, the activity closes at once. Otherwise the user
		// confirms in a two-button dialog, and each button's listener receives this activity.
		if (asks == null) {
			finish();
		} else {
			confirmDialog = new GenericDialog(this);
			confirmDialog.setTitle("请确认");
			confirmDialog.setMessage("确定退出答题吗？");
			confirmDialog.setButton1("取消", new CancelExitClickListener(this));
			confirmDialog.setButton2("确定", new ConfirmExitClickListener(this));
			confirmDialog.show();
		}
	}

	@AfterViews
	void initZhijiOptions() {
		// The call returns 0 when nothing was saved, which matches no case below, so no rank
		// option is pre-checked.
		zhijiAid = preferenceStore.getInt("zhiji_aid", 0);

		// Gender 0 and every other value get separate question ids and option tags. A tag is the
		// answer key stored for the rank question, and it is also what zhijiToMateType maps to a
		// type code.
		if (app.getCurrentUser().getGender().intValue() == Integer.valueOf("0").intValue()) {
			heightQuestionId = 33; // 身高
			ageQuestionId = 40;// 年龄
			ageRangeQuestionId = 148;// 找的CP的年龄范围
			multiQuestionIdOne = 58;// 文字输入题
			multiQuestionIdTwo = 91;
			heightRangeQuestionId = 122;// 找的CP的身高范围
			zhijiQuestionId = 70;
			zhijiOptionOne.setTag("193");
			zhijiOptionTwo.setTag("194");
			zhijiOptionThree.setTag("195");
			zhijiOptionFour.setTag("196");
			zhijiOptionFour.setText(R.string.paopaoanswer_zhiji_girl4);

			// Restores the saved rank choice. A saved tag from the other gender's set matches no
			// case, so all four options stay as laid out.
			switch (zhijiAid) {
			case 193:
				zhijiOptionOne.setChecked(true);
				zhijiOptionTwo.setChecked(false);
				zhijiOptionThree.setChecked(false);
				zhijiOptionFour.setChecked(false);
				break;
			case 194:
				zhijiOptionOne.setChecked(false);
				zhijiOptionTwo.setChecked(true);
				zhijiOptionThree.setChecked(false);
				zhijiOptionFour.setChecked(false);
				break;
			case 195:
				zhijiOptionOne.setChecked(false);
				zhijiOptionTwo.setChecked(false);
				zhijiOptionThree.setChecked(true);
				zhijiOptionFour.setChecked(false);
				break;
			case 196:
				zhijiOptionOne.setChecked(false);
				zhijiOptionTwo.setChecked(false);
				zhijiOptionThree.setChecked(false);
				zhijiOptionFour.setChecked(true);
				break;
			}
		} else {
			heightQuestionId = 2; // 身高
			ageRangeQuestionId = 147;// 找的CP的年龄范围
			ageQuestionId = 11;// 年龄
			multiQuestionIdOne = 29;// 文字输入题
			multiQuestionIdTwo = 85;
			heightRangeQuestionId = 120;// 找的CP的身高范围
			zhijiQuestionId = 59;
			zhijiOptionOne.setTag("150");
			zhijiOptionTwo.setTag("151");
			zhijiOptionThree.setTag("152");
			zhijiOptionFour.setTag("153");
			zhijiOptionFour.setText(R.string.paopaoanswer_zhiji_man4);

			switch (zhijiAid) {
			case 150:
				zhijiOptionOne.setChecked(true);
				zhijiOptionTwo.setChecked(false);
				zhijiOptionThree.setChecked(false);
				zhijiOptionFour.setChecked(false);
				break;
			case 151:
				zhijiOptionOne.setChecked(false);
				zhijiOptionTwo.setChecked(true);
				zhijiOptionThree.setChecked(false);
				zhijiOptionFour.setChecked(false);
				break;
			case 152:
				zhijiOptionOne.setChecked(false);
				zhijiOptionTwo.setChecked(false);
				zhijiOptionThree.setChecked(true);
				zhijiOptionFour.setChecked(false);
				break;
			case 153:
				zhijiOptionOne.setChecked(false);
				zhijiOptionTwo.setChecked(false);
				zhijiOptionThree.setChecked(false);
				zhijiOptionFour.setChecked(true);
				break;
			}
		}

		headerText.setText("蜂蜜问答");

		// Pre-selects the profile's first type. Codes 2 and 4 both select mate1RadioTwo, and any
		// other code leaves the group as laid out.
		if (app.getCurrentUser().getMate1() != null) {
			switch (app.getCurrentUser().getMate1()) {
			case 1:
				mate1Group.check(mate1RadioOne.getId());
				break;
			case 2:
				mate1Group.check(mate1RadioTwo.getId());
				break;
			case 4:
				mate1Group.check(mate1RadioTwo.getId());
				break;
			case 8:
				mate1Group.check(mate1RadioEight.getId());
				break;
			}
		}

		if (app.getCurrentUser().getMate2() != null) {
			// Stored as text so showMateSelection can parse it later to pre-check the second-pass
			// choice.
			mate2Code = String.valueOf(app.getCurrentUser().getMate2());
		}

		// 统计回答问题开始事件
		Analytics.onEventPairs(this, "answer_start_event");
	}

	// Events
	/**
	 * 提交所选的类型，下一步
	 */
	@Click
	void submitMate1() {
		// nextQuestion makes the skip option visible before the second pass; choosing it submits
		// at once with mate2Code "0". A radio tagged 2 sends no request; it swaps in the rank
		// panel, and submitZhiji then picks the code. Any other tag becomes mate1Code on the first
		// pass, or mate2Code on the second pass, when both codes go to askIndex.
		if (skipMateRadio.isChecked()) {
			loadingDialog.show();
			mate2Code = "0";
			submitAnswers();
		} else {
			// getCheckedRadioButtonId returns -1 when nothing is checked. findViewById then finds
			// no view, and the toast asks for a choice.
			checkedMate1Id = mate1Group.getCheckedRadioButtonId();
			View selectedRadio = findViewById(checkedMate1Id);
			if (selectedRadio == null) {
				ToastUtil.makeToast(this, "请选择一种类型...", Toast.LENGTH_SHORT)
						.show();
			} else {
				RadioButton item = (RadioButton) selectedRadio;
				if ("2".equals(item.getTag().toString())) {
					mate1Panel.setVisibility(View.GONE);
					mate2Panel.setVisibility(View.VISIBLE);
				} else if (!isMate2Mode) {
					mate1Code = item.getTag().toString();
					Log.i("tag", "paopao问答注目地选择类型mate1:" + mate1Code);
					loadingDialog.show();
					answerApi.askIndex(mate1Code, null, answerCallback);
				} else {
					mate2Code = item.getTag().toString();
					Log.i("tag", "paopao问答注目地选择类型mate2:" + mate2Code);
					loadingDialog.show();
					answerApi.askIndex(mate1Code, mate2Code,
							answerCallback);
				}
			}
		}
	}

	@Click
	void showMate1Panel() {
		// Returns from the rank panel to the type panel without changing any chosen code.
		mate1Panel.setVisibility(View.VISIBLE);
		mate2Panel.setVisibility(View.GONE);

	}

	@Click
	void submitZhiji() {
		// The rank tag is used three ways: it is saved for next time, mapped to a type code for
		// askIndex, and stored as the rank question's answer. For example, tag 152 maps to "4", so
		// on the first pass needsMate2 becomes true and askIndex gets ("4", null).
		View view = findViewById(zhijiGroup.getCheckedRadioButtonId());
		if (view == null) {
			ToastUtil.makeToast(this, "请选择一种类型...",
					0).show();
		} else {
			String no = ((RadioButton) view).getTag().toString();
			// Integer.valueOf throws NumberFormatException on text that is not a number, so every
			// rank radio needs a numeric tag.
			preferenceStore.setInt("zhiji_aid", Integer.valueOf(no).intValue());
			if (!isMate2Mode) {
				mate1Code = zhijiToMateType(no);
				if (String.valueOf(4).equalsIgnoreCase(mate1Code)) {
					needsMate2 = true;
				}
				Log.i("tag", "paopao问答注目地选择类型mate1:" + mate1Code);
				loadingDialog.show();
				answerApi.askIndex(mate1Code, null, answerCallback);
			} else {
				mate2Code = zhijiToMateType(no);
				Log.i("tag", "paopao问答注目地选择类型mate2:" + mate2Code);
				loadingDialog.show();
				answerApi.askIndex(mate1Code, mate2Code,
						answerCallback);
			}

			// 设置职级答案
			HashMap<String, String> answer = new HashMap<String, String>();
			// The same one-entry map goes into both answer maps under the rank question id. It is
			// stored right after askIndex is requested, without waiting for the response.
			answer.put(no, no);
			answers.put(String.valueOf(zhijiQuestionId), answer);
			answersCopy.put(String.valueOf(zhijiQuestionId), answer);
		}
	}

	// Maps a rank tag to a type code. Tags 152 and 195 give "4", the other six listed tags give
	// "2", and an empty or unlisted tag gives an empty string, which never equals "4" in the
	// callers.
	public String zhijiToMateType(String zhijiAid) {
		String mateType = "";
		if (StringUtils.isEmpty(zhijiAid)) {
		} else {
			switch (Integer.valueOf(zhijiAid)) {
				case 150:
				case 151:
				case 153:
				case 193:
				case 194:
				case 196:
					mateType = String.valueOf(2);
					break;
				case 152:
				case 195:
					mateType = String.valueOf(4);
					break;
			}
		}
		return mateType;

	}

	// Methods
	/**
	 * 读取本地缓存的问题
	 */
	void loadCachedAsks() {
		// totalAskCount is taken from the list already held, before the cached list replaces it,
		// so asks must be set before this is called.
		totalAskCount = asks.size();
		SharedPreferences pref = getSharedPreferences("ask",
				Context.MODE_PRIVATE);
		String askListString = pref.getString("ask", null);
		// With no cached string, nothing changes on screen. With one, the JSON is parsed through
		// the token's type into a new asks list, and the first question is shown. Both navigation
		// buttons are hidden first, but showQuestion makes the next button visible again.
		if (askListString != null) {

			Type type = new AskListTypeToken(this).getType();
			Gson gson = new Gson();
			asks = gson.fromJson(askListString, type);

			// asks.get(0) throws if the cached list is empty.
			currentAsk = asks.get(0);
			prevButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.GONE);
			questionTitle.setVisibility(View.VISIBLE);
			optionsContainer.setVisibility(View.VISIBLE);
			showQuestion(currentAsk);
		}
	}

	// Sums countAnswers over each top-level question; an empty list gives 0.
	int countAnswers(List<Ask> asks) {
		int count = 0;
		for (Ask ask : asks) {
			count += countAnswers(ask);
		}
		return count;
	}

	// Follows only the first answer of each question. A question counts 1 when it has a first
	// answer, plus whatever its sub-question counts. For example, A whose first answer leads to B,
	// where B's first answer has no sub-question, gives 1 + (1 + 0) = 2. A question with no answer
	// list gives 0.
	int countAnswers(Ask ask) {
		if (ask != null && ask.getAnswer() != null
				&& ask.getAnswer().get(0) != null) {
			int count = 1 + countAnswers(ask.getAnswer().get(0).getAsk());
			return count;
		} else {
			return 0;
		}
	}

	// Redraws the question area from ask and the fields: navigation, title, progress line, then
	// one input layout chosen by question id, restoring any earlier answer from answers. The
	// special ids are checked before the default option list, so a question matching one of them
	// never gets the list.
	void showQuestion(Ask ask) {
		if (answeredCount == 0) {
			prevButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.VISIBLE);
		} else {
			prevButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
		}

		// The button reads submit only on the last question, and only when this list ends in
		// submission: in second-pass mode, or after a type-4 rank.
		if (asks.size() == (currentIndex + 1) && (needsMate2 || isMate2Mode)) {
			nextButton.setText(R.string.ask_submit);
		} else {
			nextButton.setText(R.string.ask_next);
		}

		// A multiple count above 1 is added to the title; 0 or 1 shows the title alone.
		if (ask.getMultiple() > 1) {
			questionTitle.setText(ask.getTitle() + "(请选" + ask.getMultiple()
					+ "项)");
		} else {
			questionTitle.setText(ask.getTitle());
		}
		// Example in normal mode: 10 questions with 3 passed shows 3 and 7. Update mode would show
		// 4 of 10 instead.
		int totalRemaining = totalAskCount- answeredCount;
		
		if (isUpdating) {
			String progressTextFormat = getResources().getString(
					R.string.ask_answered_update);
			progressText.setText(Html.fromHtml(String.format(
					progressTextFormat, answeredCount + 1, totalAskCount)));
		} else {
			String progressTextFormat = getResources().getString(
					R.string.ask_answered);
			progressText.setText(Html.fromHtml(String.format(
					progressTextFormat, answeredCount, totalRemaining)));
		}
		HashMap<String, String> answer = answers
				.get(String.valueOf(ask.getQid()));// 当前问题的答案

		// Height answers are stored as "first,second", with the first spinner offset by 150 and
		// the second by 35. For example, positions 20 and 30 are saved as "170,65" and restored as
		// 170 - 150 = 20 and 65 - 35 = 30. If the first value is 150 or less, both spinners fall
		// back to 15.
		if (heightQuestionId == ask.getQid()) {
			heightSpinnerOne.setVisibility(View.VISIBLE);
			heightSpinnerTwo.setVisibility(View.VISIBLE);
			ageSpinnerOne.setVisibility(View.GONE);
			ageSpinnerTwo.setVisibility(View.GONE);
			agePanel.setVisibility(View.GONE);
			heightPanel.setVisibility(View.GONE);
			heightRangeSpinnerOne.setVisibility(View.GONE);
			heightRangeSpinnerTwo.setVisibility(View.GONE);
			answerInput.setVisibility(View.GONE);
			optionsContainer.setVisibility(View.GONE);
			progressText.setVisibility(View.VISIBLE);

			if (answer != null && answer.size() > 0) {
				// Each special answer map holds one entry whose key and value are the same text,
				// so the first value is the whole answer.
				final String value = answer.get(answer.keySet().iterator()
						.next());
				String[] ageRanges = value.split(",");
				if (ageRanges.length > 0) {
					heightSpinnerOne.setSelection(Integer.valueOf(ageRanges[0])
							.intValue() > 150 ? Integer.valueOf(ageRanges[0])
							.intValue() - 150 : 15);
				}
				if (ageRanges.length > 1) {
					heightSpinnerTwo.setSelection(Integer.valueOf(ageRanges[0])
							.intValue() > 150 ? Integer.valueOf(ageRanges[1])
							.intValue() - 35 : 15);
				}
			} else {
				heightSpinnerOne.setSelection(15);
				heightSpinnerTwo.setSelection(15);
			}
		} else if (ageQuestionId == ask.getQid()
				|| ageRangeQuestionId == ask.getQid()) {
			heightSpinnerOne.setVisibility(View.GONE);
			heightSpinnerTwo.setVisibility(View.GONE);
			ageSpinnerOne.setVisibility(View.VISIBLE);
			ageSpinnerTwo.setVisibility(View.VISIBLE);
			agePanel.setVisibility(View.VISIBLE);
			answerInput.setVisibility(View.GONE);
			optionsContainer.setVisibility(View.GONE);
			heightPanel.setVisibility(View.GONE);
			heightRangeSpinnerOne.setVisibility(View.GONE);
			heightRangeSpinnerTwo.setVisibility(View.GONE);
			progressText.setVisibility(View.VISIBLE);

			// Age answers are "low-high", with spinner positions offset by 16. With no answer, the
			// defaults 2 and 34 give 18 and 50. A saved "20-30" restores positions 4 and 14.
			if (answer != null && answer.size() > 0) {
				final String value = answer.get(answer.keySet().iterator()
						.next());
				String[] ageRanges = value.split("-");
				if (ageRanges.length > 0) {
					ageSpinnerOne.setSelection(Integer.valueOf(ageRanges[0])
							.intValue() - 16);// 选项从16岁开始
				}
				if (ageRanges.length > 1) {
					ageSpinnerTwo.setSelection(Integer.valueOf(ageRanges[1])
							.intValue() - 16);// 选项从16岁开始
				}
			} else {
				ageSpinnerOne.setSelection(2);// 默认选择：18-50
				ageSpinnerTwo.setSelection(34);
			}
		} else if (heightRangeQuestionId == ask.getQid()) {
			heightSpinnerOne.setVisibility(View.GONE);
			heightSpinnerTwo.setVisibility(View.GONE);
			ageSpinnerOne.setVisibility(View.GONE);
			ageSpinnerTwo.setVisibility(View.GONE);
			agePanel.setVisibility(View.GONE);
			answerInput.setVisibility(View.GONE);
			optionsContainer.setVisibility(View.GONE);
			heightPanel.setVisibility(View.VISIBLE);
			heightRangeSpinnerOne.setVisibility(View.VISIBLE);
			heightRangeSpinnerTwo.setVisibility(View.VISIBLE);
			progressText.setVisibility(View.VISIBLE);
			// Height ranges are "low-high", with both spinners offset by 150. The defaults 5 and
			// 20 give 155 and 170, and a saved "160-175" restores positions 10 and 25.
			if (answer != null && answer.size() > 0) {
				final String value = answer.get(answer.keySet().iterator()
						.next());
				String[] ageRanges = value.split("-");
				if (ageRanges.length > 0) {
					heightRangeSpinnerOne.setSelection(Integer.valueOf(
							ageRanges[0]).intValue() - 150);// 选项从150开始
				}
				if (ageRanges.length > 1) {
					heightRangeSpinnerTwo.setSelection(Integer.valueOf(
							ageRanges[1]).intValue() - 150);// 选项从150开始
				}
			} else {
				heightRangeSpinnerOne.setSelection(5);// 默认选择：155-170
				heightRangeSpinnerTwo.setSelection(20);
			}
		} else if (multiQuestionIdOne == ask.getQid()
				|| multiQuestionIdTwo == ask.getQid()) {
			// 文字输入题
			heightSpinnerOne.setVisibility(View.GONE);
			heightSpinnerTwo.setVisibility(View.GONE);
			ageSpinnerOne.setVisibility(View.GONE);
			ageSpinnerTwo.setVisibility(View.GONE);
			agePanel.setVisibility(View.GONE);
			answerInput.setVisibility(View.VISIBLE);
			optionsContainer.setVisibility(View.GONE);
			heightPanel.setVisibility(View.GONE);
			heightRangeSpinnerOne.setVisibility(View.GONE);
			heightRangeSpinnerTwo.setVisibility(View.GONE);
			progressText.setVisibility(View.VISIBLE);

			// Restores earlier text. With no saved answer, the field keeps whatever it last held.
			if (answer != null && answer.size() > 0) {
				String customerCon = answer.get(answer.keySet().iterator()
						.next());
				answerInput.setText(customerCon);
			}

		} else {
			heightSpinnerOne.setVisibility(View.GONE);
			heightSpinnerTwo.setVisibility(View.GONE);
			ageSpinnerOne.setVisibility(View.GONE);
			ageSpinnerTwo.setVisibility(View.GONE);
			agePanel.setVisibility(View.GONE);
			answerInput.setVisibility(View.GONE);
			optionsContainer.setVisibility(View.VISIBLE);
			heightPanel.setVisibility(View.GONE);
			heightRangeSpinnerOne.setVisibility(View.GONE);
			heightRangeSpinnerTwo.setVisibility(View.GONE);
			progressText.setVisibility(View.VISIBLE);
			// A new adapter is built for each question from its saved answer map.
			// saveAnswerAndNext later reads this adapter's selectedAnswers, so the adapter must
			// belong to currentAsk when the next button is pressed.
			optionAdapter = new AskOptionAdapter(this, ask, answer);
			optionList.setAdapter(optionAdapter);
			scrollView.smoothScrollTo(0, 10);
			optionList.setFocusable(false);
			optionList.setOnItemClickListener(optionClickListener);// 注册点击事件
		}
	}

	void updateQuestionNumber() {
		// Shows the 1-based position, so index 0 displays 1.
		questionTitle.setText(String.valueOf(currentIndex + 1));
	}

	@Click
	void previousQuestion() {
		// asks.get(currentIndex) is the list entry at the current position. If it is the question
		// on screen, the index steps back (staying at 0 on the first question), and answeredCount
		// drops by the own-and-child count of the question now shown. Otherwise currentAsk is some
		// other question, so the view returns to the list entry and one is subtracted.
		final Ask previousAsk = asks.get(currentIndex);
		if (previousAsk.getQid() == currentAsk.getQid()) {
			// 如果小问题要退回到上一级的大问题
			currentAsk = asks.get((currentIndex > 0 ? --currentIndex : 0));
			answeredCount -= currentAsk.getAskAndChildAskCount();
		} else {
			currentAsk = previousAsk;
			answeredCount--;
		}

		showQuestion(currentAsk);
	}

	/**
	 * 点击下一个问题或者点击答案
	 */

	@Click
	void saveAnswerAndNext() {
		// Cleared first, so only a text answer sent for validation in this call can block the
		// advance at the end. Each special question builds a one-entry map whose key and value are
		// the same text, and stores it in both answer maps.
		isWaitingSubmit = false;
		if (heightQuestionId == currentAsk.getQid()) {
			HashMap<String, String> answer = new HashMap<String, String>();
			String value = (heightSpinnerOne.getSelectedItemPosition() + 150)
					+ "," + (heightSpinnerTwo.getSelectedItemPosition() + 35);
			answer.put(value, value);
			answers.put(String.valueOf(currentAsk.getQid()), answer);
			answersCopy.put(String.valueOf(currentAsk.getQid()), answer);
		} else if (ageQuestionId == currentAsk.getQid()
				|| ageRangeQuestionId == currentAsk.getQid()) {
			// Spinner positions are compared rather than values, which works because both spinners
			// share the same offset. A reversed range shows a toast and stays on the question.
			if (ageSpinnerOne.getSelectedItemPosition() > ageSpinnerTwo
					.getSelectedItemPosition()) {
				ToastUtil.makeToast(this, "年龄后面值应设置的比前面大",
						0).show();
				return;
			}
			HashMap<String, String> answer = new HashMap<String, String>();
			String value = (ageSpinnerOne.getSelectedItemPosition() + 16) + "-"
					+ (ageSpinnerTwo.getSelectedItemPosition() + 16);
			answer.put(value, value);
			answers.put(String.valueOf(currentAsk.getQid()), answer);
			answersCopy.put(String.valueOf(currentAsk.getQid()), answer);
		} else if (heightRangeQuestionId == currentAsk.getQid()) {// 找的CP的身高范围
			if (heightRangeSpinnerOne.getSelectedItemPosition() > heightRangeSpinnerTwo
					.getSelectedItemPosition()) {
				ToastUtil.makeToast(this, "身高后面值应设置的比前面大",
						0).show();
				return;
			}
			HashMap<String, String> answer = new HashMap<String, String>();
			String value = (heightRangeSpinnerOne.getSelectedItemPosition() + 150)
					+ "-"
					+ (heightRangeSpinnerTwo.getSelectedItemPosition() + 150);
			answer.put(value, value);
			answers.put(String.valueOf(currentAsk.getQid()), answer);
			answersCopy.put(String.valueOf(currentAsk.getQid()), answer);

		} else if (multiQuestionIdOne == currentAsk.getQid()
				|| multiQuestionIdTwo == currentAsk.getQid()) {
			// 文字输入题
			HashMap<String, String> answer = new HashMap<String, String>();
			// The text is stored even when empty. Only non-empty text is sent to validateAsk, and
			// isWaitingSubmit then keeps nextQuestion from being called here.
			String value = answerInput.getText().toString();
			answer.put(value, value);
			answers.put(String.valueOf(currentAsk.getQid()), answer);
			answersCopy.put(String.valueOf(currentAsk.getQid()), answer);
			if (!StringUtils.isEmpty(value)) {
				isWaitingSubmit = true;
				loadingDialog.show();
				HashMap<String, String> answerR = new HashMap<String, String>();
				answerR.put("answer", value);
				answerApi.validateAsk(answerR, new AnswerSubmitCallback(this));
			}
		} else {
			// 单选和多选题，判断多选题是否选择了规定个数的答案
			if (currentAsk.getMultiple() > 0
					&& currentAsk.getMultiple() != optionAdapter.selectedAnswers.size()) {
				ToastUtil.makeToast(this,
						"需选择" + currentAsk.getMultiple() + "个答案",
						0).show();
				return;
			} else {
				answers.put(String.valueOf(currentAsk.getQid()),
						optionAdapter.selectedAnswers);
				answersCopy.put(String.valueOf(currentAsk.getQid()),
						optionAdapter.selectedAnswers);
			}
		}

		if (!isWaitingSubmit) {
			nextQuestion();
		}
	}

	/**
	 * 进入下一题；最后一题时提交答案或切换到第二种类型的选择
	 */
	final void nextQuestion() {
		// On the last question the list ends one of two ways. A first type of "4" sets mate2Code
		// to "0" and submits, and second-pass mode also submits. Otherwise the type panel comes
		// back for a second choice, the position and count reset for the next list, and the skip
		// option becomes visible.
		if (currentIndex >= asks.size() - 1) {
			if (String.valueOf(4).equalsIgnoreCase(mate1Code)) {
				mate2Code = "0";
			}
			if (isMate2Mode || String.valueOf(4).equalsIgnoreCase(mate1Code)) {
				loadingDialog.show();
				submitAnswers();
			}else
			{
				showMateSelection();
				currentIndex = 0;
				answeredCount = 0;
				skipDivider.setVisibility(View.VISIBLE);
				skipMateRadio.setVisibility(View.VISIBLE);
				// The title changes only when the dictionary has a label for the first type under
				// MATEHONGYAN.
				if (DictionaryConfig.getInstance().getOptionLabel("MATEHONGYAN",
						String.valueOf(mate1Code)) != null) {
					mate1Title
							.setText(getResources().getString(
									R.string.paopao_answering_mate1_title));
				}
			}

		} else {
			// Counting before moving keeps answeredCount equal to currentIndex while the user
			// moves only forward from the start.
			answeredCount++;
			currentAsk = asks.get(++currentIndex);
			showQuestion(currentAsk);
		}
	}

	/**
	 * 展示类型选择
	 */
	private void showMateSelection() {
		// Hides every question widget and shows the type panel for the second choice. The radio
		// picked first, found by checkedMate1Id, is hidden and removed from the group so it cannot
		// be picked twice. If the first choice went through the rank panel, checkedMate1Id holds
		// the id of the radio that opened it.
		heightSpinnerOne.setVisibility(View.GONE);
		heightSpinnerTwo.setVisibility(View.GONE);
		ageSpinnerOne.setVisibility(View.GONE);
		ageSpinnerTwo.setVisibility(View.GONE);
		agePanel.setVisibility(View.GONE);
		answerInput.setVisibility(View.GONE);
		optionsContainer.setVisibility(View.GONE);
		progressText.setVisibility(View.GONE);
		prevButton.setVisibility(View.GONE);
		nextButton.setVisibility(View.GONE);
		questionTitle.setVisibility(View.GONE);
		answerInput.setVisibility(View.GONE);
		heightRangeSpinnerOne.setVisibility(View.GONE);
		heightRangeSpinnerTwo.setVisibility(View.GONE);
		heightPanel.setVisibility(View.GONE);
		mate1Panel.setVisibility(View.VISIBLE);
		// 将类型选项中已经选择的去掉
		switch (checkedMate1Id) {
		case R.id.rb_paopao_answering_mate1_1:
			mate1RadioOne.setVisibility(View.GONE);
			mate1DividerOne.setVisibility(View.GONE);
			mate1Group.removeView(mate1RadioOne);
			break;
		case R.id.rb_paopao_answering_mate1_2:
			mate1RadioTwo.setVisibility(View.GONE);
			mate1DividerOne.setVisibility(View.GONE);
			mate1Group.removeView(mate1RadioTwo);
			break;
		case R.id.rb_paopao_answering_mate1_8:
			mate1RadioEight.setVisibility(View.GONE);
			mate1DividerTwo.setVisibility(View.GONE);
			mate1Group.removeView(mate1RadioEight);
			break;
		}

		// Pre-checks the profile's second type; as at start-up, 2 and 4 both check mate1RadioTwo.
		// Integer.parseInt throws on text that is not a number.
		if (mate2Code != null) {
			switch (Integer.parseInt(mate2Code)) {
			case 1:
				mate1RadioOne.setChecked(true);
				break;
			case 2:
				mate1RadioTwo.setChecked(true);
				break;
			case 4:
				mate1RadioTwo.setChecked(true);
				break;
			case 8:
				mate1RadioEight.setChecked(true);
				break;
			}
		}

		// From here on, the type and rank buttons take their second-pass branches.
		isMate2Mode = true;

	}

	/**
	 * 提交答案
	 */
	public void submitAnswers() {
		// 统计回答问题完成事件
		Analytics.onEventPairs(this, "answer_finish_event");
		// Posts answersCopy with both codes; mate2Code is "0" after a skip or a type-4 first
		// choice. AnswerFinishCallback receives the result and holds a reference to this activity.
		answerApi.postAsk(mate1Code, mate2Code,
				answersCopy, new AnswerFinishCallback(this));
	}

}
