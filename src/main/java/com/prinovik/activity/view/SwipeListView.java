/*
 * List view whose rows can be dragged left to reveal a hidden area on the right, 100 dp wide by
 * default. Touch interception records the down point and the row under it, keeps the previous row,
 * and closes an open row when a tap lands elsewhere. onTouchEvent then decides the direction,
 * follows the drag by scrolling the row, and on release opens or closes it. Opening and closing
 * are animated by a handler that steps the row's scroll offset every 10 ms. mRightShown,
 * mPrevItemView and mCurrentItemView carry the open state from one gesture to the next.
 */
package com.prinovik.activity.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class SwipeListView extends ListView {
	private View mPrevItemView;
	private View mCurrentItemView;
	private float mDownX;
	private float mDownY;
	/**
	 * Null until a move passes the direction threshold, then true for a horizontal drag and false
	 * for a vertical one. It is reset to null on every down event.
	 */
	private Boolean mHorizontalSwipe;
	private int mRightViewWidth;
	private boolean mRightShown;
	private final int mMaxOffset = 100;
    private final int mMinDelta = 10;
    private boolean mAllowFooterSwipe;
    private boolean mAllowHeaderSwipe;
    
    
	public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The reveal width is 100 dp converted to pixels for the screen density, e.g. 200 px at
		// density 2.0.
		mRightViewWidth = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 100, getResources()
						.getDisplayMetrics());
	};

	public SwipeListView(Context context) {
		super(context);
		mRightViewWidth = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 100, getResources()
						.getDisplayMetrics());
	}

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRightViewWidth = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 100, getResources()
						.getDisplayMetrics());

	}


	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		float x = ev.getX();
		float y = ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mHorizontalSwipe = null;
			mDownX = x;
			mDownY = y;

			final int position = pointToPosition((int) mDownX, (int) mDownY);
			if (position >= 0) {
				// pointToPosition gives an adapter position, and subtracting the first visible
				// position turns it into a child index. If the touch misses every row, position is
				// -1 and both row fields keep their old values.
				View item = getChildAt(position - getFirstVisiblePosition());
				mPrevItemView = mCurrentItemView;
				mCurrentItemView = item;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaX = x - mDownX;
			float deltaY = y - mDownY;
			// Both axes must move at least 5 px, so a purely horizontal or purely vertical move is
			// not intercepted here.
			if ((Math.abs(deltaX) >= 5 && Math.abs(deltaY) >= 5)) {
				// don't send the touch events to the child anymore.
				return true;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// 如果右侧可见，则进行处理
			if (mRightShown
					&& (mPrevItemView != mCurrentItemView //（1）当按下一项时，另一项已经显示居右侧，则仅关闭另一项
					|| isLeftOfRightArea(x))//（2）当按到的是左版区域
			) { 
				System.out.println("1---> hiddenRight");
				closeRight(mPrevItemView);
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	private boolean isLeftOfRightArea(float x) {
		// The revealed area covers the last mRightViewWidth pixels of the list. With a width of
		// 720 and a reveal of 200, any x below 520 is left of it.
		float rightViewStartPos = getWidth() - mRightViewWidth;
		return x < rightViewStartPos;
	}

	private boolean detectDirection(float deltaX, float deltaY) {
		// The direction locks only after more than 30 px on one axis and more than twice the
		// travel on the other. dx=40, dy=15 is horizontal; dx=40, dy=25 stays undecided and
		// returns false.
		if (Math.abs(deltaX) > 30.0f
				&& Math.abs(deltaX) > Math.abs(deltaY) * 2.0f) {
			mHorizontalSwipe = true;
		} else if (Math.abs(deltaY) > 30.0f
				&& Math.abs(deltaY) > Math.abs(deltaX) * 2.0f) {
			mHorizontalSwipe = false;
		} else {
			return false;
		}
		return true;
	}
	// 按下位置是否可以滑动（页脚项仅在允许时可滑动）
	private boolean isFooterSwipeable(float x, float y) {
		// Footer rows are the last getFooterViewsCount() positions, so 12 items with 1 footer make
		// positions 0 to 10 swipeable. A miss (-1) also passes.
		boolean swipeable = mAllowFooterSwipe || (pointToPosition((int)x, (int) y) < (getCount() - getFooterViewsCount()));
		return swipeable;
	}
	// 按下位置是否可以滑动（页眉项仅在允许时可滑动）
	private boolean isHeaderSwipeable(float x, float y){
		boolean swipeable = true;
		if(!mAllowHeaderSwipe){
			// A point outside every row (-1) is treated as swipeable.
			int index = pointToPosition((int)x, (int)y);
			if(index >= 0){
				if(index < getHeaderViewsCount()){
					swipeable = false;
				}
			}
		}
		return swipeable;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// No row has been touched yet, so plain list handling applies.
		if (mCurrentItemView == null) {
			return super.onTouchEvent(ev);
		}
		float x = ev.getX();
		float y = ev.getY();
		// Both checks use the down point, so the header and footer decision stays fixed for the
		// whole gesture.
		if(isFooterSwipeable(mDownX, mDownY) && isHeaderSwipeable(mDownX, mDownY)){

			switch (ev.getAction()) {
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				resetPressedState();
				if (mRightShown) { // 当右侧弹出时隐藏右侧
					closeRight(mPrevItemView);
				}
				if (mHorizontalSwipe != null && mHorizontalSwipe) {
					// The row opens when the drag went left by more than half the reveal width,
					// e.g. more than 100 px with a 200 px width; otherwise it closes. Returning
					// true consumes the release.
					if (mDownX - x > mRightViewWidth / 2) {
						openRight(mCurrentItemView);
					} else {
						closeRight(mCurrentItemView);
					}
					return true;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				float deltaX = x - mDownX;
				float deltaY = y - mDownY;
	
				// Until a direction is decided, moves fall through to normal list handling.
				if (mHorizontalSwipe == null && !detectDirection(deltaX, deltaY)) {
					break;
				}
	
				if (mHorizontalSwipe) {
					if (mRightShown && mPrevItemView != mCurrentItemView) { // 将已经显示的close
						closeRight(mPrevItemView);
					}
	
					// When the already open row is dragged, the offset shifts by the reveal width
					// so the drag continues from the open position. With a 200 px reveal, dx=+50
					// becomes -150 and the row scrolls to 150.
					if (mRightShown && mPrevItemView == mCurrentItemView) {
						deltaX -= mRightViewWidth;
					}
					// Only offsets strictly between 0 and the full reveal width are applied. A
					// drag to the right, or past full reveal, leaves the row at its last scroll
					// position.
					if (deltaX < 0 && deltaX > -mRightViewWidth) {
						mCurrentItemView.scrollTo((int) -deltaX, 0);
					}
					return true;
				} else {
					if (mRightShown) {
						closeRight(mPrevItemView);
					}
				}
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	public void resetPressedState() {
		if (mCurrentItemView != null) {
			mCurrentItemView.setPressed(false);
			setPressed(false);
			refreshDrawableState();
		}
	}

	public void openRight(View v) {
		// Each call makes a new handler with its own running state, so the busy check in
		// handleMessage guards only that handler's messages.
		ScrollHandler handler = new ScrollHandler();
		Message msg = handler.obtainMessage();
		msg.obj = v;
		msg.arg1 = v.getScrollX();
		msg.arg2 = mRightViewWidth;
		msg.sendToTarget();
		// mRightShown changes at once, before the animation has run.
		mRightShown = true;
	}

	public void closeCurrentRight() {
		if (mCurrentItemView != null) {
			ScrollHandler handler = new ScrollHandler();
			Message msg = handler.obtainMessage();
			int srcX = mCurrentItemView.getScrollX();
			msg.obj = mCurrentItemView;
			msg.arg1 = srcX;
			msg.arg2 = 0;
			msg.sendToTarget();
			mRightShown = false;
		}
	}

	public void closeRight(View v) {
		if (mCurrentItemView != null) {
			ScrollHandler handler = new ScrollHandler();
			Message msg = handler.obtainMessage();
			int srcX = v.getScrollX();
			msg.obj = v;
			msg.arg1 = srcX;
			msg.arg2 = 0;
			msg.sendToTarget();
			mRightShown = false;
		}
	}

	@SuppressLint("HandlerLeak")
	class ScrollHandler extends Handler {
		int mStep = 0;
		View mTargetView;
		int mTargetX, mCurrentX;
		private boolean mRunning = false;

		private void reset() {
			mRunning = false;
			mStep = 0;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// mStep of 0 marks the first message of an animation, which carries the view and the
			// range. The empty messages the handler sends itself later skip this block and keep
			// stepping.
			if (mStep == 0) {
				if (mRunning) { // 在未完成上次滚动过程中，不处理新的滚动动作
					return;
				}
				mRunning = true;

				mTargetView = (View) msg.obj;
				mCurrentX = msg.arg1;
				mTargetX = msg.arg2;
				// The step is one tenth of the distance, truncated. From 0 to 200 it is 20 px per
				// tick, so about ten ticks of 10 ms.
				mStep = (int) ((mTargetX - mCurrentX) * 10 * 1.0 / 100);
				if (mStep < 0 && mStep > -1) {
					mStep = -1;
				} else if (mStep > 0 && mStep < 1) {
					mStep = 1;
				}
				// Distances under 10 px jump straight to the target, because their step would
				// truncate to 0.
				if (Math.abs(mTargetX - mCurrentX) < 10) { // 太短的距离直接滚动至目标位置
					mTargetView.scrollTo(mTargetX, 0);
					reset();
					return;
				}
			}

			mCurrentX += mStep;
			boolean finished = false;
			// Overshoot is clamped. Going from 0 toward 205 with step 20, the eleventh tick
			// reaches 220 and is set to 205.
			if (mStep > 0 && mCurrentX > mTargetX || mStep < 0
					&& mCurrentX < mTargetX) {
				finished = true;
			}
			if (finished) {
				mCurrentX = mTargetX;
			}
			mTargetView.scrollTo(mCurrentX, 0);
			SwipeListView.this.invalidate();
			if (!finished) {
				// Re-posts itself every 10 ms with an empty message. Because mStep is no longer 0,
				// the stored view and target are reused.
				sendEmptyMessageDelayed(0, 10);
			} else {
				reset();
			}
		}
	}

	public int getRightViewWidth() {
		return mRightViewWidth;
	}

	public void setRightViewWidth(int mRightViewWidth) {
		this.mRightViewWidth = mRightViewWidth;
	}
	public void setAllowFooterSwipe(boolean allow){
		mAllowFooterSwipe = allow;
	}
	public void setAllowHeaderSwipe(boolean allow){
		mAllowHeaderSwipe = allow;
	}
	public void setSwipeAllowed(boolean allowFooter, boolean allowHeader){
		mAllowHeaderSwipe = allowHeader;
		mAllowFooterSwipe = allowFooter;
	}
}
