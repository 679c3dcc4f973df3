// Stand-in for the crash catcher's callback (com.calverex.smart.crashcaught.ICrashCallback).
package com.calverex.smart.crashcaught;

public interface ICrashCallback {

    /** A crash was caught; path is its log file. */
    void onResult(String path, String s1, String s2);
}
