/*
 * Tracks one finger across a square 3x3 grid laid out inside the view's padding. Each dot the
 * finger enters is appended to the pattern and marked in drawn, so it is taken only once. Touch
 * handling updates the pattern and the last finger position, then invalidates. onDraw paints the
 * dots and a path through the chosen ones, trailing to the finger while a stroke is in progress.
 * ACTION_DOWN clears the previous pattern and display mode before a new stroke begins.
 */
package com.prinovik.android.viewext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A 3x3 grid of dots to draw an unlock pattern on: the finger joins dots into a pattern, the
 * listener hears of its start, of each dot added and of the finished pattern. A pattern is kept
 * as a string of cell numbers, row by row from 0 to 8.
 */
public class LockPatternView extends View {

    public interface PatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    public enum DisplayMode {
        Correct, Animate, Wrong
    }

    /**
     * One dot of the grid; there is one instance a dot, so patterns compare by equals.
     */
    public static final class Cell {
        /**
         * Filled once in the static block; of() hands out these shared instances, and no other
         * Cell objects are made.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int row = 0; row < 3; row++) {
                for (int column = 0; column < 3; column++) {
                    CELLS[row][column] = new Cell(row, column);
                }
            }
        }

        final int row;
        final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * Row and column must each be 0 to 2, or the array access throws.
         */
        public static Cell of(int row, int column) {
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public String toString() {
            return "(row=" + row + ",clmn=" + column + ")";
        }
    }

    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Cell> pattern = new ArrayList<Cell>();
    /**
     * Mirrors pattern by position, so addCell can reject a dot already chosen without searching
     * the list.
     */
    private final boolean[][] drawn = new boolean[3][3];
    private PatternListener listener;
    /**
     * Only Wrong changes how dots look; Correct and Animate both draw chosen dots green.
     */
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean inputEnabled = true;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; onDraw extends the path to the
     * finger only then.
     */
    private boolean inProgress;
    private float touchX = -1;
    private float touchY = -1;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setColor(Color.GREEN);
        // setColor replaces the alpha as well, so the alpha is set afterwards, leaving the path
        // half-transparent green.
        pathPaint.setAlpha(128);
    }

    public static List<Cell> stringToPattern(String string) {
        List<Cell> result = new ArrayList<Cell>();
        for (int i = 0; i < string.length(); i++) {
            // Expects only the digits 0 to 8: "048" gives (0,0), (1,1), (2,2), the diagonal.
            int number = string.charAt(i) - '0';
            result.add(Cell.of(number / 3, number % 3));
        }
        return result;
    }

    public static String patternToString(List<Cell> pattern) {
        if (pattern == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (Cell cell : pattern) {
            // A cell's number is row times 3 plus column, so (2,1) writes 7; this reverses
            // stringToPattern.
            result.append(cell.row * 3 + cell.column);
        }
        return result.toString();
    }

    public void setOnPatternListener(PatternListener listener) {
        this.listener = listener;
    }

    public Paint getPathPaint() {
        return pathPaint;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        for (boolean[] row : drawn) {
            java.util.Arrays.fill(row, false);
        }
        // Resetting the mode keeps a wrong attempt's red dots from carrying into the next one.
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    public void enableInput() {
        inputEnabled = true;
    }

    public void disableInput() {
        inputEnabled = false;
    }

    private float cellSize() {
        // The grid is square, so each cell is a third of the smaller content side: content of
        // 300x450 gives 100-pixel cells.
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        float size = cellSize();
        // Centres the grid in the spare width; with 300 of content and a 300 grid there is none,
        // so column 1 sits at paddingLeft + 150.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size * 3) / 2;
        return left + size * column + size / 2;
    }

    private float centerY(int row) {
        float size = cellSize();
        // With 450 of content height and a 300 grid, 75 is spare above, so row 1's centre is
        // paddingTop + 75 + 100 + 50.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size * 3) / 2;
        return top + size * row + size / 2;
    }

    // The dot whose circle, a third of a cell across, holds the point; null between dots.
    private Cell cellAt(float x, float y) {
        // The hit radius is a third of a cell, so with 100-pixel cells a touch within about 33
        // pixels of a centre counts.
        float hitRadius = cellSize() / 3;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                float dx = x - centerX(column);
                float dy = y - centerY(row);
                if (dx * dx + dy * dy <= hitRadius * hitRadius) {
                    return Cell.of(row, column);
                }
            }
        }
        return null;
    }

    private void addCell(Cell cell) {
        if (cell == null || drawn[cell.row][cell.column]) {
            return;
        }
        drawn[cell.row][cell.column] = true;
        pattern.add(cell);
        if (listener != null) {
            // The listener gets a read-only copy, so it can keep the list without seeing later
            // changes.
            listener.onPatternCellAdded(Collections.unmodifiableList(new ArrayList<Cell>(pattern)));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN means this view receives nothing more of that gesture.
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Listeners hear cleared before start on every new stroke.
                clearPattern();
                if (listener != null) {
                    listener.onPatternCleared();
                }
                inProgress = true;
                if (listener != null) {
                    listener.onPatternStart();
                }
                // A touch that lands between dots adds nothing; the first dot is added when a move
                // reaches one.
                addCell(cellAt(event.getX(), event.getY()));
                touchX = event.getX();
                touchY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                addCell(cellAt(event.getX(), event.getY()));
                touchX = event.getX();
                touchY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                inProgress = false;
                // A stroke that touched no dot reports nothing; a finished pattern stays drawn
                // until clearPattern.
                if (!pattern.isEmpty() && listener != null) {
                    listener.onPatternDetected(new ArrayList<Cell>(pattern));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                clearPattern();
                if (listener != null) {
                    listener.onPatternCleared();
                }
                return true;
            // Second-finger pointer events carry other action values, land here and are left
            // unhandled.
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = cellSize();
        // Dots have a radius of a tenth of a cell, and chosen dots one and a half times that. The
        // line is as thick as a dot's radius and is reset on each draw to follow the size.
        float dotRadius = size / 10;
        pathPaint.setStrokeWidth(dotRadius);
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                boolean on = drawn[row][column];
                dotPaint.setColor(!on ? Color.LTGRAY : displayMode == DisplayMode.Wrong ? Color.RED : Color.GREEN);
                canvas.drawCircle(centerX(column), centerY(row), on ? dotRadius * 1.5f : dotRadius, dotPaint);
            }
        }
        if (pattern.isEmpty()) {
            return;
        }
        Path path = new Path();
        Cell first = pattern.get(0);
        path.moveTo(centerX(first.column), centerY(first.row));
        for (int i = 1; i < pattern.size(); i++) {
            Cell cell = pattern.get(i);
            path.lineTo(centerX(cell.column), centerY(cell.row));
        }
        if (inProgress) {
            path.lineTo(touchX, touchY);
        }
        canvas.drawPath(path, pathPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int side = Math.min(width, height);
        // An exactly fixed dimension is kept, and any other takes the smaller side: exactly 400
        // wide with at most 800 high measures 400x400.
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width : side,
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height : side);
    }
}
