/*
 * Builds a row of equally weighted toggle buttons and shows the checked tab's view in a
 * full-screen PopupWindow dropped below the row. setTabs must run first, because it creates the
 * popup, its dimmed container and the buttons. selectedButton and selectedPosition are never set
 * in this class, so they must name the chosen tab before updatePopup is called. updatePopup moves
 * that tab's view into the container and calls deactivate and activate on views that are
 * Switchable; closePopup undoes this and unchecks the tab.
 */
package com.prinovik.activity.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import java.util.ArrayList;

/**
 * A bar of toggle tabs; checking a tab opens its view in a drop-down below the bar, checking
 * another switches to that one, and unchecking it or tapping outside the view closes it.
 */
public class ExpandTabView extends LinearLayout {

    public interface OnButtonClickListener {
        void onButtonClick(int selectPosition);
    }

    /**
     * selectedPosition indexes tabViews in step with buttons, so it must stay below the number of
     * views passed to setTabs.
     */
    ToggleButton selectedButton;
    int selectedPosition;
    OnButtonClickListener buttonClickListener;
    private final ArrayList<ToggleButton> buttons = new ArrayList<ToggleButton>();
    private final ArrayList<View> tabViews = new ArrayList<View>();
    private PopupWindow popup;
    private FrameLayout popupContent;

    public ExpandTabView(Context context) {
        this(context, null);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * One tab for each title, opening the view at the same index. The first tab, the category,
     * opens only when hasSpecialCate is true.
     */
    public void setTabs(ArrayList<String> titles, ArrayList<View> views, boolean hasSpecialCate) {
        // Rebuilding starts from empty lists, so a second call replaces every tab and the popup
        // rather than adding to them.
        removeAllViews();
        buttons.clear();
        tabViews.clear();
        tabViews.addAll(views);
        // The container fills the screen with half-transparent black, and a click on it outside
        // the tab's view goes to CollapseClickListener.
        popupContent = new FrameLayout(getContext());
        popupContent.setBackgroundColor(0x80000000);
        popupContent.setOnClickListener(new CollapseClickListener(this));
        popup = new PopupWindow(popupContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        for (int i = 0; i < titles.size(); i++) {
            ToggleButton button = new ToggleButton(getContext());
            button.setText(titles.get(i));
            button.setTextOn(titles.get(i));
            button.setTextOff(titles.get(i));
            // The tag holds the tab's index, so a click handler can find the matching view in
            // tabViews.
            button.setTag(i);
            button.setOnClickListener(new TabToggleClickListener(this));
            if (i == 0) {
                // Only the first tab can be disabled; every other tab stays enabled.
                button.setEnabled(hasSpecialCate);
            }
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(button, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            buttons.add(button);
        }
    }

    public void setTabTitle(String title, int index) {
        // An index past the last tab is ignored.
        if (index < buttons.size()) {
            ToggleButton button = buttons.get(index);
            button.setText(title);
            button.setTextOn(title);
            button.setTextOff(title);
        }
    }

    public String getTabTitle(int index) {
        if (index < buttons.size()) {
            return buttons.get(index).getText().toString();
        }
        return "";
    }

    /**
     * Shows the selected tab's view while its button is checked, and closes the drop-down when
     * not.
     */
    void updatePopup() {
        // Unchecking the selected tab closes the drop-down instead of showing its view.
        if (selectedButton == null || !selectedButton.isChecked()) {
            closePopup();
            return;
        }
        View view = tabViews.get(selectedPosition);
        // When the view is already in the container, it is left as it is and only the popup's
        // visibility is checked, so repeated calls do not activate it again.
        if (view.getParent() != popupContent) {
            // The outgoing view is deactivated before it is removed. The new view is then detached
            // from any other parent, since a view can have only one parent and addView would throw
            // otherwise.
            for (View other : tabViews) {
                if (other instanceof Switchable && other.getParent() == popupContent) {
                    ((Switchable) other).deactivate();
                }
            }
            popupContent.removeAllViews();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            popupContent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            if (view instanceof Switchable) {
                ((Switchable) view).activate();
            }
        }
        // showAsDropDown anchors the popup under this bar; it is not shown again while already
        // open.
        if (!popup.isShowing()) {
            popup.showAsDropDown(this);
        }
    }

    /**
     * Closes the drop-down and unchecks its tab; false when nothing was open.
     */
    public boolean closePopup() {
        // popup is null until setTabs has run.
        if (popup == null || !popup.isShowing()) {
            return false;
        }
        popup.dismiss();
        if (selectedButton != null) {
            selectedButton.setChecked(false);
        }
        // Uses the selectedPosition left by updatePopup, so it deactivates the view that was
        // actually shown.
        View view = tabViews.get(selectedPosition);
        if (view instanceof Switchable) {
            ((Switchable) view).deactivate();
        }
        popupContent.removeAllViews();
        return true;
    }

    void collapse() {
        closePopup();
    }
}
