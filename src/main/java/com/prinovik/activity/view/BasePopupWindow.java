/*
 * Base for popups that build their UI in two hooks, which the constructor calls in order:
 * initViews, then bindListeners.
 */
package com.prinovik.activity.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A focusable popup over a content view that closes on a touch outside it; subclasses find their
 * views and bind their listeners when it is made.
 */
public abstract class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(View contentView, int width, int height) {
        // The last argument, true, makes the popup focusable, so it receives key events such as
        // back.
        super(contentView, width, height, true);
        // The transparent background lets only the content view's own drawing show.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // The hooks run inside the constructor, before any subclass field initializers. A subclass
        // cannot rely on its own fields being set within them.
        initViews();
        bindListeners();
    }

    public abstract void initViews();

    public abstract void bindListeners();

    public View findViewById(int id) {
        // Looks in the content view, so it needs the content view that the superclass constructor
        // has already set.
        return getContentView().findViewById(id);
    }
}
