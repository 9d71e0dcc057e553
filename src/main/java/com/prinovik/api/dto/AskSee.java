/*
 * Carries a gold count, a list of AskAnswer entries, and the two amounts addgold and addscore as
 * plain fields with getters and setters.
 */
package com.prinovik.api.dto;

import java.io.Serializable;
import java.util.List;

public class AskSee implements Serializable {
	/**
	 * The fixed value 1L is used in place of a computed one, so it stays the same when fields
	 * change.
	 */
	private static final long serialVersionUID = 1L;
	private int gold;

	private List<AskAnswer> list;

	private int addgold;
	private int addscore;

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public List<AskAnswer> getList() {
		return list;
	}

	public void setList(List<AskAnswer> list) {
		this.list = list;
	}

	public int getAddgold() {
		return addgold;
	}

	public void setAddgold(int addgold) {
		this.addgold = addgold;
	}

	public int getAddscore() {
		return addscore;
	}

	public void setAddscore(int addscore) {
		this.addscore = addscore;
	}

}
