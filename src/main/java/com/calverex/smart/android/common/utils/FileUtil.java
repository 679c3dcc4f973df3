package com.calverex.smart.android.common.utils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * File helpers.
 */
public class FileUtil {

    public static boolean isExists(String path) {
        return path != null && new File(path).exists();
    }

    /** Reads length bytes from offset; null when the file can't be read. */
    public static byte[] readFile(File file, int offset, int length) {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            byte[] data = new byte[length];
            raf.seek(offset);
            raf.readFully(data);
            return data;
        } catch (IOException e) {
            return null;
        }
    }
}
