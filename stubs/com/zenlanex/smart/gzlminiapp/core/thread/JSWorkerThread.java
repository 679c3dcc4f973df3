// Stand-in for the mini-app JS runtime (not held by this program): the thread a JS engine runs on.
package com.zenlanex.smart.gzlminiapp.core.thread;

public interface JSWorkerThread {
    void post(Runnable runnable);
}
