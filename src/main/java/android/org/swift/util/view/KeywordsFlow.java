/*
 * Lays out a fresh random selection of the fed keywords as TextViews each time go2Show runs, then
 * animates every word in. The pool only grows through feedKeyword and is never cleared, so each
 * show reshuffles the whole pool and takes at most MAX of it. Places come from a fixed grid of
 * (MAX + 1) / 2 rows by two columns, with even indexes in the left half and odd ones in the right.
 * The duration and the click listener are read while a show builds its words, so they must be set
 * before go2Show to affect that show.
 */
package android.org.swift.util.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Scatters up to ten of its keywords over the view, two to a row at random places and sizes, and
 * animates them in; tapping a word hands its TextView to the click listener.
 */
public class KeywordsFlow extends FrameLayout {
    /**
     * Upper bound on words per show; it also fixes the grid at (10 + 1) / 2 = 5 rows.
     */
    public static final int MAX = 10;
    /** Words fly in from the left and right edges. */
    public static final int ANIMATION_IN = 1;
    /** Words grow out from their places. */
    public static final int ANIMATION_OUT = 2;
    private final List<String> keywords = new ArrayList<String>();
    private final Random random = new Random();
    /**
     * Length of each word's animation in milliseconds, read when each animation set is built.
     */
    private long duration = 800L;
    private View.OnClickListener itemClickListener;

    public KeywordsFlow(Context context) {
        super(context);
    }

    public KeywordsFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Adds a keyword to the pool that the next show picks from.
     */
    public boolean feedKeyword(String keyword) {
        return keywords.add(keyword);
    }

    /**
     * Shows a new random choice of the keywords, animated by animType.
     */
    public void go2Show(final int animType) {
        // Before the first layout the size is zero and the grid cannot be computed, so the show is
        // retried once from the view's message queue; if the size is still zero then, the show is
        // dropped.
        if (getWidth() == 0 || getHeight() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (getWidth() > 0 && getHeight() > 0) {
                        go2Show(animType);
                    }
                }
            });
            return;
        }
        // Every show replaces the previous words rather than adding to them.
        removeAllViews();
        List<String> chosen = new ArrayList<String>(keywords);
        Collections.shuffle(chosen, random);
        int count = Math.min(MAX, chosen.size());
        int rows = (MAX + 1) / 2;
        int rowHeight = getHeight() / rows;
        int halfWidth = getWidth() / 2;
        for (int i = 0; i < count; i++) {
            TextView word = new TextView(getContext());
            word.setText(chosen.get(i));
            word.setTextColor(Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160)));
            // The size is 14 to 22 sp because nextInt(9) yields 0 to 8, and each colour channel
            // stays below 160, so the text is never near white.
            word.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 + random.nextInt(9));
            word.setSingleLine();
            word.setOnClickListener(itemClickListener);
            // Measured unconstrained so that its natural width and height can decide its place
            // before it is added.
            word.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // Horizontal slack inside its half, floored at 1 because nextInt needs a positive
            // bound; a word wider than half the view therefore starts at its half's left edge.
            int room = Math.max(1, halfWidth - word.getMeasuredWidth());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // With width 1080 each half is 540 wide; a 200-wide word gets room 340, so an even i
            // lands at 0 to 339 and an odd i at 540 to 879.
            params.leftMargin = (i % 2) * halfWidth + random.nextInt(room);
            // Row i / 2, centred vertically in it: a height of 1000 gives rowHeight 200, so word 3
            // sits in row 1 at 200 plus half the spare height, or at exactly 200 if it is taller
            // than the row.
            params.topMargin = (i / 2) * rowHeight + Math.max(0, (rowHeight - word.getMeasuredHeight()) / 2);
            addView(word, params);
            word.startAnimation(animation(animType, i % 2 == 0));
        }
    }

    /**
     * Builds a new set for every word, whose children share the set's interpolator. The fade
     * always applies; ANIMATION_IN adds a slide from one parent width off the given side, and any
     * other type adds a centred scale from zero.
     */
    private Animation animation(int animType, boolean fromLeft) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0f, 1f));
        if (animType == ANIMATION_IN) {
            set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_PARENT, fromLeft ? -1f : 1f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f));
        } else {
            set.addAnimation(new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f));
        }
        set.setDuration(duration);
        return set;
    }
}
