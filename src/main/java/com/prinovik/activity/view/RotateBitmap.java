/*
 * Pairs a bitmap with a rotation in degrees and derives the matrix and on-screen size needed to
 * draw it rotated about its centre. Display width and height swap when the rotation is an odd
 * multiple of 90. The matrix uses those swapped sizes to move the rotated image back so its
 * top-left sits at the origin.
 */
package com.prinovik.activity.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RotateBitmap {
	public static final String TAG = "RotateBitmap";
	private Bitmap mBitmap;
	private int mRotation;

	public RotateBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
		mRotation = 0;
	}

	public RotateBitmap(Bitmap bitmap, int rotation) {
		mBitmap = bitmap;
		// Java's % keeps the sign, so 450 becomes 90 and -90 stays -90. setRotation stores its
		// argument as given.
		mRotation = rotation % 360;
	}

	public void setRotation(int rotation) {
		mRotation = rotation;
	}

	public int getRotation() {
		return mRotation;
	}

	public Bitmap getBitmap() {
		return mBitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
	}

	public Matrix getRotationMatrix() {
		Matrix matrix = new Matrix();
		if (mRotation != 0) {
			// Translate the bitmap to center for rotation.
			matrix.preTranslate(-(mBitmap.getWidth() / 2),
					-(mBitmap.getHeight() / 2));

			// Rotate the bitmap.
			matrix.postRotate(mRotation);

			// After rotating, the width and height of the bitmap have
			// changed.
			// Translate the bitmap to origin for display.
			matrix.postTranslate(getDisplayWidth() / 2, getDisplayHeight() / 2);
		}
		return matrix;
	}

	public boolean isRotatedSideways() {
		// Integer division truncates, so 90, 270 and -90 give odd quotients and count as sideways,
		// while 45 gives 0 and counts as upright.
		int x = mRotation / 90;
		return (x % 2) != 0;
	}

	public int getDisplayHeight() {
		return isRotatedSideways() ? mBitmap.getWidth() : mBitmap.getHeight();
	}

	public int getDisplayWidth() {
		return isRotatedSideways() ? mBitmap.getHeight() : mBitmap.getWidth();
	}

	public void recycle() {
		if (mBitmap != null) {
			mBitmap.recycle();
			mBitmap = null;
		}
	}
}
