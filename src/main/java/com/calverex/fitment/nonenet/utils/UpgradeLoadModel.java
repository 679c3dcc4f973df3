/*
 * Downloads one upgrade file into a storage folder and checks it by size and MD5 against the
 * config bean. A valid file is copied to a path built by FitmentUpgradeUtil from pid, version and
 * size, and the copy is checked again. The outcome goes to DownloadCallback as success with the
 * final path, or as an error; any file that fails a check is deleted first.
 */
package com.calverex.fitment.nonenet.utils;

import android.content.Context;

import com.calverex.fitment.sdk.api.model.bean.UpgradeConfigBean;
import com.calverex.fitment.sdk.nonenet.util.FitmentUpgradeUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.MD5Util;
import com.calverex.stencil.component.download.Downloader;
import com.calverex.stencil.component.download.OkHttpDownloader;
import com.calverex.stencil.utils.StorageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UpgradeLoadModel {
    /**
     * Replaced on each startDownload call, so the instance built in the constructor is superseded
     * once a download starts.
     */
    private OkHttpDownloader downloader;
    private UpgradeLoadManager.DownloadCallback callback;

    private Context context;

    public UpgradeLoadModel(Context context, UpgradeLoadManager.DownloadCallback callback) {
        this.context = context;
        this.downloader = new OkHttpDownloader(context);
        this.callback = callback;

    }

    /**
     * The result of delete is ignored.
     */
    private void deleteFile(String savePath) {
        File file = new File(savePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Size is compared first, and the MD5 is computed only when it matches. A missing file or an
     * IOException while hashing gives false, while a non-numeric size string throws
     * NumberFormatException out of the method.
     */
    private boolean checkFileValid(String savePath, UpgradeConfigBean upgradeConfigBean) {
        File file = new File(savePath);

        if (file.exists()) {
            if (file.length() == Long.parseLong(upgradeConfigBean.getFileSize())) {


                String md5;
                try {
                    md5 = MD5Util.md5AsBase64(file);
                    if (md5.equals(upgradeConfigBean.getMd5())) {
                        return true;
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        }

        return false;
    }

    /**
     * Copies rather than renames, so the downloaded file stays in place. If the source is missing,
     * nothing is copied but the final path is still returned, and the following validity check
     * then fails on it.
     */
    private String renameDownloadedFile(String newSavePath, UpgradeConfigBean upgradeConfigBean) {
        // copy the downloaded file to its final path
        File finaldierctory = new File(FitmentUpgradeUtil.getFitmentDir());
        if (!finaldierctory.exists()) {
            finaldierctory.mkdirs();
        }
        File file = new File(newSavePath);
        String finalSavePath = FitmentUpgradeUtil.getUpgradeFolderPath(upgradeConfigBean.getPid(), upgradeConfigBean.getUpgradeVersion(), upgradeConfigBean.getFileSize());
        if (file.exists()) {
            copyFile(newSavePath, finalSavePath);
        }
        return finalSavePath;
    }


    /**
     * The target file is created first and then overwritten in 1024-byte chunks. Exceptions are
     * printed and swallowed, so callers learn of a bad copy only by checking the result
     * afterwards.
     */
    public void copyFile(String oldPath, String newPath) {
        InputStream inStream = null;
        FileOutputStream fs = null;
        try {
            int byteread = 0;
            File oldfile = new File(oldPath);
            File copyfile = new File(newPath);
            if (!copyfile.exists())
            {
                copyfile.createNewFile();
            }
            if (oldfile.exists())
            {
                inStream = new FileInputStream(oldPath);
                fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1024];

                while ((byteread = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }

                inStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            try {
                if (inStream != null) {
                    inStream.close();
                }
                if (fs != null) {
                    fs.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void startDownload(final UpgradeConfigBean upgradeConfigBean) {
        // Downloads land under the storage root in a FITMENT folder before being copied to the
        // fitment directory.
        String savePath = StorageUtil.getStoragePath() + File.separator + "FITMENT";
        if (null != this.downloader) {
            this.downloader.h();
        }

        this.downloader = new OkHttpDownloader(this.context);
        // Each listener method forwards to the callback only when one was supplied.
        this.downloader.p(new Downloader.OnDownloaderListener() {

            @Override
            public void onDownloadError(int code, String error) {

                L.i("UpgradeLoadManager", "onDownloadError: " + code + "  " + error);
                if (null != callback) {
                    callback.onDownloadError(code, error);
                }
            }

            @Override
            public void onDownloadFinish(String originPath) {

                // The download is checked first; only a valid file is copied.
                if (checkFileValid(originPath, upgradeConfigBean)) {
                    L.i("UpgradeLoadManager", "onDownloadFinish rename: " + originPath);
                    String destPath = renameDownloadedFile(originPath, upgradeConfigBean);
                    // The copy is checked again because copyFile hides its own failures; a bad
                    // copy is deleted and reported with the same code as a bad download.
                    if (!checkFileValid(destPath, upgradeConfigBean)) {
                        deleteFile(destPath);
                        if (null != callback) {
                            callback.onDownloadError(-9, "file check fail");
                        }
                    } else if (null != callback) {
                        callback.onDownloadSuccess(destPath);
                    }
                } else {
                    // An invalid download is removed so it is not left in the download folder.
                    deleteFile(originPath);
                    if (null != callback) {
                        callback.onDownloadError(-9, "file check fail");
                    }
                }
            }

            @Override
            public void onDownloadProgress(int progress) {
                L.i("UpgradeLoadManager", "onDownloadProgress: " + progress);
                if (null != callback) {
                    callback.onDownloadProgress(progress);
                }

            }
        });
        // The size string is parsed here too, so a non-numeric size throws before the download
        // starts.
        this.downloader.k(upgradeConfigBean.getUrl(), savePath, Long.parseLong(upgradeConfigBean.getFileSize()));
    }
}
