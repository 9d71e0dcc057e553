/*
 * Decodes photo files with BitmapFactory, samples them down for display, reads EXIF rotation, and
 * writes JPEGs or raw bytes into getFilesDir(), returning each new file's absolute path. The
 * compress methods throw FileNotFoundException when the source can't be decoded or the target
 * can't be opened. The bitmap and byte savers log and return null instead. Generated names carry
 * the current time in milliseconds.
 */
package com.prinovik.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Photos picked or taken by the user: read, turned upright, scaled to the screen and saved as
 * JPEG copies in the app's own files folder, whose paths are what gets shown and uploaded.
 */
public class PhotoFileUtils {

    /** Saves a JPEG copy of the photo at the quality under a new name; returns its path. */
    public static String compressToInternalFile(Context context, String path, int quality)
            throws FileNotFoundException {
        return compressBitmapToFile(context, path, "photo_" + System.currentTimeMillis() + ".jpg", quality);
    }

    /** Saves a JPEG copy of the photo at the quality as fileName; returns its path. */
    public static String compressBitmapToFile(Context context, String path, String fileName, int quality)
            throws FileNotFoundException {
        // decodeFile returns null for a missing or undecodable file; reporting that as
        // FileNotFoundException lets callers handle both cases the same way.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new FileNotFoundException(path);
        }
        return save(context, bitmap, fileName, quality);
    }

    /** Decodes the photo no larger than needed to fill width x height; null when unreadable. */
    public static Bitmap loadScaledBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only reads the dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while one more halving still covers both targets. A 4000x3000 photo
        // for 1000x700 goes to 2 (2000x1500), then to 4 (1000x750), and stops because 8 would give
        // only 500 wide. A zero or negative target leaves sample 1, the full size.
        while (width > 0 && height > 0
                && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Saves the bitmap as a JPEG in the files folder; returns its path, or null when it can't be written. */
    public static String saveBitmapToInternal(Context context, Bitmap bitmap) {
        try {
            return save(context, bitmap, "edit_" + System.currentTimeMillis() + ".jpg", 100);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the bytes (a camera's or server's JPEG) to fileName in the files folder; returns its
     * path, or null when it can't be written.
     */
    public static String saveBytesToInternal(Context context, byte[] data, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        try {
            // Closed in finally so the stream is released even when the write fails; an error from
            // either the write or the close returns null.
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(data);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    /** The clockwise turn, in degrees, that the photo's EXIF orientation asks for. */
    public static int readExifRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Flipped or transposed orientations, a missing tag and an unreadable file all give 0,
            // leaving the photo as it is.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtering smooths the resampled pixels; a turn of 90 or 270 swaps width and height in
        // the result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static String save(Context context, Bitmap bitmap, String fileName, int quality)
            throws FileNotFoundException {
        File file = new File(context.getFilesDir(), fileName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            // Quality runs from 0 to 100, where 100 is the least compressed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            try {
                // A failure while closing is only logged, and the path is still returned.
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file.getAbsolutePath();
    }
}
