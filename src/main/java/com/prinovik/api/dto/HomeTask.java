/*
 * Groups nine HomeTaskItem slots, each a gold and score pair, under one serializable object, and
 * PaymentCreate reuses HomeTaskItem for its payment field. Getters return stored references, and
 * each slot stays null until its setter is called. Because HomeTaskItem is a non-static inner
 * class, serializing a HomeTask also writes each item's hidden reference to its enclosing
 * HomeTask.
 */
package com.prinovik.api.dto;

import java.io.Serializable;

public class HomeTask implements Serializable {

	private static final long serialVersionUID = -2350926191081562560L;

	/**
	 * Nothing here checks that an item stored in a slot was created through this same HomeTask.
	 */
	private HomeTaskItem today;
	private HomeTaskItem ask;
	private HomeTaskItem profile;
	private HomeTaskItem photo;
	private HomeTaskItem hobby;
	private HomeTaskItem sound;
	private HomeTaskItem share;
	private HomeTaskItem bind;
	private HomeTaskItem payment;

	public HomeTaskItem getToday() {
		return today;
	}

	public HomeTaskItem getAsk() {
		return ask;
	}

	public void setAsk(HomeTaskItem ask) {
		this.ask = ask;
	}

	public void setToday(HomeTaskItem today) {
		this.today = today;
	}

	public HomeTaskItem getProfile() {
		return profile;
	}

	public void setProfile(HomeTaskItem profile) {
		this.profile = profile;
	}

	public HomeTaskItem getPhoto() {
		return photo;
	}

	public void setPhoto(HomeTaskItem photo) {
		this.photo = photo;
	}

	public HomeTaskItem getHobby() {
		return hobby;
	}

	public void setHobby(HomeTaskItem hobby) {
		this.hobby = hobby;
	}

	public HomeTaskItem getSound() {
		return sound;
	}

	public void setSound(HomeTaskItem sound) {
		this.sound = sound;
	}

	public HomeTaskItem getShare() {
		return share;
	}

	public void setShare(HomeTaskItem share) {
		this.share = share;
	}

	public HomeTaskItem getBind() {
		return bind;
	}

	public void setBind(HomeTaskItem bind) {
		this.bind = bind;
	}

	public HomeTaskItem getPayment() {
		return payment;
	}

	public void setPayment(HomeTaskItem payment) {
		this.payment = payment;
	}

	/**
	 * This is a non-static inner class, so each instance needs an enclosing HomeTask, as in
	 * homeTask.new HomeTaskItem(). It implements Serializable so it can be written with its HomeTask.
	 */
	public class HomeTaskItem implements Serializable {
		/**
		 * HomeTaskItem declares no serialVersionUID, so Java computes one from the class shape,
		 * and changing its members changes that value.
		 */
		private int gold;
		private int score;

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
	}
}
