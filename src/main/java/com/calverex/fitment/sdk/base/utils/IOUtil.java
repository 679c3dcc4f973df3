/*
 * Reads a fixed-length byte range from a file by random access.
 */
package com.calverex.fitment.sdk.base.utils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class IOUtil {

    private IOUtil() {
        throw new UnsupportedOperationException("u can't initialize me");
    }

	/**
	 * Reads {@code len} bytes starting at {@code offset}; returns an empty array for a null file.
	 */
	public static byte[] readFileRange(File file, int offset, int len) {
		if (file == null) {
			return new byte[0];
		}
		// The result is always len bytes long. If fewer are read or the read fails, the tail stays
		// zero-filled: offset 90 and len 20 on a 100-byte file give 10 file bytes, then 10 zeros.
		byte[] buff = new byte[len];
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
            randomAccessFile.seek(offset);
            int readLen = randomAccessFile.read(buff, 0, len);
            new StringBuilder().append("randomAccessFile len ").append(readLen);
            randomAccessFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return buff;
	}


}
