/*
 * Requests place suggestions from the map suggestion search as the user types, limited to the
 * activity's current city. Results arrive through the listener the suggestion search was given.
 * Only onTextChanged acts; the other two callbacks do nothing.
 */
package com.prinovik.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import org.common.lang.util.StringUtils;

class PoiSearchTextWatcher implements TextWatcher {
	final MiyuePublishBaiduLocationActivity activity;
	PoiSearchTextWatcher(MiyuePublishBaiduLocationActivity miyuePublishBaiduLocationActivity) {
		activity = miyuePublishBaiduLocationActivity;
	}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Empty text sends no request.
        if (charSequence.length() <=0 ) {
            return;
        }
        // Without a known city no request goes out. The text "null", in any case, is treated as
        // unknown as well.
        if (!StringUtils.isEmpty(activity.city) && !"null".equalsIgnoreCase(activity.city)) {
            activity.suggestionSearch.requestSuggestion(
                    new SuggestionSearchOption()
                            .keyword(charSequence.toString())
                            .city(activity.city)
            );
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
