/*
 * Keeps views by integer id inside one container and shows exactly one at a time. showView adds a
 * view to the container the first time its id is seen. It then hides every registered view and
 * makes the given one visible. setContainer must be called before the first showView.
 */
package com.prinovik.activity;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * Different from Android ViewSwitcher
 */
public class ViewSwitcher {
    private static final int MODE_0 = 0;
    private static final int MODE_1 = 1;
    private static final int MODE_2 = 2;
    private static final int MODE_2_ALT = MODE_2;
    private static final int MODE_2_LAST = MODE_2;
    private static final String FRAG_MANAGER_TAG = "frag_manager";

    private ViewGroup container;
    /**
     * Maps each id to the view first registered under it; later calls with the same id do not
     * replace it.
     */
    private HashMap<Integer, View> views;

    public ViewSwitcher() {
        views = new HashMap<Integer, View>();
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void showView(int id, View view) {
        // For a known id the passed view is not added again. The one made visible is still the
        // passed argument, not the stored view.
        if (!views.containsKey(id)) {
            views.put(id, view);
            container.addView(view);
        }

        for (Integer i : views.keySet()) {
            // INVISIBLE keeps each hidden view's layout space, unlike GONE.
            views.get(i).setVisibility(View.INVISIBLE);
        }
        view.setVisibility(View.VISIBLE);
    }
}
