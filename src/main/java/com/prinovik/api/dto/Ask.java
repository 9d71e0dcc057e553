/*
 * One node of a question tree whose answers in turn hold sub-questions. All fields come from
 * deserialization, and the one computed method walks the tree along first answers only.
 */
package com.prinovik.api.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A question: its id, title, how many answers may be chosen (multiple) and the answers offered, each of which may lead to sub-questions.
 */
public class Ask implements Serializable {
	private static final long serialVersionUID = 1L;

	private long qid;
	private String title;
	private int multiple;
	private List<Answer> answer;

	public long getQid() {
		return qid;
	}

	public String getTitle() {
		return title;
	}

	public int getMultiple() {
		return multiple;
	}

	public List<Answer> getAnswer() {
		return answer;
	}

	/**
	 * This question plus the sub-questions that its first answer leads to, counted down the chain.
	 */
	public int getAskAndChildAskCount() {
		int count = 1;
		// Only the first answer's branch is counted, and a null or empty link ends the walk there.
		// For example, a question whose first answer leads to two questions with no further
		// sub-questions counts 1 + 1 + 1 = 3.
		if (answer != null && !answer.isEmpty() && answer.get(0) != null && answer.get(0).getAsk() != null) {
			for (Ask child : answer.get(0).getAsk()) {
				count += child.getAskAndChildAskCount();
			}
		}
		return count;
	}
}
