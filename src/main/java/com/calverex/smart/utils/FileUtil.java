package com.calverex.smart.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Whole-file reads and writes.
 */
public class FileUtil {

    /** The file's text (UTF-8), or null when it can't be read. */
    public static String readFile(String path) {
        if (path == null) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes the bytes, making the parent folders; true on success. */
    public static boolean writeFile(byte[] data, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes a file or a folder with all it holds. */
    public static boolean deleteFile(File file) {
        if (file == null) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return !file.exists() || file.delete();
    }
}
