/*
 * Draws a 3×3 grid of dot bitmaps and records the order in which a finger drags across them as a
 * string of dot ids 1 to 9. onMeasure sizes a square board, and onTouchEvent selects dots, appends
 * each id to the password buffer and links the previous dot to the new one through previousId.
 * onDraw follows that chain from startDot, stretching a line bitmap between linked dot centres,
 * and adds a live segment from the last dot to the finger. Lifting the finger deselects and
 * unlinks every dot, while the recorded string stays readable through getPassword until the next
 * press.
 */
package com.prinovik.android.viewext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.solvomex.network.R;

public class SquaredPassWord extends View {
	private GridDot startDot;
	private GridDot lastDot;
	/**
	 * Current finger position. Together with startX/startY, the centre of the most recent dot, it
	 * bounds the live segment drawn in onDraw.
	 */
	private int touchX;
	private int touchY;
	private int startX;
	private int startY;
	/**
	 * Filled by layoutDots in row-major order, so index i holds the dot with id i + 1. The touch
	 * and draw loops visit all nine and need them non-null, which holds once onMeasure has run.
	 */
	private GridDot[] dots = new GridDot[9];
	private Bitmap dotBitmap = BitmapFactory.decodeResource(getResources(),
			R.drawable.indicator_code_lock_point_area_green_holo);
	/**
	 * Also the side length given to every GridDot, so layout uses the same spacing for rows and
	 * columns.
	 */
	private int dotWidth = dotBitmap.getWidth();
	private Bitmap activeDotBitmap = BitmapFactory.decodeResource(
			getResources(),
			R.drawable.indicator_code_lock_point_area_red_holo);
	private int boardSize;
	private StringBuffer password = new StringBuffer();
	private double lineWidth;
	private Bitmap lineBitmap = BitmapFactory.decodeResource(getResources(),
			R.drawable.page_unfocused);
	private int lineHeight;
	ImageView imageView;

	public SquaredPassWord(Context context) {
		super(context);
		lineHeight = lineBitmap.getHeight();
		lineWidth = lineBitmap.getWidth();
	}

	public SquaredPassWord(Context context, AttributeSet attrs) {
		super(context, attrs);
		lineHeight = lineBitmap.getHeight();
		lineWidth = lineBitmap.getWidth();
	}

	public SquaredPassWord(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		lineHeight = lineBitmap.getHeight();
		lineWidth = lineBitmap.getWidth();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = true;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A new press starts a fresh password; the previous one stays readable until this
			// point.
			password.delete(0, password.length());
			int startX = (int) event.getX();
			int startY = (int) event.getY();
			// Every dot under the touch is selected and appended, and the last match becomes both
			// the start and the end of the chain.
			for (GridDot dot : dots) {
				if (dot.containsPoint(startX, startY)) {
					dot.setSelected(true);
					this.startDot = dot;
					this.lastDot = this.startDot;
					this.startX = this.startDot.getCenterX();
					this.startY = this.startDot.getCenterY();
					password.append(startDot.getId());
				}
			}
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			this.touchX = (int) event.getX();
			this.touchY = (int) event.getY();
			for (GridDot dot : dots) {
				// Skipping already selected dots keeps each id at most once per gesture. The
				// current end dot's previousId is set to the new dot's id, which extends the chain
				// that drawConnector walks.
				if (dot.containsPoint(this.touchX, this.touchY)
						&& !dot.isSelected()) {
					if (this.lastDot == null) {
						this.startDot = dot;
					} else {
						this.lastDot.setPreviousId(dot.getId());
					}
					dot.setSelected(true);
					this.lastDot = dot;
					this.startX = this.lastDot.getCenterX();
					this.startY = this.lastDot.getCenterY();
					password.append(lastDot.getId());
				}
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			// Clearing the coordinates hides the live segment. Resetting previousId to each dot's
			// own id ends the chain at startDot, so no connectors are drawn.
			resetDots();
			this.touchY = 0;
			this.touchX = 0;
			this.startX = 0;
			this.startY = 0;
			invalidate();
			result = false;
			break;
		}
		return result;

	}

