/*
 * Read-only; the neighbourhood names are kept in a LinkedList, in the order the answer lists them.
 */
package com.prinovik.api.dto.dianping;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * A district of a city and the neighbourhoods in it.
 */
public class Neighborhood implements Serializable {
	private static final long serialVersionUID = 1L;

	private String district_name;
	private LinkedList<String> neighborhoods;

	public String getDistrict_name() {
		return district_name;
	}

	public LinkedList<String> getNeighborhoods() {
		return neighborhoods;
	}
}
