/*
 * Covers the honey-question flow: the intro screen, the answering screen with its kind choice, the
 * answers sent, the finish screen, and secret mode. The helpers from PaopaoTestSupport log in,
 * open screens, click views and run API calls. The later checks read results back through the API,
 * sometimes under another login.
 */
package com.prinovik.activity;

import static com.prinovik.activity.PaopaoTestSupport.call;
import static com.prinovik.activity.PaopaoTestSupport.click;
import static com.prinovik.activity.PaopaoTestSupport.login;
import static com.prinovik.activity.PaopaoTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.dto.ApiJsonResponseAskSee;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.solvomex.network.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The honey questions: from the task to the answering screen, the answers sent, the reward and the finish screen. */
@RunWith(RobolectricTestRunner.class)
public class PaopaoAnswerTest {

	@Test
	public void skippingTheTypeSendsTheAnswersAndRewards() throws Exception {
		login(1);
		PaopaoAnswerActivity intro = open(PaopaoAnswerActivity_.class);
		// The intro's next button starts the answering screen. That intent is opened as a new
		// activity on the next line.
		click(intro, R.id.btn_paopao_answer_next);
		Intent next = shadowOf(intro).getNextStartedActivity();
		PaopaoAnsweringActivity answering = open(PaopaoAnsweringActivity_.class, next);
		// Skipping the kind sends the answers given so far and leads to the finish screen.
		answering.skipMateRadio.setChecked(true);
		click(answering, R.id.btn_paopao_answering_mate1_next);
		next = shadowOf(answering).getNextStartedActivity();
		assertEquals(PaopaoAnswerFinishActivity_.class.getName(), next.getComponent().getClassName());
		ApiJsonResponse<User> info = call(c -> new ApiClient().homeInfo(c));
		// homeInfo reads back exactly 10 gold after the answers are sent.
		assertEquals(10, (long) info.getData().getGold());
	}

	/** A question of the chosen kind is answered, the kind left open, and others then see the answer under its title. */
	@Test
	public void answeredQuestionIsSeenByOthers() throws Exception {
		User me = login(0);
		PaopaoAnsweringActivity answering = open(PaopaoAnsweringActivity_.class);
		// The first kind brings up its question, whose title is checked next.
		answering.mate1RadioOne.setChecked(true);
		click(answering, R.id.btn_paopao_answering_mate1_next);
		assertEquals("周末你更想做什么？", answering.questionTitle.getText().toString());
		answering.optionList.performItemClick(null, 0, 0);
		// Skipping the kind now sends the answer already chosen.
		answering.skipMateRadio.setChecked(true);
		click(answering, R.id.btn_paopao_answering_mate1_next);
		assertEquals(PaopaoAnswerFinishActivity_.class.getName(), shadowOf(answering).getNextStartedActivity().getComponent().getClassName());
		login(1);
		// Logged in under the other account, seeAsk fetches my answers by my uid.
		ApiJsonResponseAskSee seen = call(c -> new ApiClient().seeAsk("1", "0", me.getUid(), c));
		assertEquals("周末你更想做什么？", seen.getData().getList().get(0).getTitle());
		assertEquals("看电影", seen.getData().getList().get(0).getAnswer());
	}

	/** Choosing secret mode keeps the answers from others until they are let in; choosing it again sends nothing. */
	@Test
	public void secretModeHidesTheAnswers() throws Exception {
		User other = login(0);
		User me = login(1);
		PaopaoAnswerSecretActivity secret = open(PaopaoAnswerSecretActivity_.class);
		click(secret, R.id.btn_paopao_answer_secret);
		assertEquals("★ 当前设置：完全保密", secret.contentView.getText().toString());
		// The User returned by login reports secret 1 after the click.
		assertEquals(1, (int) me.getSecret());
		// A second click only shows a toast, because the mode is already set.
		click(secret, R.id.btn_paopao_answer_secret);
		assertEquals("当前已经在完全保密模式", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message)).getText().toString());
		login(0);
		// Under the 0 login, asking whether my answers were seen returns fail while secret mode is
		// on.
		ApiJsonResponse<Object> saw = call(c -> new ApiClient().isAskSaw("1", "0", me.getUid(), c));
		assertEquals("fail", saw.getStatus());
	}
}
