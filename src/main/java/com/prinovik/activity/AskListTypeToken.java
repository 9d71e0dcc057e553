/*
 * Subclassing TypeToken keeps the full List<Ask> type at runtime, which List.class alone would
 * lose.
 */
package com.prinovik.activity;

import com.google.gson.reflect.TypeToken;
import com.prinovik.api.dto.Ask;

import java.util.List;

class AskListTypeToken extends TypeToken<List<Ask>> {

	final PaopaoAnsweringActivity owner;

	AskListTypeToken(PaopaoAnsweringActivity owner) {
		this.owner = owner;
	}
}
