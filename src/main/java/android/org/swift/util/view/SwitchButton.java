/*
 * A two-state switch drawn from five bitmaps that the user can tap or drag. It keeps its checked
 * flag in its own field rather than in CheckBox's. Touch events move a thumb position along a
 * track between minPosition and maxPosition. A tap or a release starts a per-frame animation that
 * walks the position to one end, and only on reaching it does it post a CheckedStateRunnable built
 * with the end it reached. setChecked jumps the thumb at once and notifies two listeners, while
 * onDraw clips the sliding bottom bitmap to the mask shape and draws frame and thumb at thumbX,
 * always position minus half the thumb width.
 */
package android.org.swift.util.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;

import com.solvomex.network.R;

public class SwitchButton extends CheckBox {

    /**
     * True while a drag leaves the thumb centre right of the track midpoint; read on release to
     * choose which end to animate to.
     */
    private boolean overHalf;
    private final int fullAlpha = 255;
    private int alpha = fullAlpha;
    /**
     * isChecked and setChecked read and write this field instead of CheckBox's own state, which
     * setChecked never passes to super.
     */
    private boolean checked = false;
    /**
     * Set by animateTo and cleared by stopAnimation at either end; AnimationRunnable keeps
     * stepping only while it is true.
     */
    private boolean animating;
    /**
     * Position the running animation has reached; stepAnimation advances it and copies it into
     * position each frame.
     */
    private float animStartPosition;
    private float animVelocity;
    private final float velocityDp = 350f;
    private final float offsetDp = 5f;
    private float maxVelocity;
    private float offsetY;
    /**
     * Thumb centre at the start of a drag, taken from the checked end rather than from the current
     * position.
     */
    private float touchStartPosition;
    private float minPosition;
    private float maxPosition;
    private float viewWidth;
    private float viewHeight;
    /**
     * Thumb centre in pixels along the track, held between minPosition and maxPosition by the drag
     * clamp and by the animation.
     */
    private float position;
    private float thumbX;
    private Bitmap thumbPressed;
    private Bitmap thumbUnpressed;
    private Bitmap frameBitmap;
    private Bitmap maskBitmap;
    private Bitmap bottomBitmap;
    private float thumbWidth;
    private Paint paint;
    private Bitmap currentThumb;
    private RectF layerRect;
    private PorterDuffXfermode xfermode;
    private float downX;
    private float downY;
    private int touchSlop;
    private int clickTimeout;
    private ClickRunnable pendingClick;
    private ViewParent parentView;
    /**
     * Guards setChecked against re-entry: a listener that calls setChecked again changes the state
     * but triggers no nested callbacks.
     */
    private boolean notifying;
    private OnCheckedChangeListener checkedListener;
    private OnCheckedChangeListener internalListener;

    /**
     * 构造SwitchButton
     *
     * @param context      上下文
     * @param attrs        属性集
     * @param defStyleAttr 样式资源
     */
    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public SwitchButton(Context context) {
        this(context, null);
    }

    /**
     * All geometry comes from the bitmaps, so the view's size follows the mask image, not layout
     * attributes. Example: a 100 px wide mask and a 40 px thumb give minPosition 20 and
     * maxPosition 80, so thumbX ranges from 0 to 60.
     */
    private void init(Context context) {
        this.paint = new Paint();
        paint.setColor(0xffffffff);
        Resources res = context.getResources();
        // A touch counts as a tap only if it ends within this many milliseconds of the press; see
        // ACTION_UP.
        clickTimeout = ViewConfiguration.getPressedStateDuration()
                + ViewConfiguration.getTapTimeout();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        bottomBitmap = BitmapFactory.decodeResource(res,
                R.drawable.checkbox_bottom);
        thumbPressed = BitmapFactory.decodeResource(res,
                R.drawable.checkbox_btn_pressed);
        thumbUnpressed = BitmapFactory.decodeResource(res,
                R.drawable.checkbox_btn_unpressed);
        frameBitmap = BitmapFactory.decodeResource(res,
                R.drawable.checkbox_frame);
        maskBitmap = BitmapFactory.decodeResource(res,
                R.drawable.checkbox_mask);
        currentThumb = this.thumbUnpressed;
        thumbWidth = thumbPressed.getWidth();
        viewWidth = maskBitmap.getWidth();
        viewHeight = maskBitmap.getHeight();
        // maxPosition is the right end and minPosition the left end (thumb centre at half its
        // width), so checked sits on the left.
        maxPosition = viewWidth - thumbWidth / 2;
        minPosition = thumbWidth / 2f;
        position = checked ? minPosition : maxPosition;
        this.thumbX = positionToThumbX(position);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to nearest: at density 2.0 this gives 700 px/s,
        // and offsetY below gives 10 px.
        maxVelocity = (int) (this.velocityDp * dm.density + 0.5f);
        offsetY = (int) (offsetDp * dm.density + 0.5f);
        // The layer covers exactly the mask area, shifted down by offsetY like every bitmap drawn
        // in onDraw.
        layerRect = new RectF(0, offsetY, maskBitmap.getWidth(),
                maskBitmap.getHeight() + offsetY);
        // SRC_IN keeps incoming pixels only where the layer already has content, so the bottom
        // bitmap is clipped to the mask's shape.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void setEnabled(boolean flag) {
        // 255 / 2 is integer division, so a disabled switch is drawn with alpha 127.
        alpha = flag ? fullAlpha : fullAlpha / 2;
        super.setEnabled(flag);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Posts a CheckedStateRunnable built with this view and the final flag about 10 ms later;
     * stepAnimation calls this only once an end is reached.
     */
    private void scheduleAnimation(boolean lastFlag) {
        postDelayed(new CheckedStateRunnable(this, lastFlag), 10);
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            // The thumb jumps straight to the matching end with no animation; checked maps to
            // minPosition.
            position = checked ? minPosition : maxPosition;
            thumbX = positionToThumbX(position);
            invalidate();
            // Both listeners get the new value in a fixed order, external listener first.
            if (!notifying) {
                notifying = true;
                if (checkedListener != null) {
                    checkedListener.onCheckedChanged(this, this.checked);
                }
                if (internalListener != null) {
                    internalListener.onCheckedChanged(this, this.checked);
                }
                notifying = false;
            }
        }
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedListener = listener;
    }

