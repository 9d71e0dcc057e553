/*
 * Holds two string-keyed maps: one from key to HomeTodayTask, with gold, score, time and diamond
 * amounts, and one from key to HomeTodayComplete, with month count, month gold, month score and a
 * complete flag. Nothing here requires the two maps to share keys. Both value types are non-static
 * inner classes, so building one needs a HomeToday instance, as in homeToday.new HomeTodayTask(),
 * and serializing one also writes its enclosing HomeToday.
 */
package com.prinovik.api.dto;

import java.io.Serializable;
import java.util.HashMap;

public class HomeToday implements Serializable {

	private static final long serialVersionUID = 6238009340985332745L;

	/**
	 * Typed as HashMap, so the setters accept only HashMap instances, and each map stays null
	 * until it is set.
	 */
	private HashMap<String, HomeTodayTask> task;
	private HashMap<String, HomeTodayComplete> complete;
	
	public HashMap<String, HomeTodayTask> getTask() {
		return task;
	}

	public void setTask(HashMap<String, HomeTodayTask> task) {
		this.task = task;
	}

	public HashMap<String, HomeTodayComplete> getComplete() {
		return complete;
	}

	public void setComplete(HashMap<String, HomeTodayComplete> complete) {
		this.complete = complete;
	}

	public class HomeTodayTask implements Serializable {
		private int gold;
		private int score;
		private int time;
		private int diamond;

		public int getGold() {
			return gold;
		}

		public void setGold(int gold) {
			this.gold = gold;
		}

		public int getScore() {
			return score;
		}

		public void setScore(int score) {
			this.score = score;
		}

		public int getTime() {
			return time;
		}

		public void setTime(int time) {
			this.time = time;
		}

		public int getDiamond() {
			return diamond;
		}

		public void setDiamond(int diamond) {
			this.diamond = diamond;
		}
	}

	public class HomeTodayComplete implements Serializable {
		private int monthcount;
		private int monthgold;
		private int monthscore;
		private boolean complete;

		public int getMonthcount() {
			return monthcount;
		}

		public void setMonthcount(int monthcount) {
			this.monthcount = monthcount;
		}

		public int getMonthgold() {
			return monthgold;
		}

		public void setMonthgold(int monthgold) {
			this.monthgold = monthgold;
		}

		public boolean isComplete() {
			return complete;
		}

		public void setComplete(boolean complete) {
			this.complete = complete;
		}

		public int getMonthscore() {
			return monthscore;
		}

		public void setMonthscore(int monthscore) {
			this.monthscore = monthscore;
		}
	}
}
