/*
 * Draws one checkbox row per answer of the question. A row is ticked when the String.valueOf of
 * the answer's aid is a key of selectedAnswers. Nothing here changes the map after construction,
 * so the ticks shown follow whatever is in selectedAnswers at the next getView.
 */
package com.prinovik.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.solvomex.network.R;
import com.prinovik.api.dto.Answer;
import com.prinovik.api.dto.Ask;

import java.util.HashMap;

/**
 * The answers offered for one question, each checked when chosen. selectedAnswers holds the
 * chosen answer ids as both key and value, starting from the answer saved earlier, if any.
 */
public class AskOptionAdapter extends BaseAdapter {

	Activity activity;
	private Ask ask;
	public HashMap<String, String> selectedAnswers;

	public AskOptionAdapter(Activity activity, Ask ask, HashMap<String, String> answer) {
		this.activity = activity;
		this.ask = ask;
		// A null saved answer starts with nothing chosen. Otherwise the map is copied, so changes
		// here leave the caller's map as it was.
		selectedAnswers = answer == null ? new HashMap<String, String>() : new HashMap<String, String>(answer);
	}

	@Override
	public int getCount() {
		// A question with no answer list shows no rows.
		return ask.getAnswer() == null ? 0 : ask.getAnswer().size();
	}

	public Answer getAnswer(int position) {
		return ask.getAnswer().get(position);
	}

	@Override
	public Object getItem(int position) {
		return getAnswer(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Answer answer = getAnswer(position);
		CheckBox optionView;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.paopao_answering_item, parent, false);
			optionView = (CheckBox) convertView.findViewById(R.id.cb_paopao_answering_item);
			// The tag is the checkbox itself, since it is the only view the row binds.
			convertView.setTag(optionView);
		} else {
			optionView = (CheckBox) convertView.getTag();
		}
		optionView.setText(answer.getContent());
		// The map is keyed by strings, so the aid is turned to its String.valueOf text: aid 12
		// matches key "12".
		optionView.setChecked(selectedAnswers.containsKey(String.valueOf(answer.getAid())));
		return convertView;
	}
}