    void setInternalListener(OnCheckedChangeListener listener) {
        internalListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning isEnabled() means a disabled switch does not consume the DOWN, so Android
        // delivers it no further events of that gesture.
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        // Distances from the last recorded press; on DOWN they are stale and unused, on UP they
        // decide between tap and drag.
        float deltaX = Math.abs(x - downX);
        float deltaY = Math.abs(y - downY);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Stops scrolling parents from taking the gesture over once the finger moves
                // sideways.
                disallowParentIntercept();
                downX = x;
                downY = y;
                currentThumb = thumbPressed;
                touchStartPosition = checked ? minPosition : maxPosition;
                break;
            case MotionEvent.ACTION_UP:
                currentThumb = thumbUnpressed;
                // Tap test: movement under touchSlop on both axes and a press shorter than
                // clickTimeout.
                float dt = event.getEventTime() - event.getDownTime();
                if (deltaX < touchSlop && deltaY < touchSlop
                        && dt < clickTimeout) {
                    if (pendingClick == null) {
                        pendingClick = new ClickRunnable();
                    }
                    // post returns false when the runnable cannot be queued, in which case the
                    // click runs at once.
                    if (!post(pendingClick)) {
                        performClick();
                    }
                    break;
                }
                // A drag ends by animating to the nearer end: past the midpoint (overHalf) means
                // animateTo(false), towards maxPosition.
                animateTo(!(overHalf));
                break;
            case MotionEvent.ACTION_MOVE:
                dt = event.getEventTime() - event.getDownTime();
                // Start end plus the finger's horizontal travel; e.g. start 80, press at x 50, now
                // at x 30 gives 60.
                float t = touchStartPosition + event.getX() - downX;
                position = t;
                // Clamp to the track: the upper bound is
                // maxPosition, the lower is minPosition.
                if (position >= maxPosition) {
                    position = maxPosition;
                }
                if (position <= minPosition) {
                    position = minPosition;
                }
                // Midpoint test: with minPosition 20 and maxPosition 80 the threshold is 50, so 60
                // sets overHalf.
                overHalf = position > (maxPosition - minPosition) / 2f
                        + minPosition;
                thumbX = positionToThumbX(position);
                break;
        }
        invalidate();
        return isEnabled();
    }

    @Override
    public boolean performClick() {
        // Starts an animation to the opposite end instead of changing state now; the state changes
        // when an end is reached. super.performClick is not called.
        animateTo(!checked);
        return true;
    }

    private void disallowParentIntercept() {
        parentView = getParent();
        if (parentView != null) {
            parentView.requestDisallowInterceptTouchEvent(true);
        }
    }

    private float positionToThumbX(float position) {
        return position - thumbWidth / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Everything goes into an offscreen layer with the enabled or disabled alpha, which
        // restore composites onto the canvas.
        canvas.saveLayerAlpha(layerRect, alpha, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(maskBitmap, 0, offsetY, paint);
        paint.setXfermode(xfermode);
        // Drawn at thumbX so the bottom strip slides with the thumb, while SRC_IN trims it to the
        // mask already in the layer.
        canvas.drawBitmap(bottomBitmap, thumbX, offsetY, paint);
        // Cleared so the frame and thumb draw normally over the masked strip.
        paint.setXfermode(null);
        canvas.drawBitmap(frameBitmap, 0, offsetY, paint);
        canvas.drawBitmap(currentThumb, thumbX, offsetY, paint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored: width is the mask width and height adds offsetY above and
        // below, e.g. a 100x40 mask with offsetY 10 measures 100x60.
        int desiredWidth = (int) viewWidth;
        int desiredHeight = (int) (viewHeight + 2 * offsetY);
        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    private void animateTo(boolean nextFlag) {
        animating = true;
        // Negative velocity moves towards minPosition, the checked end.
        animVelocity = nextFlag ? -maxVelocity : maxVelocity;
        animStartPosition = position;
        // The first step runs synchronously; later steps come through
        // FrameScheduler.requestAnimationFrame.
        new AnimationRunnable().run();
    }

    private void stopAnimation() {
        animating = false;
    }

    private void stepAnimation() {
        // advance by one frame of 16 ms
        animStartPosition += animVelocity * 16f / 1000f;
        if (animStartPosition <= minPosition) {
            stopAnimation();
            animStartPosition = minPosition;
            // At either end the animation stops and the reached end is posted: true at
            // minPosition, false at maxPosition.
            scheduleAnimation(true);
        } else if (animStartPosition >= maxPosition) {
            stopAnimation();
            animStartPosition = maxPosition;
            scheduleAnimation(false);
        }
        setPosition(animStartPosition);
    }

    private void setPosition(float f) {
        position = f;
        thumbX = positionToThumbX(position);
        invalidate();
    }

    private final class ClickRunnable implements Runnable {
        @Override
        public void run() {
            performClick();
        }
    }

    private final class AnimationRunnable implements Runnable {
        @Override
        public void run() {
            // Re-requests itself after each step until stopAnimation clears animating; the step
            // that reaches an end is the last.
            if (animating) {
                stepAnimation();
                FrameScheduler.requestAnimationFrame(this);
            }
        }
    }
}
