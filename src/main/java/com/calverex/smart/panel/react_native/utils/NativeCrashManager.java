/*
 * A singleton that reports React Native native crashes and writes crash logs. Creating it
 * registers a native crash callback. That callback reads the crash file and sends a stat event
 * when the text mentions "libv8android" in any letter case. The event's parameters are whatever
 * attachActivityInfo last recorded, so that method must run before a crash if the event is to
 * carry activity context. saveCrashLog appends text to a file keyed by context and minute under
 * the app's external Downloads folder. Errors are either swallowed or printed.
 */
package com.calverex.smart.panel.react_native.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import com.calverex.smart.android.common.utils.FileUtil;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.crashcaught.ICrashCallback;
import com.calverex.smart.crashcaught.ThingCrash;
import com.calverex.smart.statapi.StatService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class NativeCrashManager {

  /**
   * The holder is loaded on the first getInstance call, so the crash callback is registered at
   * that moment and not at app start.
   */
  public static class Holder {
    public static NativeCrashManager instance = new NativeCrashManager();
  }

  /**
   * Holds the extras from the most recent attachActivityInfo call plus the activity hash; until
   * that first call it is null and is passed to trackEvent as is.
   */
  private Map<String, Object> extraParams;

  public static NativeCrashManager getInstance() {
    return Holder.instance;
  }

  private NativeCrashManager() {
    ThingCrash.registerNativeCrashCallback(new ICrashCallback() {
      @Override
      public void onResult(String path, String s1, String s2) {
        try {
          File file = new File(path);
          if (!file.exists()) {
            return;
          }
          // Reads the whole crash file into memory, with its length cast to int; the bytes are
          // decoded with the platform default charset.
          byte[] bytes = FileUtil.readFile(file, 0, (int) file.length());
          String content = new String(bytes);
          // The text is lowercased so the match ignores case; crashes that never mention
          // libv8android are not reported.
          if (content.toLowerCase().contains("libv8android")) {
            reportNativeCrash();
          }
        } catch (Throwable t) {
          // Ignore ˶˃⤙˂˶
        }
      }
    });
  }

  public void attachActivityInfo(Activity activity, Bundle bundle) {
    try {
      // Replaces any earlier parameters entirely; an activity whose hashCode is 12345 adds
      // "rnActivityHash" = "12345".
      extraParams = bundleToMap(bundle);
      extraParams.put("rnActivityHash", String.valueOf(activity.hashCode()));
    } catch (Throwable t) {
      // Ignore ˶˃⤙˂˶
    }
  }

  public void reportNativeCrash() {
    try {
      StatService statService = (StatService) MicroContext.getServiceManager().findServiceByInterface(StatService.class.getName());
      if (statService != null) {
        statService.trackEvent("ThingSmartRnNativeCrash", "Event", extraParams);
      }
    } catch (Throwable t) {
      // Ignore ˶˃⤙˂˶
    }
  }

  public void saveCrashLog(Context context, String content) {
    // Each file name is the context hash plus the time in yyyy-MM-dd-HH:mm form, so logs saved by
    // the same context within the same minute go to one file and are appended.
    File crashLogFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/Crash/", context.hashCode() + "-" + formatCrashTime(System.currentTimeMillis()) + ".txt");
    if (crashLogFile.exists()) {
      writeToFile(crashLogFile, content);
    } else {
      try {
        // The Crash folder must exist first, because createNewFile throws an IOException when the
        // parent directory is missing.
        crashLogFile.getParentFile().mkdirs();
        crashLogFile.createNewFile();
        writeToFile(crashLogFile, content);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  private void writeToFile(File crashLogFile, String content) {
    OutputStream os = null;
    try {
      // Append mode keeps earlier content in a file that is reused within the same minute.
      os = new FileOutputStream(crashLogFile, true);
      os.write(content.getBytes());
      os.flush();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (os != null) {
        try {
          os.close();
        } catch (IOException ex) {
          ex.printStackTrace();
        }
      }
    }
  }

  private Map<String, Object> bundleToMap(Bundle extras) {
    Map<String, Object> map = new HashMap();
    if (extras != null) {
      for (String key : extras.keySet()) {
        Object value = extras.get(key);
        // Null values are skipped; every other value is stored as its toString text, so a nested
        // Bundle becomes a string.
        if (value != null) {
          map.put(key, value.toString());
        }
      }
    }
    return map;
  }

  private String formatCrashTime(long timeStamp) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.US);
    // Stays null when formatting throws, and the caller then puts "null" into the file name.
    String timeString = null;
    try {
      timeString = format.format(new Date(timeStamp));
    } catch (Exception e) {

    }
    return timeString;
  }
}