	private void resetDots() {
		for (GridDot dot : dots) {
			dot.setSelected(false);
			dot.setPreviousId(dot.getId());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Uses the measured size; the dots are placed again only when the board size changes.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();

		int paddingLR = getPaddingLeft() + getPaddingRight();
		int paddingTB = getPaddingTop() + getPaddingBottom();

		width = width - paddingLR;
		height = height - paddingTB;

		// The board is the smaller padded side, e.g. padded content of 400×300 gives 300.
		int size = width >= height ? height : width;
		if (size != boardSize || dots[0] == null) {
			boardSize = size;
			System.out.println(boardSize);
			layoutDots(dots);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The live segment is drawn only when all four coordinates are non-zero, which ACTION_UP
		// forces off.
		if (touchX != 0 && touchY != 0 && startX != 0 && startY != 0) {
			drawLine(this.startX, this.startY, this.touchX, this.touchY, canvas);
		}
		drawDots(canvas);
		super.onDraw(canvas);
	}

	private void layoutDots(GridDot[] dots) {
		// Gap between dot columns and rows. With boardSize 300 and dotWidth 60 it is (300-180)/2 =
		// 60, so the columns start at 0, 120 and 240 past the left padding.
		int avaSpace = (boardSize - dotWidth * 3) / 2;
		if (dots == null && dots.length != 9) {
			return;
		}
		for (int i = 0; i < 9; i++) {
			int row = i / 3;
			int col = i % 3;
			int left = getPaddingLeft() + col * (dotWidth + avaSpace);
			int top = getPaddingTop() + row * (dotWidth + avaSpace);
			dots[i] = new GridDot(i + 1, left, top, dotWidth);
		}
	}

	private void drawDots(Canvas canvas) {
		if (this.startDot != null) {
			drawConnector(startDot, canvas);
		}

		for (GridDot dot : dots) {
			if (dot.isSelected()) {
				canvas.drawBitmap(activeDotBitmap, dot.getLeft(), dot.getTop(),
						null);
			} else {
				canvas.drawBitmap(dotBitmap, dot.getLeft(), dot.getTop(), null);
			}
		}
	}

	// Follows the chain of linked dots, drawing a segment between each pair.
	private void drawConnector(GridDot startDot, Canvas canvas) {
		GridDot nextDot = null;
		// A dot whose previousId equals its own id ends the chain. Otherwise the matching dot is
		// found, a segment is drawn and the walk recurses from it, one level per linked dot.
		if (startDot.getId() != startDot.previousId) {
			for (GridDot dot : dots) {
				if (dot.getId() == startDot.getPreviousId()) {
					nextDot = dot;
					break;
				}
			}

			if (nextDot != null) {
				drawLine(startDot.getCenterX(), startDot.getCenterY(),
						nextDot.getCenterX(), nextDot.getCenterY(), canvas);
				drawConnector(nextDot, canvas);
			}
		}
	}

	private void drawLine(int startX, int startY, int endX, int endY,
			Canvas canvas) {

		Paint paint = new Paint();

		double length = Math.hypot(endX - startX, endY - startY);
		float angle = angleBetween(startX, startY, endX, endY);

		Matrix matrix = new Matrix();
		// Rotating around the start point lets the horizontal bitmap be stretched along the x
		// axis. The canvas is rotated back at the end so later drawing is unaffected.
		canvas.rotate(angle, startX, startY);
		matrix.preTranslate(0, 0);
		// Stretches the bitmap to the segment length, e.g. a length of 200 over a 50-pixel bitmap
		// gives scale 4. The translate then centres it vertically on the start point.
		matrix.setScale((float) (length / lineWidth), 1.0f); // scale the line
		matrix.postTranslate(startX, startY - lineHeight / 2.0f);
		canvas.drawBitmap(lineBitmap, matrix, paint);

		canvas.rotate(-angle, startX, startY);
		canvas.save();
	}

	private float angleBetween(int startX, int startY, int endX, int endY) {
		// acos of dx over the length gives 0 to 180 degrees, and a negative dy mirrors it. For
		// example, dx 0 and dy -10 give 90 and then 270, which points up on screen because y grows
		// downward.
		float angle = (float) Math.toDegrees(Math.acos((endX - startX)
				/ Math.hypot(endX - startX, endY - startY)));
		if (endY - startY < 0) {
			angle = 360 - angle;
		}
		return angle;
	}

	class GridDot {
		private int id;
		private int previousId;
		private int left;
		private int top;
		private boolean selected;
		private int size;

		public GridDot() {

		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getPreviousId() {
			return previousId;
		}

		public void setPreviousId(int previousId) {
			this.previousId = previousId;
		}

		public int getLeft() {
			return left;
		}

		public void setLeft(int left) {
			this.left = left;
		}

		public int getTop() {
			return top;
		}

		public void setTop(int top) {
			this.top = top;
		}

		public boolean isSelected() {
			return selected;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

		public int getSize() {
			return size;
		}

		public void setSize(int size) {
			this.size = size;
		}

		/**
		 * previousId starts equal to id, which marks the dot as the end of a chain.
		 */
		public GridDot(int id, int left, int top, int size) {
			this.id = id;
			this.left = left;
			this.top = top;
			this.previousId = id;
			this.selected = false;
			this.size = size;
		}

		public int getCenterX() {
			return left + size / 2;
		}

		private int getCenterY() {
			return top + size / 2;
		}

		public boolean containsPoint(int touchX, int touchY) {
			// The hit area is a square of side lineWidth, the line bitmap's width, centred on the
			// dot. Points on its edges are excluded.
			return getCenterX() - lineWidth / 2 < touchX
					&& touchX < getCenterX() + lineWidth / 2
					&& getCenterY() - lineWidth / 2 < touchY
					&& touchY < getCenterY() + lineWidth / 2;
		}

	}

	public String getPassword() {
		// Holds ids in selection order, e.g. dragging across the top row and then down gives
		// "1236".
		return password == null ? null : password.toString();
	}

}
