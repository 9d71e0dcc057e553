/*
 * Static helpers that create folders and files and copy bytes from streams into files. Each one
 * makes the parent folder first, so a write doesn't fail on a missing path. copyFile opens the
 * source and hands it to write, which closes only the output stream it opened.
 */
package org.common.io.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files the app keeps under its own folders.
 */
public class FileHelper {

    /** Creates the folder and its parents when missing. */
    public static boolean ensureDir(String path) {
        File dir = new File(path);
        // True if the folder was already there or now exists; mkdirs also makes any missing
        // parents.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Creates the file, and its folder, when missing, so that a recorder can write to it; false
     * when it can't be made.
     */
    public static boolean createFile(String path) {
        File file = new File(path);
        // getAbsoluteFile gives a bare name like "a.txt" the working folder as parent, where
        // getParentFile alone would return null.
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            // If the folder can't be made, createNewFile throws and the catch below returns false.
            ensureDir(parent.getPath());
        }
        try {
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Writes everything the stream gives to the file at path; the caller closes the stream. */
    public static void write(String path, InputStream in) throws IOException {
        // FileOutputStream replaces any existing content of the file.
        OutputStream out = new FileOutputStream(path);
        try {
            byte[] buf = new byte[8192];
            int len;
            // read returns -1 only at the end of the stream; len can be less than the buffer, so
            // only that many bytes are written.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } finally {
            // Closed in finally so a failed read or write doesn't leave the file open; the
            // exception still reaches the caller.
            out.close();
        }
    }

    /**
     * Copies source to target, creating the target's folder; false when the source is no readable
     * file.
     */
    public static boolean copyFile(String source, String target) throws IOException {
        File from = new File(source);
        if (!from.isFile()) {
            return false;
        }
        File parent = new File(target).getAbsoluteFile().getParentFile();
        if (parent != null) {
            ensureDir(parent.getPath());
        }
        InputStream in = new FileInputStream(from);
        try {
            write(target, in);
        } finally {
            // write closes its own output and this closes the input, so both are released even
            // when copying throws.
            in.close();
        }
        return true;
    }
}
