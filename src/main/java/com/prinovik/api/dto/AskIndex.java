/*
 * Serializable bundle of ask data with no logic of its own: each getter returns the stored
 * reference and each setter replaces it, so callers share the same list and maps.
 */
package com.prinovik.api.dto;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class AskIndex implements Serializable {
	private static final long serialVersionUID = 720730364469847808L;
	// 问题
	private List<Ask> question;

	/**
	 * These fields are typed HashMap rather than Map, so the setters accept only HashMap
	 * instances.
	 */
	private HashMap<String, String> weight;

	private HashMap<String, List<String>> answer;

	public List<Ask> getQuestion() {
		return question;
	}

	public void setQuestion(List<Ask> question) {
		this.question = question;
	}

	public HashMap<String, String> getWeight() {
		return weight;
	}

	public void setWeight(HashMap<String, String> weight) {
		this.weight = weight;
	}

	public HashMap<String, List<String>> getAnswer() {
		return answer;
	}

	public void setAnswer(HashMap<String, List<String>> answer) {
		this.answer = answer;
	}
}
