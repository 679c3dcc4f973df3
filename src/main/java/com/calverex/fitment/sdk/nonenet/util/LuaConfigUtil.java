/*
 * Locates and reads the Lua config files kept under a FITMENT directory in app storage. The path
 * helpers build <storage>/FITMENT/SubLuaFile/<pid>_<engineVer>_<ver>.lua, and getLuaFile,
 * isLuaFileExists and allConfigFilesExist all resolve names through that same layout.
 * readFileBytes and readFileText both go through readFileBytesWithProgress, which loads the whole
 * file into memory and returns null when reading fails.
 */
package com.calverex.fitment.sdk.nonenet.util;

import android.text.TextUtils;

import com.calverex.fitment.sdk.api.model.bean.LuaConfig;
import com.calverex.smart.android.common.utils.FileUtil;
import com.calverex.stencil.utils.StorageUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class LuaConfigUtil {

    /**
     * Returns true for a null or empty list; otherwise it returns false as soon as one entry's
     * file is missing.
     */
    public static boolean allConfigFilesExist(List<LuaConfig> list){
        if (list != null && !list.isEmpty()){
            for (LuaConfig luaConfig : list){
                if (!isLuaFileExists(luaConfig.getProductId(), luaConfig.getEngineVersion(), luaConfig.getVersion()))
                    return false;
            }
        }
        return true;
    }

    public static String getFitmentDir(){
        return StorageUtil.getStoragePath() + File.separator + "FITMENT";
    }

    public static File getLuaFile(String pid, String engineVer, String ver){
        return new File(getSubLuaDir() + File.separator + buildLuaFileName(pid,engineVer,ver));
    }

    public static String buildLuaFileName(String pid, String engineVer, String ver){
        // Null parts are concatenated as "null"; for example pid "p1", engineVer "2" and ver "5"
        // give "p1_2_5.lua".
        return pid + "_" + engineVer +"_" + ver + ".lua";
    }

    public static String getSubLuaDir(){
        return getFitmentDir() + File.separator + "SubLuaFile";
    }

    public static boolean isLuaFileExists(String pid, String engineVer, String ver){
        return FileUtil.isExists(getSubLuaDir() + File.separator + buildLuaFileName(pid,engineVer,ver));
    }

    /**
     * Used both as the BufferedInputStream size and as the read chunk size, so each read moves at
     * most 512 KiB.
     */
    private static int bufferSize = 1024 * 512; // 512k

    public static byte[] readFileBytes(File file){
        return readFileBytesWithProgress(file, null);
    }

    /**
     * Returns null when the file is null, absent, cannot be opened or fails while reading; the
     * stream and buffer are closed in the finally block either way.
     */
    public static byte[] readFileBytesWithProgress(File file, OnProgressUpdateListener listener){
        if (file != null && file.exists()){
            try {
                InputStream inputStream = new BufferedInputStream(new FileInputStream(file), bufferSize);
                ByteArrayOutputStream bout = null;
                try {
                    bout = new ByteArrayOutputStream();
                    byte[] buffer = new byte[bufferSize];
                    int len = 0;
                    if (listener == null){
                        while ((len = inputStream.read(buffer, 0, bufferSize)) != -1) {
                            bout.write(buffer, 0, len);
                        }
                    } else {
                        int total = 0;
                        // Progress is the running byte count divided by the size available()
                        // reports before reading; for a reported 1,048,576 bytes read in two full
                        // 512 KiB chunks, the listener gets 0, 0.5 and 1.0.
                        double totalLen = inputStream.available();
                        listener.onProgress(0d);
                        while ((len = inputStream.read(buffer, 0, bufferSize)) != -1) {
                            bout.write(buffer, 0, len);
                            total += len;
                            listener.onProgress((double) total / totalLen);
                        }
                    }
                    return bout.toByteArray();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bout != null)
                        try {
                            bout.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Yields null if the bytes cannot be read, text in the platform default charset when encoding
     * is null or empty, and an empty string when the named encoding is unsupported.
     */
    public static String readFileText(File file, String encoding){
        byte[] bytes = readFileBytes(file);
        if (bytes == null)
            return null;
        if (TextUtils.isEmpty(encoding)){
            return new String(bytes);
        } else {
            try {
                return new String(bytes, encoding);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public interface OnProgressUpdateListener{
        void onProgress(double progress);
    }
}
