/*
 * Reacts to taps in the current question's option list. The selection lives in the adapter's
 * selectedAnswers map, where both the key and the value are the answer id as a string.
 */
package com.prinovik.activity;

import android.view.View;
import android.widget.AdapterView;

import com.prinovik.android.adapter.AskOptionAdapter;
import com.prinovik.api.dto.Answer;

/**
 * A tap on an answer. A question that asks for several answers toggles the tapped one, up to that
 * many; any other question takes the tapped answer alone and moves on: to the sub-question the
 * answer leads to, if it has one, else on to the next question.
 */
class AskOptionClickListener implements AdapterView.OnItemClickListener {
	final PaopaoAnsweringActivity activity;

	AskOptionClickListener(PaopaoAnsweringActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AskOptionAdapter adapter = activity.optionAdapter;
		Answer answer = adapter.getAnswer(position);
		String aid = String.valueOf(answer.getAid());
		int multiple = activity.currentAsk.getMultiple();
		// Multi-select: a tap on a selected id removes it, and a new id is added only while fewer
		// than multiple are chosen, so with multiple 3 a fourth distinct tap is ignored. This path
		// never advances to another question.
		if (multiple > 1) {
			if (adapter.selectedAnswers.containsKey(aid)) {
				adapter.selectedAnswers.remove(aid);
			} else if (adapter.selectedAnswers.size() < multiple) {
				adapter.selectedAnswers.put(aid, aid);
			}
			adapter.notifyDataSetChanged();
			return;
		}
		// Single select (multiple 0 or 1): the tap replaces any earlier choice before deciding
		// where to go next.
		adapter.selectedAnswers.clear();
		adapter.selectedAnswers.put(aid, aid);
		adapter.notifyDataSetChanged();
		if (answer.getAsk() != null && !answer.getAsk().isEmpty()) {
			// A sub-question counts as one more answered step; previousQuestion undoes it by
			// going back to the top-level question.
			String qid = String.valueOf(activity.currentAsk.getQid());
			activity.answers.put(qid, adapter.selectedAnswers);
			activity.answersCopy.put(qid, adapter.selectedAnswers);
			activity.answeredCount++;
			// Only the first sub-question of the answer is shown.
			activity.currentAsk = answer.getAsk().get(0);
			activity.showQuestion(activity.currentAsk);
		} else {
			activity.saveAnswerAndNext();
		}
	}
}
