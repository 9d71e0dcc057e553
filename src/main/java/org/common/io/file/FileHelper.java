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
        return dir.isDirectory() || dir.mkdirs();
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
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return true;
    }
}
