/*
 * Wraps two lists of Miyue entries, list and my, together with an int p. All three are plain
 * fields read and set through accessors, and nothing ties the two lists together.
 */
package com.prinovik.api.dto;

import java.io.Serializable;
import java.util.List;

public class MiyueList implements Serializable {
	private static final long serialVersionUID = 5492888496401078040L;

	private int p;
	private List<Miyue> list;
	private List<Miyue> my;

	public int getP() {
		return p;
	}

	public void setP(int p) {
		this.p = p;
	}

	public List<Miyue> getList() {
		return list;
	}

	public void setList(List<Miyue> list) {
		this.list = list;
	}

	public List<Miyue> getMy() {
		return my;
	}

	public void setMy(List<Miyue> my) {
		this.my = my;
	}
}
