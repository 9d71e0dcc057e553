// Stand-in for Baidu search's SuggestionSearch: suggests the keyword at the StubPlace setting's place, in its city only.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.StubPlace;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The only known place is the setting's: a search in that city (either name starting with the
 * other) answers with the keyword there, any other city with nothing. The answer reaches the
 * listener on the main thread.
 */
public class SuggestionSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option.keyword == null || option.city == null) {
            return false;
        }
        List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<SuggestionResult.SuggestionInfo>();
        String city = StubPlace.city();
        if (!option.city.isEmpty() && (city.startsWith(option.city) || option.city.startsWith(city))) {
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = option.keyword;
            info.city = city;
            info.pt = new LatLng(StubPlace.latitude(), StubPlace.longitude());
            suggestions.add(info);
        }
        final SuggestionResult result = new SuggestionResult(suggestions);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    /** Answers still on their way reach no listener. */
    public void destroy() {
        listener = null;
    }
}
