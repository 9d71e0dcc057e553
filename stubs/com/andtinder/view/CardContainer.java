// Replacement for AndTinder's CardContainer (library not served): a stack of cards from a
// SimpleCardStackAdapter, the top one in front. The top card leaves by a sideways drag past a
// third of the width, or by like (to the right) and dislike (to the left); each time one leaves,
// the hosting activity is told by a broadcast whose action is its class name (without the generated
// "_"), with "isGone" true
// when it was the last card.
package com.andtinder.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class CardContainer extends FrameLayout {
    private static final int VISIBLE_CARDS = 3;
    private SimpleCardStackAdapter adapter;
    private int nextPosition;
    private View topCard;
    private float downX;
    private float downY;

    public CardContainer(Context context) {
        super(context);
    }

    public CardContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(SimpleCardStackAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        nextPosition = 0;
        fill();
    }

    // Keeps up to three cards stacked, the next ones beneath the top one.
    private void fill() {
        while (adapter != null && getChildCount() < VISIBLE_CARDS && nextPosition < adapter.getCount()) {
            View card = adapter.getView(nextPosition++, null, this);
            addView(card, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        topCard = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    public void like(Context context) {
        dismissTop(context);
    }

    public void dislike(Context context) {
        dismissTop(context);
    }

    private void dismissTop(Context context) {
        if (topCard == null) {
            return;
        }
        removeView(topCard);
        fill();
        String host = context.getClass().getName(); // the activity as written, not its generated X_ subclass
        Intent intent = new Intent(host.endsWith("_") ? host.substring(0, host.length() - 1) : host);
        intent.putExtra("isGone", topCard == null);
        context.sendBroadcast(intent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (topCard == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                topCard.setTranslationX(event.getX() - downX);
                topCard.setTranslationY(event.getY() - downY);
                topCard.setRotation((event.getX() - downX) / getWidth() * 20);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dx = event.getX() - downX;
                topCard.setTranslationX(0);
                topCard.setTranslationY(0);
                topCard.setRotation(0);
                if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(dx) > getWidth() / 3f) {
                    if (dx > 0) {
                        like(getContext());
                    } else {
                        dislike(getContext());
                    }
                }
                return true;
            default:
                return false;
        }
    }
}
