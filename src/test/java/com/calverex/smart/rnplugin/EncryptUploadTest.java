/*
 * Drives the image and video upload helpers and checks what they ask CloudServer for and how each
 * upload ends. The shared manager records each outcome in ends: "success", or the error code
 * stored on the bean when an upload fails. The first test runs without a cloud session, so the
 * path request is refused. The second opens a session and polls until the background upload
 * reports.
 */
package com.calverex.smart.rnplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calverex.smart.rnplugin.trctimageencryptuploadmanager.bean.VideoBean;
import com.calverex.smart.rnplugin.trctimageencryptuploadmanager.video.UploadVideoManager;
import com.calverex.smart.rnplugin.trctimageencryptuploadmanager.video.impl.ImageUploadImpl;
import com.calverex.smart.rnplugin.trctimageencryptuploadmanager.video.impl.VideoUploadImpl;
import com.calverex.standin.CloudServer;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EncryptUploadTest {

    /**
     * Outcomes in arrival order; JUnit builds a new test instance per method, so each test starts
     * with an empty list.
     */
    private final List<String> ends = new ArrayList<>();

    private final UploadVideoManager manager = new UploadVideoManager() {
        @Override
        public void onUploadSuccess(VideoBean videoBean) {
            ends.add("success");
        }

        @Override
        public void onUploadFailed(VideoBean videoBean) {
            // Records the error code the upload left on the bean, so a test can compare it with
            // CloudServer.SESSION_LOSS.
            ends.add(videoBean.getError().getErrorCode());
        }
    };

    @Test
    public void uploadsAskTheCloudWhereTheFileGoesAndReportItsRefusal() throws Exception {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        VideoBean bean = new VideoBean();
        File thumb = File.createTempFile("cover", ".jpg");
        Files.write(thumb.toPath(), new byte[]{1, 2, 3});
        bean.getVideoThumb().setVideoThumbFile(thumb);
        // With no session the cloud refuses the path request; clearSent makes the request count
        // below start from zero.
        CloudServer.get().closeSession();
        CloudServer.get().clearSent();

        // The thumbnail file exists, so the image upload asks where it goes.
        new ImageUploadImpl(context, "dev-switch-1", bean, manager).uploadThumb();
        // No video file: nothing is asked.
        new VideoUploadImpl(context, "dev-switch-1", bean, manager).uploadVideo();
        // Delivers the refusal, which reaches onUploadFailed.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one request, the image path query; the video upload sent nothing.
        assertEquals(1, CloudServer.get().sent().size());
        CloudServer.Sent sent = CloudServer.get().sent().get(0);
        assertEquals("thing.m.photo.file.path", sent.apiName);
        assertEquals("image", sent.postData.get("bizType"));
        assertEquals(1, ends.size());
        assertEquals(CloudServer.SESSION_LOSS, ends.get(0));
        // The failure also leaves a non-empty message on the bean's error.
        assertTrue(bean.getError().getErrorMsg().length() > 0);
    }

    @Test
    public void aSignedInVideoUploadGoesEncryptedToTheSignedAddress() throws Exception {
        VideoBean bean = new VideoBean();
        bean.setVideoFile(File.createTempFile("clip", ".mp4"));
        Files.write(bean.getVideoFile().toPath(), new byte[]{1, 2, 3});
        // An open session lets the path request succeed; clearSent resets the log so that index 1
        // below belongs to this upload.
        CloudServer.get().openSession("fitter-session");
        CloudServer.get().clearSent();

        new VideoUploadImpl(new ReactApplicationContext(RuntimeEnvironment.getApplication()), "dev-switch-1", bean, manager).uploadVideo();
        // The encrypted upload finishes off the main thread, so the test alternates draining the
        // looper with 20 ms sleeps. It gives up after 250 rounds, about 5 s, if nothing has ended.
        for (int i = 0; i < 250 && ends.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(List.of("success"), ends);
        assertEquals("https://storage.standin.invalid/media/upload-1", bean.getVideoUrl());
        assertEquals("media/upload-1", bean.getCloudKey());
        assertEquals(32, bean.getLocalKey().length());
        // The file went out encrypted: 3 bytes padded to one AES block.
        assertEquals(16, bean.getDestFile().length());
        // The second recorded request is the upload to storage, after the one asking where the
        // file goes.
        assertEquals("storage.put", CloudServer.get().sent().get(1).apiName);
    }
}
