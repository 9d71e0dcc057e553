/*
 * Binds each answer to a row inflated from a layout. Rows are reused through a holder stored as
 * the row's tag, so findViewById runs once per row view. The list passed in is kept as given, and
 * addAnswers appends to that same list before notifying the list view.
 */
package com.prinovik.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvomex.network.R;
import com.prinovik.api.dto.AskAnswer;

import java.util.List;

/**
 * Another user's answers: each question's title with the answer given. Later pages are appended
 * with addAnswers.
 */
public class AnswerAdapter extends BaseAdapter {

	Activity activity;
	private List<AskAnswer> answers;

	/**
	 * answers must be non-null for getCount and mutable for addAnswers.
	 */
	public AnswerAdapter(Activity activity, List<AskAnswer> answers) {
		this.activity = activity;
		this.answers = answers;
	}

	public void addAnswers(List<AskAnswer> list) {
		answers.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return answers.size();
	}

	@Override
	public Object getItem(int position) {
		return answers.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AskAnswer answer = answers.get(position);
		AnswerViewHolder holder;
		// Inflates with attachToRoot false: parent supplies the layout params, and the list view
		// attaches the row itself.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.paopao_answer_view_item, parent, false);
			holder = new AnswerViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_answer_view_item_title);
			holder.answerView = (TextView) convertView.findViewById(R.id.tv_answer_view_item_answer);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries the holder set when it was inflated.
			holder = (AnswerViewHolder) convertView.getTag();
		}
		holder.titleView.setText(answer.getTitle());
		holder.answerView.setText(answer.getAnswer());
		return convertView;
	}

	class AnswerViewHolder {
		TextView titleView;
		TextView answerView;
	}
}
